/*
 * Builds per-device MQTT topics of the form /sys/<productKey>/<deviceName>/thing/job/... and uses
 * them to exchange job messages. TaskBootsUp subscribes the notify, get_reply and update_reply
 * topics on the persistent connection through subscribe2. TaskGetDetail, TaskGetList and
 * TaskGetNext all funnel into sendTaskGet, which publishes a taskId request to the get topic.
 * TaskUpdateProgress publishes taskId, status and progress to the update topic. Each topic is
 * rebuilt from DeviceInfoManager's device info on every call, so that info must be present before
 * any method here runs.
 */
package com.aliyun.alink.dm.job;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.dm.api.BaseInfo;
import com.aliyun.alink.dm.api.ITask;
import com.aliyun.alink.dm.connect.ConnectManager;
import com.aliyun.alink.dm.info.DeviceInfoManager;
import com.aliyun.alink.dm.model.RequestModel;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.linksdk.tools.log.IDGenerater;

public class JobTask implements ITask {
    /**
     * Guard read by subscribe2: while it stays null every subscribe request goes ahead, and once
     * non-null all further subscribes are refused.
     */
    private IConnectNotifyListener notifyListener;
    /**
     * Only controls the success log in subscribe2; failures are logged either way.
     */
    public Boolean verbose = true;
    private static final String TAG = "ContentValues";

    /**
     * Example: productKey "pk" and deviceName "dev" give "/sys/pk/dev/thing/job/notify"; the other
     * topic builders differ only in the last segment.
     */
    private String getNotifyTopic() {
        String topic = null;
        BaseInfo baseInfo1 = DeviceInfoManager.getInstance().getDeviceInfo();
        topic = "/sys/" + baseInfo1.productKey + "/" + baseInfo1.deviceName + "/thing/job/notify";
        return topic;
    }

    private String getGetReplyTopic() {
        String topic = null;
        BaseInfo baseInfo1 = DeviceInfoManager.getInstance().getDeviceInfo();
        topic = "/sys/" + baseInfo1.productKey + "/" + baseInfo1.deviceName + "/thing/job/get_reply";
        return topic;
    }

    private String getUpdateReplyTopic() {
        String topic = null;
        BaseInfo baseInfo1 = DeviceInfoManager.getInstance().getDeviceInfo();
        topic = "/sys/" + baseInfo1.productKey + "/" + baseInfo1.deviceName + "/thing/job/update_reply";
        return topic;
    }

    private String getGetTopic() {
        String topic = null;
        BaseInfo baseInfo1 = DeviceInfoManager.getInstance().getDeviceInfo();
        topic = "/sys/" + baseInfo1.productKey + "/" + baseInfo1.deviceName + "/thing/job/get";
        return topic;
    }

    private String getUpdateTopic() {
        String topic = null;
        BaseInfo baseInfo1 = DeviceInfoManager.getInstance().getDeviceInfo();
        topic = "/sys/" + baseInfo1.productKey + "/" + baseInfo1.deviceName + "/thing/job/update";
        return topic;
    }

    /**
     * Returns true whatever happens, because subscribe2's results are ignored and subscription
     * outcomes arrive later in callbacks.
     */
    public Boolean TaskBootsUp() {
        String topic = null;
        topic = getNotifyTopic();
        subscribe2(topic);

        topic = getGetReplyTopic();
        subscribe2(topic);

        topic = getUpdateReplyTopic();
        subscribe2(topic);

        return true;
    }

    public void TaskGetDetail(String taskid, IConnectSendListener aikaListener) {
        sendTaskGet(taskid, aikaListener);
    }

    public void TaskGetList(IConnectSendListener aikaListener) {
        // The literal "$list" is sent as the taskId value in place of a real task id; TaskGetNext
        // does the same with "$next".
        sendTaskGet("$list", aikaListener);
    }

    public void TaskGetNext(IConnectSendListener aikaListener) {
        sendTaskGet("$next", aikaListener);
    }

    public void TaskUpdateProgress(TaskDesc desc) {
        RequestModel<JSONObject> requestModel = new RequestModel<JSONObject>();

        JSONObject params = new JSONObject();

        // Without a task id nothing is published and the caller gets no signal.
        if (desc.getTaskId() == null) {
            return;
        }

        // If building the JSON throws, the error is logged and the request is still sent with
        // whatever fields were added so far.
        try {
            params.put("taskId", desc.getTaskId());

            // Status is included only when set, so a partial update carries just the task id.
            if (desc.getStatus() != null) {
                params.put("status", desc.getStatus());
            }

            if (desc.getStatus() != null) {
                params.put("progress", desc.getProgress());
            }

        } catch (Exception e) {
            ALog.e(TAG, "form task update package failed");
        }

        requestModel.params = params;
        // A fresh id per request lets responses be told apart.
        requestModel.id = String.valueOf(IDGenerater.generateId());
        requestModel.version = "1.0";

        // The model is newly created, so this sets the method unless RequestModel gives it a
        // default.
        if (TextUtils.isEmpty(requestModel.method)) {
            requestModel.method = "thing.config.get";
        }

        String requestTopic = getUpdateTopic();

        MqttPublishRequest mqttPublishRequest = new MqttPublishRequest();
        mqttPublishRequest.topic = requestTopic;
        mqttPublishRequest.payloadObj = requestModel.toString();
        // Not sent as RPC, so this request does not wait for a reply; the update_reply topic is
        // subscribed in TaskBootsUp.
        mqttPublishRequest.isRPC = false;

        // Internal listener that only logs, so TaskUpdateProgress callers never learn whether the
        // publish succeeded.
        IConnectSendListener aikaListener = new IConnectSendListener() {
            @Override
            public void onResponse(ARequest aRequest, AResponse aResponse) {
                ALog.d(TAG, "onResponse() called with: aRequest = [" + aRequest + "]");

            }

            @Override
            public void onFailure(ARequest aRequest, AError aError) {
                ALog.d(TAG, "onFailure() called with: aRequest = [" + aRequest + "]");
            }
        };

        ConnectManager.getInstance().publish(mqttPublishRequest, aikaListener);
    }

    /**
     * Shared by the three public get methods; unlike TaskUpdateProgress it does not reject a null
     * taskid and passes the caller's listener straight to publish.
     */
    private void sendTaskGet(String taskid, IConnectSendListener aikaListener) {

        RequestModel<JSONObject> requestModel = new RequestModel<JSONObject>();

        JSONObject params = new JSONObject();

        try {
            params.put("taskId", taskid);

        } catch (Exception e) {
            ALog.e(TAG, "failed to form json object for task get");
        }

        ALog.d(TAG, "task get " + taskid);

        requestModel.params = params;
        requestModel.id = String.valueOf(IDGenerater.generateId());
        requestModel.version = "1.0";

        if (TextUtils.isEmpty(requestModel.method)) {
            requestModel.method = "thing.config.get";
        }

        String requestTopic = getGetTopic();

        MqttPublishRequest mqttPublishRequest = new MqttPublishRequest();
        mqttPublishRequest.topic = requestTopic;
        mqttPublishRequest.payloadObj = requestModel.toString();
        ALog.d(TAG, "task get payload " + mqttPublishRequest.payloadObj);
        mqttPublishRequest.isRPC = false;

        // The caller's listener sees only the publish result; any reply comes back on the
        // get_reply topic.
        ConnectManager.getInstance().publish(mqttPublishRequest, aikaListener);
    }

    // Subscribes the topic on the persistent connection; skipped when a notify listener is already set.
    public boolean subscribe2(final String topic) {

        boolean ret = true;

        // Returns false without subscribing when the guard is set, so TaskBootsUp would subscribe
        // none of its topics.
        if (notifyListener != null) {
            ALog.w(TAG, "has subscribed.");
            return false;
        }

        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.topic = topic;
        request.isSubscribe = true;
        // The subscribe is asynchronous on the persistent connection, so success or failure is
        // known only in these callbacks.
        ConnectSDK.getInstance().subscribe(ConnectSDK.getInstance().getPersistentConnectId(), request,
                new IConnectSubscribeListener() {
                    @Override
                    public void onSuccess() {
                        if (verbose) {
                            ALog.d(TAG, "subscribe success topic:" + topic);
                        }
                    }

                    @Override
                    public void onFailure(AError aError) {
                        ALog.w(TAG, "subscribe onFailure topic:" + topic + ", error=" + ConnectManager.getInstance().getErrorString(aError));
                    }
                });
        // Always true at this point: it means the request was issued, not that the subscription
        // succeeded.
        return ret;
    }
}
