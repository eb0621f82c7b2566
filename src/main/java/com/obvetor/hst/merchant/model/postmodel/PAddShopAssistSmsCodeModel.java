/*
 * Carries the values of one SMS-code request as a mutable bean whose JSON keys fastjson takes from
 * the @JSONField names; the accessors only read or assign a field.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PAddShopAssistSmsCodeModel {

    @JSONField(name = "captcha")
    private String captcha;
    @JSONField(name = "captchaKey")
    private String captchaKey;
    @JSONField(name = "id")
    private String id;
    /**
     * sendType is a boxed Integer, so it may be null. Under fastjson's default settings a null
     * field is left out of the written JSON, whereas a primitive would always be written as 0.
     */
    @JSONField(name = "sendType")
    private Integer sendType;
    @JSONField(name = "staffPhone")
    private String staffPhone;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getId() {
        return id;
    }

    public Integer getSendType() {
        return sendType;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }
}
