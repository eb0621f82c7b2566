/*
 * Maps a scan-code payment response with Gson: an envelope of result code, message and timestamp
 * around a nested DataDTO that describes the order. Gson fills each field from the key named in
 * its annotation, and callers read the values through the getters. Both classes implement
 * Serializable, so the whole response can be passed on with Java serialization. That works only
 * because DataDTO is Serializable as well.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayScancodeModel implements Serializable {
    /**
     * A primitive int, so a response without a code key leaves it at 0, which cannot be told apart
     * from a real code of 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Stays null when the response carries no data object, so callers must check it before reading
     * order details.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("timeStamp")
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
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

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static, so it holds no reference to the enclosing response and can be created and serialized
     * on its own.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("merchantInfoId")
        private String merchantInfoId;
        @SerializedName("message")
        private String message;
        @SerializedName("oemId")
        private String oemId;
        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("sign")
        private String sign;
        @SerializedName("status")
        private int status;
        /**
         * The amount arrives as text rather than a number, so any arithmetic needs the caller to
         * parse it first. The status and transType ints beside it default to 0 when their keys are
         * absent.
         */
        @SerializedName("transAmount")
        private String transAmount;
        @SerializedName("transType")
        private int transType;

        public String getCreateTime() {
            return createTime;
        }

        public String getMerchantInfoId() {
            return merchantInfoId;
        }

        public String getMessage() {
            return message;
        }

        public String getOemId() {
            return oemId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public int getTransType() {
            return transType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMerchantInfoId(String merchantInfoId) {
            this.merchantInfoId = merchantInfoId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}
