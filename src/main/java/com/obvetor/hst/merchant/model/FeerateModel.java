/*
 * Holds one page of rows read from JSON by Gson, where each @SerializedName string is the exact
 * key read and written for its field. The outer object carries the list of RowsDTO entries and a
 * separate total count, and nothing here checks that the two agree. Both classes are plain holders
 * with no logic. They implement Serializable so an instance can go through Java serialization, and
 * they keep whatever values Gson or a caller sets.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeerateModel  implements Serializable {
    /**
     * Stays null when the JSON has no rows key, so callers must check for null before iterating.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Read as a primitive int, so an absent key leaves 0.
     */
    @SerializedName("total")
    private int total;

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
     * One entry of rows. Its Serializable marker matters because serializing the outer object also
     * serializes every element of the list.
     */
    public static class RowsDTO implements Serializable{
        @SerializedName("account")
        private String account;
        @SerializedName("agentCode")
        private String agentCode;
        @SerializedName("agentId")
        private String agentId;
        /**
         * Declared as Object, so Gson stores whatever JSON shape arrives: a JSON object becomes a
         * map, an array a list, a number a Double and a string a String, while null stays null.
         * Readers must check the runtime type before casting.
         */
        @SerializedName("agentInfo")
        private Object agentInfo;
        /**
         * Primitive int fields in this class default to 0 when their key is missing, so a real 0
         * cannot be told apart from an absent value.
         */
        @SerializedName("agentLevel")
        private int agentLevel;
        @SerializedName("agentName")
        private String agentName;
        @SerializedName("channelCode")
        private String channelCode;
        @SerializedName("createBy")
        private String createBy;
        /**
         * The raw string from the JSON is kept as it is, with no parsing or format check here.
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * Unlike createTime, this field is typed Object, so it may hold a string, a number or null
         * depending on what the JSON sends.
         */
        @SerializedName("effectiveTime")
        private Object effectiveTime;
        @SerializedName("effectiveType")
        private int effectiveType;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantName")
        private String merchantName;
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("remark")
        private String remark;
        /**
         * This field and the salesman fields below share the Object typing of agentInfo and need
         * the same runtime type check before use.
         */
        @SerializedName("remarkInfo")
        private Object remarkInfo;
        @SerializedName("salesmanCode")
        private Object salesmanCode;
        @SerializedName("salesmanId")
        private Object salesmanId;
        @SerializedName("salesmanInfo")
        private Object salesmanInfo;
        @SerializedName("salesmanName")
        private Object salesmanName;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("shopType")
        private int shopType;
        @SerializedName("updateStatus")
        private int updateStatus;

        public String getAccount() {
            return account;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        public Object getAgentInfo() {
            return agentInfo;
        }

        public int getAgentLevel() {
            return agentLevel;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEffectiveTime() {
            return effectiveTime;
        }

        public int getEffectiveType() {
            return effectiveType;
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

        public String getRemark() {
            return remark;
        }

        public Object getRemarkInfo() {
            return remarkInfo;
        }

        public Object getSalesmanCode() {
            return salesmanCode;
        }

        public Object getSalesmanId() {
            return salesmanId;
        }

        public Object getSalesmanInfo() {
            return salesmanInfo;
        }

        public Object getSalesmanName() {
            return salesmanName;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopType() {
            return shopType;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        /**
         * Accepts any object, but when the row is later written with Java serialization, a
         * non-serializable value stored here makes that write fail.
         */
        public void setAgentInfo(Object agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentLevel(int agentLevel) {
            this.agentLevel = agentLevel;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEffectiveTime(Object effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEffectiveType(int effectiveType) {
            this.effectiveType = effectiveType;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkInfo(Object remarkInfo) {
            this.remarkInfo = remarkInfo;
        }

        public void setSalesmanCode(Object salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanId(Object salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(Object salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setSalesmanName(Object salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }
    }
}
