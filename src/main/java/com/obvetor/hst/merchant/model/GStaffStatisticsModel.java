/*
 * Holds one cashier's statistics row: who the cashier is, where they work, how much they took in
 * and refunded, and their work start and end times. Each field has a fastjson @JSONField name
 * equal to its own name, so the JSON keys stay fixed even if a field is renamed. The class only
 * stores values; it computes no totals and checks no ranges.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GStaffStatisticsModel {

    /**
     * 归属地址
     */
    @JSONField(name = "address")
    private String address;
    /**
     * 收银员昵称
     */
    @JSONField(name = "cashierName")
    private String cashierName;
    /**
     * 收银员编号
     */
    @JSONField(name = "cashierNo")
    private String cashierNo;
    /**
     * 收款金额
     */
    @JSONField(name = "incomeAmount")
    private double incomeAmount;
    /**
     * 收款笔数
     */
    @JSONField(name = "incomeNum")
    private Integer incomeNum;
    /**
     * 手机号码
     */
    @JSONField(name = "mobile")
    private String mobile;
    /**
     * 退款金额
     */
    @JSONField(name = "refundAmount")
    private double refundAmount;
    /**
     * 退款笔数
     */
    @JSONField(name = "refundNum")
    private Integer refundNum;
    /**
     * 所属门店
     */
    @JSONField(name = "shopName")
    private String shopName;
    /**
     * 收银员姓名
     */
    @JSONField(name = "staffName")
    private String staffName;
    /**
     * 工作结束时间
     */
    @JSONField(name = "workEndTime")
    private String workEndTime;
    /**
     * 工作开始时间
     */
    @JSONField(name = "workStartTime")
    private String workStartTime;

    public String getAddress() {
        return address;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getCashierNo() {
        return cashierNo;
    }

    /**
     * incomeAmount is a primitive double, so a record without this key reads as 0.0. That cannot
     * be told apart from a real zero income.
     */
    public double getIncomeAmount() {
        return incomeAmount;
    }

    /**
     * The counts are Integer, unlike the amounts, so they stay null when the key is absent.
     * Unboxing them straight into an int then throws a NullPointerException.
     */
    public Integer getIncomeNum() {
        return incomeNum;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * refundAmount is held apart from incomeAmount. Nothing here subtracts one from the other, so
     * a net figure must be worked out by the caller.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public Integer getRefundNum() {
        return refundNum;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStaffName() {
        return staffName;
    }

    /**
     * The work times are raw strings with no parsing or format check. Comparing them, or working
     * out a shift length, needs the caller to parse both first.
     */
    public String getWorkEndTime() {
        return workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setCashierNo(String cashierNo) {
        this.cashierNo = cashierNo;
    }

    public void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setIncomeNum(Integer incomeNum) {
        this.incomeNum = incomeNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundNum(Integer refundNum) {
        this.refundNum = refundNum;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }
}
