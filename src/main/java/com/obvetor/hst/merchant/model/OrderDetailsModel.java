/*
 * Maps an order's settlement details and its refund records from JSON, with one Gson
 * @SerializedName annotation per field. The annotations pin each field to its JSON key, so
 * renaming a Java field keeps the mapping as long as the annotation value stays the same. Amounts,
 * rate and times are kept as strings exactly as received, while settlement status, transaction
 * type and refund status are primitive ints. Getters and setters only read and write fields, and
 * no totals or labels are derived.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class does not implement Serializable, unlike LedgerDetailsModel, so it cannot be written
 * with Java serialization as is.
 */
public class OrderDetailsModel {

    /**
     * merchantId : 商户号
     * orderNo : 交易流水号
     * payTime : 支付时间
     * settleAmount : 实际交易金额
     * settleChargeAmount : 实际手续费
     * settleRate : 费率
     * settleRefunds : [{"orderNo":"原交易流水号","refundAmount":"退款金额","id":"退款ID","refundTime":"退款时间","refundStatus":"退款状态"}]
     * settleStatus : 订单最终状态0-没处理 1退款中 2退款
     * settleTime : 到账时间
     * shopName : 门店
     * transAmount : 交易金额
     * transType : 平台交易类型
     */

    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("payTime")
    private String payTime;
    /**
     * settleAmount, settleChargeAmount and settleRate are Strings, so a value such as "0.38" is
     * kept as received. Arithmetic needs parsing first, and a missing key leaves the field null.
     */
    @SerializedName("settleAmount")
    private String settleAmount;
    @SerializedName("settleChargeAmount")
    private String settleChargeAmount;
    @SerializedName("settleRate")
    private String settleRate;
    /**
     * settleStatus is a primitive int, so a response without this key reads 0, the same value as
     * the documented "not processed" status. A missing key and an explicit 0 cannot be told apart.
     */
    @SerializedName("settleStatus")
    private int settleStatus;
    @SerializedName("settleTime")
    private String settleTime;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("transAmount")
    private String transAmount;
    /**
     * transType is likewise an int that reads 0 when the key is missing.
     */
    @SerializedName("transType")
    private int transType;
    /**
     * Holds the refund entries as parsed and is null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("settleRefunds")
    private List<SettleRefundsDTO> settleRefunds;

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayTime() {
        return payTime;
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

    public int getSettleStatus() {
        return settleStatus;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransType() {
        return transType;
    }

    public List<SettleRefundsDTO> getSettleRefunds() {
        return settleRefunds;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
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

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setSettleRefunds(List<SettleRefundsDTO> settleRefunds) {
        this.settleRefunds = settleRefunds;
    }

    /**
     * One refund record inside settleRefunds, mapped through the same annotations. id and
     * refundAmount are Strings, while refundStatus is an int that reads 0 when absent.
     */
    public static class SettleRefundsDTO {
        /**
         * orderNo : 原交易流水号
         * refundAmount : 退款金额
         * id : 退款ID
         * refundTime : 退款时间
         * refundStatus : 退款状态
         */

        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("refundAmount")
        private String refundAmount;
        @SerializedName("id")
        private String id;
        @SerializedName("refundTime")
        private String refundTime;
        /**
         * The refund status has no label mapping here, so readers interpret the raw code
         * themselves.
         */
        @SerializedName("refundStatus")
        private int refundStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getId() {
            return id;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }
    }
}
