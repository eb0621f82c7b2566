/*
 * Serializable holder for Alipay authorization data: channel, merchant and contact details, apply
 * order and status, auth state, repeat-auth type, reject reason, guide URL and QR code strings.
 * Fields are declared in between the accessors. Seven string getters turn null or empty values
 * into "", so callers can display them directly. The other getters return the field as stored and
 * may return null.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AliPayAuthModel implements Serializable {

    private String alipayChannelNo;
    private String applyOrder;
    private String qrcodeData;
    private String alipayChannelName;
    /**
     * TextUtils.isEmpty covers both null and "", so this never returns null. The setter stores
     * whatever it is given, so the field itself can still be null.
     */
    public String getAlipayMerchantId() {
        if (TextUtils.isEmpty(alipayMerchantId)){
            return "";
        }
        return alipayMerchantId;
    }

    public void setAlipayMerchantId(String alipayMerchantId) {
        this.alipayMerchantId = alipayMerchantId;
    }

    /**
     * Returns the field as stored, null included; there is no empty-string fallback.
     */
    public String getAlipayChannelNo() {
        return alipayChannelNo;
    }

    public void setAlipayChannelNo(String alipayChannelNo) {
        this.alipayChannelNo = alipayChannelNo;
    }

    private String alipayMerchantId;
    private String merchantName;

    private String merchantId;
    /**
     * applyStatus, authState and repeatAuthType are boxed Integers that stay null when never set.
     * Unboxing one to int, or comparing it with == against an int, throws NullPointerException on
     * null, so check for null first.
     */
    public Integer getApplyStatus() {
        return applyStatus;
    }
    private Integer authState;

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyStatusName() {
        if (TextUtils.isEmpty(applyStatusName)){
            return "";
        }
        return applyStatusName;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }
    private Integer applyStatus;
    private String applyStatusName;
    private Integer repeatAuthType;

    public Integer getRepeatAuthType() {
        return repeatAuthType;
    }

    public void setRepeatAuthType(Integer repeatAuthType) {
        this.repeatAuthType = repeatAuthType;
    }

    /**
     * Returned as stored, so an absent URL comes back as null.
     */
    public String getAuthGuideUrl() {

        return authGuideUrl;
    }
    private String authGuideUrl;

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }

    public String getApplyOrder() {

        return applyOrder;
    }

    public void setApplyOrder(String applyOrder) {
        this.applyOrder = applyOrder;
    }
    public Integer getAuthState() {
        return authState;
    }

    public void setAuthState(Integer authState) {
        this.authState = authState;
    }

    public void setQrcodeData(String qrcodeData){
        this.qrcodeData = qrcodeData;
    }
    /**
     * qrcodeData and qrcodeDataContent are separate fields with raw getters; setting one leaves
     * the other unchanged.
     */
    public String getQrcodeData() {
        return qrcodeData;
    }
    private String qrcodeDataContent;

    public String getQrcodeDataContent() {

        return qrcodeDataContent;
    }

    public void setQrcodeDataContent(String qrcodeDataContent) {
        this.qrcodeDataContent = qrcodeDataContent;
    }
    /**
     * Null and "" both come back as "", so callers cannot tell an unset reason from an empty one.
     */
    public String getRejectReason() {
        if (TextUtils.isEmpty(rejectReason)){
            return "";
        }
        return rejectReason;
    }
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
    private String rejectReason;

    public String getAlipayChannelName() {
        if (TextUtils.isEmpty(alipayChannelName)){
            return "";
        }
        return alipayChannelName;
    }

    public void setAlipayChannelName(String alipayChannelName) {
        this.alipayChannelName = alipayChannelName;
    }

    public String getContactName() {
        if (TextUtils.isEmpty(contactName)){
            return "";
        }
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    private String contactName;

    public String getMerchantId() {
        if (TextUtils.isEmpty(merchantId)){
            return "";
        }
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        if (TextUtils.isEmpty(merchantName)){
            return "";
        }
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
