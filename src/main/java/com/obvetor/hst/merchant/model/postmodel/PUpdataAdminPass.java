/*
 * Holds two password strings as a plain bean without annotations, so JSON keys follow the property
 * names; both values are stored as given and never compared with each other here.
 */
package com.obvetor.hst.merchant.model.postmodel;

public class PUpdataAdminPass {

    private String confirmManagePassword;
    private String managePassword;

    public String getConfirmManagePassword() {
        return confirmManagePassword;
    }

    public String getManagePassword() {
        return managePassword;
    }

    public void setConfirmManagePassword(String confirmManagePassword) {
        this.confirmManagePassword = confirmManagePassword;
    }

    public void setManagePassword(String managePassword) {
        this.managePassword = managePassword;
    }
}
