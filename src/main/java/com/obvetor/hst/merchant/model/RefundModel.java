/*
 * Maps, with Gson, the response to a refund request: a code and message envelope around a DataDTO.
 * The DataDTO holds the merchant, order and transaction order numbers, the refund amount, a
 * refundResult string and a refundStatus code. Unlike PayScancodeModel and QrsnModel, neither
 * class here implements Serializable.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class RefundModel {

    @SerializedName("code")
    private int code;
    /**
     * Null when the response has no data object, so check it before reading the refund fields.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        @SerializedName("merchantInfoId")
        private String merchantInfoId;
        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("refundAmount")
        private String refundAmount;
        @SerializedName("refundResult")
        private String refundResult;
        /**
         * An int that reads 0 when the key is missing; refundResult is a separate string that the
         * class does not tie to it.
         */
        @SerializedName("refundStatus")
        private int refundStatus;
        @SerializedName("transOrderNo")
        private String transOrderNo;

        public String getMerchantInfoId() {
            return merchantInfoId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundResult() {
            return refundResult;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getTransOrderNo() {
            return transOrderNo;
        }

        public void setMerchantInfoId(String merchantInfoId) {
            this.merchantInfoId = merchantInfoId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundResult(String refundResult) {
            this.refundResult = refundResult;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setTransOrderNo(String transOrderNo) {
            this.transOrderNo = transOrderNo;
        }
    }
}
