/*
 * Runs the merchant app's main screen and its background voice-alert link. Four tab containers
 * swap a set of lazily created fragments, and two of those fragments depend on the stored user
 * type. At start, initData asks the presenter for OEM details, a theme and a voice config, and the
 * answers come back through showPair. The voice config leads to initDevice, which builds the
 * device credentials in static fields and then either registers the device dynamically or connects
 * it through LinkKit. After a successful connect, the code subscribes to the topic. Order events
 * from EventBus are spoken by the SpeechSynthesizer only when voice alerts are enabled.
 */
package com.obvetor.hst.merchant.ui.activity;

import app.contract.ErrorView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.presenter.SettingsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastUtils2;
import app.util.StorageUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;
import app.util.DeviceInfoUtils;
import util.LogUtils;

import app.iot.LinkKitConnectCallback;
import app.iot.LinkKitManager;
import app.dialog.ConfirmDialog2;

import cache.CacheManager;

import speech.SpeechHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.channel.core.base.ARequest;
import com.aliyun.alink.linksdk.channel.core.base.AResponse;
import com.aliyun.alink.linksdk.channel.core.base.IOnCallListener;
import com.aliyun.alink.linksdk.channel.core.persistent.PersistentNet;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttConfigure;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttInitParams;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ALog;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.google.gson.Gson;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.DeviceInfoData;
import com.obvetor.hst.merchant.model.EventVoiceModel;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GThemModel;
import com.obvetor.hst.merchant.model.GVoiceConfigModel;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.fragment.LedgerFragment;
import com.obvetor.hst.merchant.ui.fragment.MainFragment;
import com.obvetor.hst.merchant.ui.fragment.MeFragment;
import com.obvetor.hst.merchant.ui.fragment.ReportsFragment;
import com.obvetor.hst.merchant.ui.fragment.ShopAssistantMainFragment;
import com.obvetor.hst.merchant.ui.fragment.ShopAssistantMeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

/**
 * Acts as its own ErrorView, so the SettingsPresenter it creates reports back through getError and
 * showPair.
 */
public class MainActivity extends BaseActivity<ErrorView, SettingsPresenter> implements ErrorView {
    /**
     * The view ids of these tab containers are the tab ids that onTabClick, switchFragment and
     * updateTabState compare.
     */
    @BindView(R.id.ll_tab_one)
    public LinearLayout ll_tab_one;
    @BindView(R.id.ll_tab_two)
    public LinearLayout ll_tab_two;
    @BindView(R.id.ll_tab_four)
    public LinearLayout ll_tab_four;
    @BindView(R.id.ll_tab_three)
    public LinearLayout ll_tab_three;

    /**
     * Each icon's selected state marks the current tab, and updateTabState keeps exactly one icon
     * selected for a known tab id.
     */
    @BindView(R.id.iv_tab_one)
    public ImageView iv_tab_one;
    @BindView(R.id.iv_tab_two)
    public ImageView iv_tab_two;
    @BindView(R.id.iv_tab_four)
    public ImageView iv_tab_four;
    @BindView(R.id.iv_tab_three)
    public ImageView iv_tab_three;


    /**
     * 密钥
     */
    public static String productKey = null;
    /**
     * These fields and productKey are static, so they outlive any one activity instance and can be
     * reached from the SDK callbacks. getDeviceInfoFrom fills them from the raw file and the voice
     * config, tryGetFromSP fills them from stored data, and a successful dynamic registration
     * fills them from its response.
     */
    public static String deviceName = null;
    public static String deviceSecret = null;
    public static String productSecret = null;
    public static String password = null;
    public static String clientId = null;
    public static String deviceToken = null;
    /**
     * getDeviceInfoFrom takes mqttHost from the voice config and instanceId from the raw device
     * file; both go into MqttConfigure before a dynamic registration.
     */
    public static String mqttHost = null;
    public static String instanceId = null;
    /**
     * showPair sets this from the voice config before it calls initDevice, so subscribeTopic can
     * read it after connecting; onDestroy clears it.
     */
    public static String topic = null;
    /**
     * Set to true in the onInitDone callback of connectDevice, just before the topic subscription.
     */
    public static boolean initDone;
    /**
     * Becomes true when the raw data is null, cannot be parsed, fails validation or throws, or
     * when no usable credential is found at all; only a valid parse sets it back to false.
     */
    public static boolean deviceInfoInvalid = false;


    /**
     * Reassigned with a new transaction on every switchFragment call and committed at the end of
     * that call.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Typed as Fragment because initMainFragment picks one of two classes by userType; meFragment
     * is chosen the same way in switchFragment.
     */
    public Fragment mainFragment;
    public LedgerFragment ledgerFragment;
    public ReportsFragment reportsFragment;
    public Fragment meFragment;
    /**
     * Starts on tab one to match initData, which selects the first icon and adds mainFragment, so
     * a click on tab one at start does nothing.
     */
    public int currentTabId = R.id.ll_tab_one;
    /**
     * Holds a copy of the validated raw device data whose subDevice list keeps only the entries
     * that pass validation.
     */
    public static DeviceInfoData deviceInfo;
    /**
     * Copied from the raw device file; initDevice accepts only an empty value or "regnwl" for
     * dynamic registration.
     */
    public String registerType = null;
    public String appId;
    public String apiKey;
    public String secretKey;
    // TtsMode.ONLINE 纯在线
    public TtsMode ttsMode = TtsMode.ONLINE;
    /**
     * Stays null until initSpeech runs, and speak checks for null before using it.
     */
    public SpeechSynthesizer speechSynthesizer;
    /**
     * Used as the skin file name, as the skin name to load, and in the asset path "skins/" +
     * skinName; applyTheme skips loading when this skin is already current.
     */
    public String skinName = "yellow.skin";
    /**
     * initData overwrites the default from stored preferences; the value 3 selects the
     * shop-assistant fragments, hides tab three and changes how the status bar is set on tab one.
     */
    public int userType = 1;


    /**
     * One shared listener for all four tab containers; onTabClick tells them apart by view id.
     */
    public View.OnClickListener tabClickListener = view -> onTabClick(view);

    /**
     * Static accessor for the hostActivity field, which anonymous callbacks use as a Context.
     */
    public static Activity getActivity(MainActivity mainActivity) {
        return mainActivity.hostActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Hides only the fragments that have been created, because a null field means that tab was
     * never added. Calling this before show or add leaves only the chosen tab's fragment visible.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (ledgerFragment != null) {
            transaction.hide(ledgerFragment);
        }
        if (reportsFragment != null) {
            transaction.hide(reportsFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Stops the dynamic-registration session with a 10000 ms timeout. Only when the stop succeeds
     * and doConnectDevice is true does it go on to connectDevice, so a failed stop just logs and
     * never connects. Exceptions thrown by the call are printed and then dropped.
     */
    private void stopRegister(final boolean doConnectDevice) {
        try {
            LinkKit.getInstance().stopDeviceDynamicRegister(10000L, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    LogUtils.log("onSuccess() called with: iMqttToken = [" + iMqttToken + "]");

                    if (doConnectDevice) {
                        connectFrom(MainActivity.this);
                    }
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    LogUtils.log("onFailure() called with: iMqttToken = [" + iMqttToken + "], throwable = [" + throwable + "]");
                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A click on the tab that is already current is ignored, so its fragment and status bar are
     * not set again. currentTabId is updated only after the icons and fragments have switched.
     */
    private void onTabClick(View view) {
        if (view.getId() != currentTabId) {
            updateTabState(view.getId());
            switchFragment(view.getId());
            currentTabId = view.getId();
        }
    }

    /**
     * Sets up the device link from the voice config. Credentials come first from the raw file
     * merged with the config, and then from stored preferences when deviceSecret is still empty.
     * There are three outcomes. If there is no deviceSecret and no deviceToken but there is a
     * productSecret, the device is registered dynamically. Otherwise, if any secret, password or
     * token is present, it connects. If neither holds, it marks the device info invalid. For
     * example, a file with a productSecret plus a config with an empty deviceSecret and no cache
     * leads to registration.
     */
    public final void initDevice(GVoiceConfigModel voiceConfigModel) {
        PersistentNet.getInstance().openLog(true);
        ALog.setLevel((byte) 1);
        MqttConfigure.itlsLogLevel = 0;
        MqttConfigure.setKeepAliveInterval(35); // 设置心跳包间隔为35秒

        // Reads the device info text from raw resources; a null result makes getDeviceInfoFrom
        // mark the info invalid.
        final String testData = DeviceInfoUtils.readRawText(hostActivity);
        LogUtils.log("sdk version = " + LinkKit.getInstance().getSDKVersion());
        // 尝试从res raw 获取多元组信息
        getDeviceInfoFrom(testData, voiceConfigModel);
        // An invalid file is only logged here. The branches below still decide from whatever
        // static credentials are set at this point, including values from an earlier run.
        if (deviceInfoInvalid) {
            LogUtils.log("三元组文件格式不正确，请重新检查格式");
        }

        // 如果未获取到deviceSecret，则尝试从SP中获取
        if (TextUtils.isEmpty(deviceSecret)) {
            tryGetFromSP();
        }

        // Dynamic registration needs a productSecret and neither a deviceSecret nor a deviceToken.
        // A cached secret or token from tryGetFromSP skips this branch and goes to connectDevice.
        if (TextUtils.isEmpty(deviceSecret) && !TextUtils.isEmpty(productSecret) && TextUtils.isEmpty(deviceToken)) {
            // 一型一密单次动态注册
            if (TextUtils.isEmpty(registerType) || "regnwl".equals((registerType))) {
                MqttInitParams initParams = new MqttInitParams(productKey, productSecret, deviceName, deviceSecret, 2);
                initParams.registerType = registerType;
                // MqttConfigure host and instance id are static settings, so they are set before
                // the registration request is made.
                MqttConfigure.mqttHost = mqttHost;
                MqttConfigure.registerInstanceId = instanceId;
                LinkKit.getInstance().deviceDynamicRegister(this, initParams, new IOnCallListener() {
                    @Override
                    public void onSuccess(ARequest aRequest, AResponse aResponse) {
                        LogUtils.log("onSuccess() called with: request = [" + aRequest + "], response = [" + aResponse + "]");
                        try {
                            // The response payload is cast to bytes and parsed as JSON. A failed
                            // cast, a null payload or a parse error falls to the catch below,
                            // which stops registration without connecting.
                            String msg = new String((byte[]) aResponse.data);
                            JSONObject jsonObject = JSON.parseObject(msg);
                            jsonObject.getString("productKey");
                            jsonObject.getString("deviceName");
                            String deviceSecret = jsonObject.getString("deviceSecret");
                            String clientId = jsonObject.getString("clientId");
                            String deviceToken = jsonObject.getString("deviceToken");
                            // Writes the response values to the statics before the checks below,
                            // so they are replaced even when the response is rejected.
                            MainActivity.clientId = clientId;
                            MainActivity.deviceToken = deviceToken;
                            MainActivity.deviceSecret = deviceSecret;
                            // 获取动态注册数据
                            SharedPreferences sharedPreferences = MainActivity.this.getSharedPreferences("deviceAuthInfo", Context.MODE_PRIVATE);
                            // A response is rejected only when clientId or deviceToken is empty
                            // and deviceSecret is empty as well. For example, a response that
                            // carries only a deviceSecret still counts as success.
                            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(deviceToken)) {
                                if (TextUtils.isEmpty(deviceSecret)) {
                                    LogUtils.log("一型一密失败，返回信息无效 " + msg);
                                    // 返回异常，停止动态注册
                                    registerFrom(MainActivity.this, false);
                                    return;
                                }

                            }

                            LogUtils.log("一型一密成功");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The stored deviceId is productKey and deviceName joined together;
                            // for example, "pk" and "dev" give "pkdev". tryGetFromSP matches this
                            // key against the current pair before it uses the cache.
                            editor.putString("deviceId", MainActivity.productKey + MainActivity.deviceName);
                            editor.putString("clientId", clientId);
                            editor.putString("deviceToken", deviceToken);
                            editor.putString("deviceSecret", deviceSecret);
                            // commit writes synchronously, so the credentials are saved before the
                            // connect is started.
                            editor.commit();
                            // 动态注册成功 开始连接
                            try {
                                // Pauses the callback thread for 2000 ms before stopping
                                // registration and connecting; any interruption is ignored.
                                Thread.sleep(2000);
                            } catch (Exception e) {

                            }

                            // Passing true means that, once registration has stopped,
                            // connectDevice runs with the credentials that were just stored in the
                            // statics.
                            registerFrom(MainActivity.this, true);
                        } catch (Exception e) {
                            LogUtils.log("一型一密失败，返回数据信息无效");
                            e.printStackTrace();
                            registerFrom(MainActivity.this, false);
                        }

                    }

                    @Override
                    public void onFailed(ARequest aRequest, com.aliyun.alink.linksdk.channel.core.base.AError aError) {
                        LogUtils.log("onFailed() called with: request = [" + aRequest + "], error = [" + aError + "]");
                        LogUtils.log("一型一密失败 " + aError);
                        // A failed request also stops registration, and passing false means it
                        // never connects.
                        registerFrom(MainActivity.this, false);
                    }

                    @Override
                    public boolean needUISafety() {
                        return false;
                    }
                });
            } else {
                // 指定了错误的动态注册类型
                LogUtils.log("动态注册registerType无效");
            }


        } else if (!TextUtils.isEmpty(deviceSecret) || !TextUtils.isEmpty(password) || !TextUtils.isEmpty(deviceToken)) {


            connectDevice();


        } else {
            // 未获取到多元组信息
            LogUtils.log("res/raw/deviceinfo invalid.");
            // The message is logged only on the first failure, because the flag is set just after.
            if (!deviceInfoInvalid) {
                LogUtils.log("三元组信息无效，请重新填写");
            }

            deviceInfoInvalid = true;
        }

    }

    /**
     * Must run after initData has set appId, apiKey and secretKey, since they are passed straight
     * to the synthesizer. Each non-zero result code is logged by checkResult and never stops the
     * setup, so a failed step leaves a synthesizer that speak will still call.
     */
    public final void initSpeech() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        SpeechHelper speechHelper = new SpeechHelper();

        // 1. 获取实例
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(MainActivity.this);


        // 设置appId，appKey.secretKey
        int result = speechSynthesizer.setAppId(appId);
        checkResult(result, "setAppId");
        result = speechSynthesizer.setApiKey(apiKey, secretKey);
        checkResult(result, "setApiKey");

        // 设置在线合成发音人
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "1");
        // 设置音量
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");

        // 设置合成的语速
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "7");

        // 设置合成的音调
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "6");

        Map<String, String> params = new HashMap<String, String>();

        // Starts the engine in ttsMode, which is online by default; this result is checked like
        // the earlier ones.
        result = speechSynthesizer.initTts(ttsMode);
        checkResult(result, "initTts");

    }

    /**
     * Runs on the main thread for each posted order event and speaks non-empty content. It is
     * silenced by the voiceEnabled flag that showPair stores from the voice config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(QueryOrderModel event) {
        LogUtils.log("Mainactivity EventMessage=" + event);
        if (event == null) return;
        boolean voiceEnabled = PrefsStore.getBoolean("voiceEnabled");
        if (!voiceEnabled) {
            LogUtils.log("语音播报是关闭状态！");
            return;
        }

        if (!TextUtils.isEmpty(event.getContent()))
            speak(event.getContent());
    }

    /**
     * Builds the dialog on App.currentActivity, so it appears over whatever screen is in front
     * rather than only over this one. The "reStartLogin" string event shows it.
     */
    public final void showLogoutDialog(String tips) {
        LogUtils.log("当前activity " + App.currentActivity.getPackageName());

        ConfirmDialog2 dialog = new ConfirmDialog2(App.currentActivity, "您已退出登录", tips,
                Gravity.CENTER, true, false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {

            @Override
            public void onConfirmClick(View v) {

            }

            // The one button, labelled "重新登录" below, logs out: it clears stored login data, finishes
            // every tracked activity and starts LoginActivity in a fresh task. The confirm button is hidden.
            @Override
            public void onCancelClick(View v) {

                PrefsStore.clearLoginInfo();
                App.finishAllActivities();
                Intent intent = new Intent(MainActivity.getActivity(MainActivity.this), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainActivity.this.startActivity(intent);
            }
        });
        dialog.setCancelText("重新登录");
        dialog.showDialog();
    }

    /**
     * Without an initialized synthesizer it logs and returns; otherwise the speak result code goes
     * to checkResult.
     */
    public void speak(String text) {
        if (speechSynthesizer == null) {
            LogUtils.log("[ERROR], 初始化失败");
            return;
        }
        int result = speechSynthesizer.speak(text);
        LogUtils.log("result=" + result);
        checkResult(result, "speak");
    }

    /**
     * Zero means success; any other code is only logged, never thrown.
     */
    public final void checkResult(int result, String method) {
        if (result != 0) {
            LogUtils.log("error code :" + result + " method:" + method);
        }
    }


    /**
     * Subscribes to the static topic with QoS 0 and sends the result to subscribeListener. It
     * depends on showPair having set the topic before initDevice led to a connect.
     */
    public final void subscribeTopic() {
        MqttSubscribeRequest subscribeRequest = new MqttSubscribeRequest();
        subscribeRequest.isSubscribe = true;
        subscribeRequest.topic = topic;
        subscribeRequest.qos = 0;
        LinkKit.getInstance().subscribe(subscribeRequest, subscribeListener);
    }

    /**
     * Static relay so that anonymous SDK callbacks can reach the instance's registerAsync.
     */
    public static void registerFrom(MainActivity mainActivity, boolean doConnectDevice) {
        mainActivity.registerAsync(doConnectDevice);

    }

    /**
     * Static relay to subscribeTopic, used from the connect callback.
     */
    public static void subscribeFrom(MainActivity mainActivity) {
        mainActivity.subscribeTopic();

    }

    /**
     * Static relay to connectDevice, used after a successful stop of registration.
     */
    public static void connectFrom(MainActivity mainActivity) {

        mainActivity.connectDevice();

    }

    /**
     * Only logs the subscription outcome; a failed subscription is not retried.
     */
    public IConnectSubscribeListener subscribeListener = new IConnectSubscribeListener() {
        @Override
        public void onSuccess() {
            LogUtils.log("订阅成功");
        }

        @Override
        public void onFailure(AError error) {
            LogUtils.log("订阅失败");

        }
    };

    /**
     * Parses the theme reply and returns early on a non-zero code, missing data, or an empty
     * auxiliary or theme color. Otherwise it sets the global App colors and loads skinName from
     * assets, unless that skin is already current.
     */
    public final void applyTheme(String s) {
        GThemModel themModel= JSON.parseObject(s,GThemModel.class);
        LogUtils.log("主题="+JSON.toJSONString(themModel));
        if(themModel.getCode()!=0){
            return;
        }
        GThemModel.DataDTO data=themModel.getData();
        if(data==null){
            return;
        }
        if(TextUtils.isEmpty(data.getAgentAuxiliaryColor())||TextUtils.isEmpty(data.getAgentThemeColor())) {
            return;
        }
        //设置全局颜色
        App.appName=data.getMerMainTone();
        App.appTag=data.getMerSubTone();
        App.appLabel=data.getMerSubTone();

        App.appName="#FF7D00";
        App.appTag="#FFD3A7";
        App.appLabel="#FFD3A7";
        LogUtils.log("getCurSkinName=" + SkinCompatManager.getInstance().getCurSkinName());
        if (SkinCompatManager.getInstance().getCurSkinName().equals(skinName)) {
            return;
        }
        // Copies the skin from assets into the skin directory and loads it, with progress reported
        // to skinLoaderListener.
        StorageUtils.copyAndLoadSkin(hostActivity, SkinFileUtils.getSkinDir(this), skinName, "skins/" + skinName, skinName, skinLoaderListener);

    }

    /**
     * When a skin loads successfully it posts "loadSkinFlash" on EventBus. This activity's String
     * handler has no branch for that event.
     */
    public SkinCompatManager.SkinLoaderListener  skinLoaderListener=new SkinCompatManager.SkinLoaderListener() {

          @Override
          public void onStart() {
              LogUtils.log("切换主题onStart ");

          }

          @Override
          public void onSuccess() {
              LogUtils.log("切换主题onSuccess ");

              EventBus.getDefault().post("loadSkinFlash");
          }

          @Override
          public void onFailed(String errMsg) {
              LogUtils.log("切换主题onFailed " + errMsg);
          }
      };

    /**
     * Uses the cached credentials only when the stored deviceId equals the current productKey plus
     * deviceName and the cache holds a deviceSecret or a deviceToken. For example, the pair
     * "pk"/"dev" matches only the stored "pkdev". A cache from another device is ignored and the
     * statics stay as they were.
     */
    public final void tryGetFromSP() {
        LogUtils.log("tryGetFromSP() called");
        SharedPreferences sharedPreferences = this.getSharedPreferences("deviceAuthInfo", Context.MODE_PRIVATE);
        String deviceId = sharedPreferences.getString("deviceId", null);
        String clientId = sharedPreferences.getString("clientId", null);
        String deviceToken = sharedPreferences.getString("deviceToken", null);
        String deviceSecret = sharedPreferences.getString("deviceSecret", null);
        if (deviceId != null && deviceId.equals(productKey + deviceName)
                && (!TextUtils.isEmpty(deviceSecret) || !TextUtils.isEmpty(deviceToken))) {
            // 尝试更新动态注册数据
            LogUtils.log("tryGetFromSP update ds from sp.");
            MainActivity.deviceSecret = deviceSecret;
            MainActivity.clientId= clientId;
            MainActivity.deviceToken = deviceToken;


        } else {
            LogUtils.log("tryGetFromSP no cache data.");
        }
    }

    /**
     * Runs stopRegister on a new thread, so the stop request and any follow-up connect start away
     * from the calling SDK callback thread.
     */
    public final void registerAsync(boolean doConnectDevice) {
        new Thread(() -> stopRegister(doConnectDevice)).start();
    }

    /**
     * 从DeviceInfo.testData中解析出设备信息
     */
    public final void getDeviceInfoFrom(String testData, GVoiceConfigModel voiceConfigModel) {
        // Parses the raw JSON with Gson and validates it. The copy goes into deviceInfo, and then
        // the static credentials are set, with productKey, deviceName, deviceSecret and mqttHost
        // taken from the voice config. Every failure path sets deviceInfoInvalid.
        LogUtils.log("getDeviceInfoFrom() called");

        try {
            if (testData == null) {
                LogUtils.log("getDeviceInfoFrom: data empty.");

                deviceInfoInvalid = true;
                return;
            }

            Gson gson = new Gson();
            // Gson returns null for empty input, and that is treated the same as a format error.
            DeviceInfoData deviceInfoData = gson.fromJson(testData, DeviceInfoData.class);
            if (deviceInfoData == null) {
                LogUtils.log("getDeviceInfoFrom: file format error.");

                deviceInfoInvalid = true;
                return;
            }

            LogUtils.log("getDeviceInfoFrom deviceInfoData=" + deviceInfoData);
            if (DeviceInfoUtils.isValidDeviceInfo(deviceInfoData)) {
                deviceInfo = new DeviceInfoData();
                deviceInfo.productKey = deviceInfoData.productKey;
                deviceInfo.productSecret = deviceInfoData.productSecret;
                deviceInfo.deviceName = deviceInfoData.deviceName;
                deviceInfo.deviceSecret = deviceInfoData.deviceSecret;
                deviceInfo.username = deviceInfoData.username;
                deviceInfo.password = deviceInfoData.password;
                deviceInfo.clientId = deviceInfoData.clientId;
                deviceInfo.deviceToken = deviceInfoData.deviceToken;
                deviceInfo.registerType = deviceInfoData.registerType;
                deviceInfo.mqttHost = deviceInfoData.mqttHost;
                deviceInfo.instanceId = deviceInfoData.instanceId;
                deviceInfoInvalid = false;
                // An empty subDevice list is set up first. When the source list is null, the early
                // return skips the static assignments below, so those fields keep their earlier
                // values.
                deviceInfo.subDevice = new ArrayList<>();
                if (deviceInfoData.subDevice == null) {
                    LogUtils.log("getDeviceInfoFrom: subDevice empty..");

                    return;
                }

                // Keeps only the sub-devices that pass validation, dropping the others one by one
                // while keeping their order.
                for (int i = 0; i < deviceInfoData.subDevice.size(); i++) {
                    if (DeviceInfoUtils.isValidDeviceInfo(deviceInfoData.subDevice.get(i))) {
                        deviceInfo.subDevice.add(deviceInfoData.subDevice.get(i));
                    } else {

                        LogUtils.log("getDeviceInfoFrom: subDevice info invalid. discard.");
                    }
                }

                // Key, name, secret and host come from the server voice config rather than the
                // file. The product secret, password, client id, token, register type and instance
                // id come from the file.
                productKey = voiceConfigModel.getProductKey();
                deviceName = voiceConfigModel.getDeviceName();
                deviceSecret = voiceConfigModel.getDeviceSecret();
                productSecret = deviceInfo.productSecret;
                password = deviceInfo.password;
                String username = deviceInfo.username;
                clientId = deviceInfo.clientId;
                deviceToken = deviceInfo.deviceToken;
                registerType = deviceInfo.registerType;
                mqttHost = voiceConfigModel.getHost();
                instanceId = deviceInfo.instanceId ;
                LogUtils.log("getDeviceInfoFrom: final data=" + deviceInfo);
            } else {
                deviceInfoInvalid = true;
                LogUtils.log("res/raw/deviceinfo error.");
            }
        } catch (Exception e) {
            // Any exception, such as a null voice config, is logged and marks the info invalid
            // instead of crashing.
            LogUtils.logWithTag("getDeviceInfoFrom: e", e.getMessage());

            deviceInfoInvalid = true;
        }
    }

    /**
     * Starts the LinkKit connection through LinkKitManager. When initialization finishes, it sets
     * initDone and subscribes to the topic. An error is only logged, with no retry.
     */
    public final void connectDevice() {
        LogUtils.log("connect() called");

         LinkKitManager.init2(this, productKey, deviceName, deviceSecret, productSecret, mqttHost, new LinkKitConnectCallback() {
             @Override
             public void onInitDone(Object o) {
                 LogUtils.log("onInitDone() called with: data = [" + o + "]");
                 LogUtils.log("初始化成功");
                 initDone = true;
                 subscribeFrom(MainActivity.this);
             }

             @Override
             public void onError(AError aError) {
                 LogUtils.log("onError() called with: aError = [" + aError + "]");
                 LogUtils.log(aError.getMsg());
                 LogUtils.log("InitManager 初始化失败" + aError.getMsg());

             }

         });
    }

    /**
     * User type 3 gets the shop-assistant home fragment; every other value gets the standard one.
     */
    public final void initMainFragment() {
        if (userType == 3) {
            mainFragment = new ShopAssistantMainFragment();
        } else {
            mainFragment = new MainFragment();
        }
    }

    @Override
    public void initData() {
        // Order matters here. Views must be bound before the listeners and visibility are set. The
        // keys must be set before initSpeech. The fragment is added before the presenter calls,
        // whose replies arrive in showPair. EventBus registration here is matched by unregistering
        // in onDestroy.
        super.initData();
        App.activityStack.add(this);
        setContentView(R.layout.activity_main);

        App.debugMode = false;

        userType = PrefsStore.getInt("userType");
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, userType == 3 ? true : false, true);


        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        appId = "YOUR_APP_ID";
        apiKey = "YOUR_API_KEY";
        secretKey = "YOUR_SECRET_KEY";
        // Shop assistants (user type 3) have no reports tab, so its container is removed from the
        // layout.
        ll_tab_three.setVisibility(userType == 3 ? View.GONE : View.VISIBLE);
        iv_tab_one.setSelected(true);
        initMainFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mainFragment).commit();
        ll_tab_one.setOnClickListener(tabClickListener);
        ll_tab_two.setOnClickListener(tabClickListener);
        ll_tab_three.setOnClickListener(tabClickListener);
        ll_tab_four.setOnClickListener(tabClickListener);
        initSpeech();
        // The three requests answer asynchronously through showPair under the keys "voiceConfig",
        // "omeDetails" and "them".
        presenter.loadVoiceConfig();
        presenter.loadOemDetails();
        presenter.getThem();

    }

    @Override
    public void getError(String s) {
        // Shows presenter errors as a toast on the host activity.
        ToastUtils2.showToast(hostActivity, s);
    }

    /**
     * 解析数据
     */
    @Override
    public void showPair(String key, String value) {

        // The reply is routed by key and any other key is ignored. OEM details with a non-zero
        // code are dropped; otherwise the channel pay code is stored.
        if (key.equals("omeDetails")) {

            GOemDetailsModel detailsModel = JSON.parseObject(value, GOemDetailsModel.class);
            if (detailsModel.getCode() != 0) {

                return;
            }

            PrefsStore.putString("channelCode", detailsModel.getData().getChannelPayCode());

        } else if (key.equals("them")) {//获取主题
            applyTheme(value);
        } else  if (key.equals("voiceConfig")) {//获取语音配置

            LogUtils.log("getVoiceConfig " + JSON.toJSONString(value));
            GVoiceConfigModel voiceConfigModel = JSON.parseObject(value, GVoiceConfigModel.class);
            // The topic is set before initDevice so that subscribeTopic has it once the connection
            // is up.
            topic =voiceConfigModel.getTopic();
            // A value of 0 disables voice alerts and any other number enables them; the order
            // event handler reads this flag.
            boolean voiceEnabled = voiceConfigModel.getVoiceEnabled() == 0 ? false : true;
            PrefsStore.putBoolean("voiceEnabled", voiceEnabled);
            PrefsStore.putInt("voiceMode", voiceConfigModel.getVoiceMode());
            PrefsStore.putString("voiceMode1", voiceConfigModel.getVoiceMode1());
            PrefsStore.putString("voiceMode2", voiceConfigModel.getVoiceMode2());
            initDevice(voiceConfigModel);

        }

    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public void onDestroy() {
        // Releases the LinkKit manager, clears the topic, unregisters from EventBus, clears the
        // cache and deinitializes LinkKit. The other static credentials are not cleared here.
        super.onDestroy();
        LinkKitManager.release();
        topic = null;
        EventBus.getDefault().unregister(this);
        CacheManager.getInstance().clear();
        LinkKit.getInstance().deinit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background instead of finishing the activity. Every key
        // returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
        }
        return false;
    }

    /**
     * Hides all created fragments, then adds the chosen tab's fragment the first time or shows it
     * again later, all in one transaction. The status bar is set each time: tab one passes true
     * only for user type 3, tabs two and four pass true, and tab three passes false.
     */
    public final void switchFragment(int tabId) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        if (tabId == R.id.ll_tab_one) {
            if (mainFragment == null) {
                // Recreates the home fragment with the role-based choice if it is ever missing.
                initMainFragment();
                fragmentTransaction.add(R.id.fl_container, mainFragment);
            } else {
                fragmentTransaction.show(mainFragment);
            }

            StatusBarUtils2.setTranslucentStatusBar(this);
            StatusBarUtils2.setDarkStatusBar(this, userType == 3 ? true : false, true);
        } else if (tabId == R.id.ll_tab_two) {
            if (ledgerFragment == null) {
                ledgerFragment = new LedgerFragment();
                fragmentTransaction.add(R.id.fl_container, ledgerFragment);
            } else {
                fragmentTransaction.show(ledgerFragment);
            }

            StatusBarUtils2.setTranslucentStatusBar(this);
            StatusBarUtils2.setDarkStatusBar(this, true, true);
        } else if (tabId == R.id.ll_tab_three) {
            if (reportsFragment == null) {
                reportsFragment = new ReportsFragment();
                fragmentTransaction.add(R.id.fl_container, reportsFragment);
            } else {
                fragmentTransaction.show(reportsFragment);
            }

            StatusBarUtils2.setTranslucentStatusBar(this);
            StatusBarUtils2.setDarkStatusBar(this, false, true);
        } else if (tabId == R.id.ll_tab_four) {
            if (meFragment == null) {
                if (userType == 3) {
                    meFragment = new ShopAssistantMeFragment();
                } else {
                    meFragment = new MeFragment();
                }
                fragmentTransaction.add(R.id.fl_container, meFragment);
            } else {
                fragmentTransaction.show(meFragment);
            }
            StatusBarUtils2.setTranslucentStatusBar(this);
            StatusBarUtils2.setDarkStatusBar(this, true, true);
        }
        fragmentTransaction.commit();
    }

    /**
     * Clears every icon and then selects the one for tabId, so an unknown id leaves no icon
     * selected.
     */
    public final void updateTabState(int tabId) {
        iv_tab_one.setSelected(false);
        iv_tab_two.setSelected(false);
        iv_tab_three.setSelected(false);
        iv_tab_four.setSelected(false);
        switch (tabId) {
            case R.id.ll_tab_one:
                iv_tab_one.setSelected(true);
                break;
            case R.id.ll_tab_two:
                iv_tab_two.setSelected(true);
                break;

            case R.id.ll_tab_three:
                iv_tab_three.setSelected(true);
                break;
            case R.id.ll_tab_four:
                iv_tab_four.setSelected(true);
                break;
        }
    }


    /**
     * Handles string commands on the main thread. "exitApp" finishes the activity. "toTabTwo"
     * clicks the tab, which goes through onTabClick. "reStartLogin" shows the logout dialog. Any
     * other string does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {

        if (event.equals("exitApp")) {
            this.finish();
        } else if (event.equals("toTabTwo")) {
            ll_tab_two.performClick();
        } else if (event.equals("reStartLogin")) {
            LogUtils.log("main接收到消息 退出登录");
            showLogoutDialog("您的登录状态已失效，请重新登录！");

        }

    }


    /**
     * Test playback speaks non-empty content without checking voiceEnabled, so it works even when
     * order alerts are off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventVoiceModel event) {

        if (event.getType().equals("testVoice")) {
            if (!TextUtils.isEmpty(event.getContent()))
                speak(event.getContent());
        }
    }

}
