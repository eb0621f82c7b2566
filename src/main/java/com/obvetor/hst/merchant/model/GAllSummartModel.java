/*
 * Holds summary totals for trades and refunds over a time range, with an order number and trade
 * date kept alongside. Amount totals are Strings while counts are ints, so any sum or comparison
 * of amounts needs the caller to parse them first.
 */
package com.obvetor.hst.merchant.model;

public class GAllSummartModel {
    /**
     * Counts default to 0 when never set, which cannot be told apart from a real zero.
     */
    private int allCount;
    private String endTime;
    private String orderNo;
    /**
     * Stored as text, so details such as decimal places are whatever the source supplied, and no
     * rounding happens here.
     */
    private String refundTotalAmount;
    private int refundTotalCount;
    private String startTime;
    private String tradeDate;
    private String transTotalAmount;
    private int transTotalCount;

    public int getAllCount() {
        return allCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public int getRefundTotalCount() {
        return refundTotalCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTransTotalAmount() {
        return transTotalAmount;
    }

    public int getTransTotalCount() {
        return transTotalCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public void setRefundTotalCount(int refundTotalCount) {
        this.refundTotalCount = refundTotalCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTransTotalAmount(String transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }

    public void setTransTotalCount(int transTotalCount) {
        this.transTotalCount = transTotalCount;
    }
}
