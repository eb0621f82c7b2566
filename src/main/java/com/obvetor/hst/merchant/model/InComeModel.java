/*
 * Holds a pair of merchant identifiers, a channel merchant id and a merchant id, as plain strings
 * with no checks.
 */
package com.obvetor.hst.merchant.model;

public class InComeModel {

    private String channelMerchantId;
    private String merchantId;

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
