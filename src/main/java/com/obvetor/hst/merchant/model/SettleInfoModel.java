/*
 * Holds one merchant's onboarding and settlement-account data as plain strings: merchant identity
 * and status, the legal person's ID details and photos, the settlement person's ID details, the
 * bank card and branch location, and a parallel set of channel-prefixed photo fields. Every field
 * is a private String reached only through a matching getter and setter. There is no constructor
 * logic, validation or cross-field check, so any field that is never set reads back as null. Coded
 * values such as shop type, merchant type and the settle flag are kept as text, so callers must
 * compare them as strings such as "1" rather than as numbers.
 */
package com.obvetor.hst.merchant.model;

/**
 * No constructor is declared, so the default no-argument constructor creates an instance with
 * every field null, and callers then fill it field by field through the setters.
 */
public class SettleInfoModel {


    /**
     * Together with settleIdcardFrontPic and settleIdcardBackPic, this holds the settlement
     * person's ID photos, kept apart from the legal person's idcardFrontPic, idcardBackPic and
     * idcardHoldPic; any string is accepted with no format check.
     */
    private String settleIdcardHoldPic;//字段用途：手持身份证照


    /**
     * Stored as free text; nothing here ties it to idcardNo or settleIdcardNo, so any check that a
     * number matches its credential type lies with the caller.
     */
    private String credentialType;//字段用途：证件类型

    /**
     * One of three merchant identifiers on this model, beside channelMerchantId and
     * shopMerchantId; they are independent fields, and setting one never changes another.
     */
    private String merchantId;//字段用途：商户号


    /**
     * The code and name pairs settleSubbranchCode and settleSubbranch, settleCityCode and
     * settleCityName, and settleProvinceCode and settleProvinceName are set independently, so a
     * caller that changes one must update its partner itself, because this class never keeps them
     * in step.
     */
    private String settleSubbranchCode;

    private String merchantShortName;//字段用途：商户简称


    /**
     * The status is stored unparsed and this class defines no status values, so comparisons work
     * only against whatever codes the caller puts in.
     */
    private String merchantAuditStatus;//字段用途：商户入件审核状态


    private String settleIdcardFrontPic;//字段用途：身份证正面照


    private String settleBankMobile;//字段用途：银行预留手机号

    /**
     * Held as a String here, while SettlementDetailsModel keeps its accountType as an int, so
     * moving the value between the two needs an explicit conversion such as Integer.parseInt,
     * which throws on null or non-numeric text.
     */
    private String accountType;//字段用途：账户类型

    private String channelStatus;//字段用途：通道状态

    private String idcardNo;//字段用途：身份证号码

    /**
     * Each channel-prefixed photo field mirrors a field without the prefix, as this one mirrors
     * settleIdcardHoldPic; the two copies are stored separately and this class never copies one
     * into the other.
     */
    private String channelSettleIdcardHoldPic;//字段用途：通道-手持证件正面照


    private String idcardHoldPic;//字段用途：手持证件正面照

    private String channelIdcardHoldPic;//字段用途：通道-法人手持证件照


    private String channelSettleIdcardFrontPic;//字段用途：通道-身份证正面照


    private String settleCityName;

    private String settleCityCode;

    /**
     * Dates are kept as raw strings with no parsing, so their format, and any check that
     * idcardStartDate comes before idcardEndDate, are left to callers.
     */
    private String idcardEndDate;//字段用途：证件有效期限


    private String channelIdcardFrontPic;//字段用途：通道-法人身份证正面照


    private String settleSubbranch;

    private String settleName;//字段用途：结算人姓名


    private String channelSettleIdcardBackPic;//字段用途：通道-证件反面照


    private String idcardName;//字段用途：证件姓名


    private String channelMerchantId;//字段用途：通道,商户号


    private String settleProvinceCode;

    /**
     * The note lists "1" and "2", but the setter accepts any string, including null, and nothing
     * here rejects other values.
     */
    private String shopType;//字段用途：门店类型 1-自营 2-合作


    private String merchantName;//字段用途：商户名称


    /**
     * Codes "1" to "4" are held as plain strings; no enum or range check exists here, so an
     * out-of-range value is stored just like a valid one.
     */
    private String merchantType;//字段用途：商户类型 1-小微商户 2-普通商户 3-个体商户 4-企业商户


    private String settleIdcardNo;//字段用途：证件号码


    private String channelSettleSettleAuthPic;//字段用途：通道-结算人结算授权书


    private String settleProvinceName;


    private String idcardFrontPic;//字段用途：法人身份证正面照


    private String idcardBackPic;//字段用途：法人身份证反面照


    private String settleIdcardBackPic;//字段用途：身份证反面照


    private String settleBankName;//字段用途：银行名称


    private String idcardStartDate;//字段用途：证件有效期始


    private String channelSettleBankcardFrontPic;//字段用途：通道-结算卡正面照


    private String settleBankcardFrontPic;//字段用途：结算卡正面照

    /**
     * Same layout as idcardEndDate but for the settlement person; the two date pairs are separate
     * fields and are never compared with each other here.
     */
    private String settleIdcardEndDate;//字段用途：证件有效期限


    private String settleBankcardNo;//字段用途：银行卡号


    private String settleAuthPic;//字段用途：结算人结算授权书


    private String channelIdcardBackPic;//字段用途：通道-法人身份证反面照


    /**
     * Read as a string flag in which "0" means show and "1" means hide; a null or any other value
     * falls outside both cases, and how it is treated depends on the code that reads it.
     */
    private String settleFlag;//字段用途：是否显示结算修改标志 0：显示 1：不显示(指只显示 d0银行卡信息和 机构法人身份信息 )


    private String settleIdcardStartDate;//字段用途：证件有效期始




    /**
     * Getters return the stored reference unchanged with no defaulting, so callers must handle
     * null for any field that was never set.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getChannelIdcardBackPic() {
        return channelIdcardBackPic;
    }

    public String getChannelIdcardFrontPic() {
        return channelIdcardFrontPic;
    }

    public String getChannelIdcardHoldPic() {
        return channelIdcardHoldPic;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getChannelSettleBankcardFrontPic() {
        return channelSettleBankcardFrontPic;
    }

    public String getChannelSettleIdcardBackPic() {
        return channelSettleIdcardBackPic;
    }

    public String getChannelSettleIdcardFrontPic() {
        return channelSettleIdcardFrontPic;
    }

    public String getChannelSettleIdcardHoldPic() {
        return channelSettleIdcardHoldPic;
    }

    public String getChannelSettleSettleAuthPic() {
        return channelSettleSettleAuthPic;
    }

    public String getChannelStatus() {
        return channelStatus;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    public String getIdcardEndDate() {
        return idcardEndDate;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardHoldPic() {
        return idcardHoldPic;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getIdcardStartDate() {
        return idcardStartDate;
    }

    public String getMerchantAuditStatus() {
        return merchantAuditStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public String getMerchantType() {
        return merchantType;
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

    public String getSettleBankcardNo() {
        return settleBankcardNo;
    }

    public String getSettleCityCode() {
        return settleCityCode;
    }

    public String getSettleCityName() {
        return settleCityName;
    }

    public String getSettleFlag() {
        return settleFlag;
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

    public String getSettleIdcardHoldPic() {
        return settleIdcardHoldPic;
    }

    public String getSettleIdcardNo() {
        return settleIdcardNo;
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



    public String getShopType() {
        return shopType;
    }

    /**
     * Setters assign the argument directly with no trimming, null check or validation, so the last
     * call wins and a null clears the field.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setChannelIdcardBackPic(String channelIdcardBackPic) {
        this.channelIdcardBackPic = channelIdcardBackPic;
    }

    public void setChannelIdcardFrontPic(String channelIdcardFrontPic) {
        this.channelIdcardFrontPic = channelIdcardFrontPic;
    }

    public void setChannelIdcardHoldPic(String channelIdcardHoldPic) {
        this.channelIdcardHoldPic = channelIdcardHoldPic;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setChannelSettleBankcardFrontPic(String channelSettleBankcardFrontPic) {
        this.channelSettleBankcardFrontPic = channelSettleBankcardFrontPic;
    }

    public void setChannelSettleIdcardBackPic(String channelSettleIdcardBackPic) {
        this.channelSettleIdcardBackPic = channelSettleIdcardBackPic;
    }

    public void setChannelSettleIdcardFrontPic(String channelSettleIdcardFrontPic) {
        this.channelSettleIdcardFrontPic = channelSettleIdcardFrontPic;
    }

    public void setChannelSettleIdcardHoldPic(String channelSettleIdcardHoldPic) {
        this.channelSettleIdcardHoldPic = channelSettleIdcardHoldPic;
    }

    public void setChannelSettleSettleAuthPic(String channelSettleSettleAuthPic) {
        this.channelSettleSettleAuthPic = channelSettleSettleAuthPic;
    }

    public void setChannelStatus(String channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setIdcardBackPic(String idcardBackPic) {
        this.idcardBackPic = idcardBackPic;
    }

    public void setIdcardEndDate(String idcardEndDate) {
        this.idcardEndDate = idcardEndDate;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public void setIdcardHoldPic(String idcardHoldPic) {
        this.idcardHoldPic = idcardHoldPic;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setIdcardStartDate(String idcardStartDate) {
        this.idcardStartDate = idcardStartDate;
    }

    public void setMerchantAuditStatus(String merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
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

    public void setSettleBankcardNo(String settleBankcardNo) {
        this.settleBankcardNo = settleBankcardNo;
    }

    public void setSettleCityCode(String settleCityCode) {
        this.settleCityCode = settleCityCode;
    }

    public void setSettleCityName(String settleCityName) {
        this.settleCityName = settleCityName;
    }

    public void setSettleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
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

    public void setSettleIdcardHoldPic(String settleIdcardHoldPic) {
        this.settleIdcardHoldPic = settleIdcardHoldPic;
    }

    public void setSettleIdcardNo(String settleIdcardNo) {
        this.settleIdcardNo = settleIdcardNo;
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



    public void setShopType(String shopType) {
        this.shopType = shopType;
    }


    /**
     * Declared after the accessor block, but it behaves like every other field: a private String
     * with its own getter and setter, null until set.
     */
    private String shopMerchantId;//字段用途：门店商户号

    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }
}
