// Stand-in for Aliyun IoT LinkKit's MqttSubscribeRequest (SDK and MQTT cloud not served here; see LinkKitBroker):
// a (un)subscription of the device to a topic filter.
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttSubscribeRequest extends ARequest {

    public String topic;
    public boolean isSubscribe = true;
    public int qos;

    @Override
    public String toString() {
        return "MqttSubscribeRequest{topic='" + topic + "', isSubscribe=" + isSubscribe + ", qos=" + qos + "}";
    }
}
