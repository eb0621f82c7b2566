/*
 * Maps, with Gson, one refund record in a refund detail list. It holds the refund and transaction
 * order numbers, the merchant, the request and refund times, the requested and actual refund
 * amounts, the refunded fee, a status, a failure reason and a remark. Gson fills each field from
 * the key named in its annotation, and callers read the values through getters; the setters let
 * code build a record by hand. Every amount is a string, so any sum or comparison needs the caller
 * to parse it first.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class RefundDetailsItemModel {

    /**
     * createTime : 退款申请时间
     * failReason : 退款失败原因
     * merchantId : 商户编号
     * orderNo : 订单号
     * realRefundAmount : 实际退款金额
     * refundAmount : 申请退款金额
     * refundStatus : 退款状态：0-退款中、1-退款成功、2-退款失败
     * refundTime : 退款时间
     * remark : 退款说明
     * settleChargeAmount : 退回手续费金额
     * transOrderNo : 交易订单号
     */

    @SerializedName("createTime")
    private String createTime;
    @SerializedName("failReason")
    private String failReason;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * Kept apart from refundAmount, so the requested and the actual refund are both held; the
     * class never compares them.
     */
    @SerializedName("realRefundAmount")
    private String realRefundAmount;
    @SerializedName("refundAmount")
    private String refundAmount;
    /**
     * A primitive int, so a record missing refundStatus reads as 0, the same as a refund still in
     * progress; only 1 and 2 mark a finished outcome.
     */
    @SerializedName("refundStatus")
    private int refundStatus;
    @SerializedName("refundTime")
    private String refundTime;
    @SerializedName("remark")
    private String remark;
    @SerializedName("settleChargeAmount")
    private String settleChargeAmount;
    @SerializedName("transOrderNo")
    private String transOrderNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealRefundAmount() {
        return realRefundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleChargeAmount() {
        return settleChargeAmount;
    }

    public String getTransOrderNo() {
        return transOrderNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRealRefundAmount(String realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleChargeAmount(String settleChargeAmount) {
        this.settleChargeAmount = settleChargeAmount;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }
}
