/*
 * Holds one shop's ids, names and two int codes plus two UI booleans, with plain getters and
 * setters. Nothing here builds the "all shops" entry or keeps only one entry selected, so that
 * exclusivity is up to the list holding these entries.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One shop of the shop filter; allBranch marks the "all shops" entry, select the UI choice.
 */
public class ScreenLefgerModel implements Serializable {

    /**
     * id is the shop's own key and merchantId that of its merchant; both are kept as the strings
     * sent.
     */
    private String id;
    private String merchantId;
    private String merchantName;
    private String shopName;
    private String channelCode;
    /**
     * shopType and settleTo are primitive ints, so unset values read 0; what each code means is
     * not defined in this class.
     */
    private int shopType;
    private int settleTo;
    /**
     * allBranch defaults to false, so a parsed entry counts as a real shop unless a caller sets
     * this flag.
     */
    private boolean allBranch;
    private boolean select;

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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getSettleTo() {
        return settleTo;
    }

    public void setSettleTo(int settleTo) {
        this.settleTo = settleTo;
    }

    public boolean isAllBranch() {
        return allBranch;
    }

    public void setAllBranch(boolean allBranch) {
        this.allBranch = allBranch;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
