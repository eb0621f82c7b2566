/*
 * Holds a large set of merchant, identity, licence and settlement fields as one process-wide
 * object: code gets it through getInstance, fills it field by field with setters, reads it back,
 * and drops it with clear. Almost every getter returns its field raw; getBusinessLicensePics and
 * getDocumentType substitute an empty list or "" for missing values. The flags isNeedLicence,
 * isOk, upData and upDataCommit are plain booleans defaulting to false that only their setters
 * change.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit public one lets code create separate instances that
 * getInstance never returns; only the object held in instance is shared.
 */
public class XIaoWeiModel implements Serializable {

    /**
     * Most fields are String, including codes, dates and picture references, and default to null;
     * nothing here validates formats or checks that a code matches its paired name, as with
     * provinceCode and provinceName.
     */
    private String account;
    private String accountType;
    private String address;
    private String areaCode;
    private String areaName;
    /**
     * Null until setBusinessLicensePics is called; its getter hides the null.
     */
    private List<String> businessLicensePics;
    private String cashierPic;
    private String channelCode;
    private String cityCode;
    private String cityName;
    private String contactIdcardNo;
    private String contactMobile;
    private String contactName;
    private String contactType;
    //证件类型
    private String documentType;
    private String documentTypeEnum;
    private String doorPic;
    /**
     * A primitive int, so an unset value reads as 0, the same as an explicit 0; submitType, by
     * contrast, is Integer and stays null until set.
     */
    private int enterpriseType;
    private String idcardBackPic;
    private String idcardEndDate;
    private String idcardFrontPic;
    private String idcardName;
    private String idcardNo;
    private String idcardStartDate;
    private String institutionProvePic;
    /**
     * Named with an is prefix, so its accessors are isNeedLicence and setNeedLicence; likewise
     * isOk pairs with setOk, not setIsOk.
     */
    private boolean isNeedLicence;
    private boolean isOk;
    private String licenseAddress;
    private String licenseCode;
    private String licenseEndDate;
    private String licenseName;
    private String licensePic;
    private String licenseStartDate;
    private String manageFineClass;
    private String manageMaxClass;
    private String manageMinClass;
    private String mccCode;
    private String merchantInfoId;
    //商户类型
    private String merchantType;
    private String provinceCode;
    private String provinceName;
    private String relationCertPic;
    /**
     * salesmanId, salesmanInfo and salesmanName are separate strings; nothing keeps them
     * consistent.
     */
    private String salesmanId;
    private String salesmanInfo;
    private String salesmanName;
    /**
     * The settle fields hold their own identity, bank and region data apart from the idcard and
     * province fields above; setting one group never fills the other.
     */
    private String settleAuthPic;
    private String settleBankMobile;
    private String settleBankName;
    private String settleBankcardFrontPic;
    private String settleBankcardNo;
    private String settleCityCode;
    private String settleCityName;
    private String settleIdcardBackPic;
    private String settleIdcardEndDate;
    private String settleIdcardFrontPic;
    private String settleIdcardNo;
    private String settleIdcardStartDate;
    private String settleName;
    private String settleProvinceCode;
    private String settleProvinceName;
    private String settleSubbranch;
    private String settleSubbranchCode;
    //二级商户号
    private String shopMerchantId;
    //二级商户名称
    private String shopMerchantName;
    //小微商户名称
    private String shopName;
    //小微商户门头照
    private String shopPic;
    //小微商户类型
    private String shopType;
    /**
     * Boxed, so null means never set; unboxing it into an int throws NullPointerException.
     */
    private Integer submitType;
    private String wechatSpecialIndustry;
    private String wechatSpecialIndustryEnum;

    /**
     * upData and upDataCommit start false on each new instance, including the one getInstance
     * creates after clear.
     */
    private boolean upData;
    private boolean upDataCommit;
    /**
     * Static, so it is shared by the whole process and not written by Java serialization;
     * deserializing a saved copy yields a separate object, and getInstance keeps returning the one
     * held here.
     */
    private static XIaoWeiModel instance;

    /**
     * Double-checked creation: the outer null test skips the lock once the object exists, and the
     * inner test under the class lock stops two threads that both saw null from each building
     * their own object. The first call creates an instance with every field at its default.
     */
    public static XIaoWeiModel getInstance(){
         if(instance==null){
             synchronized (XIaoWeiModel.class){
                 if(instance==null){
                     instance=new XIaoWeiModel();
                 }
             }
         }
         return instance;
    }

    /**
     * Drops the shared reference so the next getInstance builds a fresh, empty object. Callers
     * that kept the old reference still hold the old data, and their writes are no longer seen
     * through getInstance, so fetch again after clearing.
     */
    public static void clear(){
        instance=null;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * When the field is null this returns a new empty list that is not stored, so anything added
     * to it is lost unless passed to setBusinessLicensePics. When the field is set, the stored
     * list itself is returned and changes to it change the model.
     */
    public List<String> getBusinessLicensePics() {
        if(businessLicensePics==null){
            return new ArrayList<>();
        }
        return businessLicensePics;
    }

    public String getCashierPic() {
        return cashierPic;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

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

    /**
     * Null and empty text both come back as "", so callers can compare with equals without a null
     * check; documentTypeEnum has no such default and may return null.
     */
    public String getDocumentType() {
        if(TextUtils.isEmpty(documentType))return "";
        return documentType;
    }

    public String getDocumentTypeEnum() {
        return documentTypeEnum;
    }

    public String getDoorPic() {
        return doorPic;
    }

    public int getEnterpriseType() {
        return enterpriseType;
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

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getMerchantType() {
        return merchantType;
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

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanInfo() {
        return salesmanInfo;
    }

    public String getSalesmanName() {
        return salesmanName;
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

    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public String getShopMerchantName() {
        return shopMerchantName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getShopType() {
        return shopType;
    }

    public Integer getSubmitType() {
        return submitType;
    }

    public String getWechatSpecialIndustry() {
        return wechatSpecialIndustry;
    }

    public String getWechatSpecialIndustryEnum() {
        return wechatSpecialIndustryEnum;
    }

    /**
     * Both isNeedLicence and isOk report false until a setter changes them, and again after clear
     * followed by getInstance.
     */
    public boolean isNeedLicence() {
        return isNeedLicence;
    }

    public boolean isOk() {
        return isOk;
    }

    /**
     * upData and upDataCommit change only through their setters; the class does not tie them to
     * any other field.
     */
    public boolean isUpData() {
        return upData;
    }

    public boolean isUpDataCommit() {
        return upDataCommit;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list
     * show up here; passing null brings back the getter's empty-list result.
     */
    public void setBusinessLicensePics(List<String> businessLicensePics) {
        this.businessLicensePics = businessLicensePics;
    }

    public void setCashierPic(String cashierPic) {
        this.cashierPic = cashierPic;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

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

    /**
     * Stores null or "" as given; the "" substitution happens only in getDocumentType.
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentTypeEnum(String documentTypeEnum) {
        this.documentTypeEnum = documentTypeEnum;
    }

    public void setDoorPic(String doorPic) {
        this.doorPic = doorPic;
    }

    /**
     * Overwrites the primitive; there is no unset state to return to other than writing 0, or
     * calling clear and fetching a new instance.
     */
    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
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

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * Writes the isNeedLicence field; the setter name drops the is prefix.
     */
    public void setNeedLicence(boolean needLicence) {
        isNeedLicence = needLicence;
    }

    public void setOk(boolean ok) {
        isOk = ok;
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

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanInfo(String salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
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

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopMerchantName(String shopMerchantName) {
        this.shopMerchantName = shopMerchantName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * Accepts null, which returns submitType to its unset state.
     */
    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    /**
     * The two flags are written independently; setting upDataCommit leaves upData unchanged.
     */
    public void setUpData(boolean upData) {
        this.upData = upData;
    }

    public void setUpDataCommit(boolean upDataCommit) {
        this.upDataCommit = upDataCommit;
    }

    public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
        this.wechatSpecialIndustry = wechatSpecialIndustry;
    }

    /**
     * Stores the text unchanged; this field and wechatSpecialIndustry are set separately and never
     * compared.
     */
    public void setWechatSpecialIndustryEnum(String wechatSpecialIndustryEnum) {
        this.wechatSpecialIndustryEnum = wechatSpecialIndustryEnum;
    }
}
