/*
 * Maps a JSON summary of totals through Gson: a count and an amount each for transactions, refunds
 * and settlements, plus the total settlement charge. Counts are ints and default to 0 when
 * missing. Amounts are strings kept exactly as received and default to null. Nothing here computes
 * one total from another.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class SettlestatisticsModel {

    @SerializedName("transTotalCount")
    private int transTotalCount;
    /**
     * Amounts stay strings, so any sum or comparison needs parsing first; TradeModel holds its
     * transaction total as a double instead.
     */
    @SerializedName("transTotalAmount")
    private String transTotalAmount;
    @SerializedName("refundTotalCount")
    private int refundTotalCount;
    @SerializedName("refundTotalAmount")
    private String refundTotalAmount;
    @SerializedName("settleTotalCount")
    private int settleTotalCount;
    @SerializedName("settleTotalAmount")
    private String settleTotalAmount;
    /**
     * The only charge total and the only amount without a matching count field; it is a string
     * like the other amounts.
     */
    @SerializedName("settleTotalChargeAmount")
    private String settleTotalChargeAmount;

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public int getRefundTotalCount() {
        return refundTotalCount;
    }

    public String getSettleTotalAmount() {
        return settleTotalAmount;
    }

    public String getSettleTotalChargeAmount() {
        return settleTotalChargeAmount;
    }

    public int getSettleTotalCount() {
        return settleTotalCount;
    }

    public String getTransTotalAmount() {
        return transTotalAmount;
    }

    public int getTransTotalCount() {
        return transTotalCount;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public void setRefundTotalCount(int refundTotalCount) {
        this.refundTotalCount = refundTotalCount;
    }

    public void setSettleTotalAmount(String settleTotalAmount) {
        this.settleTotalAmount = settleTotalAmount;
    }

    public void setSettleTotalChargeAmount(String settleTotalChargeAmount) {
        this.settleTotalChargeAmount = settleTotalChargeAmount;
    }

    public void setSettleTotalCount(int settleTotalCount) {
        this.settleTotalCount = settleTotalCount;
    }

    public void setTransTotalAmount(String transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }

    public void setTransTotalCount(int transTotalCount) {
        this.transTotalCount = transTotalCount;
    }
}
