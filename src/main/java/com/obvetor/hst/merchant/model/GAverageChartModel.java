/*
 * Holds one average-amount chart point for a time label. The average is a float while
 * crAverageAmountDeff is a double, so mixing them in arithmetic widens the float to double.
 */
package com.obvetor.hst.merchant.model;

public class GAverageChartModel {
    private float averageAmount;
    private double crAverageAmountDeff;
    private String timeStr;

    public float getAverageAmount() {
        return averageAmount;
    }

    public double getCrAverageAmountDeff() {
        return crAverageAmountDeff;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setAverageAmount(float averageAmount) {
        this.averageAmount = averageAmount;
    }

    public void setCrAverageAmountDeff(double crAverageAmountDeff) {
        this.crAverageAmountDeff = crAverageAmountDeff;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
