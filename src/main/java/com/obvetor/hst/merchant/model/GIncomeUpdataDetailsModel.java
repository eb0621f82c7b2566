/*
 * Holds one merchant's income-application details as a mutable, Serializable bean. It has a
 * top-level record of identifiers, audit fields and policy names, and four static nested
 * Serializable types for legal-person, license, settlement and shop data, each reached through one
 * reference field. Every method is a plain getter or setter except getBusinessLicensePics, which
 * returns an empty list in place of null. Nothing validates, copies or cross-checks values, so
 * related fields stay consistent only if callers keep them so. No serialVersionUID is declared, so
 * the runtime derives one from each class's shape, and adding or removing a field changes it.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing this object also writes the nested DTOs it points to, since they sit in ordinary
 * non-transient fields; that works only because each nested type implements Serializable itself.
 */
public class GIncomeUpdataDetailsModel implements Serializable {

    /**
     * The id and the name are separate fields that nothing here keeps in step, so setting one
     * leaves the other holding its old value.
     */
    private String activityPolicyId;
    private String activityPolicyName;
    /**
     * Both channel fields are free-form Strings with no format check; an empty string and null are
     * stored exactly as given.
     */
    private String channelCode;
    private String channelMerchantId;
    /**
     * The four nested references start as null and stay null until their setters run. A chained
     * call such as getLicenseInfoQueryVO().getBusinessLicensePics() throws NullPointerException
     * while the outer reference is unset, even though the inner getter handles null.
     */
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    /**
     * Message fields are stored independently of merchantAuditStatus; setting a status does not
     * clear or fill merchantAuditMsg or rejectMsg.
     */
    private String merchantAuditMsg;
    /**
     * This is an Integer, so it reads null until set; writing int s = getMerchantAuditStatus()
     * then throws NullPointerException on unboxing.
     */
    private Integer merchantAuditStatus;
    /**
     * Independent of LicenseInfoQueryVODTO.merchantId; setting one never updates the other, so the
     * two can disagree.
     */
    private String merchantId;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     * Changing it to Integer would expose null to every caller that unboxes it.
     */
    private int moduleType;
    private String rejectMsg;
    private SettleInfoQueryVODTO settleInfoQueryVO;
    private ShopInfoIncomeQueryVODTO shopInfoIncomeQueryVO;
    /**
     * Kept apart from ShopInfoIncomeQueryVODTO.shopMerchantName; neither is copied from the other.
     */
    private String shopName;

    /**
     * The getters return stored references as they are. A nested DTO obtained here is the live
     * object, so changes made through it show in this model.
     */
    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public String getActivityPolicyName() {
        return activityPolicyName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public LegalPersonInfoQueryVODTO getLegalPersonInfoQueryVO() {
        return legalPersonInfoQueryVO;
    }

    public LicenseInfoQueryVODTO getLicenseInfoQueryVO() {
        return licenseInfoQueryVO;
    }

    public String getMerchantAuditMsg() {
        return merchantAuditMsg;
    }

    public Integer getMerchantAuditStatus() {
        return merchantAuditStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    /**
     * Returns null until setSettleInfoQueryVO has run; callers reading settlement fields need a
     * null check first.
     */
    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public ShopInfoIncomeQueryVODTO getShopInfoIncomeQueryVO() {
        return shopInfoIncomeQueryVO;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * The setters assign without validation or copying. Passing null clears the field, and a DTO
     * passed in stays shared with the caller, so later edits by the caller show through.
     */
    public void setActivityPolicyId(String activityPolicyId) {
        this.activityPolicyId = activityPolicyId;
    }

    public void setActivityPolicyName(String activityPolicyName) {
        this.activityPolicyName = activityPolicyName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setLegalPersonInfoQueryVO(LegalPersonInfoQueryVODTO legalPersonInfoQueryVO) {
        this.legalPersonInfoQueryVO = legalPersonInfoQueryVO;
    }

    public void setLicenseInfoQueryVO(LicenseInfoQueryVODTO licenseInfoQueryVO) {
        this.licenseInfoQueryVO = licenseInfoQueryVO;
    }

    public void setMerchantAuditMsg(String merchantAuditMsg) {
        this.merchantAuditMsg = merchantAuditMsg;
    }

    public void setMerchantAuditStatus(Integer merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Takes an int, so passing a null Integer fails on unboxing at the call site before this
     * method runs.
     */
    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    public void setShopInfoIncomeQueryVO(ShopInfoIncomeQueryVODTO shopInfoIncomeQueryVO) {
        this.shopInfoIncomeQueryVO = shopInfoIncomeQueryVO;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    /**
     * Static nested, so it can be created, filled and serialized without an outer instance. Its
     * two Integer fields read null when unset, and its other fields are Strings.
     */
    public static class LegalPersonInfoQueryVODTO implements Serializable{

        /**
         * The contact* fields are a separate set from the idcard* fields below; nothing copies one
         * set into the other, so both must be set where both are needed.
         */
        private String contactIdcardNum;
        private String contactMobile;
        private String contactName;
        /**
         * Both type fields are Integer and read null until set; unboxing either into an int at
         * that point throws NullPointerException.
         */
        private Integer contactType;
        private Integer credentialType;
        /**
         * The picture fields hold Strings only; this class never loads, resolves or checks what
         * they refer to.
         */
        private String idcardBackPic;
        /**
         * Dates are plain Strings with no parsing or format check, so nothing here ensures that
         * idcardStartDate precedes idcardEndDate, or that either is a real date.
         */
        private String idcardEndDate;
        private String idcardFrontPic;
        private String idcardName;
        /**
         * Held as a String, so leading zeros and any letters survive exactly as given, and no
         * length or checksum rule is applied.
         */
        private String idcardNum;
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

        public Integer getContactType() {
            return contactType;
        }

        public Integer getCredentialType() {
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

        public void setContactType(Integer contactType) {
            this.contactType = contactType;
        }

        public void setCredentialType(Integer credentialType) {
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
     * Mixes nullable and primitive numbers: merchantType reads null when unset, while
     * enterpriseType reads 0, which callers cannot tell apart from an explicit 0.
     */
    public static class LicenseInfoQueryVODTO implements Serializable{

        /**
         * Can be null internally. The getter hides that from readers, but default serialization
         * still writes the field as null when it was never set.
         */
        private List<String> businessLicensePics;
        private String createTime;
        /**
         * documentType and documentTypeEnum are two independent Strings; there is no mapping
         * between them here, so setting one leaves the other unchanged.
         */
        private String documentType;
        private String documentTypeEnum;
        private int enterpriseType;
        private String institutionProvePic;
        /**
         * Address, code and name of the license are separate Strings with no derivation among
         * them.
         */
        private String licenseAddress;
        private String licenseCode;
        /**
         * The start and end dates are unparsed Strings, so their order and format are not checked.
         */
        private String licenseEndDate;
        private String licenseName;
        /**
         * The single licensePic and the businessLicensePics list are independent; setting the list
         * does not fill licensePic, and setting licensePic does not add to the list.
         */
        private String licensePic;
        private String licenseStartDate;
        /**
         * Separate from the outer model's merchantId and from merchantName; nothing links these
         * values to each other.
         */
        private String merchantId;
        private String merchantName;
        private Integer merchantType;
        /**
         * Like the document-type pair, these two Strings are stored separately, with no lookup
         * between them.
         */
        private String wechatSpecialIndustry;
        private String wechatSpecialIndustryEnum;

        /**
         * When the field is null this builds a new empty ArrayList on each call and does not store
         * it. So getBusinessLicensePics().add(x) on an unset model changes a throwaway list, and a
         * later call still sees size 0. Once a list is stored, that same list is returned and
         * changes to it persist. Callers can therefore iterate without a null check, but additions
         * last only after setBusinessLicensePics has stored a list.
         */
        public List<String> getBusinessLicensePics() {
            return businessLicensePics==null?new ArrayList<String>():businessLicensePics;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentTypeEnum() {
            return documentTypeEnum;
        }

        /**
         * Returns 0 when never set, because the field is a primitive int.
         */
        public int getEnterpriseType() {
            return enterpriseType;
        }

        public String getInstitutionProvePic() {
            return institutionProvePic;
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

        public String getLicensePic() {
            return licensePic;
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

        /**
         * Returns null when never set; unboxing it into an int then throws NullPointerException.
         */
        public Integer getMerchantType() {
            return merchantType;
        }

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        public String getWechatSpecialIndustryEnum() {
            return wechatSpecialIndustryEnum;
        }

        /**
         * Stores the caller's list reference, so later changes made by the caller show through the
         * getter. Passing null brings back the empty-list fallback in getBusinessLicensePics.
         */
        public void setBusinessLicensePics(List<String> businessLicensePics) {
            this.businessLicensePics = businessLicensePics;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setDocumentTypeEnum(String documentTypeEnum) {
            this.documentTypeEnum = documentTypeEnum;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setInstitutionProvePic(String institutionProvePic) {
            this.institutionProvePic = institutionProvePic;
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

        public void setLicensePic(String licensePic) {
            this.licensePic = licensePic;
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

        public void setMerchantType(Integer merchantType) {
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
     * Its three Integer selectors (accountType, settleTo, settleType) read null until set, and
     * every other field is a String.
     */
    public static class SettleInfoQueryVODTO implements Serializable{

        private Integer accountType;
        /**
         * Stored as given, without comparing it to the province and city fields below.
         */
        private String settleAddress;
        /**
         * Picture fields here are opaque Strings, like the others in this model, and are never
         * checked or loaded.
         */
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankcardFrontPic;
        /**
         * A String, so leading zeros and the length are kept as given and no digit or checksum
         * check is made.
         */
        private String settleBankcardNum;
        /**
         * Code and name are stored as separate fields for the city here, and likewise for the
         * province and subbranch below. No lookup ties a code to its name, so updating one half
         * leaves the other stale.
         */
        private String settleCityCode;
        private String settleCityName;
        /**
         * These settlement id-card fields are separate from LegalPersonInfoQueryVODTO's idcard
         * fields; filling one set does not fill the other.
         */
        private String settleIdcardBackPic;
        /**
         * Dates stay as unparsed Strings, so their order and format are not enforced.
         */
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        private String settleIdcardNum;
        private String settleIdcardStartDate;
        private String settleName;
        private String settleProvinceCode;
        private String settleProvinceName;
        private String settleSubbranch;
        private String settleSubbranchCode;
        /**
         * settleTo and settleType are Integer, so null means unset; their allowed values are not
         * checked here.
         */
        private Integer settleTo;
        private Integer settleType;

        public Integer getAccountType() {
            return accountType;
        }

        public String getSettleAddress() {
            return settleAddress;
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

        public Integer getSettleTo() {
            return settleTo;
        }

        public Integer getSettleType() {
            return settleType;
        }

        /**
         * The settlement setters accept any value, including null and empty strings, without
         * checking the codes against the names.
         */
        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public void setSettleAddress(String settleAddress) {
            this.settleAddress = settleAddress;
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

        public void setSettleTo(Integer settleTo) {
            this.settleTo = settleTo;
        }

        public void setSettleType(Integer settleType) {
            this.settleType = settleType;
        }
    }

    /**
     * The largest nested record. Its two int fields, mainMerchantType and shopType, default to 0,
     * and every other field is a nullable String.
     */
    public static class ShopInfoIncomeQueryVODTO implements Serializable{

        private String account;
        /**
         * address and shopAddress are two independent fields; setting one does not copy it into
         * the other.
         */
        private String address;
        /**
         * Agent, salesman and oem data are each held as several separate Strings (id, name, info,
         * and a code for agent and salesman) that are set one by one. No field is built from
         * another, so agentInfo is not derived from agentName.
         */
        private String agentCode;
        private String agentId;
        private String agentInfo;
        private String agentName;
        /**
         * Area, city and province each keep a code and a name as separate Strings with no lookup
         * between them.
         */
        private String areaCode;
        private String areaName;
        /**
         * Free text stored as given, with no length limit applied here.
         */
        private String businessScope;
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        private int mainMerchantType;
        /**
         * The three class fields are independent Strings; nothing checks that the fine, max and
         * min values belong together.
         */
        private String manageFineClass;
        private String manageMaxClass;
        private String manageMinClass;
        /**
         * mccCode is a String with no format or range check, and it is not derived from the class
         * fields above.
         */
        private String mccCode;
        private String oemId;
        private String oemInfo;
        private String oemName;
        private String provinceCode;
        private String provinceName;
        private String relationCertPic;
        private String salesmanCode;
        private String salesmanId;
        private String salesmanInfo;
        private String salesmanName;
        private String shopAddress;
        /**
         * Independent of the outer model's merchantId; the two are never synchronised.
         */
        private String shopMerchantId;
        private String shopMerchantName;
        private String shopPic;
        /**
         * A primitive int, so an unset shopType reads as 0.
         */
        private int shopType;

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentInfo() {
            return agentInfo;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCashierPic() {
            return cashierPic;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDoorPic() {
            return doorPic;
        }

        /**
         * Returns 0 when never set; a caller cannot tell that from an explicit 0.
         */
        public int getMainMerchantType() {
            return mainMerchantType;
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

        public String getOemId() {
            return oemId;
        }

        public String getOemInfo() {
            return oemInfo;
        }

        public String getOemName() {
            return oemName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRelationCertPic() {
            return relationCertPic;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopMerchantName() {
            return shopMerchantName;
        }

        public String getShopPic() {
            return shopPic;
        }

        public int getShopType() {
            return shopType;
        }

        /**
         * Like the other setters, this stores the value as given; null and empty strings are both
         * accepted.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentInfo(String agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCashierPic(String cashierPic) {
            this.cashierPic = cashierPic;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDoorPic(String doorPic) {
            this.doorPic = doorPic;
        }

        /**
         * Takes a primitive int, so a null Integer argument fails on unboxing at the call site.
         */
        public void setMainMerchantType(int mainMerchantType) {
            this.mainMerchantType = mainMerchantType;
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

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setOemInfo(String oemInfo) {
            this.oemInfo = oemInfo;
        }

        public void setOemName(String oemName) {
            this.oemName = oemName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRelationCertPic(String relationCertPic) {
            this.relationCertPic = relationCertPic;
        }

        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopMerchantName(String shopMerchantName) {
            this.shopMerchantName = shopMerchantName;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        /**
         * Same primitive rule as setMainMerchantType: no null is possible, and 0 is both the
         * default and a valid value.
         */
        public void setShopType(int shopType) {
            this.shopType = shopType;
        }
    }

}
