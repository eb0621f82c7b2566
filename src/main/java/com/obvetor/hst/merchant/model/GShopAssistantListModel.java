/*
 * One page of a paged list. total is stored apart from rows, so the two need not match: a page of
 * 10 rows can arrive with a total of 35, and a pager compares the rows loaded so far with total.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shop assistants.
 */
public class GShopAssistantListModel implements Serializable {

    private int total;
    /**
     * rows stays null until set, so reading it needs a null check.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * A shop assistant; onDutyStatus 1 is clocked on.
     */
    public static class RowsDTO implements Serializable {

        private String id;
        private String staffName;
        private String staffPhone;
        private String shopName;
        /**
         * onDutyStatus is a primitive int, so an unset value reads as 0, which is not the
         * clocked-on value 1.
         */
        private int onDutyStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getOnDutyStatus() {
            return onDutyStatus;
        }

        public void setOnDutyStatus(int onDutyStatus) {
            this.onDutyStatus = onDutyStatus;
        }
    }
}
