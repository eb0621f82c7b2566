/*
 * Keeps one set of settlement values as plain mutable fields that Gson reads and writes through
 * the @SerializedName keys. The getters and setters only return or assign a field, with no
 * validation, trimming or cross-field checks, so callers may fill in or read any subset in any
 * order. Every value except accountType is a String, so values such as settleIdcardStartDate and
 * settleIdcardEndDate are carried as text exactly as given and never parsed here.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-argument one exists, and Gson can use it
 * to create an instance before it fills the fields from JSON.
 */
public class changeSettleModel {

    /**
     * accountType is a primitive int, so when parsed JSON has no accountType key Gson leaves it at
     * 0, and it is always written on serialization; a stored 0 therefore cannot be told apart from
     * a missing value.
     */
    @SerializedName("accountType")
    private int accountType;
    /**
     * The JSON key comes from the annotation, not the field name; each key here equals its field
     * name, so renaming a field keeps the wire key only while the annotation is left unchanged.
     */
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("settleAuthPic")
    private String settleAuthPic;
    @SerializedName("settleBankMobile")
    private String settleBankMobile;
    @SerializedName("settleBankName")
    private String settleBankName;
    @SerializedName("settleBankcardFrontPic")
    private String settleBankcardFrontPic;
    /**
     * settleBankcardNum is a String, so a value such as 0012 keeps its leading zeros, and a
     * 20-digit value survives, though it would not fit in a long.
     */
    @SerializedName("settleBankcardNum")
    private String settleBankcardNum;
    /**
     * Code and name fields for province, city and subbranch are stored independently, and nothing
     * here keeps a code and its name in step; setting one leaves the other as it was.
     */
    @SerializedName("settleCityCode")
    private String settleCityCode;
    @SerializedName("settleCityName")
    private String settleCityName;
    @SerializedName("settleIdcardBackPic")
    private String settleIdcardBackPic;
    /**
     * The start and end values are never compared here, so an end earlier than the start passes
     * through unchanged.
     */
    @SerializedName("settleIdcardEndDate")
    private String settleIdcardEndDate;
    @SerializedName("settleIdcardFrontPic")
    private String settleIdcardFrontPic;
    @SerializedName("settleIdcardNum")
    private String settleIdcardNum;
    @SerializedName("settleIdcardStartDate")
    private String settleIdcardStartDate;
    @SerializedName("settleName")
    private String settleName;
    @SerializedName("settleProvinceCode")
    private String settleProvinceCode;
    @SerializedName("settleProvinceName")
    private String settleProvinceName;
    @SerializedName("settleSubbranch")
    private String settleSubbranch;
    @SerializedName("settleSubbranchCode")
    private String settleSubbranchCode;

    /**
     * Getters return the stored reference directly. A String field is null for any key missing
     * from the parsed JSON, and Gson by default omits null fields when writing, so unset fields do
     * not appear in output.
     */
    public int getAccountType() {
        return accountType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSettleAuthPic() {
        return settleAuthPic;
    }

    public String getSettleBankMobile() {
        return settleBankMobile;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public String getSettleBankcardFrontPic() {
        return settleBankcardFrontPic;
    }

    public String getSettleBankcardNum() {
        return settleBankcardNum;
    }

    public String getSettleCityCode() {
        return settleCityCode;
    }

    public String getSettleCityName() {
        return settleCityName;
    }

    public String getSettleIdcardBackPic() {
        return settleIdcardBackPic;
    }

    public String getSettleIdcardEndDate() {
        return settleIdcardEndDate;
    }

    public String getSettleIdcardFrontPic() {
        return settleIdcardFrontPic;
    }

    public String getSettleIdcardNum() {
        return settleIdcardNum;
    }

    public String getSettleIdcardStartDate() {
        return settleIdcardStartDate;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getSettleProvinceCode() {
        return settleProvinceCode;
    }

    public String getSettleProvinceName() {
        return settleProvinceName;
    }

    public String getSettleSubbranch() {
        return settleSubbranch;
    }

    public String getSettleSubbranchCode() {
        return settleSubbranchCode;
    }

    /**
     * Setters assign without any check. Null is accepted for every String field and, under Gson's
     * default settings, removes that key from serialized output.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSettleAuthPic(String settleAuthPic) {
        this.settleAuthPic = settleAuthPic;
    }

    public void setSettleBankMobile(String settleBankMobile) {
        this.settleBankMobile = settleBankMobile;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public void setSettleBankcardFrontPic(String settleBankcardFrontPic) {
        this.settleBankcardFrontPic = settleBankcardFrontPic;
    }

    public void setSettleBankcardNum(String settleBankcardNum) {
        this.settleBankcardNum = settleBankcardNum;
    }

    public void setSettleCityCode(String settleCityCode) {
        this.settleCityCode = settleCityCode;
    }

    public void setSettleCityName(String settleCityName) {
        this.settleCityName = settleCityName;
    }

    public void setSettleIdcardBackPic(String settleIdcardBackPic) {
        this.settleIdcardBackPic = settleIdcardBackPic;
    }

    public void setSettleIdcardEndDate(String settleIdcardEndDate) {
        this.settleIdcardEndDate = settleIdcardEndDate;
    }

    public void setSettleIdcardFrontPic(String settleIdcardFrontPic) {
        this.settleIdcardFrontPic = settleIdcardFrontPic;
    }

    public void setSettleIdcardNum(String settleIdcardNum) {
        this.settleIdcardNum = settleIdcardNum;
    }

    public void setSettleIdcardStartDate(String settleIdcardStartDate) {
        this.settleIdcardStartDate = settleIdcardStartDate;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public void setSettleProvinceCode(String settleProvinceCode) {
        this.settleProvinceCode = settleProvinceCode;
    }

    public void setSettleProvinceName(String settleProvinceName) {
        this.settleProvinceName = settleProvinceName;
    }

    public void setSettleSubbranch(String settleSubbranch) {
        this.settleSubbranch = settleSubbranch;
    }

    public void setSettleSubbranchCode(String settleSubbranchCode) {
        this.settleSubbranchCode = settleSubbranchCode;
    }
}
