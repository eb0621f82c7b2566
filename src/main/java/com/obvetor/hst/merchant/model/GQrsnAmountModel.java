/*
 * Holds two strings, qrBg and qrUrl, each bound by its JSONField annotation to the JSON key of the
 * same name; both stay null until set.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GQrsnAmountModel {
    @JSONField(name = "qrBg")
    private String qrBg;
    @JSONField(name = "qrUrl")
    private String qrUrl;

    public String getQrBg() {
        return qrBg;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrBg(String qrBg) {
        this.qrBg = qrBg;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
