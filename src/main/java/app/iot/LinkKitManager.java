/*
 * Connects the app as a device to an MQTT channel through LinkKit and turns downlink messages into
 * app events. init2 builds the device, MQTT, data-model and H2 settings, registers pushListener,
 * starts the SDK and forwards the init outcome to the caller's callback. release unregisters the
 * same listener and shuts the SDK down, so it pairs with init2. pushListener answers RRPC requests
 * with a fixed success reply and logs broadcasts. For other topics whose last segment matches
 * MainActivity.topic, it parses the payload as QueryOrderModel and posts it on EventBus.
 */
package app.iot;

import android.content.Context;
import android.text.TextUtils;

import util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTDMConfig;
import com.aliyun.alink.linkkit.api.IoTH2Config;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class LinkKitManager {

    /**
     * One listener instance is shared by init2, which registers it, and release, which unregisters
     * it. Both calls must see this same object.
     */
    public static IConnectNotifyListener pushListener = new IConnectNotifyListener() {

        /**
         * 订阅的topic消息回调
         *
         * @param connectId 连接id
         * @param s         topic名字
         * @param aMessage  消息内容
         */
        @Override

        public void onNotify(String connectId, String s, AMessage aMessage) {
            // The payload is cast to a byte array and decoded with the platform default charset.
            // Every branch below, except the final else, acts only when connectId equals the
            // persistent connection's id.
            String data = new String((byte[]) aMessage.data);
            LogUtils.log("onNotify() called with: connectId = [" + connectId + "], topic = [" + s + "], aMessage = [" + data + "]");
            //收到云端自定义RRPC类型下行，进行端侧响应
            if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)
                    && !TextUtils.isEmpty(s) && s.startsWith("/ext/rrpc/")) {
                LogUtils.log("收到云端自定义RRPC下行：topic=" + s + ",data=" + data);
                MqttPublishRequest request = new MqttPublishRequest();
                request.isRPC = false;
                request.topic = s;
                // For '/ext/rrpc/123/x', the split gives ['', 'ext', 'rrpc', '123', ...], so index
                // 3 is the request id. It becomes the reply's msgId and payload id, and the reply
                // goes back on the same topic.
                String replyId = s.split("/")[3];
                request.msgId = replyId;
                request.payloadObj = "{\"id\":\"" + replyId + "\", \"code\":\"200\",\"data\":{} }";
                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest aRequest, AResponse aResponse) {

                    }
                    @Override
                    public void onFailure(ARequest aRequest, AError aError) {

                    }
                });
            }//收到云端系统RRPC类型下行，进行端侧响应
            else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(s) &&
                    s.startsWith("/sys/") && s.contains("/rrpc/request/")) {
                LogUtils.log("收到云端系统RRPC下行：topic=" + s + ",data=" + data);
                MqttPublishRequest request = new MqttPublishRequest();
                request.isRPC = false;
                // Every 'request' in the topic becomes 'response', e.g.
                // '/sys/pk/dn/rrpc/request/456' becomes '/sys/pk/dn/rrpc/response/456'. Index 6 of
                // the original topic's split is '456'.
                request.topic = s.replace("request", "response");
                String replyId = s.split("/")[6];
                request.msgId = replyId;
                // The reply always reports code 200 with an empty data object, whatever the
                // request held.
                request.payloadObj = "{\"id\":\"" + replyId + "\", \"code\":\"200\",\"data\":{} }";
                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest aRequest, AResponse aResponse) {

                    }

                    @Override
                    public void onFailure(ARequest aRequest, AError aError) {
                    }
                });
            }//收到云端批量广播类型下行，只记录日志
            else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(s)
                    && s.startsWith("/sys/" + "your_product_key" + "/" + "your_device_name" + "/broadcast/request/")) {
                LogUtils.log("收到云端批量广播下行：topic=" + s + ",data=" + data);
            }//收到云端广播下行，只记录日志
            else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(s)
                    && s.startsWith("/broadcast/your_product_key")) {
                LogUtils.log("收到云端广播下行：topic=" + s + ",data=" + data);
            } else {
                // Any topic not matched above falls through to here, including messages from other
                // connection ids.
                LogUtils.log("收到云端下行：topic=" + s + ",data=" + data);
                try {
                    //判断是否是当前商户的MQTT消息
                    LogUtils.log("mqtt消息：" + s + "  selft topic：" + MainActivity.topic);
                    // Only the last path segments are compared, e.g. '/a/b/shop1' matches a
                    // MainActivity.topic of '/x/shop1'. A null topic on either side, or a
                    // mismatch, drops the message. Exceptions thrown by the check are swallowed,
                    // so parsing then goes ahead.
                    if (s == null || MainActivity.topic == null || !s.split("/")[s.split("/").length - 1].equals(MainActivity.topic.split("/")[MainActivity.topic.split("/").length - 1])) {
                        return;
                    }
                } catch (Exception e) {
                }
                //解析订单消息并通过EventBus分发
                try {
                    // If fastjson cannot map the payload, or yields null so the next calls throw,
                    // the catch only logs and nothing is posted.
                    QueryOrderModel model = JSON.parseObject(data, QueryOrderModel.class);
                    LogUtils.log("model=" + JSON.toJSONString(model));
                    model.setCreateTime(model.getCreateTime());
                    // Subscribers registered on the default EventBus receive the parsed
                    // QueryOrderModel.
                    EventBus.getDefault().post(model);
                } catch (Exception e) {
                    LogUtils.log("结算消息解析异常" + e);
                }
            }
        }

        /**
         * 连接状态变化回调，不做处理
         *
         * @param connectId    连接id
         * @param connectState {@link com.aliyun.alink.linksdk.cmp.core.base.ConnectState}
         */
        @Override
        public void onConnectStateChange(String connectId, ConnectState connectState) {
        }

        /**
         * 所有消息都交给上层处理
         *
         * @return 始终为true
         */
        @Override
        public boolean shouldHandle(String s, String s1) {

            return true;
        }

    };


    /**
     * 释放
     */
    public static void release() {

        // Unregisters before deinit, the reverse of init2, which registers the listener before
        // init.
        LinkKit.getInstance().unRegisterOnPushListener(pushListener);
        LinkKit.getInstance().deinit();
    }

    public static String errorToJson(AError error) {

        // A null error maps to null rather than to the JSON text "null".
        return error == null ? null : JSON.toJSONString(error);
    }

    /**
     * Uses the given domain as the MQTT channel host, turns off offline messages, thing model,
     * gateway and log push, and then starts LinkKit. The callback receives the SDK's onError or
     * onInitDone and must not be null, since it is called without a check.
     */
    public static void init2(Context context, String productKey, String mDeviceName, String mDeviceSecret, String mProductSecret, String domain, final LinkKitConnectCallback callback) {

        LinkKitInitParams params = new LinkKitInitParams();

        DeviceInfo deviceInfoDO = new DeviceInfo();
        deviceInfoDO.productKey = productKey;
        deviceInfoDO.deviceName = mDeviceName;
        deviceInfoDO.deviceSecret = mDeviceSecret;
        deviceInfoDO.productSecret = mProductSecret;

        params.deviceInfo = deviceInfoDO;
        IoTApiClientConfig iotApiClientConfig = new IoTApiClientConfig();
        params.connectConfig = iotApiClientConfig;
        params.propertyValues = new HashMap<>();

        // 初始化长链接配置
        IoTMqttClientConfig mqttClientConfig = new IoTMqttClientConfig(productKey, mDeviceName, mDeviceSecret);
        mqttClientConfig.receiveOfflineMsg = false;// 设置是否接受离线消息
        mqttClientConfig.channelHost = domain;
        params.mqttClientConfig = mqttClientConfig;
        // 关闭物模型、网关及日志推送服务
        IoTDMConfig ioTDMConfig = new IoTDMConfig();
        ioTDMConfig.enableThingModel = false;
        ioTDMConfig.enableGateway = false;
        ioTDMConfig.enableLogPush = false;
        params.ioTDMConfig = ioTDMConfig;

        LogUtils.log("initManger");
        // 在init之前注册下行消息监听
        LinkKit.getInstance().registerOnPushListener(pushListener);
        // 初始化IoTH2Config
        IoTH2Config h2Config = new IoTH2Config();

        // Every call sets the same fixed clientId on the H2 config.
        h2Config.clientId = "client-id";

        h2Config.endPoint = "https://" + productKey + h2Config.endPoint;

        params.iotH2InitParams = h2Config;


        // Both SDK outcomes are logged and then passed straight on to callback.
        LinkKit.getInstance().init(context, params, new ILinkKitConnectListener() {
            @Override
            public void onError(AError error) {
                LogUtils.log("onError() called with: error = [" + errorToJson(error) + "]");
                callback.onError(error);

            }

            @Override
            public void onInitDone(Object data) {
                LogUtils.log("onInitDone() called with: data = [" + data + "]");
                callback.onInitDone(data);

            }
        });
    }

}
