/*
 * Describes a shop and the merchant it belongs to, parsed from JSON by Gson, plus a local isSelect
 * flag set through setSelect. The fields declared after the setters are mapped the same way as the
 * ones above, because Gson ignores declaration order. Every getter returns the stored value as it
 * is, except getShopName, which turns a missing name into an empty string.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopModel implements Serializable {
    @SerializedName("account")
    private String account;
    @SerializedName("channelCode")
    private String channelCode;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("id")
    private String id;
    /**
     * A boxed Integer, like merchantType, settleTo and shopType, so it is null when the key is
     * absent; unboxing it into an int then throws a NullPointerException.
     */
    @SerializedName("merchantAuditStatus")
    private Integer merchantAuditStatus;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;

    /**
     * Not annotated, but Gson still maps non-transient fields by their Java name, so it is written
     * out as "isSelect" and read back if that key appears. It starts false and stays false when
     * the key is missing, because Gson builds the object through the implicit no-arg constructor.
     */
    private boolean isSelect = false;

    public String getAccount() {
        return account;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public Integer getMerchantAuditStatus() {
        return merchantAuditStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public Integer getSettleTo() {
        return settleTo;
    }

    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public String getShopName() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so callers never
        // receive null here.
        if (TextUtils.isEmpty(shopName)) {
            return "";
        }

        return shopName;
    }

    public Integer getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantAuditStatus(Integer merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSettleTo(Integer settleTo) {
        this.settleTo = settleTo;
    }

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    @SerializedName("merchantType")
    private Integer merchantType;
    @SerializedName("merchantTypeName")
    private String merchantTypeName;
    @SerializedName("settleTo")
    private Integer settleTo;
    @SerializedName("shopMerchantId")
    private String shopMerchantId;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("shopType")
    private Integer shopType;
    @SerializedName("shopTypeName")
    private String shopTypeName;
}
