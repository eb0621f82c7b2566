package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * The withdrawal bank card of the merchant; an empty card number means none is bound.
 */
public class GMerchantCardModel implements Serializable {

    /**
     * Test for empty, not only for null. An empty number means no card is bound.
     */
    private String bankCardNo;
    private String bankName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
