/*
 * Holds one chart point for a time label, with customerNumBack stored as a float and crNumBackDeff
 * as an int, both 0 until set.
 */
package com.obvetor.hst.merchant.model;

public class GCusnumBackChartModel {
    private int crNumBackDeff;
    private float customerNumBack;
    private String timeStr;

    public int getCrNumBackDeff() {
        return crNumBackDeff;
    }

    public float getCustomerNumBack() {
        return customerNumBack;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setCrNumBackDeff(int crNumBackDeff) {
        this.crNumBackDeff = crNumBackDeff;
    }

    public void setCustomerNumBack(float customerNumBack) {
        this.customerNumBack = customerNumBack;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
