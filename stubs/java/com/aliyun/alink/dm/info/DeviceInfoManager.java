// Stand-in for Aliyun IoT LinkKit's DeviceInfoManager (SDK and MQTT cloud not served here; see
// LinkKitBroker): the identity of the device LinkKit was started with.
package com.aliyun.alink.dm.info;

import com.aliyun.alink.dm.api.DeviceInfo;

public class DeviceInfoManager {

    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    private volatile DeviceInfo deviceInfo;

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
