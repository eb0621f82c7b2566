/*
 * Mutable holder for one order entry: number, order type, status and pay type, the account,
 * refindAccount and time strings, and several boolean flags. Each field is read and written
 * through a plain getter and setter, with no validation or derived values. Unset ints read 0,
 * booleans false and strings null.
 */
package com.obvetor.hst.merchant.model;

public class AccountBookModel {


       private int num;
        private String account;
        private String time;
        private int orderType;
        private String orderNo;
        private int orderStatus;
        private String refindAccount;
        /**
         * The field is named isChild, but its accessors are isChild() and setChild(), so
         * bean-style tools see a property called child. isLastChild follows the same pattern.
         */
        private boolean isChild;



    private boolean select;
    private boolean noData;

    public String getAccount() {
        return account;
    }

    public int getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getRefindAccount() {
        return refindAccount;
    }


    public String getTime() {
        return time;
    }


    public boolean isChild() {
        return isChild;
    }

    public boolean isNoData() {
        return noData;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRefindAccount(String refindAccount) {
        this.refindAccount = refindAccount;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * payType is declared apart from the other fields but is an ordinary int property, 0 until
     * set.
     */
    private int payType;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    private boolean isLastChild;
    public boolean isLastChild() {
        return isLastChild;
    }
    public void setLastChild(boolean lastChild) {
        isLastChild = lastChild;
    }




}
