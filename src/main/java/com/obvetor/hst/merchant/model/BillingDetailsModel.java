/*
 * Gson-mapped page of billing entries: the outer class holds a rows list and a total count. Each
 * RowsDTO describes one transaction with its amounts, settlement figures and statuses, and can
 * carry a list of RefundOrdersDTO and one SettleRefundChargeBackApiRspDTO. All four classes
 * implement Serializable, so a whole page, nested lists included, can go through Java
 * serialization. Money values arrive as strings and are never parsed here, so no rounding happens
 * until a caller converts them. Absent keys leave object fields null and ints 0, and Gson fills
 * fields directly, not through the setters.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillingDetailsModel implements Serializable {
    /**
     * Null if the JSON lacks rows, so check before iterating.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Read independently of rows; no check ties it to rows.size().
     */
    @SerializedName("total")
    private int total;

    public static class RowsDTO implements Serializable {
        /**
         * All amounts and the rate are strings; parsing them with BigDecimal keeps exact decimal
         * values, whereas converting to double can misrepresent values such as 0.1.
         */
        @SerializedName("finalAmount")
        private String finalAmount;
        @SerializedName("id")
        private String id;
        @SerializedName("merchantInfoId")
        private String merchantInfoId;
        @SerializedName("orderNo")
        private String orderNo;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: a string stays a String,
         * a number becomes a Double, an object becomes a map and null stays null. Callers must
         * test with instanceof before casting.
         */
        @SerializedName("orderStatus")
        private Object orderStatus;
        @SerializedName("orderType")
        private int orderType;
        @SerializedName("payTime")
        private String payTime;
        /**
         * Same Object typing as orderStatus; the per-refund amounts in refundOrders are plain
         * strings, so the two must be read differently.
         */
        @SerializedName("refundAmount")
        private Object refundAmount;
        /**
         * Int flag, 0 when absent; nothing here requires it to agree with whether refundOrders is
         * empty.
         */
        @SerializedName("refundFlag")
        private int refundFlag;
        /**
         * Null when the key is absent, not an empty list, so iterate only after a null check.
         */
        @SerializedName("refundOrders")
        private List<RefundOrdersDTO> refundOrders;
        /**
         * Also Object-typed, so the same instanceof checks apply as for orderStatus.
         */
        @SerializedName("refundPayTime")
        private Object refundPayTime;
        @SerializedName("refundTransOrderNo")
        private Object refundTransOrderNo;
        /**
         * settleAmount, settleChargeAmount and settleRate are separate strings; nothing here
         * computes one from the others, so any check that they agree must parse all three.
         */
        @SerializedName("settleAmount")
        private String settleAmount;
        @SerializedName("settleChargeAmount")
        private String settleChargeAmount;
        @SerializedName("settleRate")
        private String settleRate;
        /**
         * Nested object that is null when the key is absent or JSON null; dereference it only
         * after a check.
         */
        @SerializedName("settleRefundChargeBackApiRsp")
        private SettleRefundChargeBackApiRspDTO settleRefundChargeBackApiRsp;
        /**
         * Status and type codes are ints, so a missing key reads as 0 and looks the same as a real
         * 0.
         */
        @SerializedName("settleStatus")
        private int settleStatus;
        @SerializedName("settleType")
        private int settleType;
        @SerializedName("transAmount")
        private String transAmount;
        @SerializedName("transType")
        private int transType;

        /**
         * One refund attached to the row, with amount and time kept as strings and a numeric
         * status.
         */
        public static class RefundOrdersDTO implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("orderNo")
            private String orderNo;
            @SerializedName("refundAmount")
            private String refundAmount;
            @SerializedName("refundStatus")
            private int refundStatus;
            @SerializedName("refundTime")
            private String refundTime;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }
        }

        /**
         * Holds a refund's settlement amount and time, both as unparsed strings.
         */
        public static class SettleRefundChargeBackApiRspDTO implements Serializable {
            @SerializedName("refundSettleAmount")
            private String refundSettleAmount;
            @SerializedName("refundSettleTime")
            private String refundSettleTime;

            public String getRefundSettleAmount() {
                return refundSettleAmount;
            }

            public String getRefundSettleTime() {
                return refundSettleTime;
            }

            public void setRefundSettleAmount(String refundSettleAmount) {
                this.refundSettleAmount = refundSettleAmount;
            }

            public void setRefundSettleTime(String refundSettleTime) {
                this.refundSettleTime = refundSettleTime;
            }
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public String getId() {
            return id;
        }

        public String getMerchantInfoId() {
            return merchantInfoId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns the raw Object Gson stored; the caller owns any cast.
         */
        public Object getOrderStatus() {
            return orderStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayTime() {
            return payTime;
        }

        public Object getRefundAmount() {
            return refundAmount;
        }

        public int getRefundFlag() {
            return refundFlag;
        }

        public List<RefundOrdersDTO> getRefundOrders() {
            return refundOrders;
        }

        public Object getRefundPayTime() {
            return refundPayTime;
        }

        public Object getRefundTransOrderNo() {
            return refundTransOrderNo;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public String getSettleChargeAmount() {
            return settleChargeAmount;
        }

        public String getSettleRate() {
            return settleRate;
        }

        public SettleRefundChargeBackApiRspDTO getSettleRefundChargeBackApiRsp() {
            return settleRefundChargeBackApiRsp;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public int getSettleType() {
            return settleType;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public int getTransType() {
            return transType;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantInfoId(String merchantInfoId) {
            this.merchantInfoId = merchantInfoId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(Object orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setRefundAmount(Object refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundFlag(int refundFlag) {
            this.refundFlag = refundFlag;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getRefundOrders.
         */
        public void setRefundOrders(List<RefundOrdersDTO> refundOrders) {
            this.refundOrders = refundOrders;
        }

        public void setRefundPayTime(Object refundPayTime) {
            this.refundPayTime = refundPayTime;
        }

        public void setRefundTransOrderNo(Object refundTransOrderNo) {
            this.refundTransOrderNo = refundTransOrderNo;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setSettleChargeAmount(String settleChargeAmount) {
            this.settleChargeAmount = settleChargeAmount;
        }

        public void setSettleRate(String settleRate) {
            this.settleRate = settleRate;
        }

        public void setSettleRefundChargeBackApiRsp(SettleRefundChargeBackApiRspDTO settleRefundChargeBackApiRsp) {
            this.settleRefundChargeBackApiRsp = settleRefundChargeBackApiRsp;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }

    /**
     * Returns the stored list itself, so changes made through it alter this page.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
