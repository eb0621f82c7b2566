/*
 * Holds a list of record rows plus an int total that is set separately from the list. Each row
 * stores one entry's activity type, merchant data, industry name, a single double rate, a platform
 * string, a remark and three time strings. No value is parsed or checked, so the rows come back
 * exactly as they were set.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GSpecialRecordModel {
    /**
     * Null until set, and the getter returns it as is, so callers must check for null before
     * iterating.
     */
    private List<RowsDTO> rows;
    /**
     * Not derived from rows.size(); the two can differ, and an unset total reads 0.
     */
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
     * Static nested row with one rate and one platform per entry, unlike the list model's rows,
     * which carry two rates side by side.
     */
    public static class RowsDTO {
        /**
         * Primitive int, so an unset activity type reads 0; no meaning is attached to any value
         * here.
         */
        private int activityType;
        /**
         * applyTime, auditTime and stopTime are raw strings; nothing parses them or checks that
         * they come in order.
         */
        private String applyTime;
        private String auditTime;
        private String contactName;
        private String industryName;
        private String merchantId;
        private int merchantType;
        /**
         * Primitive double that defaults to 0.0 and is held as binary floating point, so decimal
         * rates may not be exact.
         */
        private double rateVal;
        private String remark;
        private String shopName;
        private String stopTime;
        /**
         * Free-form string; any value, including null, is accepted.
         */
        private String thirdPartyPlatform;

        public int getActivityType() {
            return activityType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getContactName() {
            return contactName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public double getRateVal() {
            return rateVal;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getThirdPartyPlatform() {
            return thirdPartyPlatform;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setRateVal(double rateVal) {
            this.rateVal = rateVal;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setThirdPartyPlatform(String thirdPartyPlatform) {
            this.thirdPartyPlatform = thirdPartyPlatform;
        }
    }
}
