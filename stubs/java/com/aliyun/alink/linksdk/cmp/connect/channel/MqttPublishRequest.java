// Stand-in for Aliyun IoT LinkKit's MqttPublishRequest (SDK and MQTT cloud not served here; see LinkKitBroker):
// a message the device publishes; payloadObj is a String or byte[].
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttPublishRequest extends ARequest {

    public String topic;
    public Object payloadObj;
    public String msgId;
    public boolean isRPC;
    public int qos;

    @Override
    public String toString() {
        return "MqttPublishRequest{topic='" + topic + "', msgId='" + msgId + "', isRPC=" + isRPC + ", qos=" + qos + "}";
    }
}
