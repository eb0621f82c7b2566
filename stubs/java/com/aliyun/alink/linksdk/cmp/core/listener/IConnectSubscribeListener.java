// Stand-in for Aliyun IoT LinkKit's IConnectSubscribeListener (SDK and MQTT cloud not served here; see LinkKitBroker):
// the outcome of a subscription.
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectSubscribeListener {

    void onSuccess();

    void onFailure(AError aError);
}
