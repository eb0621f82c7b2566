/*
 * Holds merchant account data mapped from JSON. Most fields carry Gson names equal to their own
 * names, while the nested staff record uses fastjson names. Primitive int fields fall back to 0
 * when a key is absent, whereas String and Integer fields stay null. Two getters, for the shop
 * name and the staff phone, turn null into an empty string, and a derived status maps the settle
 * fee rate flag to 0 or 8.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoModel implements Serializable {

    // havingSettleFeeRate 为 1 时返回 0，其余情况（包括为空）返回 8
    private Integer havingSettleFeeRate;

    /**
     * The null check must come first: comparing an Integer with 1 unboxes it, so a null value
     * reaching that comparison would throw NullPointerException. Traced: 0 gives 8, and 2 also
     * gives 8, because only the single value 1 reaches the 0 branch.
     */
    public Integer getHavingFeeRateStatus() {
        if(havingSettleFeeRate == null) return 8;
        else if(havingSettleFeeRate == 1) return 0;
        return 8;
    }

    /**
     * Returns the raw flag, which may be null, unlike the derived status getter above, which never
     * returns null.
     */
    public Integer getHavingSettleFeeRate() {
        return havingSettleFeeRate;
    }

    public void setHavingSettleFeeRate(Integer havingSettleFeeRate) {
        this.havingSettleFeeRate = havingSettleFeeRate;
    }

    @SerializedName("account")
    private String account;
    @SerializedName("activityPolicyId")
    private String activityPolicyId;
    @SerializedName("activityPolicyName")
    private String activityPolicyName;
    @SerializedName("channelBehalfPayCode")
    private String channelBehalfPayCode;
    @SerializedName("channelCode")
    private String channelCode;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("isFlagBranchShop")
    private int isFlagBranchShop;
    @SerializedName("isFlagManagePassword")
    private int isFlagManagePassword;
    @SerializedName("merchantAuditMsg")
    private String merchantAuditMsg;
    @SerializedName("merchantAuditStatus")
    private int merchantAuditStatus;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("merchantType")
    private int merchantType;
    @SerializedName("settleTo")
    private int settleTo;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("shopType")
    private int shopType;
    /**
     * Annotated for fastjson rather than Gson, and it holds a nested object that stays null when
     * the key is absent, so callers must check it before reading staff fields.
     */
    @JSONField(name = "staffInfo")
    private StaffInfoDTO staffInfo;
    @SerializedName("wxAuthState")
    private int wxAuthState;
    @SerializedName("wxAuthStateName")
    private String wxAuthStateName;
    @SerializedName("zfbAuthState")
    private int zfbAuthState;

    public String getAccount() {
        return account;
    }

    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public String getActivityPolicyName() {
        return activityPolicyName;
    }

    public String getChannelBehalfPayCode() {
        return channelBehalfPayCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsFlagBranchShop() {
        return isFlagBranchShop;
    }

    public int getIsFlagManagePassword() {
        return isFlagManagePassword;
    }

    public String getMerchantAuditMsg() {
        return merchantAuditMsg;
    }

    public int getMerchantAuditStatus() {
        return merchantAuditStatus;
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

    public int getSettleTo() {
        return settleTo;
    }

    /**
     * Null becomes an empty string, so callers can concatenate or measure the name without a null
     * check; an empty stored name is returned unchanged.
     */
    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public StaffInfoDTO getStaffInfo() {
        return staffInfo;
    }

    public int getWxAuthState() {
        return wxAuthState;
    }

    public String getWxAuthStateName() {
        return wxAuthStateName;
    }

    public int getZfbAuthState() {
        return zfbAuthState;
    }

    /**
     * Staff member attached to the merchant, nested under the staffInfo key. All four fields are
     * strings, and only the phone getter substitutes an empty string for null.
     */
    public static class StaffInfoDTO implements Serializable {

        @JSONField(name = "staffId")
        private String staffId;
        @JSONField(name = "staffName")
        private String staffName;
        @JSONField(name = "staffNo")
        private String staffNo;
        @JSONField(name = "staffPhone")
        private String staffPhone;

        public String getStaffId() {
            return staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNo() {
            return staffNo;
        }

        /**
         * A missing phone reads as an empty string here, while the id, name and number getters
         * still return null when unset.
         */
        public String getStaffPhone() {
            return staffPhone == null ? "" : staffPhone;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }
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

    public void setChannelBehalfPayCode(String channelBehalfPayCode) {
        this.channelBehalfPayCode = channelBehalfPayCode;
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

    public void setIsFlagManagePassword(int isFlagManagePassword) {
        this.isFlagManagePassword = isFlagManagePassword;
    }

    public void setMerchantAuditMsg(String merchantAuditMsg) {
        this.merchantAuditMsg = merchantAuditMsg;
    }

    public void setMerchantAuditStatus(int merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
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

    public void setSettleTo(int settleTo) {
        this.settleTo = settleTo;
    }

    /**
     * Stores null as given; the empty-string fallback happens only on read, in getShopName.
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to that StaffInfoDTO show
     * through this model.
     */
    public void setStaffInfo(StaffInfoDTO staffInfo) {
        this.staffInfo = staffInfo;
    }

    public void setWxAuthState(int wxAuthState) {
        this.wxAuthState = wxAuthState;
    }

    public void setWxAuthStateName(String wxAuthStateName) {
        this.wxAuthStateName = wxAuthStateName;
    }

    public void setZfbAuthState(int zfbAuthState) {
        this.zfbAuthState = zfbAuthState;
    }
}
