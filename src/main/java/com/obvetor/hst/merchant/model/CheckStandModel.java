/*
 * Decodes a paged cashier-list response with Gson into a nullable total and a list of RowsDTO
 * rows. Unlike the sibling cashier models, the row getters normalise some values: a missing device
 * count reads as 0, a missing or empty cashier name reads as an empty string, and getTitleName
 * builds a label from the name and the shop. Everything is Serializable, so a page or a single row
 * can go through Java serialization.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckStandModel implements Serializable {

    /**
     * Boxed Integer, so it is null when the response has no total; unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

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

    public static class RowsDTO implements Serializable{

        @SerializedName("agentCode")
        private String agentCode;
        @SerializedName("agentName")
        private String agentName;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("id")
        private String id;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("cashierName")
        private String cashierName;
        @SerializedName("shopName")
        private String shopName;
        /**
         * Stored as Integer so that absence is kept as null, but getBindDeviceCount hides that by
         * returning 0.
         */
        @SerializedName("bindDeviceCount")
        private Integer bindDeviceCount;
        /**
         * Primitive int, unlike bindDeviceCount; a missing key simply leaves 0.
         */
        @SerializedName("bindStaffCount")
        private int bindStaffCount;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("cashierNo")
        private String cashierNo;
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("oemId")
        private String oemId;
        /**
         * No SerializedName; with Gson's default settings the field is still read and written
         * under the key isSelect, and it starts false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getOemId() {
            return oemId;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentName() {
            return agentName;
        }

        public Integer getBindDeviceCount() {
            // Null becomes 0, so callers never see null even though the return type is Integer; a
            // real value passes through unchanged.
            return bindDeviceCount ==null ? 0 :bindDeviceCount;
        }

        public int getBindStaffCount() {
            return bindStaffCount;
        }

        public String getCashierName() {
            // TextUtils.isEmpty covers both null and the empty string, so the result is never
            // null.
            return TextUtils.isEmpty(cashierName) ? "" :
                    cashierName;
        }

        public String getCashierNo() {
            return cashierNo;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTitleName(){
            // Joins the cashier name with the shop name in brackets: cashier A at shop B gives
            // A(B). A null or empty shop name drops the brackets, giving A, and a null cashier
            // name gives (B), since getCashierName turns it into an empty string.
            return getCashierName() + (TextUtils.isEmpty(getShopName()) ? "" : ("(" + getShopName() + ")"));
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setBindDeviceCount(Integer bindDeviceCount) {
            this.bindDeviceCount = bindDeviceCount;
        }

        public void setBindStaffCount(int bindStaffCount) {
            this.bindStaffCount = bindStaffCount;
        }

        public void setCashierName(String cashierName) {
            this.cashierName = cashierName;
        }

        public void setCashierNo(String cashierNo) {
            this.cashierNo = cashierNo;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
