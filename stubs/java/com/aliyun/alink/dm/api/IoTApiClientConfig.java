// Stand-in for Aliyun IoT LinkKit's IoTApiClientConfig (SDK and MQTT cloud not served here; see LinkKitBroker):
// settings of the SDK's HTTP API client; none are set by the app.
package com.aliyun.alink.dm.api;

public class IoTApiClientConfig {
}
