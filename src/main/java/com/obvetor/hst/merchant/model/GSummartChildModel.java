/*
 * Holds one page of order rows plus a separate total count. Each RowsDTO row carries an order
 * number, its type and status codes, timestamps and a transaction amount. total is never derived
 * from rows, so total and rows.size() can differ.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GSummartChildModel {

    /**
     * Stays null if the source gave no rows key, so iterate only after a null check.
     */
    private List<RowsDTO> rows;
    /**
     * This is an Integer rather than an int, so it stays null when absent instead of reading as 0.
     */
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One order row. The int codes default to 0 when their keys are missing, and the class
     * attaches no meaning to any code value.
     */
    public static class RowsDTO {

        private String activityTypeName;
        private String createTime;
        private String orderNo;
        private int orderStatus;
        private int orderType;
        private String payTime;
        /**
         * The amount is kept as a String, unlike the double amounts in the sibling models. Sums or
         * comparisons need a parse first, for example new BigDecimal(getTransAmount()), which
         * throws on null or non-numeric text.
         */
        private String transAmount;
        private String transOwner;
        private int transType;

        public String getActivityTypeName() {
            return activityTypeName;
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

        public int getOrderType() {
            return orderType;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getTransOwner() {
            return transOwner;
        }

        public int getTransType() {
            return transType;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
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

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransOwner(String transOwner) {
            this.transOwner = transOwner;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}
