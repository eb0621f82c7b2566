// Stand-in for Aliyun IoT LinkKit's channel AError (SDK and MQTT cloud not served here; see LinkKitBroker):
// a failure on the low-level channel, with the code and message of LinkKit's AError, which it extends.
package com.aliyun.alink.linksdk.channel.core.base;

public class AError extends com.aliyun.alink.linksdk.tools.AError {

    public AError() {
    }

    public AError(int code, String msg) {
        super(code, msg);
    }
}
