/*
 * Holds a paged list response decoded by Gson: a total count plus a list of RowsDTO rows, each a
 * flat set of merchant and shop fields. Both the outer model and RowsDTO are Serializable, so a
 * whole result, list included, can go through Java serialization. No logic runs here; the getters
 * and setters only read and write the decoded fields.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BranchManagementModel implements Serializable {

    /**
     * Primitive int, so a response without a total key leaves it at 0 rather than null.
     */
    @SerializedName("total")
    private int total;
    /**
     * Stays null when the JSON has no rows key, so iterating it without a null check would throw.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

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

    /**
     * Static nested, so it needs no enclosing BranchManagementModel instance to be created, and
     * Serializable so it travels with its parent's list.
     */
    public static class RowsDTO implements Serializable{

        /**
         * Every SerializedName value here equals its field name, so the annotations pin the JSON
         * keys: a Java field can be renamed as long as its annotation keeps the old key.
         */
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantName")
        private String merchantName;
        @SerializedName("account")
        private String account;
        /**
         * merchantType, settleTo, merchantAuditStatus and shopType are int codes; when a key is
         * missing from the JSON each stays 0, which cannot be told apart from a 0 actually sent.
         */
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("id")
        private String id;
        @SerializedName("settleTo")
        private int settleTo;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("merchantAuditStatus")
        private int merchantAuditStatus;
        @SerializedName("shopType")
        private int shopType;
        @SerializedName("shopMerchantId")
        private String shopMerchantId;
        @SerializedName("channelCode")
        private String channelCode;

        public String getAccount() {
            return account;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getId() {
            return id;
        }

        public int getMerchantAuditStatus() {
            return merchantAuditStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public int getSettleTo() {
            return settleTo;
        }

        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopType() {
            return shopType;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantAuditStatus(int merchantAuditStatus) {
            this.merchantAuditStatus = merchantAuditStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setSettleTo(int settleTo) {
            this.settleTo = settleTo;
        }

        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }
    }
}
