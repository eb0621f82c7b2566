/*
 * Holds a list of rows plus an int total. Each row carries a merchant's identifiers, names,
 * industry names and two double rate values. The total is set independently and never computed
 * from the list, so a caller can hold 10 rows with total 57.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GSpecialListModel {
    /**
     * Null until set; unlike the license picture getter in GShopDetailsModel, getRows has no
     * empty-list fallback.
     */
    private List<RowsDTO> rows;
    /**
     * Primitive, so it reads 0 when never set.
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
     * Static row type that can be created without an enclosing list model.
     */
    public static class RowsDTO {
        private String aliIndustryName;
        /**
         * aliRateVal and wxRateVal are primitive doubles that read 0.0 when unset, so a missing
         * rate looks the same as a zero rate. Being binary floating point, a value such as 0.1 is
         * held only approximately.
         */
        private double aliRateVal;
        private String contactName;
        private String manageClass;
        private String merchantId;
        /**
         * Primitive int here, whereas the license group in GShopDetailsModel boxes merchantType;
         * copying a null from there into this setter throws NullPointerException.
         */
        private int merchantType;
        private String shopName;
        private String wxIndustryName;
        private double wxRateVal;

        public String getAliIndustryName() {
            return aliIndustryName;
        }

        public double getAliRateVal() {
            return aliRateVal;
        }

        public String getContactName() {
            return contactName;
        }

        public String getManageClass() {
            return manageClass;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getShopName() {
            return shopName;
        }

        public String getWxIndustryName() {
            return wxIndustryName;
        }

        public double getWxRateVal() {
            return wxRateVal;
        }

        public void setAliIndustryName(String aliIndustryName) {
            this.aliIndustryName = aliIndustryName;
        }

        public void setAliRateVal(double aliRateVal) {
            this.aliRateVal = aliRateVal;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setManageClass(String manageClass) {
            this.manageClass = manageClass;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setWxIndustryName(String wxIndustryName) {
            this.wxIndustryName = wxIndustryName;
        }

        public void setWxRateVal(double wxRateVal) {
            this.wxRateVal = wxRateVal;
        }
    }
}
