/*
 * Carries an authorization application record with status codes, display names, a guide address
 * and QR data, keyed for Gson by @SerializedName. Eight String getters turn null or empty text
 * into "", the remaining getters return their field raw, and every setter stores its value
 * unchanged.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * String and Integer are both serializable, so the whole record can be written with Java
 * serialization as it stands.
 */
public class WxAuthModel implements Serializable {

    @SerializedName("applyOrder")
    private String applyOrder;
    /**
     * 申请状态
     */
    @SerializedName("applyStatus")
    private Integer applyStatus;
    /**
     * 申请状态名称
     */
    @SerializedName("applyStatusName")
    private String applyStatusName;
    /**
     * 授权指引地址
     */
    @SerializedName("authGuideUrl")
    private String authGuideUrl;
    /**
     * 授权状态
     */
    @SerializedName("authState")
    private Integer authState;
    /**
     * 联系人名称
     */
    private String contactName;
    /**
     * 商户ID
     */
    @SerializedName("merchantId")
    private String merchantId;
    /**
     * 商户名称
     */
    @SerializedName("merchantName")
    private String merchantName;
    /**
     * 二维码
     */
    @SerializedName("qrcodeData")
    private String qrcodeData;
    /**
     * Nothing in this class derives this value from qrcodeData; its getter returns it raw,
     * possibly null.
     */
    private String qrcodeDataContent;
    /**
     * 申请拒绝理由
     */
    @SerializedName("rejectReason")
    private String rejectReason;
    /**
     * 重复授权类型
     */
    @SerializedName("repeatAuthType")
    private Integer repeatAuthType;
    /**
     * Both channel fields lack annotations, unlike their neighbours, and their getters return ""
     * instead of null.
     */
    private String wechatChannelName;
    private String wechatChannelNo;
    /**
     * 微信商户ID
     */
    @SerializedName("wechatMerchantId")
    private String wechatMerchantId;

    public String getApplyOrder() {
        return applyOrder;
    }

    /**
     * Returns the boxed value as-is, possibly null; unboxing it, as in int s = getApplyStatus(),
     * throws NullPointerException when the key was absent. The same holds for getAuthState and
     * getRepeatAuthType.
     */
    public Integer getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusName() {
        // TextUtils.isEmpty is true for both null and length 0, so callers get "" in either case
        // and can concatenate or display without a null check; a value of " " passes through
        // unchanged.
        if(TextUtils.isEmpty(applyStatusName)){
            return "";
        }
        return applyStatusName;
    }

    /**
     * Raw getter: a missing guide address comes back null, unlike the name getters that default to
     * "".
     */
    public String getAuthGuideUrl() {
        return authGuideUrl;
    }

    public Integer getAuthState() {
        return authState;
    }

    public String getContactName() {
        if(TextUtils.isEmpty(contactName)){
            return "";
        }
        return contactName;
    }

    public String getMerchantId() {
        if(TextUtils.isEmpty(merchantId)){
            return "";
        }
        return merchantId;
    }

    public String getMerchantName() {
        if(TextUtils.isEmpty(merchantName)){
            return "";
        }
        return merchantName;
    }

    /**
     * Returns null when absent; no default is substituted, so check before use.
     */
    public String getQrcodeData() {
        return qrcodeData;
    }

    public String getQrcodeDataContent() {
        return qrcodeDataContent;
    }

    public String getRejectReason() {
        if(TextUtils.isEmpty(rejectReason)){
            return "";
        }
        return rejectReason;
    }

    public Integer getRepeatAuthType() {
        return repeatAuthType;
    }

    public String getWechatChannelName() {
        if(TextUtils.isEmpty(wechatChannelName)){
            return "";
        }
        return wechatChannelName;
    }

    public String getWechatChannelNo() {
        if(TextUtils.isEmpty(wechatChannelNo)){
            return "";
        }
        return wechatChannelNo;
    }

    public String getWechatMerchantId() {
        if(TextUtils.isEmpty(wechatMerchantId)){
            return "";
        }
        return wechatMerchantId;
    }

    /**
     * Setters assign as given and accept null; the "" defaulting happens only on read, so the
     * field itself still holds null.
     */
    public void setApplyOrder(String applyOrder) {
        this.applyOrder = applyOrder;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }

    public void setAuthState(Integer authState) {
        this.authState = authState;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setQrcodeData(String qrcodeData) {
        this.qrcodeData = qrcodeData;
    }

    public void setQrcodeDataContent(String qrcodeDataContent) {
        this.qrcodeDataContent = qrcodeDataContent;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRepeatAuthType(Integer repeatAuthType) {
        this.repeatAuthType = repeatAuthType;
    }

    public void setWechatChannelName(String wechatChannelName) {
        this.wechatChannelName = wechatChannelName;
    }

    public void setWechatChannelNo(String wechatChannelNo) {
        this.wechatChannelNo = wechatChannelNo;
    }

    public void setWechatMerchantId(String wechatMerchantId) {
        this.wechatMerchantId = wechatMerchantId;
    }
}
