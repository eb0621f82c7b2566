/*
 * Holds the details of one refund: identifiers, times, status, amounts and free text. Only the
 * refund charge getter changes its value, returning a dash when nothing was stored; every other
 * getter returns its field as is.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

public class GRefindDetailsModel {
    private String createTime;
    private String failReason;
    private String merchantId;
    private String orderNo;
    /**
     * realRefundAmount and refundAmount are doubles that default to 0.0. refundChargeAmount below
     * is kept as a string instead, so it comes back as the received text with no numeric
     * formatting.
     */
    private double realRefundAmount;
    private double refundAmount;
    private String refundChargeAmount;
    /**
     * An int code that this class does not map; if it is never set, it reads as 0.
     */
    private int refundStatus;
    private String refundTime;
    private String remark;
    private String staffName;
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

    public double getRealRefundAmount() {
        return realRefundAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    /**
     * Null and "" both return "-", so callers always get non-empty text. "1.50" comes back as
     * "1.50", and a single space is not empty to TextUtils, so it is returned unchanged.
     */
    public String getRefundChargeAmount() {
        return TextUtils.isEmpty(refundChargeAmount) ? "-" : refundChargeAmount;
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

    public String getStaffName() {
        return staffName;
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

    public void setRealRefundAmount(double realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundChargeAmount(String refundChargeAmount) {
        this.refundChargeAmount = refundChargeAmount;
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

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }
}
