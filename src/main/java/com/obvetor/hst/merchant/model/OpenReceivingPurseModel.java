/*
 * Wraps a single nullable withdrawal-channel code behind one getter and one setter.
 */
package com.obvetor.hst.merchant.model;

/**
 * 是否开商户钱包
 */
public class OpenReceivingPurseModel {
    private Integer withdrawType;//1微信2支付宝3银行卡

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }
}
