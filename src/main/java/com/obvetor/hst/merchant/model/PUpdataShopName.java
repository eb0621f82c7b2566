/*
 * Carries a merchant id, the new shop name and a shopNameUpdRecordId for a shop rename. It has no
 * annotations, so any JSON keys follow the property names as written.
 */
package com.obvetor.hst.merchant.model;

public class PUpdataShopName {
    private String merchantId;
    private String shopName;
    private String shopNameUpdRecordId;

    public String getMerchantId() {
        return merchantId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNameUpdRecordId() {
        return shopNameUpdRecordId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNameUpdRecordId(String shopNameUpdRecordId) {
        this.shopNameUpdRecordId = shopNameUpdRecordId;
    }
}
