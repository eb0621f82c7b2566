/*
 * Plain holder for four amount values, read and written through getters and setters with no logic
 * between them.
 */
package com.obvetor.hst.merchant.model;

public class GReceiptModel {
    /**
     * All four amounts are primitive doubles, so a field that is never set reads as 0.0 rather
     * than null, and callers cannot tell a missing value from a real zero.
     */
    private double balanceAmount;
    private double bsMaxAmount;
    private double contributoryAmount;
    private double frozenAmount;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getBsMaxAmount() {
        return bsMaxAmount;
    }

    public double getContributoryAmount() {
        return contributoryAmount;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBsMaxAmount(double bsMaxAmount) {
        this.bsMaxAmount = bsMaxAmount;
    }

    public void setContributoryAmount(double contributoryAmount) {
        this.contributoryAmount = contributoryAmount;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
