/*
 * Holds one wallet ledger entry: balance, the amount changed with its type and funds codes, the
 * extraction fee, bank details, shop name, remarks and serial number. It also carries totalBill
 * and totalEntry aggregates, which GroupEntity takes under the same names. All values are stored
 * as given; nothing here recomputes balance from changeAmount.
 */
package com.obvetor.hst.merchant.model;

public class GWalletDetailsModel {

    /**
     * This and the other amounts are doubles, so a value such as 0.1 is kept as the nearest binary
     * fraction. Format or round amounts before showing or comparing them.
     */
    private double balance;
    private String bankName;
    private String bankNum;
    private double changeAmount;
    /**
     * changeType and fundsType are bare int codes that default to 0 when absent, and the class
     * gives no meaning to any value.
     */
    private int changeType;
    private String createTime;
    private double extractCashFee;
    private int fundsType;
    private String remarks;
    private String serialNo;
    private String shopName;
    /**
     * totalBill and totalEntry are stored beside the per-entry fields. They are not summed here,
     * so they hold whatever aggregate the source supplied.
     */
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

    /**
     * createTime is a raw string, so sorting or grouping entries by time needs a parse first.
     */
    public String getCreateTime() {
        return createTime;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public int getFundsType() {
        return fundsType;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setFundsType(int fundsType) {
        this.fundsType = fundsType;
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
