/*
 * Holds a wallet check result: the wallet opening state and the withdraw type codes. Both are
 * boxed Integers, so either can stay null when the response leaves it out.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * 钱包校验model
 */
public class ReceivingPurseStatusModel implements Serializable {


    private Integer walletState;//钱包开通状态 钱包状态 1 检测中；2 未开通；3 开通成功；4 开通失败
    private Integer withdrawType;//是否开通二清 提现类型 1 T0；2 T1

    public Integer getWalletState() {
        return walletState;
    }

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWalletState(Integer walletState) {
        this.walletState = walletState;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }
}
