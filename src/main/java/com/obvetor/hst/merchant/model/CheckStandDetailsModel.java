/*
 * Mutable holder of one check stand's details, read and written only through getter/setter pairs,
 * with no checks or derived values; it implements Serializable, so it can be passed where a
 * Serializable is required.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Details of one check stand (cash desk): its name and number, shop, merchant and how many
 * devices and staff are bound to it.
 */
public class CheckStandDetailsModel implements Serializable {

    /**
     * id is this check stand's own key, while merchantId is a separate value naming the merchant
     * it belongs to.
     */
    private String id;
    private String merchantId;
    private String cashierName;
    private String cashierNo;
    private String shopName;
    /**
     * Both counts are Integer rather than int, so they stay null when never set; unboxing one, by
     * assigning it to an int or using it in arithmetic, then throws NullPointerException.
     */
    private Integer bindDeviceCount;
    private Integer bindStaffCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getCashierNo() {
        return cashierNo;
    }

    public void setCashierNo(String cashierNo) {
        this.cashierNo = cashierNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getBindDeviceCount() {
        return bindDeviceCount;
    }

    public void setBindDeviceCount(Integer bindDeviceCount) {
        this.bindDeviceCount = bindDeviceCount;
    }

    public Integer getBindStaffCount() {
        return bindStaffCount;
    }

    public void setBindStaffCount(Integer bindStaffCount) {
        this.bindStaffCount = bindStaffCount;
    }
}
