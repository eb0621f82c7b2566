/*
 * Holds one Integer, channelWithdrawType, which stays null until set, so an unset value can be
 * told apart from 0.
 */
package com.obvetor.hst.merchant.model;

public class UpdateReceivingPurseModel {
    private Integer channelWithdrawType;

    public Integer getChannelWithdrawType() {
        return channelWithdrawType;
    }

    public void setChannelWithdrawType(Integer channelWithdrawType) {
        this.channelWithdrawType = channelWithdrawType;
    }
}
