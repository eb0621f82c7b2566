/*
 * Holds one device's identifiers and display names: its id, serial, QR serial, model and type
 * names, alias, and an int snType. There is no logic beyond getters and setters.
 */
package com.obvetor.hst.merchant.model;

public class GBroadCastManageAddModel {
    private String deviceAlias;
    private String deviceId;
    private String deviceModelName;
    /**
     * deviceSn and qrSn are separate fields, so a device can carry one without the other.
     */
    private String deviceSn;
    private String deviceTypeName;
    private String qrSn;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int snType;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getQrSn() {
        return qrSn;
    }

    public int getSnType() {
        return snType;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setQrSn(String qrSn) {
        this.qrSn = qrSn;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }
}
