/*
 * Holds one chart point for a time label, with customerNumNew stored as a float and crNumNewDeff
 * as an int, both 0 until set.
 */
package com.obvetor.hst.merchant.model;

public class GCusnumAddChartModel {
    private int crNumNewDeff;
    private float customerNumNew;
    private String timeStr;

    public int getCrNumNewDeff() {
        return crNumNewDeff;
    }

    public float getCustomerNumNew() {
        return customerNumNew;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setCrNumNewDeff(int crNumNewDeff) {
        this.crNumNewDeff = crNumNewDeff;
    }

    public void setCustomerNumNew(float customerNumNew) {
        this.customerNumNew = customerNumNew;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
