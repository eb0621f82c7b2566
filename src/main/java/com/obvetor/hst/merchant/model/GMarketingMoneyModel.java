/*
 * Holds three money amounts as boxed Doubles whose getters turn null into 0.0, so callers can do
 * arithmetic on them without null checks.
 */
package com.obvetor.hst.merchant.model;

public class GMarketingMoneyModel {

    private Double contributoryAmount;
    private Double frozenAmount;
    private Double offersAmount;

    /**
     * A null passed to the setter is kept but reads back as 0.0, so an unset amount cannot be told
     * apart from a real zero.
     */
    public Double getContributoryAmount() {
        if (contributoryAmount == null) return 0.0;
        else return contributoryAmount;
    }

    public Double getFrozenAmount() {
        if (frozenAmount == null) return 0.0;
        else return frozenAmount;
    }

    public Double getOffersAmount() {
        if (offersAmount == null) return 0.0;
        else return offersAmount;
    }

    public void setContributoryAmount(Double contributoryAmount) {
        this.contributoryAmount = contributoryAmount;
    }

    public void setFrozenAmount(Double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setOffersAmount(Double offersAmount) {
        this.offersAmount = offersAmount;
    }
}
