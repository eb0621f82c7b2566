/*
 * Holds one withdrawal request in detail: the applied amount, fee and amount actually received,
 * the bank details, and the creation, audit, confirmation and arrival times. It also carries two
 * separate status codes. Every value is stored exactly as set, and nothing derives one field from
 * another.
 */
package com.obvetor.hst.merchant.model;

public class GWithdrawalDetailsModel {

    /**
     * approveStatus and status are two independent ints. Both default to 0 when missing, and this
     * class relates neither value to the other.
     */
    private int approveStatus;
    private String auditTime;
    private String bankName;
    private String bankNum;
    private String createTime;
    /**
     * extractCashRealAmount is not computed as apply amount minus fee. With an apply amount of
     * 100.0 and a fee of 2.0, it holds whatever was set, not necessarily 98.0.
     */
    private double extractCashApplyAmount;
    /**
     * The four time fields are raw strings. Any of them may be null when that step has no time
     * recorded, so format them only after a null check.
     */
    private String extractCashArrivalTime;
    private double extractCashFee;
    private String extractCashNo;
    private double extractCashRealAmount;
    private String extractCashSureTime;
    private int status;

    // Getters
    public int getApproveStatus() {
        return approveStatus;
    }
    public String getAuditTime() {
        return auditTime;
    }
    public String getBankName() {
        return bankName;
    }
    public String getBankNum() {
        return bankNum;
    }
    public String getCreateTime() {
        return createTime;
    }
    public double getExtractCashApplyAmount() {
        return extractCashApplyAmount;
    }
    public String getExtractCashArrivalTime() {
        return extractCashArrivalTime;
    }
    public double getExtractCashFee() {
        return extractCashFee;
    }
    public String getExtractCashNo() {
        return extractCashNo;
    }
    public double getExtractCashRealAmount() {
        return extractCashRealAmount;
    }
    public String getExtractCashSureTime() {
        return extractCashSureTime;
    }
    public int getStatus() {
        return status;
    }

    // Setters
    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setExtractCashApplyAmount(double extractCashApplyAmount) {
        this.extractCashApplyAmount = extractCashApplyAmount;
    }
    public void setExtractCashArrivalTime(String extractCashArrivalTime) {
        this.extractCashArrivalTime = extractCashArrivalTime;
    }
    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }
    public void setExtractCashNo(String extractCashNo) {
        this.extractCashNo = extractCashNo;
    }
    public void setExtractCashRealAmount(double extractCashRealAmount) {
        this.extractCashRealAmount = extractCashRealAmount;
    }
    public void setExtractCashSureTime(String extractCashSureTime) {
        this.extractCashSureTime = extractCashSureTime;
    }
    public void setStatus(int status) {
        this.status = status;
    }

}
