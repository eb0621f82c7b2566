// Stand-in for Aliyun IoT LinkKit's IOnCallListener (SDK and MQTT cloud not served here; see LinkKitBroker):
// the outcome of a low-level channel call.
package com.aliyun.alink.linksdk.channel.core.base;

public interface IOnCallListener {

    void onSuccess(ARequest request, AResponse response);

    void onFailed(ARequest request, AError error);

    boolean needUISafety();
}
