/*
 * Holds a merchant's push-notification settings: a record id, the merchant id and two on/off
 * switches, each with plain accessors.
 */
package com.obvetor.hst.merchant.model;

public class GPushSettingModel {

    private String id;
    private String merchantId;
    /**
     * Primitive booleans, so both switches read false until set.
     */
    private boolean jiguangBizFlag;//业务通知
    private boolean jiguangTransactionFlag;// 交易通知

    public String getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * The boolean getters use the is prefix, while the setters keep the full field name after set.
     */
    public boolean isJiguangBizFlag() {
        return jiguangBizFlag;
    }

    public boolean isJiguangTransactionFlag() {
        return jiguangTransactionFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiguangBizFlag(boolean jiguangBizFlag) {
        this.jiguangBizFlag = jiguangBizFlag;
    }

    public void setJiguangTransactionFlag(boolean jiguangTransactionFlag) {
        this.jiguangTransactionFlag = jiguangTransactionFlag;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
