// Stand-in for JPush's JPushMessageReceiver (push SDK not served here): the base of the app's push
// receiver. The stand-in SDK (JPushInterface, and the host part JPushHost) calls these methods
// directly on the receivers the manifest declares with the action
// "cn.jpush.android.intent.RECEIVER_MESSAGE"; each does nothing unless overridden.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** The action the app's receiver is declared with in the manifest. */
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    /**
     * Empty here; JPush's own receiver turns its broadcasts into calls to the methods below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages are handed over by direct calls, not as broadcasts.
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
