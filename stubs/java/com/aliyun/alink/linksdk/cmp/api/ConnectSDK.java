// Stand-in for Aliyun IoT LinkKit's ConnectSDK (SDK and MQTT cloud not served here; see
// LinkKitBroker): the connection registry; the device has one persistent (MQTT) connection.
package com.aliyun.alink.linksdk.cmp.api;

import com.aliyun.alink.linkkit.api.LinkKitBroker;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

public class ConnectSDK {

    private static final ConnectSDK INSTANCE = new ConnectSDK();

    public static ConnectSDK getInstance() {
        return INSTANCE;
    }

    public String getPersistentConnectId() {
        return LinkKitBroker.PERSISTENT_CONNECT_ID;
    }

    public void subscribe(String connectId, MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        if (!LinkKitBroker.PERSISTENT_CONNECT_ID.equals(connectId)) {
            if (listener != null) {
                listener.onFailure(new AError(LinkKitBroker.ERROR_BAD_REQUEST, "unknown connection " + connectId));
            }
            return;
        }
        LinkKitBroker.subscribe(request, listener);
    }
}
