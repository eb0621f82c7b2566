/*
 * Holds an id together with staff name, phone, type and verifyCode values, keyed for fastjson by
 * the @JSONField names. Unlike PAddShopAssistantModel, it carries no merchantId or cashierIds.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PUpdataShopAssistModel {

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "staffName")
    private String staffName;
    @JSONField(name = "staffPhone")
    private String staffPhone;
    /**
     * staffType is a boxed Integer, so an object built without setStaffType carries null, which
     * fastjson's default output omits rather than writing 0.
     */
    @JSONField(name = "staffType")
    private Integer staffType;
    @JSONField(name = "verifyCode")
    private String verifyCode;

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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
