/*
 * Pairs one qrSn value with a transaction amount for fastjson under the @JSONField names. The
 * amount is a String, so a value such as 10.50 keeps its exact digits and trailing zero instead of
 * passing through binary floating point.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PQrsnAmountModel {

    @JSONField(name = "qrSn")
    private String qrSn;
    @JSONField(name = "transAmount")
    private String transAmount;

    public String getQrSn() {
        return qrSn;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setQrSn(String qrSn) {
        this.qrSn = qrSn;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
