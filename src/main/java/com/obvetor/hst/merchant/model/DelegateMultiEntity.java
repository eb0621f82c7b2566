/*
 * Bundles two pairs of arrays with integer type codes and a few extra values, filled by one of two
 * constructors and then by setters. The constructor that takes timeType and transType leaves X2
 * and Y2 null, while the one that takes X2 and Y2 leaves timeType and transType at 0. toppenCount,
 * toppenCountTime, topAmount, topAmountTime and unit are set only through their setters.
 */
package com.obvetor.hst.merchant.model;

public class DelegateMultiEntity {
    private String[] X;
    private Object [] Y;
    private int type;
    private String[] X2;
    private Object [] Y2;
    private int timeType;

    private int transType;
    private int toppenCount;
    private String toppenCountTime;

    /**
     * Number rather than a primitive, so it stays null until setTopAmount is called and may hold
     * any boxed numeric type; read it through a Number method such as doubleValue.
     */
    private Number topAmount;
    private String topAmountTime;

    private String unit;

    public DelegateMultiEntity(String[] x, Object [] y, int type,int timeType,int transType) {
        // The arrays are kept as passed, not copied, so later changes to the caller's arrays show
        // through, and the getters hand out these same arrays.
        this.X = x;
        this.Y = y;
        this.type = type;
        this.timeType = timeType;
        this.transType =  transType;
    }


    public int getTimeType() {
        return timeType;
    }

    public Number getTopAmount() {
        return topAmount;
    }

    public String getTopAmountTime() {
        return topAmountTime;
    }

    public int getToppenCount() {
        return toppenCount;
    }

    public String getToppenCountTime() {
        return toppenCountTime;
    }

    public int getTransType() {
        return transType;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String[] getX() {
        return X;
    }

    public String[] getX2() {
        return X2;
    }

    public Object[] getY() {
        return Y;
    }

    public Object[] getY2() {
        return Y2;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTopAmount(Number topAmount) {
        this.topAmount = topAmount;
    }

    public void setTopAmountTime(String topAmountTime) {
        this.topAmountTime = topAmountTime;
    }

    public void setToppenCount(int toppenCount) {
        this.toppenCount = toppenCount;
    }

    public void setToppenCountTime(String toppenCountTime) {
        this.toppenCountTime = toppenCountTime;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setX(String[] x) {
        X = x;
    }

    public void setX2(String[] x2) {
        X2 = x2;
    }

    public void setY(Object[] y) {
        Y = y;
    }

    public void setY2(Object[] y2) {
        Y2 = y2;
    }

    public DelegateMultiEntity(String[] x, Object [] y, String[] x2, Object [] y2, int type) {
        this.X = x;
        this.Y = y;
        this.X2 = x2;
        this.Y2 = y2;
        this.type = type;
    }
}
