/*
 * Holds one page of detail rows plus a total count, with RowsDTO as the element type of the list.
 * total is stored on its own and is not computed from rows, so it can describe more entries than
 * the current list holds.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GReceiptWalletDetails {

    /**
     * Stays null until setRows is called, so callers should check it before iterating.
     */
    private List<RowsDTO> rows;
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
     * One entry: amount and balance as doubles, peerAccount and time as raw strings, and type as
     * an int code that this class does not map to anything.
     */
    public static class RowsDTO {

        private double amount;
        private double balance;
        private String peerAccount;
        private String time;
        private int type;

        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }

        public String getPeerAccount() {
            return peerAccount;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setPeerAccount(String peerAccount) {
            this.peerAccount = peerAccount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
