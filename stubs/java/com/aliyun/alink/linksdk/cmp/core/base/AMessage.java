// Stand-in for Aliyun IoT LinkKit's AMessage (SDK and MQTT cloud not served here; see LinkKitBroker):
// a message that arrived; data holds the payload bytes.
package com.aliyun.alink.linksdk.cmp.core.base;

public class AMessage {

    public Object data;
}
