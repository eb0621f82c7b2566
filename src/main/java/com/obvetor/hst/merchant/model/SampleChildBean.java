/*
 * Holds one payment row's values with plain getters and setters; the amount is kept as text, and
 * the int codes are stored raw, with no mapping to labels here.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One payment row of a ledger day.
 */
public class SampleChildBean implements Serializable {

    private String time;
    /**
     * transType, orderStatus and orderType are primitive ints, so an unset value reads 0 and
     * cannot be told apart from a real code of 0.
     */
    private int transType;
    private int orderStatus;
    private int orderType;
    private String orderNo;
    /**
     * transAmount is a String, so it is shown exactly as sent: "12.50" keeps its trailing zero.
     * Any arithmetic has to parse it first.
     */
    private String transAmount;
    private String activityTypeName;
    private String transOwner;
    /**
     * lastChild defaults to false and nothing in this class sets it, so it is true only where a
     * caller has set it.
     */
    private boolean lastChild;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getTransOwner() {
        return transOwner;
    }

    public void setTransOwner(String transOwner) {
        this.transOwner = transOwner;
    }

    public boolean isLastChild() {
        return lastChild;
    }

    public void setLastChild(boolean lastChild) {
        this.lastChild = lastChild;
    }
}
