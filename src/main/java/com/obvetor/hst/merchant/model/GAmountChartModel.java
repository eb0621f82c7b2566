/*
 * Holds one chart point of trade amount, trade count and proportion for a time label.
 */
package com.obvetor.hst.merchant.model;

public class GAmountChartModel {
    private int proportion;
    private String timeStr;
    private String timeStr2;
    /**
     * Typed Number, so readers choose intValue or doubleValue. For example, 12.5 read through
     * intValue becomes 12.
     */
    private Number transAmount;
    private int transNum;

    public int getProportion() {
        return proportion;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTimeStr2() {
        return timeStr2;
    }

    public Number getTransAmount() {
        return transAmount;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * A null argument is stored as an empty string.
     */
    public void setTimeStr2(String timeStr2) {
        this.timeStr2 = timeStr2 == null ? "" : timeStr2;
    }

    public void setTransAmount(Number transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }

}
