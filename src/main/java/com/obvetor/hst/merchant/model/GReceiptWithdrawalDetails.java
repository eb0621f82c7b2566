/*
 * Describes one withdrawal record whose fields are bound to JSON keys by JSONField annotations,
 * except chargeFee and payType, which carry none. Most getters return the stored value, but three
 * derive display text instead. getBankBranch replaces an empty branch with a fixed label,
 * getChargeFeeStr appends a per-transaction unit to the fee, and getPayTypeStr maps the numeric
 * payType code to a label.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class GReceiptWithdrawalDetails {
    @JSONField(name = "bankBranch")
    private String bankBranch;
    @JSONField(name = "channelMerchantId")
    private String channelMerchantId;
    @JSONField(name = "channelName")
    private String channelName;
    @JSONField(name = "chargeAmount")
    private double chargeAmount;
    /**
     * Boxed Double, so null means the fee was never set; getChargeFeeStr relies on that to return
     * an empty string.
     */
    private Double chargeFee;
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "merchantId")
    private String merchantId;
    @JSONField(name = "merchantMobile")
    private String merchantMobile;
    @JSONField(name = "orderNo")
    private String orderNo;
    /**
     * Boxed Integer, null until set; getPayTypeStr checks for null before the switch, because
     * switching on a null Integer throws a NullPointerException when it unboxes.
     */
    private Integer payType;
    @JSONField(name = "realBankAccount")
    private String realBankAccount;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "serialNo")
    private String serialNo;
    /**
     * Boxed here, unlike the primitive int of the same name in the withdrawal record rows, so this
     * one can be null.
     */
    @JSONField(name = "settleState")
    private Integer settleState;
    @JSONField(name = "shopName")
    private String shopName;
    @JSONField(name = "withdrawAmount")
    private double withdrawAmount;
    @JSONField(name = "withdrawRate")
    private double withdrawRate;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one yields "其他银行"; any other
     * text, even whitespace only, is returned unchanged.
     */
    public String getBankBranch() {
        if (TextUtils.isEmpty(bankBranch)) {
            return "其他银行";
        } else {
            return bankBranch;
        }

    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public Double getChargeFee() {
        return chargeFee;
    }

    /**
     * Uses Double.toString, so a fee of 2.0 gives "2.0元/笔" and 0.5 gives "0.5元/笔"; a null fee
     * yields "" rather than the text "null".
     */
    public String getChargeFeeStr() {
        if(chargeFee == null){
            return "";
        }
        return chargeFee.toString() + "元/笔";
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayType() {
        return payType;
    }

    /**
     * Codes 0, 1, 3, 4 and 5 map to fixed labels. Any other code, including 2 or a negative value,
     * falls to default and returns "", the same result as a null payType.
     */
    public String getPayTypeStr() {
        if (payType == null) {
            return "";
        }
        switch (payType) {
            case 0:
               return  "D0提现";
            case 1:
                return  "D1付款";
            case 3:
               return  "D0付款";
            case 4:
                return  "营销账户提现";
            case 5:
                return  "D1提现";
            default:
                return "";
        }
    }

    public String getRealBankAccount() {
        return realBankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Integer getSettleState() {
        return settleState;
    }

    public String getShopName() {
        return shopName;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public double getWithdrawRate() {
        return withdrawRate;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeFee(Double chargeFee) {
        this.chargeFee = chargeFee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRealBankAccount(String realBankAccount) {
        this.realBankAccount = realBankAccount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSettleState(Integer settleState) {
        this.settleState = settleState;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawRate(double withdrawRate) {
        this.withdrawRate = withdrawRate;
    }
}
