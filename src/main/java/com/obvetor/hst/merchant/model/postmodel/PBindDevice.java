/*
 * Holds the values for binding one device, mapped to JSON by Gson through @SerializedName keys
 * that equal the field names, with accessors that only read or assign.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.google.gson.annotations.SerializedName;

public class PBindDevice {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceModelId")
    private String deviceModelId;
    @SerializedName("deviceTypeId")
    private String deviceTypeId;
    @SerializedName("sn")
    private String sn;
    /**
     * snType is a primitive int, so it is 0 when never set or when the key is missing from parsed
     * JSON, and Gson always writes it.
     */
    @SerializedName("snType")
    private int snType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getSn() {
        return sn;
    }

    public int getSnType() {
        return snType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }
}
