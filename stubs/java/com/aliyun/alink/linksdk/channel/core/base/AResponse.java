// Stand-in for Aliyun IoT LinkKit's channel AResponse (SDK and MQTT cloud not served here; see LinkKitBroker):
// a reply on the low-level channel; data holds the reply body bytes.
package com.aliyun.alink.linksdk.channel.core.base;

public class AResponse {

    public Object data;

    @Override
    public String toString() {
        return "AResponse{data=" + (data instanceof byte[] ? new String((byte[]) data) : data) + "}";
    }
}
