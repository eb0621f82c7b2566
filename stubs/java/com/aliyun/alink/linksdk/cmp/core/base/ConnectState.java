// Stand-in for Aliyun IoT LinkKit's ConnectState (SDK and MQTT cloud not served here; see LinkKitBroker):
// the state of a connection.
package com.aliyun.alink.linksdk.cmp.core.base;

public enum ConnectState {
    CONNECTING,
    CONNECTED,
    CONNECTFAIL,
    DISCONNECTED
}
