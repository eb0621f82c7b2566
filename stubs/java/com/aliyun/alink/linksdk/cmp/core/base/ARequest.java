// Stand-in for Aliyun IoT LinkKit's ARequest (SDK and MQTT cloud not served here; see LinkKitBroker):
// a message or request sent through the connection.
package com.aliyun.alink.linksdk.cmp.core.base;

public class ARequest {
}
