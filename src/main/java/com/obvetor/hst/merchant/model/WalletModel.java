/*
 * Holds a list of wallet records in rows next to an int count in total; each record is a RowsDTO
 * of flat fields with getters and setters and no logic, and nothing here links total to the size
 * of rows.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means Java serialization of an instance also writes rows, which works
 * only because RowsDTO is Serializable too and the List passed to setRows must be serializable as
 * well.
 */
public class WalletModel implements Serializable {

    /**
     * Defaults to 0 and changes only through setTotal; it is never derived from rows, so 5 rows
     * may sit next to a total of 40, or of 0.
     */
    private int total;
    /**
     * Null until setRows is called; getRows hands back this same reference, so callers must check
     * for null, and their edits to the list change this model.
     */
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
     * Static nested, so a record can be built with new WalletModel.RowsDTO() without an outer
     * instance.
     */
    public static class RowsDTO implements Serializable {

        /**
         * Money fields are double, which carries binary rounding: 0.1 + 0.2 yields
         * 0.30000000000000004, so round or format before showing or comparing amounts.
         */
        private double balance;
        private String bankName;
        private String bankNum;
        private double changeAmount;
        /**
         * changeType is kept next to changeTypeName, and fundsType next to fundsTypeName and
         * fundsTypeIconUrl; no code here checks that a code matches its text.
         */
        private int changeType;
        private String changeTypeName;
        /**
         * Kept as a raw String; no parsing or format check happens here.
         */
        private String createTime;
        private double extractCashFee;
        /**
         * Primitive fields default to 0 or 0.0, so an unset value cannot be told apart from a real
         * zero, while String fields default to null.
         */
        private int fundsType;
        private String fundsTypeIconUrl;
        private String fundsTypeName;
        private String id;
        private String remarks;
        private String serialNo;
        private String shopName;
        private double totalBill;
        private double totalEntry;

        public double getBalance() {
            return balance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public int getChangeType() {
            return changeType;
        }

        public String getChangeTypeName() {
            return changeTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public int getFundsType() {
            return fundsType;
        }

        public String getFundsTypeIconUrl() {
            return fundsTypeIconUrl;
        }

        public String getFundsTypeName() {
            return fundsTypeName;
        }

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getShopName() {
            return shopName;
        }

        public double getTotalBill() {
            return totalBill;
        }

        public double getTotalEntry() {
            return totalEntry;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public void setChangeTypeName(String changeTypeName) {
            this.changeTypeName = changeTypeName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setFundsType(int fundsType) {
            this.fundsType = fundsType;
        }

        public void setFundsTypeIconUrl(String fundsTypeIconUrl) {
            this.fundsTypeIconUrl = fundsTypeIconUrl;
        }

        public void setFundsTypeName(String fundsTypeName) {
            this.fundsTypeName = fundsTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTotalBill(double totalBill) {
            this.totalBill = totalBill;
        }

        public void setTotalEntry(double totalEntry) {
            this.totalEntry = totalEntry;
        }
    }
}
