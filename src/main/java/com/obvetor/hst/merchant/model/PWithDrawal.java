package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Request body of withdraw: the amount to withdraw and the withdrawal password, both as entered.
 */
public class PWithDrawal implements Serializable {

    /**
     * The amount stays the typed String, unlike the double in PReceiptWithrawal. Nothing here
     * parses or rounds it.
     */
    private String amount;
    private String password;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
