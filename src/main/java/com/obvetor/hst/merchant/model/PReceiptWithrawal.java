package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Request body of a withdrawal from the receiving purse: amount, the encrypted password and the
 * pay type.
 */
public class PReceiptWithrawal implements Serializable {

    /**
     * A double cannot hold most decimals exactly; 0.1, for instance, is stored approximately.
     */
    private double amount;
    /**
     * Holds the already encrypted password, never the plain one.
     */
    private String password;
    private int payType;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
