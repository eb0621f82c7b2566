/*
 * The outer bean holds only the list of per-period rows, and the nested ItemsDTO carries each
 * row's figures with plain getters and setters and no logic.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Business trend of the reports: one item per period.
 */
public class GManagementTrendModel implements Serializable {

    /**
     * items stays null until set, so code that iterates it checks for null first.
     */
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * One period: its label (timeStr) and number (timeNum), the amount taken and the number of payments.
     */
    public static class ItemsDTO implements Serializable {

        private String timeStr;
        private int timeNum;
        /**
         * totalAmount is a double, so sums of money carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. timeNum and totalCount are ints and read 0 when never set.
         */
        private double totalAmount;
        private int totalCount;

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public int getTimeNum() {
            return timeNum;
        }

        public void setTimeNum(int timeNum) {
            this.timeNum = timeNum;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
