/*
 * Holds the fields of one refund request for Gson, which maps each field to the key in its
 * @SerializedName annotation; the accessors only read or assign, with no validation of any value.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.google.gson.annotations.SerializedName;

public class PRefindModel {

    @SerializedName("merchantInfoId")
    private String merchantInfoId;
    @SerializedName("oemId")
    private String oemId;
    @SerializedName("password")
    private String password;
    /**
     * refundAmount is a primitive double, so it is 0.0 when unset and is always written. Binary
     * floating point cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, and a sum built that way before setRefundAmount carries those digits
     * into the JSON.
     */
    @SerializedName("refundAmount")
    private double refundAmount;
    @SerializedName("remark")
    private String remark;
    @SerializedName("transOrderNo")
    private String transOrderNo;

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getOemId() {
        return oemId;
    }

    public String getPassword() {
        return password;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransOrderNo() {
        return transOrderNo;
    }

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }
}
