/*
 * Server-supplied fields describe one linkable device, and two booleans hold UI state on top of
 * them. Both booleans start false, so a freshly parsed list shows nothing chosen. Nothing here
 * derives dataSelect or select from associateStatus; whatever code marks the linked devices has to
 * set them itself.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * A device that can be linked to a check stand. associateStatus 1 is linked (0 and -1 are not);
 * snType tells which numbers it has (1 device SN, 2 payment code, 3 both). select is the user's
 * choice, dataSelect marks one already linked when loaded.
 */
public class RelevanceDeviceModel implements Serializable {

    private String deviceId;
    /**
     * Which of the two numbers is present follows snType: with 1 only deviceSn is expected, with 2
     * only qrSn, and with 3 both.
     */
    private String deviceSn;
    private String qrSn;
    /**
     * snType and associateStatus are Integer, so they can be null. Comparing one with an int
     * literal via == unboxes it and throws on null, while == between two Integer objects compares
     * identity, so equals is the dependable test.
     */
    private Integer snType;
    private String devicePic;
    private String deviceAlias;
    private String deviceTypeName;
    private Integer associateStatus;
    private boolean select;
    private boolean dataSelect;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getQrSn() {
        return qrSn;
    }

    public void setQrSn(String qrSn) {
        this.qrSn = qrSn;
    }

    public Integer getSnType() {
        return snType;
    }

    public void setSnType(Integer snType) {
        this.snType = snType;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public Integer getAssociateStatus() {
        return associateStatus;
    }

    public void setAssociateStatus(Integer associateStatus) {
        this.associateStatus = associateStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDataSelect() {
        return dataSelect;
    }

    public void setDataSelect(boolean dataSelect) {
        this.dataSelect = dataSelect;
    }
}
