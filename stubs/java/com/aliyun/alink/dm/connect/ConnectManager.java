// Stand-in for Aliyun IoT LinkKit's ConnectManager (SDK and MQTT cloud not served here; see
// LinkKitBroker): publishes on the device's persistent connection.
package com.aliyun.alink.dm.connect;

import com.aliyun.alink.linkkit.api.LinkKitBroker;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.tools.AError;

public class ConnectManager {

    private static final ConnectManager INSTANCE = new ConnectManager();

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    public void publish(ARequest request, IConnectSendListener listener) {
        LinkKitBroker.publishFromDevice(request, listener);
    }

    public String getErrorString(AError error) {
        return error == null ? null : error.getCode() + ": " + error.getMsg();
    }
}
