/*
 * Holds one record's cashier, shop, contact, work window and income and refund totals as a plain
 * bean that fastjson fills from, or writes to, JSON whose keys match the annotated names; callers
 * read and change it only through its getters and setters.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GShiftTurnOverRecordDetailsModel {
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "cashierName")
    private String cashierName;
    @JSONField(name = "cashierNo")
    private String cashierNo;
    /**
     * Primitive double, so a payload without this key leaves it at 0.0 rather than null; the
     * amount is stored as given, with no rounding.
     */
    @JSONField(name = "incomeAmount")
    private double incomeAmount;
    /**
     * Boxed Integer, unlike the amounts: an absent key leaves it null, and unboxing it, as in int
     * n = getIncomeNum(), then throws NullPointerException, so check for null first.
     */
    @JSONField(name = "incomeNum")
    private Integer incomeNum;
    @JSONField(name = "mobile")
    private String mobile;
    /**
     * Follows the same rule as incomeAmount: it is 0.0 when the key is missing, while refundNum
     * beside it is null.
     */
    @JSONField(name = "refundAmount")
    private double refundAmount;
    @JSONField(name = "refundNum")
    private Integer refundNum;
    @JSONField(name = "shopName")
    private String shopName;
    @JSONField(name = "staffName")
    private String staffName;
    /**
     * Both work times are kept as raw strings; nothing here parses them, checks their format or
     * checks that the end comes after the start.
     */
    @JSONField(name = "workEndTime")
    private String workEndTime;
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

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public Integer getIncomeNum() {
        return incomeNum;
    }

    public String getMobile() {
        return mobile;
    }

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
