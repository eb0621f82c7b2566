/*
 * Gson-mapped record of merchant settlement details: account and merchant type codes, the
 * settlement bank card and branch, ID card data, picture strings, and an update status kept both
 * as a code and as a name. Each @SerializedName maps one JSON key to its field, and Gson writes
 * the fields directly by reflection, so the setters serve only code that builds or edits the
 * object by hand. Dates, numbers and codes arrive as strings and are stored untouched, with no
 * parsing or format checks anywhere in the class. Missing keys leave strings null and ints 0.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingDetailsDTO implements Serializable {

    /**
     * Primitive int like merchantType, settleType and updateStatus, so a key absent from the JSON
     * reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("accountType")
    private int accountType;
    /**
     * Times and dates stay raw strings in whatever format the JSON sends; any comparison or
     * sorting by a caller must parse them first.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("effectiveTime")
    private String effectiveTime;
    @SerializedName("idcardName")
    private String idcardName;
    @SerializedName("licenseName")
    private String licenseName;
    /**
     * A String field, so ids compare as text; Gson also accepts a JSON number for it and stores
     * the number's text form.
     */
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantType")
    private int merchantType;
    @SerializedName("remark")
    private String remark;
    /**
     * Picture fields hold only strings; the class never loads, fetches or checks what they point
     * to.
     */
    @SerializedName("settleAuthPic")
    private String settleAuthPic;
    /**
     * Mobile number kept as text, with no length or format check.
     */
    @SerializedName("settleBankMobile")
    private String settleBankMobile;
    @SerializedName("settleBankName")
    private String settleBankName;
    @SerializedName("settleBankcardFrontPic")
    private String settleBankcardFrontPic;
    /**
     * Kept as String so every digit survives, including leading zeros, which an int or long would
     * drop; a long would also overflow past 19 digits.
     */
    @SerializedName("settleBankcardNum")
    private String settleBankcardNum;
    /**
     * Code and name for province, city and subbranch are separate keys; nothing here keeps a code
     * and its name consistent, so editing one by hand does not update the other.
     */
    @SerializedName("settleCityCode")
    private String settleCityCode;
    @SerializedName("settleCityName")
    private String settleCityName;
    @SerializedName("settleIdcardBackPic")
    private String settleIdcardBackPic;
    /**
     * Start and end dates are independent strings; nothing checks that the start comes before the
     * end.
     */
    @SerializedName("settleIdcardEndDate")
    private String settleIdcardEndDate;
    @SerializedName("settleIdcardFrontPic")
    private String settleIdcardFrontPic;
    /**
     * Identity number kept as text, so any letters or leading zeros pass through unchanged.
     */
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
    @SerializedName("settleType")
    private int settleType;
    /**
     * The status code and its display name arrive as two keys; neither is derived from the other
     * here, so a caller changing one must set both.
     */
    @SerializedName("updateStatus")
    private int updateStatus;
    @SerializedName("updateStatusName")
    private String updateStatusName;

    public int getAccountType() {
        return accountType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getRemark() {
        return remark;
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

    public int getSettleType() {
        return settleType;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateStatusName() {
        return updateStatusName;
    }

    /**
     * Setters assign without checks or copying; Gson deserialization bypasses them, so logic added
     * here would not run on parsed objects.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setUpdateStatusName(String updateStatusName) {
        this.updateStatusName = updateStatusName;
    }
}
