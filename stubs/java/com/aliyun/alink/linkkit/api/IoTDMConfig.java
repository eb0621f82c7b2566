// Stand-in for Aliyun IoT LinkKit's IoTDMConfig (SDK and MQTT cloud not served here; see LinkKitBroker):
// which device-model services LinkKit starts.
package com.aliyun.alink.linkkit.api;

public class IoTDMConfig {

    public boolean enableThingModel = true;
    public boolean enableGateway = false;
    public boolean enableLogPush = true;
}
