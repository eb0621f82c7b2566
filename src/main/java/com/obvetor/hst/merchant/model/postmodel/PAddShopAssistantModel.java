/*
 * Gathers the values for adding one staff member, serialized by fastjson under the @JSONField key
 * names. Each accessor simply reads or assigns a field, so no value is checked or defaulted here.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PAddShopAssistantModel {

    /**
     * setCashierIds stores the caller's list reference itself, not a copy. Adding to or clearing
     * that list afterwards changes what this object later serializes. Null and an empty list are
     * both accepted and stay distinct.
     */
    @JSONField(name = "cashierIds")
    private List<String> cashierIds;
    @JSONField(name = "merchantId")
    private String merchantId;
    @JSONField(name = "staffName")
    private String staffName;
    @JSONField(name = "staffPhone")
    private String staffPhone;
    /**
     * staffType stays null until it is set, and fastjson's default output omits a null field
     * rather than writing 0.
     */
    @JSONField(name = "staffType")
    private Integer staffType;
    @JSONField(name = "verifyCode")
    private String verifyCode;

    public List<String> getCashierIds() {
        return cashierIds;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public Integer getStaffType() {
        return staffType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCashierIds(List<String> cashierIds) {
        this.cashierIds = cashierIds;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public void setStaffType(Integer staffType) {
        this.staffType = staffType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
