/*
 * Holds two wallet amounts as doubles, the cash that can be extracted and a frozen amount, and
 * both read 0.0 when unset.
 */
package com.obvetor.hst.merchant.model;

public class GWallet {

    private double ableExtractCash;
    private double freezeAmount;

    public double getAbleExtractCash() {
        return ableExtractCash;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setAbleExtractCash( double ableExtractCash ) {
        this.ableExtractCash = ableExtractCash;
    }

    public void setFreezeAmount( double freezeAmount ) {
        this.freezeAmount = freezeAmount;
    }
}
