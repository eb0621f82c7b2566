// Stand-in for Aliyun IoT LinkKit's AResponse (SDK and MQTT cloud not served here; see LinkKitBroker):
// the reply to a sent request.
package com.aliyun.alink.linksdk.cmp.core.base;

public class AResponse {

    public Object data;
}
