/*
 * Carries an action string and two device identifiers as a plain unannotated bean. action is free
 * text, with no set of allowed values enforced here, and any field left unset stays null.
 */
package com.obvetor.hst.merchant.model.postmodel;

public class PUpdataDevice {

    private String action;
    private String mainDeviceId;
    private String subDeviceId;

    public String getAction() {
        return action;
    }

    public String getMainDeviceId() {
        return mainDeviceId;
    }

    public String getSubDeviceId() {
        return subDeviceId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMainDeviceId(String mainDeviceId) {
        this.mainDeviceId = mainDeviceId;
    }

    public void setSubDeviceId(String subDeviceId) {
        this.subDeviceId = subDeviceId;
    }
}
