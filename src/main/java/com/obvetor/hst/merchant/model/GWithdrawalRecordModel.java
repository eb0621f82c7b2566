/*
 * Holds one page of withdrawal records, a rows list plus a separate int total. Each RowsDTO holds
 * one request's amounts, fee, bank details, times, id and a status code. Its getBankName replaces
 * a missing bank name with a fixed fallback label, so display code always gets a non-empty bank
 * name.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import java.util.List;

public class GWithdrawalRecordModel {

    /**
     * Stays null when the source has no rows, so check before iterating.
     */
    private List<RowsDTO> rows;
    /**
     * total is an int that defaults to 0 and is not derived from rows.size().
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
     * One withdrawal record. Only getBankName alters its value on the way out; every other getter
     * returns its field unchanged.
     */
    public static class RowsDTO {

        private String auditTime;
        private String bankName;
        private String bankNum;
        private String createTime;
        private double extractCashApplyAmount;
        private double extractCashFee;
        private String extractCashNo;
        private double extractCashRealAmount;
        private String id;
        private int status;

        public String getAuditTime() {
            return auditTime;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either returns the fallback text. A
         * blank string such as " " is not empty and is returned as is.
         */
        public String getBankName() {
            if(TextUtils.isEmpty(bankName)){
                return "其他银行";
            }
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getExtractCashApplyAmount() {
            return extractCashApplyAmount;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public String getExtractCashNo() {
            return extractCashNo;
        }

        public double getExtractCashRealAmount() {
            return extractCashRealAmount;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        /**
         * Stores the raw value, including null or "". Only the getter substitutes the fallback, so
         * the field itself may still be empty.
         */
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExtractCashApplyAmount(double extractCashApplyAmount) {
            this.extractCashApplyAmount = extractCashApplyAmount;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashNo(String extractCashNo) {
            this.extractCashNo = extractCashNo;
        }

        public void setExtractCashRealAmount(double extractCashRealAmount) {
            this.extractCashRealAmount = extractCashRealAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
