/*
 * Holds a merchant's profile as read from JSON with Gson. Each @SerializedName gives the JSON key
 * a field binds to, and unannotated fields bind to their own name. The top-level model groups
 * nested records for the legal person, license, settlement account and shop, plus two fee-rate
 * lists, beside scalar status fields. Almost every member is a plain accessor. The few that
 * compute something turn stored codes or numbers into display text, such as shop and pay type
 * labels and amounts with a unit suffix. Every type implements Serializable so the whole object
 * graph can go through Java serialization.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the graph. It has only the implicit no-argument constructor, so Gson creates it that
 * way. Any key missing from the JSON leaves its field at the Java default: null for strings, lists
 * and nested objects, 0 for the int fields, and false for the boolean.
 */
public class InformationModel implements Serializable {

    /**
     * Each nested record reference stays null when the JSON lacks that object. A chained read such
     * as getLegalPersonInfoVO().getIdcardName() therefore needs a null check on the outer call
     * first.
     */
    @SerializedName("legalPersonInfoVO")
    private LegalPersonInfoVODTO legalPersonInfoVO;
    @SerializedName("licenseInfoVO")
    private LicenseInfoVODTO licenseInfoVO;
    @SerializedName("merchantAuditMsg")
    private String merchantAuditMsg;
    /**
     * A primitive int, so an absent key and an explicit 0 both read as 0. Nothing in this class
     * interprets the status values; callers compare the raw code, and merchantAuditMsg carries any
     * accompanying text.
     */
    @SerializedName("merchantAuditStatus")
    private int merchantAuditStatus;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("settleInfoVO")
    private SettleInfoVODTO settleInfoVO;
    @SerializedName("shopInfoVO")
    private ShopInfoVODTO shopInfoVO;
    @SerializedName("account")
    private String account;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("shopName")
    private String shopName;
    /**
     * Kept apart from ShopInfoVODTO.shopType and set independently of it. Only the nested record
     * turns its shop type into a label through getShopTypeName; this top-level copy is handed out
     * as the raw int.
     */
    @SerializedName("shopType")
    private int shopType;
    @SerializedName("settleTo")
    private int settleTo;
    /**
     * Held as an int rather than a boolean, so callers compare it with a numeric code instead of
     * testing true or false. A missing key reads as 0.
     */
    @SerializedName("isflagUnderReview")
    private int isflagUnderReview;
    /**
     * May be null rather than empty when the response omits the list, so loops over it need a null
     * guard. Each element is one MerchantFeeRateVOListDTO rate entry.
     */
    @SerializedName("merchantFeeRateVOList")
    private List<MerchantFeeRateVOListDTO> merchantFeeRateVOList;
    private List<MerchantSettleFeeRateQueryVOList> merchantSettleFeeRateQueryVOList;
    /**
     * Also bound by its own name. A primitive boolean, so an absent key leaves it false, the same
     * as an explicit false.
     */
    private boolean openAggInstalment;


    /**
     * Getters here and in the nested types return the stored references directly. A caller that
     * mutates a returned list or nested object changes this model as well.
     */
    public String getAccount() {
        return account;
    }

    public int getIsflagUnderReview() {
        return isflagUnderReview;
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

    public List<MerchantSettleFeeRateQueryVOList> getMerchantSettleFeeRateQueryVOList() {
        return merchantSettleFeeRateQueryVOList;
    }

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

    /**
     * Setters store the argument as given, null included, with no checks or copying. The same
     * holds for every setter in the nested types.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setIsflagUnderReview(int isflagUnderReview) {
        this.isflagUnderReview = isflagUnderReview;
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
     * Identity and contact details of the merchant's legal person, filled from the
     * "legalPersonInfoVO" object. It carries two separate ID numbers, one for the ID card and one
     * for the contact, and nothing here keeps them in step.
     */
    public static class LegalPersonInfoVODTO implements Serializable {
        @SerializedName("contactIdcardNum")
        private String contactIdcardNum;
        @SerializedName("contactMobile")
        private String contactMobile;
        @SerializedName("contactName")
        private String contactName;
        /**
         * A numeric code stored as received. This class gives it no label and no range check, and
         * a missing key reads as 0.
         */
        @SerializedName("contactType")
        private int contactType;
        @SerializedName("idcardEndDate")
        private String idcardEndDate;
        @SerializedName("idcardName")
        private String idcardName;
        @SerializedName("idcardNum")
        private String idcardNum;
        /**
         * The ID start and end dates stay as the raw JSON strings. Nothing here parses them,
         * checks their format or compares the two.
         */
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
     * Business license record. It carries its own merchantId and merchantName beside the top-level
     * fields of the same names. Each is read from a different JSON object, and nothing here checks
     * that they agree.
     */
    public static class LicenseInfoVODTO implements Serializable {
        @SerializedName("createTime")
        private String createTime;
        /**
         * enterpriseType and merchantType are numeric codes kept as raw ints. A missing key gives
         * 0 for each, and neither is interpreted in this class.
         */
        @SerializedName("enterpriseType")
        private int enterpriseType;
        @SerializedName("licenseAddress")
        private String licenseAddress;
        @SerializedName("licenseCode")
        private String licenseCode;
        /**
         * License dates and createTime are plain strings copied from the response without parsing.
         * Any date arithmetic has to happen in the caller.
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
     * One fee-rate entry of merchantFeeRateVOList. D0 and D1 each get a start time, an end time
     * and a default rate, all kept as strings. Decimal rates and timestamps therefore keep the
     * server's exact text instead of being rounded through a number type.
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
        @SerializedName("merchantDefaultD1Rate")
        private String merchantDefaultD1Rate;
        @SerializedName("merchantId")
        private String merchantId;
        /**
         * settleType and transType are raw int codes. This class does not interpret them, and an
         * entry missing either key reports 0.
         */
        @SerializedName("settleType")
        private int settleType;
        @SerializedName("transType")
        private int transType;
        /**
         * Has no annotation, so Gson binds it to the key "merchantDefaultD1Limit". It may hold
         * null, but its getter never returns null.
         */
        private String merchantDefaultD1Limit;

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
         * TextUtils.isEmpty is true for both null and a zero-length string, so a missing limit
         * comes back as "" and callers can show or concatenate it without a null check. A stored
         * "" also returns "", and a stored "5000" returns "5000" unchanged. Among this entry's
         * getters only this one is normalized; getMerchantDefaultD1Rate still returns null when
         * its key is absent.
         */
        public String getMerchantDefaultD1Limit() {
            if (TextUtils.isEmpty(merchantDefaultD1Limit)) {
                return "";
            }
            return merchantDefaultD1Limit;
        }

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
     * Settlement bank account details, filled from the "settleInfoVO" object. Province and city
     * each arrive as a separate code and name pair, and so does the bank branch. Both halves are
     * stored as sent, and nothing here derives one from the other or checks that they match.
     */
    public static class SettleInfoVODTO implements Serializable {
        /**
         * A numeric code kept raw; a missing key gives 0.
         */
        @SerializedName("accountType")
        private int accountType;
        @SerializedName("settleAddress")
        private String settleAddress;
        @SerializedName("settleBankMobile")
        private String settleBankMobile;
        @SerializedName("settleBankName")
        private String settleBankName;
        /**
         * The card number, mobile number and ID number are held as the exact strings received.
         * Nothing here masks, trims or validates them.
         */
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
        /**
         * This settleType belongs to the account record only. It is separate from
         * MerchantFeeRateVOListDTO.settleType and from the top-level settleTo, and nothing here
         * links the three.
         */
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
     * Shop record with business classification fields and a pending shop-name change. The update
     * fields sit beside the current shopName, so the old and the requested name can both be read.
     * updateStatusName is text supplied by the server, while the shop type label is computed
     * locally.
     */
    public static class ShopInfoVODTO implements Serializable {
        @SerializedName("businessScope")
        private String businessScope;
        @SerializedName("changeTime")
        private String changeTime;
        @SerializedName("manageFineClass")
        private String manageFineClass;
        /**
         * Declared as Object, so Gson builds whatever the JSON holds here. Strings become String,
         * numbers become Double, objects become a map and arrays become a list. Callers must check
         * the runtime type before casting; manageMinClass behaves the same way.
         */
        @SerializedName("manageMaxClass")
        private Object manageMaxClass;
        @SerializedName("manageMinClass")
        private Object manageMinClass;
        @SerializedName("mccCode")
        private String mccCode;
        @SerializedName("shopAddress")
        private String shopAddress;
        @SerializedName("shopMerchantId")
        private String shopMerchantId;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("shopNameRecordId")
        private String shopNameRecordId;
        @SerializedName("shopType")
        private int shopType;
        /**
         * updateRecordType and updateStatus are raw int codes. Neither is turned into text here,
         * and an absent key reads as 0.
         */
        @SerializedName("updateRecordType")
        private int updateRecordType;
        @SerializedName("updateShopName")
        private String updateShopName;
        @SerializedName("updateStatus")
        private int updateStatus;
        @SerializedName("updateStatusName")
        private String updateStatusName;

        public String getBusinessScope() {
            return businessScope;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public String getManageFineClass() {
            return manageFineClass;
        }

        public Object getManageMaxClass() {
            return manageMaxClass;
        }

        public Object getManageMinClass() {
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

        public String getShopNameRecordId() {
            return shopNameRecordId;
        }

        public int getShopType() {
            return shopType;
        }

        /**
         * Maps the numeric shop type to a fixed Chinese label: 1 gives "总店" (head store), 2 gives
         * "分店" (branch store) and 4 gives "分账接收方" (split-payment receiver). Any other value, such
         * as 3 or the 0 left by a missing key, gives "" rather than null, so the result can be
         * shown directly. For example, shopType 2 returns "分店" and shopType 3 returns "".
         */
        public String getShopTypeName() {
            if (shopType == 1) {
                return "总店";
            } else if (shopType == 2) {
                return "分店";
            } else if (shopType == 4) {
                return "分账接收方";
            }
            return "";
        }

        public int getUpdateRecordType() {
            return updateRecordType;
        }

        public String getUpdateShopName() {
            return updateShopName;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getUpdateStatusName() {
            return updateStatusName;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public void setManageFineClass(String manageFineClass) {
            this.manageFineClass = manageFineClass;
        }

        public void setManageMaxClass(Object manageMaxClass) {
            this.manageMaxClass = manageMaxClass;
        }

        public void setManageMinClass(Object manageMinClass) {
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

        public void setShopNameRecordId(String shopNameRecordId) {
            this.shopNameRecordId = shopNameRecordId;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public void setUpdateRecordType(int updateRecordType) {
            this.updateRecordType = updateRecordType;
        }

        public void setUpdateShopName(String updateShopName) {
            this.updateShopName = updateShopName;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setUpdateStatusName(String updateStatusName) {
            this.updateStatusName = updateStatusName;
        }
    }

    /**
     * One settlement fee entry, read from merchantSettleFeeRateQueryVOList. Fees and rates are
     * kept as strings. payType is a boxed Integer, so a missing key stays null instead of turning
     * into 0, which would otherwise read as the withdrawal code in getPayTypeStr.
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
         * Returns display text, not the raw value. TextUtils.isEmpty treats null and "" alike and
         * yields the placeholder "--". Otherwise the getter appends "元" (yuan), so a stored "2"
         * reads back as "2元". The class offers no getter for the bare stored value, so code that
         * needs the number must not parse this result.
         */
        public String getMerchantPaymentDefaultFee() {
            if (TextUtils.isEmpty(merchantPaymentDefaultFee)) {
                return "--";
            }
            return merchantPaymentDefaultFee + "元";
        }

        /**
         * Works the same way as the fee getter but appends "%": a stored "0.6" returns "0.6%", and
         * null or "" returns "--". A stored value that already ends in "%" would come back with
         * the sign doubled.
         */
        public String getMerchantPaymentDefaultRate() {
            if (TextUtils.isEmpty(merchantPaymentDefaultRate)) {
                return "--";
            }
            return merchantPaymentDefaultRate + "%";
        }

        /**
         * Unlike the default fee and rate getters, the max fee and max rate getters return the
         * stored string unchanged, with no unit suffix and no placeholder. They can therefore
         * return null.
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
         * The server's own name for the pay type, returned as sent. getPayTypeStr instead builds
         * its label locally from the numeric code.
         */
        public String getPayTypeName() {
            return payTypeName;
        }

        /**
         * The null check must come first, because a switch on an Integer unboxes it and would
         * throw NullPointerException on null. Code 0 gives "提现" (withdrawal), 1 gives "D1付款" and 3
         * gives "D0付款". Code 2 and every other value give "". For example, payType 3 returns
         * "D0付款" and payType 2 returns "".
         */
        public String getPayTypeStr() {
            if (payType == null) {
                return "";
            } else {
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
         * Store only the bare number text here, because the getter appends the unit on every read.
         * Passing "2元" would read back as "2元元".
         */
        public void setMerchantPaymentDefaultFee(String merchantPaymentDefaultFee) {
            this.merchantPaymentDefaultFee = merchantPaymentDefaultFee;
        }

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
         * Accepts null, which getPayTypeStr then turns into an empty label instead of failing on
         * unboxing.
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
