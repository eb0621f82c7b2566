/*
 * Holds the result of recognizing a business licence image, with short field names glossed by the
 * field comment, plus the recognition number, picture address, recognition type and side. All
 * members only store or return their field, and nothing is parsed or validated.
 */
package com.obvetor.hst.merchant.model;

public class OcrModel {

    /**
     * jyfw : 经营范围
     * clrq : 成立日期
     * yxq : 有效期
     * shxydm : 社会信用代码
     * ocrNo : 识别流水号
     * dz : 地址
     * picUrl : 识别后的图片URL
     * dwmc : 单位名称
     * zcxs : 注册形式
     * zczb : 注册资本
     * ocrType : 识别类型
     * lx : 类型
     * zjbh : 证件编号
     * fr : 法人
     */

    private String jyfw;
    private String clrq;
    private String yxq;
    private String shxydm;
    private String ocrNo;
    private String dz;
    /**
     * picUrl is typed Object, so getPicUrl returns whatever value was set, and callers must check
     * its runtime type before treating it as text.
     */
    private Object picUrl;
    private String dwmc;
    private String zcxs;
    /**
     * Registered capital and the dates are Strings, so they keep the units and formatting they
     * arrived with and must be parsed before any numeric or date use.
     */
    private String zczb;
    private Integer ocrType;
    private String lx;
    private String zjbh;
    private String fr;
    /**
     * Like ocrType, facade is a boxed Integer that reads null when unset.
     */
    private Integer facade;

    public String getJyfw() {
        return jyfw;
    }

    public String getClrq() {
        return clrq;
    }

    public String getYxq() {
        return yxq;
    }

    public String getShxydm() {
        return shxydm;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public String getDz() {
        return dz;
    }

    public Object getPicUrl() {
        return picUrl;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getZcxs() {
        return zcxs;
    }

    public String getZczb() {
        return zczb;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public String getLx() {
        return lx;
    }

    public String getZjbh() {
        return zjbh;
    }

    public String getFr() {
        return fr;
    }

    public void setJyfw(String jyfw) {
        this.jyfw = jyfw;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public void setShxydm(String shxydm) {
        this.shxydm = shxydm;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setPicUrl(Object picUrl) {
        this.picUrl = picUrl;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setZcxs(String zcxs) {
        this.zcxs = zcxs;
    }

    public void setZczb(String zczb) {
        this.zczb = zczb;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setZjbh(String zjbh) {
        this.zjbh = zjbh;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public Integer getFacade() {
        return facade;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }
}
