/*
 * Holds summary totals of transaction amount, refund amount, custom amount and transaction count
 * between a start and end date-time. fastjson maps each field to the key named in its @JSONField
 * annotation.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GDataSummaryModel {
    /**
     * Amounts are doubles, so binary rounding applies. For example, 0.1 plus 0.2 gives
     * 0.30000000000000004, so round before display.
     */
    @JSONField(name = "customTransAmount")
    private double customTransAmount;
    /**
     * Start and end are kept as raw strings and are never parsed or ordered here, so an end before
     * the start is not caught.
     */
    @JSONField(name = "endDateTime")
    private String endDateTime;
    @JSONField(name = "startDateTime")
    private String startDateTime;
    @JSONField(name = "totalRefundAmount")
    private double totalRefundAmount;
    @JSONField(name = "totalTransAmount")
    private double totalTransAmount;
    @JSONField(name = "totalTransNum")
    private int totalTransNum;

    public double getCustomTransAmount() {
        return customTransAmount;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public double getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public double getTotalTransAmount() {
        return totalTransAmount;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setCustomTransAmount(double customTransAmount) {
        this.customTransAmount = customTransAmount;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTotalRefundAmount(double totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public void setTotalTransAmount(double totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }
}
