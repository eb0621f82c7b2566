// Stand-in for Aliyun IoT LinkKit's LinkKitInitParams (SDK and MQTT cloud not served here; see LinkKitBroker):
// everything LinkKit.init is given.
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;

import java.util.Map;

public class LinkKitInitParams {

    public DeviceInfo deviceInfo;
    public IoTApiClientConfig connectConfig;
    public Map<String, Object> propertyValues;
    public IoTMqttClientConfig mqttClientConfig;
    public IoTDMConfig ioTDMConfig;
    public IoTH2Config iotH2InitParams;
}
