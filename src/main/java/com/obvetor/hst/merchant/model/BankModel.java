/*
 * Bank name paired with a selection flag; the field is named isSelect, but the accessor pair
 * exposes it as the bean property select.
 */
package com.obvetor.hst.merchant.model;

public class BankModel {
    private String bankName;
    private boolean isSelect;

    public String getBankName() {
        return this.bankName;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
