// Stand-in for Aliyun IoT LinkKit's LinkKit entry point (SDK and MQTT cloud not served here):
// init connects the device to the in-memory broker LinkKitBroker (which another component in the
// JVM publishes cloud messages through), publish/subscribe go through that connection, pushes
// reach the registered push listeners, and dynamic registration asks the broker for the device's
// secret. Results are reported on the main thread.
package com.aliyun.alink.linkkit.api;

import android.content.Context;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.channel.core.base.AResponse;
import com.aliyun.alink.linksdk.channel.core.base.IOnCallListener;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttInitParams;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

import java.nio.charset.StandardCharsets;

public class LinkKit {

    private static final LinkKit INSTANCE = new LinkKit();

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return "1.7.3-standin";
    }

    public void registerOnPushListener(IConnectNotifyListener listener) {
        LinkKitBroker.addPushListener(listener);
    }

    public void unRegisterOnPushListener(IConnectNotifyListener listener) {
        LinkKitBroker.removePushListener(listener);
    }

    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        DeviceInfo info = params == null ? null : params.deviceInfo;
        if (info != null && (info.deviceSecret == null || info.deviceSecret.isEmpty())
                && params.mqttClientConfig != null) {
            info.deviceSecret = params.mqttClientConfig.deviceSecret;
        }
        AError error = LinkKitBroker.connect(info);
        LinkKitBroker.post(() -> {
            if (error == null) {
                listener.onInitDone(null);
            } else {
                listener.onError(error);
            }
        });
    }

    public void deinit() {
        LinkKitBroker.disconnect();
    }

    public void publish(ARequest request, IConnectSendListener listener) {
        LinkKitBroker.publishFromDevice(request, listener);
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        LinkKitBroker.subscribe(request, listener);
    }

    /** One-secret-per-product registration: replies with the device's secret as JSON bytes. */
    public void deviceDynamicRegister(Context context, MqttInitParams params, IOnCallListener listener) {
        com.aliyun.alink.linksdk.channel.core.base.ARequest request = new com.aliyun.alink.linksdk.channel.core.base.ARequest();
        String[] result = LinkKitBroker.register(params.productKey, params.productSecret, params.deviceName);
        LinkKitBroker.post(() -> {
            if (result[0] == null) {
                listener.onFailed(request, new com.aliyun.alink.linksdk.channel.core.base.AError(
                        LinkKitBroker.ERROR_AUTH, result[1]));
                return;
            }
            AResponse response = new AResponse();
            response.data = ("{\"productKey\":\"" + params.productKey + "\",\"deviceName\":\"" + params.deviceName
                    + "\",\"deviceSecret\":\"" + result[0] + "\"}").getBytes(StandardCharsets.UTF_8);
            listener.onSuccess(request, response);
        });
    }

    /** Ends the registration session; nothing stays open here, so it always succeeds. */
    public void stopDeviceDynamicRegister(long timeout, Object userContext, IMqttActionListener listener) {
        if (listener != null) {
            LinkKitBroker.post(() -> listener.onSuccess(null));
        }
    }
}
