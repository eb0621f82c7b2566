// Stand-in for Aliyun IoT LinkKit's IoTH2Config (SDK and MQTT cloud not served here; see LinkKitBroker):
// the HTTP/2 channel settings; endPoint is the host suffix after the product key.
package com.aliyun.alink.linkkit.api;

public class IoTH2Config {

    public String clientId;
    public String endPoint = ".iot-as-http2.cn-shanghai.aliyuncs.com:443";
}
