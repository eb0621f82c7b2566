/*
 * Holds an average amount and count for time labels, with fastjson mapping each field to the JSON
 * key named in its @JSONField annotation.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GAverageModel {
    @JSONField(name = "averageAmount")
    private double averageAmount;
    @JSONField(name = "averageNum")
    private int averageNum;
    @JSONField(name = "crAverageAmountDeff")
    private double crAverageAmountDeff;
    @JSONField(name = "timeStr")
    private String timeStr;
    @JSONField(name = "timeStr2")
    private String timeStr2;

    public double getAverageAmount() {
        return averageAmount;
    }

    public int getAverageNum() {
        return averageNum;
    }

    public double getCrAverageAmountDeff() {
        return crAverageAmountDeff;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * Null becomes an empty string on read rather than on write, so the field itself can still be
     * null while callers always get a non-null string. For example, an unset timeStr2 returns "".
     */
    public String getTimeStr2() {
        return timeStr2 == null ? "" : timeStr2;
    }

    public void setAverageAmount(double averageAmount) {
        this.averageAmount = averageAmount;
    }

    public void setAverageNum(int averageNum) {
        this.averageNum = averageNum;
    }

    public void setCrAverageAmountDeff(double crAverageAmountDeff) {
        this.crAverageAmountDeff = crAverageAmountDeff;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTimeStr2(String timeStr2) {
        this.timeStr2 = timeStr2;
    }
}
