/*
 * Bundles a mobile value, a verify code and two password strings for one request as a plain bean
 * without serializer annotations, so keys follow the property names.
 */
package com.obvetor.hst.merchant.model.postmodel;

public class PForgetPassModel {

    /**
     * confirmPassword and newPassword are stored separately, exactly as set; this class never
     * compares them.
     */
    private String confirmPassword;
    private String mobile;
    private String newPassword;
    private String verifyCode;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
