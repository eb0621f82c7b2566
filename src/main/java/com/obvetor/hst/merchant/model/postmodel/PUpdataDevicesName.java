/*
 * Pairs one deviceId with a deviceAlias for fastjson, which uses the @JSONField names as keys. The
 * alias is stored as given, so an empty or null value is not rejected here.
 */
package com.obvetor.hst.merchant.model.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PUpdataDevicesName {

    @JSONField(name = "deviceAlias")
    private String deviceAlias;
    @JSONField(name = "deviceId")
    private String deviceId;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
