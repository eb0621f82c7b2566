/*
 * Extends DeviceInfo with public, null-initialised connection and credential fields that callers
 * read and write directly, since there are no setters.
 */
package com.obvetor.hst.merchant.model;

import com.aliyun.alink.dm.api.DeviceInfo;

import java.util.List;

public class DeviceInfoData extends DeviceInfo {

    public List<DeviceInfo> subDevice = null;
    public String password = null;
    public String username = null;
    public String clientId = null;
    public String mqttHost = null;
    public String instanceId = null;
    public String registerType = null;
    public String deviceToken = null;

    @Override
    public String toString() {
        // Lists only subDevice, password, username, clientId and deviceToken; mqttHost,
        // instanceId, registerType and any inherited state are left out.
        return "DeviceInfoData{" +
                "subDevice=" + subDevice +
                ", password='" + password + '\'' +
                ", username='" + username + '\'' +
                ", clientId='" + clientId + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                '}';
    }
}
