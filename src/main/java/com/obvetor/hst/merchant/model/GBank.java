/*
 * Pairs a bank name with a channel code string, both null until set.
 */
package com.obvetor.hst.merchant.model;

public class GBank {
    private String bankName;
    private String channelCode;

    public String getBankName() {
        return bankName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
