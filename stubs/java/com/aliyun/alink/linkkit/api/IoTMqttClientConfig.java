// Stand-in for Aliyun IoT LinkKit's IoTMqttClientConfig (SDK and MQTT cloud not served here; see LinkKitBroker):
// the MQTT channel settings of a device.
package com.aliyun.alink.linkkit.api;

public class IoTMqttClientConfig {

    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public boolean receiveOfflineMsg;
    public String channelHost;

    public IoTMqttClientConfig(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
