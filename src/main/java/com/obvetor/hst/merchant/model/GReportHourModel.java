/*
 * Holds totals for one hour: the hour number, a transaction count and a transaction amount.
 */
package com.obvetor.hst.merchant.model;

public class GReportHourModel {

    private int hour;
    /**
     * Typed as Number so it can hold an integer or a decimal; it stays null until set, so callers
     * must check it before calling doubleValue().
     */
    private Number transTotalAmount;
    private int transTotalCount;

    public int getHour() {
        return hour;
    }

    public Number getTransTotalAmount() {
        return transTotalAmount;
    }

    public int getTransTotalCount() {
        return transTotalCount;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setTransTotalAmount(Number transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }

    public void setTransTotalCount(int transTotalCount) {
        this.transTotalCount = transTotalCount;
    }
}
