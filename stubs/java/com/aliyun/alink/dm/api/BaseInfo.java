// Stand-in for Aliyun IoT LinkKit's BaseInfo (SDK and MQTT cloud not served here; see LinkKitBroker):
// a device's identity.
package com.aliyun.alink.dm.api;

public class BaseInfo {

    public String productKey;
    public String deviceName;

    @Override
    public String toString() {
        return "BaseInfo{productKey='" + productKey + "', deviceName='" + deviceName + "'}";
    }
}
