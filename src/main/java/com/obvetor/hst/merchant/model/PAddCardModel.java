/*
 * Collects the data for adding a bank card: card number and photo, both identity-card pictures,
 * holder name, identity number, reserved mobile, bank name and two integer codes. Every member is
 * a plain getter or setter, and no check ties the holder, identity number and card together.
 */
package com.obvetor.hst.merchant.model;

public class PAddCardModel {
    private String bankCardNo;
    /**
     * The card photo and both identity-card pictures are held as strings, and this class does not
     * define whether they carry addresses or encoded image data.
     */
    private String bankCardImg;//银行卡照片
    private String idcardFrontPic;
    private String idcardBackPic;
    private String cardholder;
    private String idCard;
    private String reserveMobile;
    /**
     * bankCardType and type are primitive ints, so an unset value reads 0 and cannot be told apart
     * from a code of 0. This class does not define what either code means.
     */
    private int bankCardType;
    private String bankName;
    private int type;

    public String getBankCardImg() {
        return bankCardImg;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    public void setIdcardBackPic(String idcardBackPic) {
        this.idcardBackPic = idcardBackPic;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
