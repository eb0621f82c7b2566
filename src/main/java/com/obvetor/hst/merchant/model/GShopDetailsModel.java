/*
 * Holds one merchant's details as four nested groups (legal person, license, settlement, shop)
 * plus top-level fields such as the channel identifiers, audit status, audit message and shop
 * name. Every class here is a plain mutable holder: setters store the given value or reference as
 * is, and getters hand it back with no validation, parsing or copying, so callers share any object
 * or list they pass in. The nested classes are static, so each can be built and filled on its own
 * and then attached through the matching outer setter. Until then the outer getter returns null.
 * Only the license group's picture list getter substitutes a value when nothing is stored.
 */
package com.obvetor.hst.merchant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level record whose four group fields start as null, so a reader must check each one before
 * reaching into it; for example, getShopInfoQueryVO().getShopPic() on a fresh instance throws
 * NullPointerException.
 */
public class GShopDetailsModel {
    private String channelCode;
    private String channelMerchantId;
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    private String merchantAuditMsg;
    /**
     * Boxed Integer, so a status that was never set reads as null rather than 0, and unboxing it
     * into an int without a check throws NullPointerException.
     */
    private Integer merchantAuditStatus;
    /**
     * Kept apart from LicenseInfoQueryVODTO.merchantId and ShopInfoQueryVODTO.shopMerchantId; no
     * code here copies or compares them, so each must be set on its own.
     */
    private String merchantId;
    private SettleInfoQueryVODTO settleInfoQueryVO;
    private ShopInfoQueryVODTO shopInfoQueryVO;
    /**
     * Independent of any name held in the nested groups; setting one never updates the other.
     */
    private String shopName;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    /**
     * Returns the stored group object itself, so edits made through the result show up in this
     * model without calling the setter again.
     */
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

    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public ShopInfoQueryVODTO getShopInfoQueryVO() {
        return shopInfoQueryVO;
    }

    public String getShopName() {
        return shopName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    /**
     * Stores the reference as given; passing null detaches the group and makes the getter return
     * null again.
     */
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

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    public void setShopInfoQueryVO(ShopInfoQueryVODTO shopInfoQueryVO) {
        this.shopInfoQueryVO = shopInfoQueryVO;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Static group with no link to an outer instance. All fields are strings except contactType
     * and credentialType, which are boxed so they can stay null.
     */
    public static class LegalPersonInfoQueryVODTO {
        private String contactIdcardNum;
        private String contactMobile;
        private String contactName;
        /**
         * This class maps no number to a meaning and accepts any value, including null, for both
         * contactType and credentialType.
         */
        private Integer contactType;
        private Integer credentialType;
        private String idcardBackPic;
        /**
         * idcardStartDate and idcardEndDate are plain strings with no format check and no
         * comparison, so an end earlier than the start is stored as given.
         */
        private String idcardEndDate;
        private String idcardFrontPic;
        private String idcardName;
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
     * License group holding the picture list, document and industry strings, dates as strings, and
     * two type codes of different kinds: one primitive, one boxed.
     */
    public static class LicenseInfoQueryVODTO {
        /**
         * May be null inside the object; only the getter hides that from readers.
         */
        private List<String> businessLicensePics;
        private String createTime;
        private String documentType;
        /**
         * documentType and documentTypeEnum are two independent strings, as are
         * wechatSpecialIndustry and wechatSpecialIndustryEnum; setting one never fills or checks
         * the other.
         */
        private String documentTypeEnum;
        /**
         * Primitive int, so it reads 0 when never set and an unset value cannot be told apart from
         * an explicit 0, unlike merchantType, which is boxed and reads null.
         */
        private int enterpriseType;
        private String institutionProvePic;
        private String licenseAddress;
        private String licenseCode;
        /**
         * Both license dates are kept as raw strings; nothing parses them or checks their order.
         */
        private String licenseEndDate;
        private String licenseName;
        private String licensePic;
        private String licenseStartDate;
        /**
         * Separate from the outer model's merchantId; the two can hold different values.
         */
        private String merchantId;
        private String merchantName;
        private Integer merchantType;
        private String wechatSpecialIndustry;
        private String wechatSpecialIndustryEnum;

        /**
         * Callers can iterate the result without a null check.
         */
        public List<String> getBusinessLicensePics() {
            // With the field null, a new empty ArrayList is created on every call, so items added
            // to it are lost: getBusinessLicensePics().add(x) followed by
            // getBusinessLicensePics().size() gives 0. With a list stored, that same list is
            // returned, so additions through the result change this object.
            return this.businessLicensePics == null ? new ArrayList<>() : this.businessLicensePics;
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
         * Keeps the caller's list reference rather than a copy; passing null brings back the
         * empty-list fallback in the getter.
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

        /**
         * Takes a primitive, so once set the field cannot return to an unset state; the lowest it
         * can mean is 0.
         */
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

        /**
         * Accepts null, which clears the boxed merchantType.
         */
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
     * Settlement group. accountType is a primitive and defaults to 0, while settleTo and
     * settleType are boxed and default to null.
     */
    public static class SettleInfoQueryVODTO {
        /**
         * Never null: an instance that was never given an account type still reports 0.
         */
        private int accountType;
        private String settleAddress;
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankcardFrontPic;
        private String settleBankcardNum;
        /**
         * The city, province and subbranch values are each held as separate code and name strings;
         * nothing checks that a name matches its code.
         */
        private String settleCityCode;
        private String settleCityName;
        /**
         * These settle ID card fields are independent of the idcard fields in
         * LegalPersonInfoQueryVODTO; nothing copies values between the two groups.
         */
        private String settleIdcardBackPic;
        /**
         * Start and end are unparsed strings with no ordering check, as in the legal person group.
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
         * Both settleTo and settleType are boxed, so null means never set; unboxing either without
         * a check throws NullPointerException.
         */
        private Integer settleTo;
        private Integer settleType;

        public int getAccountType() {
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
         * Primitive parameter, so passing a null Integer here fails with NullPointerException at
         * the call site during unboxing.
         */
        public void setAccountType(int accountType) {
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
     * Shop group. Every field is a string except shopType, which is boxed. The agent, oem and
     * salesman values each come as a separate id, code, name and info string.
     */
    public static class ShopInfoQueryVODTO {
        private String account;
        /**
         * address and shopAddress are two separate fields, stored and read independently.
         */
        private String address;
        /**
         * The agent id, code, name and info are four unrelated strings here; nothing derives one
         * from another or keeps them consistent, and the same holds for the oem and salesman sets.
         */
        private String agentCode;
        private String agentId;
        private String agentInfo;
        private String agentName;
        /**
         * The area, city and province values are each stored as a code and a name, and nothing
         * checks one against the other.
         */
        private String areaCode;
        private String areaName;
        private String businessScope;
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        /**
         * The three manage class levels are independent strings; no code here enforces that the
         * finer levels belong under the larger ones.
         */
        private String manageFineClass;
        private String manageMaxClass;
        private String manageMinClass;
        private String mccCode;
        private String oemId;
        private String oemInfo;
        private String oemName;
        private String provinceCode;
        private String provinceName;
        private String salesmanCode;
        private String salesmanId;
        private String salesmanInfo;
        private String salesmanName;
        private String shopAddress;
        /**
         * Not tied to the outer merchantId; both must be set separately.
         */
        private String shopMerchantId;
        private String shopPic;
        /**
         * Boxed, so an unset shop type reads null rather than 0.
         */
        private Integer shopType;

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

        public String getShopPic() {
            return shopPic;
        }

        public Integer getShopType() {
            return shopType;
        }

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

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }
    }
}
