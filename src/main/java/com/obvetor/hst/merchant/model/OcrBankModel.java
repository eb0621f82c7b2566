/*
 * Carries the result of recognizing a bank card image as plain getters and setters that store and
 * return fields with no conversion or validation.
 */
package com.obvetor.hst.merchant.model;

/**
 * This class does not implement Serializable, so Java serialization of an instance fails as is.
 */
public class OcrBankModel {

    /**
     * cardName : 发卡行
     * ocrNo : 识别流水号
     * picUrl : 识别后的图片地址
     * cardType : 卡种类
     * name : 姓名
     * ocrType : 识别类型
     * sex : 性别
     * cardNum : 卡号
     * facade : 正反面
     */

    private String cardName;
    private String ocrNo;
    private String picUrl;
    /**
     * cardType is a String here, while OcrCardModel declares its cardType as an Integer, so code
     * moving values between the two must convert them.
     */
    private String cardType;
    private String name;
    /**
     * ocrType and facade are boxed Integers that read null when unset, so check them before
     * unboxing into an int.
     */
    private Integer ocrType;
    private String sex;
    private String cardNum;
    private Integer facade;

    public String getCardName() {
        return cardName;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public String getSex() {
        return sex;
    }

    public String getCardNum() {
        return cardNum;
    }

    public Integer getFacade() {
        return facade;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }
}
