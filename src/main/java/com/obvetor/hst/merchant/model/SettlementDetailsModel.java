/*
 * Carries one settlement record as mapped to and from JSON by Gson, covering who is settled, the
 * amounts, the bank account paid into, and the record's status, type and times. Each field has a
 * @SerializedName equal to its own name, so the JSON keys stay fixed even if a Java field is
 * renamed. Three codes are ints and everything else, amounts and times included, is a String, so
 * callers parse amounts and dates themselves. The class implements Serializable, so instances can
 * also travel through Java serialization.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson and callers use the default no-argument constructor and fill
 * the fields afterwards.
 */
public class SettlementDetailsModel implements Serializable {



    /**
     * As a primitive int this reads 0 when the key is missing or null in the JSON, the same as a
     * real 0 for the old account type, so absence cannot be told apart from 0; a JSON value that
     * is not numeric makes Gson throw JsonSyntaxException.
     */
    @SerializedName("accountType")
    private int accountType;//字段用途：0: 账户类型 0-老结算账户  1-新D1结算账户 2-新D0结算账户


    @SerializedName("channelMerchantId")
    private String channelMerchantId;//字段用途：通道商户ID


    @SerializedName("createTime")
    private String createTime;//字段用途：创建时间


    @SerializedName("failReason")
    private String failReason;//字段用途：失败原因


    @SerializedName("id")
    private String id;//字段用途：pk


    @SerializedName("merchantId")
    private String merchantId;//字段用途：商户编码


    @SerializedName("merchantInfoId")
    private String merchantInfoId;//字段用途：merchantInfoId


    @SerializedName("merchantName")
    private String merchantName;//字段用途：商户名称


    @SerializedName("oemId")
    private String oemId;//字段用途：厂商id


    @SerializedName("orderNo")
    private String orderNo;//字段用途：结算订单号


    /**
     * Amounts are Strings, so Gson accepts either JSON strings or numbers here and keeps the text
     * as received; no arithmetic among the planned, real, charge, refund, suspended and total
     * amounts happens in this class.
     */
    @SerializedName("planSettleAmount")
    private String planSettleAmount;//字段用途：结算金额


    @SerializedName("realSettleAmount")
    private String realSettleAmount;//字段用途：实际结算金额


    @SerializedName("refundTotalAmount")
    private String refundTotalAmount;//字段用途：退款总额


    @SerializedName("remark")
    private String remark;//字段用途：备注


    @SerializedName("settleBankBranch")
    private String settleBankBranch;//字段用途：结算账户开户银行支行名称


    @SerializedName("settleBankHolder")
    private String settleBankHolder;//字段用途：结算账户户主


    @SerializedName("settleBankcardNum")
    private String settleBankcardNum;//字段用途：结算账户账号


    @SerializedName("settleChargeAmount")
    private String settleChargeAmount;//字段用途：手续费


    /**
     * A missing or null status leaves 0, which is the code for waiting to settle rather than an
     * unknown state, so callers cannot tell an absent status from a pending one.
     */
    @SerializedName("settleStatus")
    private int settleStatus;//字段用途：结算状态 0-待结算 1-结算中 2-结算成功 3-结算失败 4-挂起


    @SerializedName("settleTime")
    private String settleTime;//字段用途：结算时间


    /**
     * Also defaults to 0 when absent; the listed codes are 0, 1 and 3, and any other int is stored
     * as given.
     */
    @SerializedName("settleType")
    private int settleType;//字段用途：结算类型 0:交易结算 1:手动结算 3: d0


    @SerializedName("settleUnionCode")
    private String settleUnionCode;//字段用途：结算银行大额行号


    @SerializedName("suspendSettleAmount")
    private String suspendSettleAmount;//字段用途：挂起结算金额


    @SerializedName("transTotalAmount")
    private String transTotalAmount;//字段用途：订单总额


    /**
     * Accessors return fields unchanged; the int getters always yield a number, while the String
     * getters return null for keys absent from the JSON.
     */
    public int getAccountType() {
        return accountType;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOemId() {
        return oemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlanSettleAmount() {
        return planSettleAmount;
    }

    public String getRealSettleAmount() {
        return realSettleAmount;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleBankBranch() {
        return settleBankBranch;
    }

    public String getSettleBankHolder() {
        return settleBankHolder;
    }

    public String getSettleBankcardNum() {
        return settleBankcardNum;
    }

    public String getSettleChargeAmount() {
        return settleChargeAmount;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public int getSettleType() {
        return settleType;
    }

    public String getSettleUnionCode() {
        return settleUnionCode;
    }

    public String getSuspendSettleAmount() {
        return suspendSettleAmount;
    }

    public String getTransTotalAmount() {
        return transTotalAmount;
    }

    /**
     * Any int is accepted; nothing limits the value to the 0 to 2 codes listed on the field.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlanSettleAmount(String planSettleAmount) {
        this.planSettleAmount = planSettleAmount;
    }

    public void setRealSettleAmount(String realSettleAmount) {
        this.realSettleAmount = realSettleAmount;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleBankBranch(String settleBankBranch) {
        this.settleBankBranch = settleBankBranch;
    }

    public void setSettleBankHolder(String settleBankHolder) {
        this.settleBankHolder = settleBankHolder;
    }

    public void setSettleBankcardNum(String settleBankcardNum) {
        this.settleBankcardNum = settleBankcardNum;
    }

    public void setSettleChargeAmount(String settleChargeAmount) {
        this.settleChargeAmount = settleChargeAmount;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setSettleUnionCode(String settleUnionCode) {
        this.settleUnionCode = settleUnionCode;
    }

    public void setSuspendSettleAmount(String suspendSettleAmount) {
        this.suspendSettleAmount = suspendSettleAmount;
    }

    public void setTransTotalAmount(String transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }


}
