// Host part of the Aliyun IoT LinkKit stand-in (the SDK and its MQTT cloud are not available
// here): an in-memory MQTT broker for the one device the app connects as. The stand-in SDK
// classes (LinkKit, ConnectSDK, ConnectManager) use it for connect, subscribe and publish; another
// component in the same JVM (the stand-in server, a test) uses the host side:
//   publish(topic, payload)        the cloud publishes a message; the connected device gets it when
//                                  it subscribed a matching filter (MQTT '+'/'#' wildcards) or the
//                                  topic is an RRPC request to it ("/ext/rrpc/..." or
//                                  "/sys/<pk>/<dn>/rrpc/request/...");
//   addProduct / addDevice         products (for dynamic registration) and devices with their
//                                  secrets; a known device must connect with its secret, an
//                                  unknown one is taken as it is;
//   getDeviceMessages / setDeviceMessageListener
//                                  what the device published (e.g. RRPC replies).
// Callbacks to the app (push listeners, send/subscribe/init results) run on the main thread.
package com.aliyun.alink.linkkit.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.info.DeviceInfoManager;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LinkKitBroker {

    /** The id of the device's one persistent connection. */
    public static final String PERSISTENT_CONNECT_ID = "LINK_PERSISTENT";

    public static final int ERROR_NOT_CONNECTED = 4201;
    public static final int ERROR_BAD_REQUEST = 4202;
    public static final int ERROR_AUTH = 4203;

    /** A message the device published. */
    public static final class Message {
        public final String topic;
        public final String payload;

        Message(String topic, String payload) {
            this.topic = topic;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return topic + " " + payload;
        }
    }

    /** Told each message the device publishes, on the publishing thread. */
    public interface DeviceMessageListener {
        void onMessage(String topic, String payload);
    }

    private static final Map<String, String> products = new HashMap<>();
    private static final Map<String, String> devices = new HashMap<>();
    private static final LinkedHashSet<String> subscriptions = new LinkedHashSet<>();
    private static final List<Message> deviceMessages = new ArrayList<>();
    private static final List<IConnectNotifyListener> pushListeners = new CopyOnWriteArrayList<>();
    private static volatile DeviceMessageListener deviceMessageListener;
    private static boolean connected;

    private LinkKitBroker() {
    }

    // ---- host side ----

    public static synchronized void addProduct(String productKey, String productSecret) {
        products.put(productKey, productSecret);
    }

    public static synchronized void addDevice(String productKey, String deviceName, String deviceSecret) {
        devices.put(productKey + "/" + deviceName, deviceSecret);
    }

    /** The cloud publishes payload (UTF-8) on topic; returns whether the connected device takes it. */
    public static boolean publish(String topic, String payload) {
        return publish(topic, payload.getBytes(StandardCharsets.UTF_8));
    }

    /** The cloud publishes payload on topic; returns whether the connected device takes it. */
    public static boolean publish(String topic, byte[] payload) {
        synchronized (LinkKitBroker.class) {
            if (!connected || TextUtils.isEmpty(topic) || !(isSubscribed(topic) || isRrpcRequest(topic))) {
                return false;
            }
        }
        deliver(topic, payload);
        return true;
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized List<String> getSubscriptions() {
        return new ArrayList<>(subscriptions);
    }

    public static synchronized List<Message> getDeviceMessages() {
        return new ArrayList<>(deviceMessages);
    }

    public static void setDeviceMessageListener(DeviceMessageListener listener) {
        deviceMessageListener = listener;
    }

    /** Forgets products, devices, the connection, subscriptions and recorded messages. */
    public static synchronized void reset() {
        products.clear();
        devices.clear();
        subscriptions.clear();
        deviceMessages.clear();
        pushListeners.clear();
        deviceMessageListener = null;
        connected = false;
    }

    // ---- device side, used by the stand-in SDK classes ----

    public static void addPushListener(IConnectNotifyListener listener) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    public static void removePushListener(IConnectNotifyListener listener) {
        pushListeners.remove(listener);
    }

    /** Connects the device; returns null on success, else the error. */
    public static AError connect(DeviceInfo info) {
        if (info == null || TextUtils.isEmpty(info.productKey) || TextUtils.isEmpty(info.deviceName)) {
            return new AError(ERROR_BAD_REQUEST, "productKey and deviceName are required");
        }
        if (TextUtils.isEmpty(info.deviceSecret)) {
            return new AError(ERROR_AUTH, "deviceSecret is required");
        }
        synchronized (LinkKitBroker.class) {
            String known = devices.get(info.productKey + "/" + info.deviceName);
            if (known != null && !known.equals(info.deviceSecret)) {
                return new AError(ERROR_AUTH, "device secret does not match");
            }
            connected = true;
        }
        DeviceInfoManager.getInstance().setDeviceInfo(info);
        for (IConnectNotifyListener l : pushListeners) {
            post(() -> l.onConnectStateChange(PERSISTENT_CONNECT_ID, ConnectState.CONNECTED));
        }
        return null;
    }

    public static void disconnect() {
        synchronized (LinkKitBroker.class) {
            if (!connected) {
                return;
            }
            connected = false;
            subscriptions.clear();
        }
        for (IConnectNotifyListener l : pushListeners) {
            post(() -> l.onConnectStateChange(PERSISTENT_CONNECT_ID, ConnectState.DISCONNECTED));
        }
    }

    /** Dynamic registration: the device secret issued for the product's device, or an error text. */
    public static synchronized String[] register(String productKey, String productSecret, String deviceName) {
        String secret = products.get(productKey);
        if (secret == null) {
            return new String[]{null, "unknown product " + productKey};
        }
        if (!secret.equals(productSecret) || TextUtils.isEmpty(deviceName)) {
            return new String[]{null, "product secret or device name not accepted"};
        }
        String key = productKey + "/" + deviceName;
        String deviceSecret = devices.get(key);
        if (deviceSecret == null) {
            deviceSecret = java.util.UUID.randomUUID().toString().replace("-", "");
            devices.put(key, deviceSecret);
        }
        return new String[]{deviceSecret, null};
    }

    public static void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        AError error = null;
        synchronized (LinkKitBroker.class) {
            if (!connected) {
                error = new AError(ERROR_NOT_CONNECTED, "not connected");
            } else if (request == null || TextUtils.isEmpty(request.topic)) {
                error = new AError(ERROR_BAD_REQUEST, "topic is required");
            } else if (request.isSubscribe) {
                // Any non-empty filter is stored, unlike an MQTT broker, which refuses a filter
                // with '#' before its last level; matches never takes such a filter.
                subscriptions.add(request.topic);
            } else {
                subscriptions.remove(request.topic);
            }
        }
        if (listener != null) {
            AError e = error;
            post(() -> {
                if (e == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(e);
                }
            });
        }
    }

    public static void publishFromDevice(ARequest request, IConnectSendListener listener) {
        if (!(request instanceof MqttPublishRequest) || TextUtils.isEmpty(((MqttPublishRequest) request).topic)) {
            fail(listener, request, new AError(ERROR_BAD_REQUEST, "an MqttPublishRequest with a topic is required"));
            return;
        }
        MqttPublishRequest publish = (MqttPublishRequest) request;
        Object p = publish.payloadObj;
        byte[] bytes = p instanceof byte[] ? (byte[]) p : String.valueOf(p).getBytes(StandardCharsets.UTF_8);
        String text = new String(bytes, StandardCharsets.UTF_8);
        boolean echo;
        synchronized (LinkKitBroker.class) {
            if (!connected) {
                fail(listener, request, new AError(ERROR_NOT_CONNECTED, "not connected"));
                return;
            }
            deviceMessages.add(new Message(publish.topic, text));
            echo = isSubscribed(publish.topic);
        }
        DeviceMessageListener host = deviceMessageListener;
        if (host != null) {
            host.onMessage(publish.topic, text);
        }
        if (echo) {
            deliver(publish.topic, bytes);
        }
        if (listener != null) {
            post(() -> listener.onResponse(request, new AResponse()));
        }
    }

    // ---- internals ----

    private static void fail(IConnectSendListener listener, ARequest request, AError error) {
        if (listener != null) {
            post(() -> listener.onFailure(request, error));
        }
    }

    private static void deliver(String topic, byte[] payload) {
        for (IConnectNotifyListener l : pushListeners) {
            post(() -> {
                if (l.shouldHandle(PERSISTENT_CONNECT_ID, topic)) {
                    AMessage message = new AMessage();
                    message.data = payload.clone();
                    l.onNotify(PERSISTENT_CONNECT_ID, topic, message);
                }
            });
        }
    }

    private static boolean isRrpcRequest(String topic) {
        if (topic.startsWith("/ext/rrpc/")) {
            return true;
        }
        DeviceInfo info = DeviceInfoManager.getInstance().getDeviceInfo();
        return info != null && topic.startsWith("/sys/" + info.productKey + "/" + info.deviceName + "/rrpc/request/");
    }

    private static boolean isSubscribed(String topic) {
        for (String filter : subscriptions) {
            if (matches(filter, topic)) {
                return true;
            }
        }
        return false;
    }

    /** MQTT topic-filter matching: '+' is one level, a final '#' is any number of levels. */
    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return i == f.length - 1;
            }
            if (i >= t.length) {
                return false;
            }
            if (!f[i].equals("+") && !f[i].equals(t[i])) {
                return false;
            }
        }
        return f.length == t.length;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
