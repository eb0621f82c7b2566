/*
 * Holds one merchant submission as a mutable data object, with five grouped sections plus
 * identifiers, a type string, a count-like `number` and a `submitType` flag. There is no behaviour
 * beyond getters and setters: each setter only assigns, and each getter returns the stored value
 * as is. The five section types are static nested classes, so callers build each one on its own,
 * fill it through its setters, and attach it to the outer object in any order. No setter in the
 * class checks its input. Object fields start as null and primitive int fields start at 0 until
 * something sets them.
 */
package com.obvetor.hst.merchant.model.postmodel;

import java.util.List;

/**
 * An instance starts with every section reference null, so callers reading a section before it was
 * attached get null rather than an empty section; no getter creates a default.
 */
public class PostInComeNew {
    /**
     * Returns the stored section reference itself, so a caller that modifies the returned object
     * changes this submission's data too.
     */
    public IncomeLegalPersonInfoDTO getIncomeLegalPersonInfoDTO() {
        return incomeLegalPersonInfoDTO;
    }
    public IncomeLicenseInfoDTO getIncomeLicenseInfoDTO() {
        return incomeLicenseInfoDTO;
    }

    public IncomeMerchantInfoDTO getIncomeMerchantInfoDTO() {
        return incomeMerchantInfoDTO;
    }

    public IncomeSettleInfoDTO getIncomeSettleInfoDTO() {
        return incomeSettleInfoDTO;
    }

    public IncomeShopInfoDTO getIncomeShopInfoDTO() {
        return incomeShopInfoDTO;
    }

    /**
     * Identifier fields are plain strings with no format or length check, so empty strings and
     * null are both accepted and passed through unchanged.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * Boxed `Integer`, so "not set" is null here; a caller that unboxes it into an `int` without
     * checking would get a NullPointerException on an unset value.
     */
    public Integer getNumber() {
        return number;
    }

    /**
     * Primitive `int`, so an unset value reads as 0 and cannot be told apart from an explicit 0,
     * unlike `number` above.
     */
    public int getSubmitType() {
        return submitType;
    }

    /**
     * Stores the caller's section object by reference; passing null clears the section, and later
     * changes the caller makes to the passed object show through here.
     */
    public void setIncomeLegalPersonInfoDTO(IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO) {
        this.incomeLegalPersonInfoDTO = incomeLegalPersonInfoDTO;
    }

    public void setIncomeLicenseInfoDTO(IncomeLicenseInfoDTO incomeLicenseInfoDTO) {
        this.incomeLicenseInfoDTO = incomeLicenseInfoDTO;
    }

    public void setIncomeMerchantInfoDTO(IncomeMerchantInfoDTO incomeMerchantInfoDTO) {
        this.incomeMerchantInfoDTO = incomeMerchantInfoDTO;
    }

    public void setIncomeSettleInfoDTO(IncomeSettleInfoDTO incomeSettleInfoDTO) {
        this.incomeSettleInfoDTO = incomeSettleInfoDTO;
    }

    public void setIncomeShopInfoDTO(IncomeShopInfoDTO incomeShopInfoDTO) {
        this.incomeShopInfoDTO = incomeShopInfoDTO;
    }

    /**
     * Plain assignments with no trimming or normalisation; whatever string the caller passes,
     * including null, is what the getters later return.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }


    /**
     * Fields sit after the accessors, which Java allows; their order has no effect on behaviour.
     */
    private IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO;
    private IncomeLicenseInfoDTO incomeLicenseInfoDTO;
    private IncomeMerchantInfoDTO incomeMerchantInfoDTO;
    private IncomeSettleInfoDTO incomeSettleInfoDTO;
    private IncomeShopInfoDTO incomeShopInfoDTO;
    private String merchantId;
    private String merchantInfoId;
    /**
     * This outer `merchantType` and `IncomeMerchantInfoDTO.merchantType` are separate fields;
     * nothing here copies one into the other, so setting one leaves the other as it was.
     */
    private String merchantType;
    private Integer number;
    /**
     * Set only through `setSubmitType`; no range of accepted values is enforced, so any int,
     * including negatives, is stored.
     */
    private int submitType;

    /**
     * Legal-person section, holding two independent groups of strings: the `idcard*` fields and
     * the `contact*` fields. No field copies or defaults from another, so filling `idcardName`
     * does not fill `contactName`, even if they describe the same person.
     */
    public static class IncomeLegalPersonInfoDTO {
        private String contactIdcardNo;
        private String contactMobile;
        private String contactName;
        private String contactType;
        private String idcardBackPic;
        /**
         * Dates are kept as raw strings with no parsing, so neither format nor the order of start
         * and end date is checked here; an end date before the start date is stored as given.
         */
        private String idcardEndDate;
        /**
         * Picture fields are only strings; this class neither loads nor checks whatever they refer
         * to.
         */
        private String idcardFrontPic;
        private String idcardName;
        /**
         * `idcardNo` and `contactIdcardNo` are kept apart, and no check makes them match or
         * differ.
         */
        private String idcardNo;
        private String idcardStartDate;

        public String getContactIdcardNo() {
            return contactIdcardNo;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactType() {
            return contactType;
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

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        /**
         * Every setter in this section is a bare assignment, so null clears a field and repeated
         * calls simply overwrite the previous value.
         */
        public void setContactIdcardNo(String contactIdcardNo) {
            this.contactIdcardNo = contactIdcardNo;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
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

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }
    }

    /**
     * License section, mixing a list of pictures, one int and several strings. Every field is
     * optional from this class's point of view, because none is required by a constructor or a
     * check.
     */
    public static class IncomeLicenseInfoDTO {
        /**
         * Held by reference: the list given to the setter is the one the getter returns, so
         * additions or removals through either side affect the stored data. Null and an empty list
         * stay distinct.
         */
        private List<String> businessLicensePics;
        private String documentType;
        /**
         * Primitive int, so it reads 0 before being set, while the neighbouring string fields read
         * null.
         */
        private int enterpriseType;
        private String institutionProvePic;
        private String licenseAddress;
        private String licenseCode;
        /**
         * Like the other date fields, start and end stay unparsed strings with no ordering check
         * between them.
         */
        private String licenseEndDate;
        private String licenseName;
        private String licensePic;
        private String licenseStartDate;
        private String wechatSpecialIndustry;

        public List<String> getBusinessLicensePics() {
            return businessLicensePics;
        }

        public String getDocumentType() {
            return documentType;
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

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        /**
         * Keeps the caller's list instance rather than a copy, so a caller that reuses one list
         * for several submissions shares it between them.
         */
        public void setBusinessLicensePics(List<String> businessLicensePics) {
            this.businessLicensePics = businessLicensePics;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        /**
         * Accepts any int; no set of allowed enterprise types is checked here.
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

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }
    }

    /**
     * Merchant-info section of seven strings, all independent, with no field derived from another.
     */
    public static class IncomeMerchantInfoDTO {
        private String account;
        private String merchantType;
        private String salesmanId;
        private String salesmanInfo;
        /**
         * `shopMerchantId` and `shopMerchantName` are separate strings; nothing checks that the
         * name belongs to the id.
         */
        private String shopMerchantId;
        private String shopMerchantName;
        private String shopType;

        public String getAccount() {
            return account;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }

        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopMerchantName() {
            return shopMerchantName;
        }

        public String getShopType() {
            return shopType;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopMerchantName(String shopMerchantName) {
            this.shopMerchantName = shopMerchantName;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }
    }

    /**
     * Settlement section, the largest group, holding account, bank card, identity and location
     * data as separate strings. Each code is kept next to its name (province, city, subbranch),
     * but no lookup ties them together, so a code and a name that disagree are both stored as
     * given.
     */
    public static class IncomeSettleInfoDTO {
        private String accountType;
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankcardFrontPic;
        /**
         * Held as a String, so leading zeros and any length of digits survive unchanged, which a
         * numeric type would not guarantee.
         */
        private String settleBankcardNo;
        /**
         * City code and city name are filled independently; setting one never updates the other.
         */
        private String settleCityCode;
        private String settleCityName;
        private String settleIdcardBackPic;
        /**
         * Identity dates here, like those in the legal-person section, are unvalidated strings.
         */
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        /**
         * Kept apart from the legal-person `idcardNo`; nothing copies or compares the two.
         */
        private String settleIdcardNo;
        private String settleIdcardStartDate;
        private String settleName;
        private String settleProvinceCode;
        private String settleProvinceName;
        /**
         * Subbranch name and subbranch code follow the same rule as the other code and name pairs:
         * independent fields with no consistency check.
         */
        private String settleSubbranch;
        private String settleSubbranchCode;

        public String getAccountType() {
            return accountType;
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

        public String getSettleIdcardBackPic() {
            return settleIdcardBackPic;
        }

        public String getSettleIdcardEndDate() {
            return settleIdcardEndDate;
        }

        public String getSettleIdcardFrontPic() {
            return settleIdcardFrontPic;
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

        /**
         * Settlement setters are plain assignments like the rest, so partial filling is allowed
         * and unfilled fields stay null.
         */
        public void setAccountType(String accountType) {
            this.accountType = accountType;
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

        public void setSettleIdcardBackPic(String settleIdcardBackPic) {
            this.settleIdcardBackPic = settleIdcardBackPic;
        }

        public void setSettleIdcardEndDate(String settleIdcardEndDate) {
            this.settleIdcardEndDate = settleIdcardEndDate;
        }

        public void setSettleIdcardFrontPic(String settleIdcardFrontPic) {
            this.settleIdcardFrontPic = settleIdcardFrontPic;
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
    }

    /**
     * Shop section with address, location code and name pairs, business classification strings and
     * picture strings, all independent and unchecked.
     */
    public static class IncomeShopInfoDTO {
        private String address;
        /**
         * The area, city and province codes are not checked to nest inside one another, so an area
         * code from a different city is accepted.
         */
        private String areaCode;
        private String areaName;
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        private String manageFineClass;
        /**
         * The three `manage*Class` levels are separate strings; no hierarchy between max, min and
         * fine is enforced, so any combination can be stored.
         */
        private String manageMaxClass;
        private String manageMinClass;
        /**
         * Stored as an opaque string with no format or consistency check against the
         * `manage*Class` fields.
         */
        private String mccCode;
        private String provinceCode;
        private String provinceName;
        private String shopName;
        private String shopPic;

        /**
         * Getters return stored strings directly and give null for anything never set.
         */
        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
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

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPic() {
            return shopPic;
        }

        /**
         * Shop setters only assign; a caller can overwrite any field at any time, and the last
         * call wins.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }
    }
}
