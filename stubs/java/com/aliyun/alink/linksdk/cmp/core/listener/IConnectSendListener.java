// Stand-in for Aliyun IoT LinkKit's IConnectSendListener (SDK and MQTT cloud not served here; see LinkKitBroker):
// the outcome of a publish.
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectSendListener {

    void onResponse(ARequest aRequest, AResponse aResponse);

    void onFailure(ARequest aRequest, AError aError);
}
