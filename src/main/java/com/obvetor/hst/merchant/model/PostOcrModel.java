/*
 * Holds one OCR request or result: the picture URL, the OCR number, the picture category code and,
 * for some categories, which side of the card is shown.
 */
package com.obvetor.hst.merchant.model;

/**
 * OCR的类
 */
public class PostOcrModel {
    /**
     * Boxed Integers let facade and ocrType stay null when they do not apply.
     */
    private Integer facade;//baseMode=4 1-正面 2-反面
    private String ocrNo;//ocr识别编号
    private Integer ocrType;//图片类别 1-银行卡正面; 2-营业执照; 3-法人身份证  12-身份证（人像面） 13 身份证（人像面）
    private String picUrl;

    public Integer getFacade() {
        return facade;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
