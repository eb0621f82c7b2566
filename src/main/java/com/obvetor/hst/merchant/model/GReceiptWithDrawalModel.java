/*
 * Carries the figures for a withdrawal: fee, rate, amount, minimum, and the settlement bank name
 * and card number. Only the minimum is boxed, and its getter turns a missing value into zero.
 */
package com.obvetor.hst.merchant.model;

public class GReceiptWithDrawalModel {
    private double chargeFee;
    private double contributoryAmount;
    /**
     * Boxed so that an absent value can stay null inside the object; the setter's parameter is
     * named minWithdrawMoney but it writes this field.
     */
    private Double minWithdrawAmount;
    private String settleBankName;
    private String settleBankcardNum;

    private double withdrawRate;

    public double getChargeFee() {
        return chargeFee;
    }

    public double getContributoryAmount() {
        return contributoryAmount;
    }

    /**
     * Null maps to 0D, so callers never unbox a null: a stored null reads as 0.0, and a stored
     * 50.0 reads as 50.0.
     */
    public Double getMinWithdrawAmount() {
        return minWithdrawAmount== null? 0D :minWithdrawAmount;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public String getSettleBankcardNum() {
        return settleBankcardNum;
    }

    public double getWithdrawRate() {
        return withdrawRate;
    }

    public void setChargeFee(double chargeFee) {
        this.chargeFee = chargeFee;
    }

    public void setContributoryAmount(double contributoryAmount) {
        this.contributoryAmount = contributoryAmount;
    }

    public void setMinWithdrawAmount(Double minWithdrawMoney) {
        this.minWithdrawAmount = minWithdrawMoney;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public void setSettleBankcardNum(String settleBankcardNum) {
        this.settleBankcardNum = settleBankcardNum;
    }

    public void setWithdrawRate(double withdrawRate) {
        this.withdrawRate = withdrawRate;
    }
}
