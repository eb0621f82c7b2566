// Stand-in for Aliyun IoT LinkKit's MqttInitParams (SDK and MQTT cloud not served here; see LinkKitBroker):
// the identity used for dynamic registration (one secret per product).
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt;

public class MqttInitParams {

    public String productKey;
    public String productSecret;
    public String deviceName;
    public String deviceSecret;
    public int secureMode;
    public String registerType;

    public MqttInitParams(String productKey, String productSecret, String deviceName, String deviceSecret, int secureMode) {
        this.productKey = productKey;
        this.productSecret = productSecret;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        this.secureMode = secureMode;
    }
}
