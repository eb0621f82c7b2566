/*
 * Holds what a withdrawal screen needs: the extractable cash, the fee and the lower and upper
 * limits, the acceptance start and end times, the target bank card details and a few int state
 * codes. The class enforces none of these bounds; any check that an amount lies between the limits
 * or within the extractable cash is left to the caller.
 */
package com.obvetor.hst.merchant.model;

public class GWithDrawalModel {

    private double ableExtractCash;
    /**
     * The acceptance window is two raw strings. Checking whether the current time falls inside it
     * requires parsing both.
     */
    private String acceptanceEndTime;
    private String acceptanceStartTime;
    /**
     * accountState, dayType and isSettlementCard are bare ints that default to 0 when absent, and
     * no value is given a meaning here.
     */
    private int accountState;
    private String bankCardNo;
    private String bankIconUrl;
    private String bankName;
    private int dayType;
    private double extractCashFee;
    /**
     * Nothing ensures extractCashLowerLimit <= extractCashUpperLimit. With lower 10.0 and upper
     * 5000.0, a caller testing 20.0 must check 20.0 >= 10.0 and 20.0 <= 5000.0 itself.
     */
    private double extractCashLowerLimit;
    private double extractCashUpperLimit;
    /**
     * This is an int rather than a boolean, so the caller must compare it to a specific value
     * instead of testing it for truth.
     */
    private int isSettlementCard;

    public double getAbleExtractCash() {
        return ableExtractCash;
    }

    public String getAcceptanceEndTime() {
        return acceptanceEndTime;
    }

    public String getAcceptanceStartTime() {
        return acceptanceStartTime;
    }

    public int getAccountState() {
        return accountState;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public int getDayType() {
        return dayType;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public double getExtractCashLowerLimit() {
        return extractCashLowerLimit;
    }

    public double getExtractCashUpperLimit() {
        return extractCashUpperLimit;
    }

    public int getIsSettlementCard() {
        return isSettlementCard;
    }

    public void setAbleExtractCash(double ableExtractCash) {
        this.ableExtractCash = ableExtractCash;
    }

    public void setAcceptanceEndTime(String acceptanceEndTime) {
        this.acceptanceEndTime = acceptanceEndTime;
    }

    public void setAcceptanceStartTime(String acceptanceStartTime) {
        this.acceptanceStartTime = acceptanceStartTime;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setExtractCashLowerLimit(double extractCashLowerLimit) {
        this.extractCashLowerLimit = extractCashLowerLimit;
    }

    public void setExtractCashUpperLimit(double extractCashUpperLimit) {
        this.extractCashUpperLimit = extractCashUpperLimit;
    }

    public void setIsSettlementCard(int isSettlementCard) {
        this.isSettlementCard = isSettlementCard;
    }
}
