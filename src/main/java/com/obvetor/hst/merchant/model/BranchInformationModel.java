/*
 * Holds one merchant branch record read from JSON, with Gson filling each field by its
 * @SerializedName key and nested static classes for the legal person, license, settlement, shop
 * and two fee-rate sections. The outer object keeps a reference to each section and two lists of
 * fee-rate entries. Nothing here links or checks them, so merchantId, shopName and shopType, which
 * appear at more than one level, can hold different values. Most accessors pass values through
 * unchanged; the exceptions are fee-rate getters that turn empty text into a placeholder or add a
 * unit, and a pay-type code mapped to a label. Every class implements Serializable, so the whole
 * tree can go through Java serialization as one object graph, provided the list instances it holds
 * are serializable too.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the record: top-level merchant fields plus one reference to each section object. Gson
 * builds it through the implicit no-argument constructor and then writes the fields directly, so
 * setters and getters play no part in parsing or in JSON output.
 */
public class BranchInformationModel implements Serializable {
    @SerializedName("account")
    private String account;
    @SerializedName("legalPersonInfoVO")
    private LegalPersonInfoVODTO legalPersonInfoVO;
    @SerializedName("licenseInfoVO")
    private LicenseInfoVODTO licenseInfoVO;
    @SerializedName("merchantAuditMsg")
    private String merchantAuditMsg;
    /**
     * A primitive int, so a missing or null key leaves 0, and callers cannot tell "absent" from a
     * real status of 0; settleTo and shopType below behave the same way.
     */
    @SerializedName("merchantAuditStatus")
    private int merchantAuditStatus;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("settleInfoVO")
    private SettleInfoVODTO settleInfoVO;
    @SerializedName("shopInfoVO")
    private ShopInfoVODTO shopInfoVO;
    @SerializedName("settleTo")
    private int settleTo;
    /**
     * shopType and shopName also exist inside ShopInfoVODTO, filled from a different JSON object;
     * no code here copies one to the other, so read them from the level the caller means.
     */
    @SerializedName("shopType")
    private int shopType;
    @SerializedName("shopName")
    private String shopName;
    private boolean openAggInstalment;

    /**
     * Null when the key is missing, and a List when present (by default Gson builds an ArrayList
     * for a List field); the getter hands out this same reference, so changes a caller makes to it
     * change this model.
     */
    @SerializedName("merchantFeeRateVOList")
    private List<MerchantFeeRateVOListDTO> merchantFeeRateVOList;

    public String getAccount() {
        return account;
    }

    public LegalPersonInfoVODTO getLegalPersonInfoVO() {
        return legalPersonInfoVO;
    }

    public LicenseInfoVODTO getLicenseInfoVO() {
        return licenseInfoVO;
    }

    public String getMerchantAuditMsg() {
        return merchantAuditMsg;
    }

    public int getMerchantAuditStatus() {
        return merchantAuditStatus;
    }

    public List<MerchantFeeRateVOListDTO> getMerchantFeeRateVOList() {
        return merchantFeeRateVOList;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Declared above its field; Java lets a method refer to a field declared later in the class,
     * so the order has no effect on behavior.
     */
    public List<MerchantSettleFeeRateQueryVOList> getMerchantSettleFeeRateQueryVOList() {
        return merchantSettleFeeRateQueryVOList;
    }

    /**
     * Unannotated, so its key follows the Gson naming policy like openAggInstalment; it stays null
     * when the server omits it, and callers must check before iterating.
     */
    private List<MerchantSettleFeeRateQueryVOList> merchantSettleFeeRateQueryVOList;

    public SettleInfoVODTO getSettleInfoVO() {
        return settleInfoVO;
    }

    public int getSettleTo() {
        return settleTo;
    }

    public ShopInfoVODTO getShopInfoVO() {
        return shopInfoVO;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public boolean isOpenAggInstalment() {
        return openAggInstalment;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLegalPersonInfoVO(LegalPersonInfoVODTO legalPersonInfoVO) {
        this.legalPersonInfoVO = legalPersonInfoVO;
    }

    public void setLicenseInfoVO(LicenseInfoVODTO licenseInfoVO) {
        this.licenseInfoVO = licenseInfoVO;
    }

    public void setMerchantAuditMsg(String merchantAuditMsg) {
        this.merchantAuditMsg = merchantAuditMsg;
    }

    public void setMerchantAuditStatus(int merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
    }

    public void setMerchantFeeRateVOList(List<MerchantFeeRateVOListDTO> merchantFeeRateVOList) {
        this.merchantFeeRateVOList = merchantFeeRateVOList;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Stores the list reference as given, with no copy, so later changes to the caller's list show
     * through getMerchantSettleFeeRateQueryVOList.
     */
    public void setMerchantSettleFeeRateQueryVOList(List<MerchantSettleFeeRateQueryVOList> merchantSettleFeeRateQueryVOList) {
        this.merchantSettleFeeRateQueryVOList = merchantSettleFeeRateQueryVOList;
    }

    public void setOpenAggInstalment(boolean openAggInstalment) {
        this.openAggInstalment = openAggInstalment;
    }

    public void setSettleInfoVO(SettleInfoVODTO settleInfoVO) {
        this.settleInfoVO = settleInfoVO;
    }

    public void setSettleTo(int settleTo) {
        this.settleTo = settleTo;
    }

    public void setShopInfoVO(ShopInfoVODTO shopInfoVO) {
        this.shopInfoVO = shopInfoVO;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    /**
     * Identity and contact details of the legal person; the ID-card start and end dates are kept
     * as plain strings in whatever format the server sends, with no parsing or range check here.
     */
    public static class LegalPersonInfoVODTO implements Serializable {
        @SerializedName("contactIdcardNum")
        private String contactIdcardNum;
        @SerializedName("contactMobile")
        private String contactMobile;
        @SerializedName("contactName")
        private String contactName;
        /**
         * Kept as the raw int sent by the server; 0 when the key is missing, with no mapping to a
         * label in this class.
         */
        @SerializedName("contactType")
        private int contactType;
        @SerializedName("idcardEndDate")
        private String idcardEndDate;
        @SerializedName("idcardName")
        private String idcardName;
        @SerializedName("idcardNum")
        private String idcardNum;
        @SerializedName("idcardStartDate")
        private String idcardStartDate;

        public String getContactIdcardNum() {
            return contactIdcardNum;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public int getContactType() {
            return contactType;
        }

        public String getIdcardEndDate() {
            return idcardEndDate;
        }

        public String getIdcardName() {
            return idcardName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        public void setContactIdcardNum(String contactIdcardNum) {
            this.contactIdcardNum = contactIdcardNum;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public void setIdcardEndDate(String idcardEndDate) {
            this.idcardEndDate = idcardEndDate;
        }

        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }
    }

    /**
     * Business-license section; it carries its own merchantId and merchantName, independent of the
     * same-named fields on the outer model.
     */
    public static class LicenseInfoVODTO implements Serializable {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("enterpriseType")
        private int enterpriseType;
        @SerializedName("licenseAddress")
        private String licenseAddress;
        @SerializedName("licenseCode")
        private String licenseCode;
        /**
         * Start and end dates are strings, so any comparison or expiry check has to parse them
         * first.
         */
        @SerializedName("licenseEndDate")
        private String licenseEndDate;
        @SerializedName("licenseName")
        private String licenseName;
        @SerializedName("licenseStartDate")
        private String licenseStartDate;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantName")
        private String merchantName;
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("wechatSpecialIndustry")
        private String wechatSpecialIndustry;
        /**
         * Stored next to wechatSpecialIndustry as a second string; the class does no mapping
         * between the two, so each holds exactly what the JSON held.
         */
        @SerializedName("wechatSpecialIndustryEnum")
        private String wechatSpecialIndustryEnum;

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterpriseType() {
            return enterpriseType;
        }

        public String getLicenseAddress() {
            return licenseAddress;
        }

        public String getLicenseCode() {
            return licenseCode;
        }

        public String getLicenseEndDate() {
            return licenseEndDate;
        }

        public String getLicenseName() {
            return licenseName;
        }

        public String getLicenseStartDate() {
            return licenseStartDate;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        public String getWechatSpecialIndustryEnum() {
            return wechatSpecialIndustryEnum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setLicenseAddress(String licenseAddress) {
            this.licenseAddress = licenseAddress;
        }

        public void setLicenseCode(String licenseCode) {
            this.licenseCode = licenseCode;
        }

        public void setLicenseEndDate(String licenseEndDate) {
            this.licenseEndDate = licenseEndDate;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public void setLicenseStartDate(String licenseStartDate) {
            this.licenseStartDate = licenseStartDate;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }

        public void setWechatSpecialIndustryEnum(String wechatSpecialIndustryEnum) {
            this.wechatSpecialIndustryEnum = wechatSpecialIndustryEnum;
        }
    }

    /**
     * Settlement account section. Several values arrive as code and name pairs (province, city,
     * subbranch); nothing here keeps each pair consistent, so a caller that changes a code through
     * a setter must also update the matching name.
     */
    public static class SettleInfoVODTO implements Serializable {
        /**
         * accountType and settleType at the end are primitive ints that default to 0 when absent,
         * like the int fields on the outer model.
         */
        @SerializedName("accountType")
        private int accountType;
        @SerializedName("settleAddress")
        private String settleAddress;
        @SerializedName("settleBankMobile")
        private String settleBankMobile;
        @SerializedName("settleBankName")
        private String settleBankName;
        @SerializedName("settleBankcardNum")
        private String settleBankcardNum;
        @SerializedName("settleCityCode")
        private String settleCityCode;
        @SerializedName("settleCityName")
        private String settleCityName;
        @SerializedName("settleIdcardEndDate")
        private String settleIdcardEndDate;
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

        public int getAccountType() {
            return accountType;
        }

        public String getSettleAddress() {
            return settleAddress;
        }

        public String getSettleBankMobile() {
            return settleBankMobile;
        }

        public String getSettleBankName() {
            return settleBankName;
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

        public String getSettleIdcardEndDate() {
            return settleIdcardEndDate;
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

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setSettleAddress(String settleAddress) {
            this.settleAddress = settleAddress;
        }

        public void setSettleBankMobile(String settleBankMobile) {
            this.settleBankMobile = settleBankMobile;
        }

        public void setSettleBankName(String settleBankName) {
            this.settleBankName = settleBankName;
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

        public void setSettleIdcardEndDate(String settleIdcardEndDate) {
            this.settleIdcardEndDate = settleIdcardEndDate;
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
    }

    /**
     * Shop section, with three string category levels, a business scope and an MCC code, all
     * stored as sent and not checked against each other.
     */
    public static class ShopInfoVODTO implements Serializable {
        @SerializedName("businessScope")
        private String businessScope;
        @SerializedName("manageFineClass")
        private String manageFineClass;
        @SerializedName("manageMaxClass")
        private String manageMaxClass;
        @SerializedName("manageMinClass")
        private String manageMinClass;
        @SerializedName("mccCode")
        private String mccCode;
        @SerializedName("shopAddress")
        private String shopAddress;
        /**
         * A merchant id for the shop itself, separate from the merchantId fields in other
         * sections.
         */
        @SerializedName("shopMerchantId")
        private String shopMerchantId;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("shopType")
        private int shopType;

        public String getBusinessScope() {
            return businessScope;
        }

        public String getManageFineClass() {
            return manageFineClass;
        }

        public String getManageMaxClass() {
            return manageMaxClass;
        }

        public String getManageMinClass() {
            return manageMinClass;
        }

        public String getMccCode() {
            return mccCode;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopType() {
            return shopType;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setManageFineClass(String manageFineClass) {
            this.manageFineClass = manageFineClass;
        }

        public void setManageMaxClass(String manageMaxClass) {
            this.manageMaxClass = manageMaxClass;
        }

        public void setManageMinClass(String manageMinClass) {
            this.manageMinClass = manageMinClass;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }
    }

    /**
     * One entry of the merchantFeeRateVOList list. Each D0 and D1 variant has a rate plus an
     * effective start and end time, all kept as strings, so no numeric rounding happens here and
     * callers that compute with them must parse them.
     */
    public static class MerchantFeeRateVOListDTO implements Serializable {
        @SerializedName("channelCode")
        private String channelCode;
        @SerializedName("effectiveD0EndTime")
        private String effectiveD0EndTime;
        @SerializedName("effectiveD0StartTime")
        private String effectiveD0StartTime;
        @SerializedName("effectiveD1EndTime")
        private String effectiveD1EndTime;
        @SerializedName("effectiveD1StartTime")
        private String effectiveD1StartTime;
        @SerializedName("merchantDefaultD0Rate")
        private String merchantDefaultD0Rate;
        private String merchantDefaultD1Limit;
        @SerializedName("merchantDefaultD1Rate")
        private String merchantDefaultD1Rate;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("settleType")
        private int settleType;
        @SerializedName("transType")
        private int transType;

        public String getChannelCode() {
            return channelCode;
        }

        public String getEffectiveD0EndTime() {
            return effectiveD0EndTime;
        }

        public String getEffectiveD0StartTime() {
            return effectiveD0StartTime;
        }

        public String getEffectiveD1EndTime() {
            return effectiveD1EndTime;
        }

        public String getEffectiveD1StartTime() {
            return effectiveD1StartTime;
        }

        public String getMerchantDefaultD0Rate() {
            return merchantDefaultD0Rate;
        }

        /**
         * Turns both null and "" into "" (TextUtils.isEmpty is true for either), so callers can
         * append or display the result without a null check; for example null gives "", and "500"
         * gives "500" unchanged. A string of spaces is not empty and is returned as is.
         */
        public String getMerchantDefaultD1Limit() {
            if (TextUtils.isEmpty(merchantDefaultD1Limit)) {
                return "";
            }
            return merchantDefaultD1Limit;
        }

        /**
         * Unlike the D1 limit, this and the other rate and time getters return null when the key
         * was missing.
         */
        public String getMerchantDefaultD1Rate() {
            return merchantDefaultD1Rate;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getSettleType() {
            return settleType;
        }

        public int getTransType() {
            return transType;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setEffectiveD0EndTime(String effectiveD0EndTime) {
            this.effectiveD0EndTime = effectiveD0EndTime;
        }

        public void setEffectiveD0StartTime(String effectiveD0StartTime) {
            this.effectiveD0StartTime = effectiveD0StartTime;
        }

        public void setEffectiveD1EndTime(String effectiveD1EndTime) {
            this.effectiveD1EndTime = effectiveD1EndTime;
        }

        public void setEffectiveD1StartTime(String effectiveD1StartTime) {
            this.effectiveD1StartTime = effectiveD1StartTime;
        }

        public void setMerchantDefaultD0Rate(String merchantDefaultD0Rate) {
            this.merchantDefaultD0Rate = merchantDefaultD0Rate;
        }

        public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
            this.merchantDefaultD1Limit = merchantDefaultD1Limit;
        }

        public void setMerchantDefaultD1Rate(String merchantDefaultD1Rate) {
            this.merchantDefaultD1Rate = merchantDefaultD1Rate;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }

    /**
     * Despite its name, one element of the merchantSettleFeeRateQueryVOList list. The default fee
     * and default rate getters return display text rather than the stored value, while the max fee
     * and max rate getters return the raw stored strings.
     */
    public static class MerchantSettleFeeRateQueryVOList implements Serializable {
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantPaymentDefaultFee")
        private String merchantPaymentDefaultFee;
        @SerializedName("merchantPaymentDefaultRate")
        private String merchantPaymentDefaultRate;
        @SerializedName("merchantPaymentMaxFee")
        private String merchantPaymentMaxFee;
        @SerializedName("merchantPaymentMaxRate")
        private String merchantPaymentMaxRate;
        /**
         * Boxed Integer rather than int, so a missing key stays null instead of 0; getPayTypeStr
         * depends on this to tell "no type" apart from type 0.
         */
        @SerializedName("payType")
        private Integer payType;
        @SerializedName("payTypeName")
        private String payTypeName;
        @SerializedName("settleProceedsCostFee")
        private String settleProceedsCostFee;
        @SerializedName("settleProceedsCostRate")
        private String settleProceedsCostRate;

        public String getMerchantId() {
            return merchantId;
        }

        /**
         * Builds display text: null or "" gives "--", and anything else gets "元" appended, so
         * "0.5" becomes "0.5元". Gson reads and writes the field directly, so this text never
         * reaches serialized JSON; passing the result back to the setter would store the suffix as
         * part of the value.
         */
        public String getMerchantPaymentDefaultFee() {
            if (TextUtils.isEmpty(merchantPaymentDefaultFee)) {
                return "--";
            }
            return merchantPaymentDefaultFee + "元";
        }

        /**
         * Same pattern as the default fee but with "%": "0.38" becomes "0.38%", while null or ""
         * becomes "--". The stored field keeps the bare number.
         */
        public String getMerchantPaymentDefaultRate() {
            if (TextUtils.isEmpty(merchantPaymentDefaultRate)) {
                return "--";
            }
            return merchantPaymentDefaultRate + "%";
        }

        /**
         * Returns the raw value, possibly null, with no unit and no "--" placeholder; callers
         * showing it next to the default fee must format it themselves.
         */
        public String getMerchantPaymentMaxFee() {
            return merchantPaymentMaxFee;
        }

        public String getMerchantPaymentMaxRate() {
            return merchantPaymentMaxRate;
        }

        public Integer getPayType() {
            return payType;
        }

        /**
         * The label sent by the server, as opposed to getPayTypeStr, which derives a label locally
         * from payType; the two can differ, since nothing here compares them.
         */
        public String getPayTypeName() {
            return payTypeName;
        }

        /**
         * Maps the pay-type code to a fixed label: 0 gives "提现", 1 gives "D1付款", 3 gives "D0付款",
         * and null or any other code, 2 included, gives "". The result never depends on
         * payTypeName.
         */
        public String getPayTypeStr() {
            // The null check must come first: switching on a null Integer unboxes it and throws
            // NullPointerException, so removing this branch would crash on records with no
            // payType.
            if (payType == null) {
                return "";
            } else {
                // Codes are matched exactly, so adding a new pay type means adding a case here;
                // until then it falls to the default and yields "".
                switch (payType) {
                    case 0:
                        return "提现";
                    case 1:
                        return "D1付款";
                    case 3:
                        return "D0付款";
                    default:
                        return "";
                }
            }
        }

        public String getSettleProceedsCostFee() {
            return settleProceedsCostFee;
        }

        public String getSettleProceedsCostRate() {
            return settleProceedsCostRate;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        /**
         * Stores the raw value; the "元" suffix and the "--" placeholder are added only on read, by
         * getMerchantPaymentDefaultFee.
         */
        public void setMerchantPaymentDefaultFee(String merchantPaymentDefaultFee) {
            this.merchantPaymentDefaultFee = merchantPaymentDefaultFee;
        }

        /**
         * Stores the bare rate; the "%" sign is added only on read, by
         * getMerchantPaymentDefaultRate, so callers must not pass in text that already ends in
         * "%".
         */
        public void setMerchantPaymentDefaultRate(String merchantPaymentDefaultRate) {
            this.merchantPaymentDefaultRate = merchantPaymentDefaultRate;
        }

        public void setMerchantPaymentMaxFee(String merchantPaymentMaxFee) {
            this.merchantPaymentMaxFee = merchantPaymentMaxFee;
        }

        public void setMerchantPaymentMaxRate(String merchantPaymentMaxRate) {
            this.merchantPaymentMaxRate = merchantPaymentMaxRate;
        }

        /**
         * Accepts null, which getPayTypeStr turns into "" instead of failing.
         */
        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setSettleProceedsCostFee(String settleProceedsCostFee) {
            this.settleProceedsCostFee = settleProceedsCostFee;
        }

        public void setSettleProceedsCostRate(String settleProceedsCostRate) {
            this.settleProceedsCostRate = settleProceedsCostRate;
        }
    }
}
