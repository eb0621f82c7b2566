// Stand-in for Aliyun IoT LinkKit's channel ARequest (SDK and MQTT cloud not served here; see LinkKitBroker):
// a request on the low-level channel (dynamic registration).
package com.aliyun.alink.linksdk.channel.core.base;

public class ARequest {
}
