/*
 * Describes one rate setting: the settlement, transaction and effective type codes, and the
 * merchant default D1 rate beside its previous value, both kept as strings.
 */
package com.obvetor.hst.merchant.model;

public class RateItem {

    /**
     * The fields are public as well as wrapped by accessors, so code can change them either way,
     * and both ways reach the same state.
     */
    public int effectiveType;
    public String merchantDefaultD1Rate;
    public String merchantDefaultD1RateOld;
    public int settleType;
    public int transType;

    public int getEffectiveType() {
        return effectiveType;
    }

    public String getMerchantDefaultD1Rate() {
        return merchantDefaultD1Rate;
    }

    public String getMerchantDefaultD1RateOld() {
        return merchantDefaultD1RateOld;
    }

    public int getSettleType() {
        return settleType;
    }

    public int getTransType() {
        return transType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public void setMerchantDefaultD1Rate(String merchantDefaultD1Rate) {
        this.merchantDefaultD1Rate = merchantDefaultD1Rate;
    }

    public void setMerchantDefaultD1RateOld(String merchantDefaultD1RateOld) {
        this.merchantDefaultD1RateOld = merchantDefaultD1RateOld;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }
}
