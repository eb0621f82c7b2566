package com.obvetor.hst.merchant.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import util.LogUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceManagementActivity;
import com.obvetor.hst.merchant.ui.activity.other.BillingRecordActivity;
import com.obvetor.hst.merchant.ui.activity.other.BusinessInformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.InformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WalletDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalRecordDetailsActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives JPush callbacks: logs most events, turns notification arrivals into EventBus refresh
 * signals, and opens a screen chosen by the notification extras when one is tapped.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.log("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.log("[onConnected] " + isConnected);
    }

    /**
     * A custom (pass-through) message is rebroadcast under the action below with the raw text in
     * the "msg" extra; nothing here shows it in the status bar.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.log("[onMessage] " + customMessage);


        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * Called when an action button on a notification is pressed; only the button's extra string is
     * read, and each known value is just logged.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.log("[onMultiActionClicked] 用户点击了通知栏按钮");
        // getExtras() is dereferenced directly, so this relies on the SDK always attaching extras
        // to this intent.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            LogUtils.log("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.log("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.log("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.log("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.log("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtils.log("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Runs when a notification is shown, before any tap. Every notification with non-empty extras
     * ends by posting "newMessagePush", even if the extras fail to parse.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("[onNotifyMessageArrived] " + notificationMessage);
        // With no extras there is no sub-model to read, so no refresh event, not even
        // "newMessagePush", is posted.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)){
            return;
        }
        try {

            // getInteger returns an Integer; a missing key gives null, and unboxing it into int
            // throws. The catch below absorbs that, as it does malformed JSON.
            int subMessageModel = JSON.parseObject(notificationMessage.notificationExtras).getInteger("subMessageModel");

            // 156 and 159 use the same codes as routeMessage, so the open shop or merchant info
            // screens can reload before the user taps.
            if (subMessageModel == 156){
                EventBus.getDefault().post("reflashShopInfo");
            }else if (subMessageModel == 159){
                EventBus.getDefault().post("reflashMerInfo");
            }

        }catch (Exception e){
            LogUtils.log("[onNotifyMessageArrived] e="+e);
        }

        // Outside the try so a parse failure above still announces the new message.
        EventBus.getDefault().post("newMessagePush");
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("[onNotifyMessageDismiss] " + notificationMessage);
    }


    /**
     * Runs when the user taps a notification. Without extras it falls back to MainActivity. With
     * extras it routes by sub-model.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("[onNotifyMessageOpened] " + notificationMessage);

        // The title and alert go under the SDK's own extra keys, so MainActivity can read them as
        // if the SDK had launched it.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)){
            try {
                Intent mainIntent = new Intent(context, MainActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",notificationMessage.notificationTitle);
                bundle.putString("cn.jpush.android.ALERT",notificationMessage.notificationContent);
                mainIntent.putExtras(bundle);
                // A receiver has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from here. CLEAR_TOP reuses an existing
                // MainActivity instance instead of stacking another.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }catch (Throwable throwable){
            }
        }else {
            // Any routing failure, such as bad JSON or a missing sub-model, is shown to the user
            // as a toast of the exception message rather than crashing the receiver.
            try {
                routeMessage(notificationMessage.notificationExtras,context);
            } catch (Exception e) {
                LogUtils.log("e="+e);
                ToastUtils2.showToast(e.getMessage(), ToastUtils2.ToastType.POINT);
                e.printStackTrace();
            }

        }

    }

    /**
     * The registration id is rebroadcast on the same action as custom messages, but in the "rid"
     * extra, so listeners tell the two apart by extra name.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.log("[onRegister] " + registrationId);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("rid", registrationId);
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }



    /**
     * Maps the "subMessageModel" code in the notification extras to the screen to open. Every
     * intent carries NEW_TASK, because the context is not an activity. An unknown code matches no
     * case and opens nothing.
     */
    public final void routeMessage(String model, Context context) throws Exception {

        LogUtils.log("bizMeta="+model);
        JSONObject message = com.alibaba.fastjson.JSON.parseObject(model);

        // Throws NullPointerException when the key is absent, since the Integer is unboxed.
        // Callers catch it.
        int mode = message.getInteger("subMessageModel");
        Intent intent;
        Bundle bundle = new Bundle();

        switch (mode) {
            // 156 opens InformationActivity with type "1" set directly on the intent. 151 and 152
            // pass type "4" and "5" through the bundle; the receiving activity sees them as the
            // same extra either way.
            case 156: {
                intent = new Intent(context, InformationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type","1");
                context.startActivity(intent);

                break;
            }
            case 151:
                intent = new Intent(context, InformationActivity.class);
                bundle.putString("type", "4");
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case 159: {
                intent = new Intent(context, BusinessInformationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            // 161 and 162 share one destination.
            case 161:
            case 162: {
                intent = new Intent(context, ReceiptWithdrawalRecordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }


            case 152:
                intent = new Intent(context, InformationActivity.class);
                bundle.putString("type", "5");
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            // 158 and 157 forward the notification's "id" string so the detail screen can load
            // that record. A missing id is passed as null.
            case 158: {
                intent = new Intent(context, WalletDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id",message.getString("id"));
                context.startActivity(intent);
                break;
            }
            case 157: {
                intent = new Intent(context, WithdrawalRecordDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id",message.getString("id"));
                context.startActivity(intent);
                break;
            }
            // 200 opens the web page screen with the "id" and "title" taken from the extras.
            case 200: {
                intent = new Intent(context, HomeH5Activity.class);
                bundle.putString("id", message.getString("id"));
                bundle.putString("title", message.getString("title"));
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            case 155: {
                intent = new Intent(context, SettlementRecordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            // 154 and 160 both bring MainActivity forward, then post a sticky event so it shows the
            // WeChat or Alipay authorization prompt. A home tab created after the post still gets
            // it, and the tab that handles it removes it.
            case 154: {
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                EventBus.getDefault().postSticky("showWxAuth");
                break;
            }
            case 160: {
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                EventBus.getDefault().postSticky("showAlipayAuth");
                break;
            }
            case 153: {
                intent = new Intent(context, BillingRecordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            case 150: {
                intent = new Intent(context, DeviceManagementActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
        }
    }
}
