/*
 * Holds the fields of one device entry: strings for identifiers, alias, model, type and picture,
 * two int codes, and three fields typed as plain Object.
 */
package com.obvetor.hst.merchant.model;

public class GSearchDevicesModel {

    /**
     * bindTime, iccid and qrSn are declared Object, so they hold whatever value the setter
     * receives. Callers must check for null and for the runtime type before using them, for
     * example before treating bindTime as text.
     */
    private Object bindTime;
    /**
     * Returned as stored, with no fallback for null or empty, unlike the bank branch getters in
     * the withdrawal models.
     */
    private String deviceAlias;
    private String deviceId;
    private String deviceModelName;
    private String devicePic;
    private String deviceSn;
    private String deviceTypeName;
    private Object iccid;
    private Object qrSn;
    /**
     * snType and supportVoice are primitive ints that this class does not map; a value never set
     * reads as 0.
     */
    private int snType;
    private int supportVoice;

    public Object getBindTime() {
        return bindTime;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public Object getIccid() {
        return iccid;
    }

    public Object getQrSn() {
        return qrSn;
    }

    public int getSnType() {
        return snType;
    }

    public int getSupportVoice() {
        return supportVoice;
    }

    public void setBindTime(Object bindTime) {
        this.bindTime = bindTime;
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

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setIccid(Object iccid) {
        this.iccid = iccid;
    }

    public void setQrSn(Object qrSn) {
        this.qrSn = qrSn;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public void setSupportVoice(int supportVoice) {
        this.supportVoice = supportVoice;
    }
}
