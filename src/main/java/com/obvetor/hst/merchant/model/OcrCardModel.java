/*
 * Holds the result of recognizing an identity card image: text read from the card, the recognition
 * serial number and picture address, and integer codes for side, card type and recognition type.
 * Every member is a plain getter or setter that stores or returns its field unchanged. Nothing
 * parses the date strings or checks that the codes fall in their documented ranges.
 */
package com.obvetor.hst.merchant.model;

public class OcrCardModel {

    /**
     * imageStatus : 正反面是否匹配
     * ocrNo : 识别流水号
     * facade : 正反面
     * cardType : 身份证类型 "0"-未知,"1"-正面,"2"-反面,"3"-正反面
     * riskType : 身份证检测告警类型
     * sex : 性别
     * cardNum : 身份证号
     * address : 住址
     * picUrl : 图片地址
     * nation : 民族
     * name : 姓名
     * issuingDate : 签发日期
     * expiryDate : 过期日期
     * birth : 出生日期
     * cardName : 证件名称
     * issuingAuthority : 发行机构
     * ocrType : 识别类型
     */

    private String imageStatus;
    private String ocrNo;
    private Integer facade;
    /**
     * cardType holds the documented codes 0 to 3 as an Integer; for example, 3 stands for an image
     * covering both sides. It reads null when unset.
     */
    private Integer cardType;
    private String riskType;
    private String sex;
    private String cardNum;
    private String address;
    private String picUrl;
    private String nation;
    private String name;
    /**
     * issuingDate, expiryDate and birth stay raw strings, so any date comparison, such as testing
     * for expiry, needs its own parsing in whatever format the source uses.
     */
    private String issuingDate;
    private String expiryDate;
    private String birth;
    private String cardName;
    private String issuingAuthority;
    private Integer ocrType;

    public String getImageStatus() {
        return imageStatus;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public Integer getFacade() {
        return facade;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getRiskType() {
        return riskType;
    }

    public String getSex() {
        return sex;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getAddress() {
        return address;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getNation() {
        return nation;
    }

    public String getName() {
        return name;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getBirth() {
        return birth;
    }

    public String getCardName() {
        return cardName;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    /**
     * This setter comes first among the setters but only assigns its field like the rest, so the
     * order in which setters are called does not matter.
     */
    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }
}
