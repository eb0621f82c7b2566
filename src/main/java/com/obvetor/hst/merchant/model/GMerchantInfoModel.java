/*
 * Holds merchant and shop details: account, ids and names, activity policy, channel code, creation
 * time, audit status and message, merchant and shop types, and a branch-shop value. Each getter
 * returns its field as stored and each setter assigns without checks. Defaults therefore come only
 * from the field types.
 */
package com.obvetor.hst.merchant.model;

public class GMerchantInfoModel {

    private String account;
    private String activityPolicyId;
    private String activityPolicyName;
    private String channelCode;
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String createTime;
    /**
     * A primitive int, so it reads 0 until set, whereas the Integer fields around it read null.
     */
    private int isFlagBranchShop;
    private String merchantAuditMsg;
    /**
     * Boxed, so an unset status is null. Comparing it with an int using == unboxes it and throws
     * NullPointerException in that case.
     */
    private Integer merchantAuditStatus;
    private String merchantId;
    private String merchantName;
    /**
     * merchantType and shopType are boxed like the audit status and need the same null check
     * before being used as int.
     */
    private Integer merchantType;
    private String shopName;
    private Integer shopType;

    public String getAccount() {
        return account;
    }

    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public String getActivityPolicyName() {
        return activityPolicyName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * No range is enforced, so any int that was set comes back as given, not only 0 or 1.
     */
    public int getIsFlagBranchShop() {
        return isFlagBranchShop;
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

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getShopType() {
        return shopType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActivityPolicyId(String activityPolicyId) {
        this.activityPolicyId = activityPolicyId;
    }

    public void setActivityPolicyName(String activityPolicyName) {
        this.activityPolicyName = activityPolicyName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsFlagBranchShop(int isFlagBranchShop) {
        this.isFlagBranchShop = isFlagBranchShop;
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

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

}
