// Stand-in for Aliyun IoT LinkKit's DeviceInfo (SDK and MQTT cloud not served here; see LinkKitBroker):
// a device's identity and secrets.
package com.aliyun.alink.dm.api;

public class DeviceInfo extends BaseInfo {

    public String productSecret;
    public String deviceSecret;
}
