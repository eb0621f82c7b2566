package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Request body of saveCheckStand: the check stand (cashier desk) id, a code and the merchant id,
 * sent as one JSON object. Callers fill the three values positionally.
 */
public class SaveCheckStandReqModel implements Serializable {

    private String checkStandId;
    private String code;
    private String merchantId;

    public SaveCheckStandReqModel() {
    }

    /**
     * All three are Strings, so the compiler cannot catch a swap. Pass the stand id, then the
     * code, then the merchant id; passing merchantId second sends it as code.
     */
    public SaveCheckStandReqModel(String checkStandId, String code, String merchantId) {
        this.checkStandId = checkStandId;
        this.code = code;
        this.merchantId = merchantId;
    }

    public String getCheckStandId() {
        return checkStandId;
    }

    public void setCheckStandId(String checkStandId) {
        this.checkStandId = checkStandId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
