/*
 * Holds one queried order: creation time, order number, the status and transaction type codes and
 * an amount. It also has a free content string, which the second constructor can set alone.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

public class QueryOrderModel implements Serializable {

    private String createTime;
    private String orderNo;
    private int orderStatus;
    /**
     * Kept as a double, while the other models here keep amounts as strings, so this value passes
     * through binary floating point.
     */
    private double transAmount;
    private int transType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    /**
     * Declaring the String constructor removes Java's default one, so this empty constructor keeps
     * new QueryOrderModel() available.
     */
    public QueryOrderModel() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public int getTransType() {
        return transType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public QueryOrderModel(String content) {
        this.content = content;
    }
}
