/*
 * Application subclass that sets up process-wide services when the app starts and exposes them
 * through static fields. The static initializer registers SmartRefreshLayout header and footer
 * factories as soon as the class loads, ahead of any layout. onCreate then stores the application
 * context, prepares PrefsStore, builds the shared HTTP client, installs a default TLS socket
 * factory, starts screen adaptation, registers activity callbacks that track foreground state, and
 * loads skins. The order matters: appContext is assigned before initHttpClient, which reads the
 * version through it and hands it to two interceptors, and PrefsStore is initialized before
 * anything writes to it.
 */
package com.obvetor.hst.merchant.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.util.AppUtils;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.ResourceUtil;
import app.util.SdCardSkinLoader;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.utils.SkinStrategy;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import http.CacheManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import cache.CacheMode;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import androidx.multidex.MultiDex;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

import logging.LoggerInterceptor;

import interceptor.HeaderInterceptor;

import net.brimeza.TokenInterceptor;

@SuppressWarnings({"UnusedDeclaration"})
public class App extends Application {
    // Assigned once in onCreate; until then getAppContext, getContext and getInstance all return
    // null.
    public static Context appContext;
    public static String appName;
    public static String appTag;
    public static String appLabel;
    // Walked by finishAllActivities; nothing in this class adds activities to it, so it holds
    // whatever other code registers.
    public static List<Activity> activityStack = new LinkedList<Activity>();
    public static boolean debugMode;
    // Number of activities that have been started and not yet stopped; read and changed only by
    // the lifecycle callbacks, which run on the main thread.
    public int activityCount = 0;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    // Last activity to reach onResume; it is replaced on the next resume and is not cleared when
    // that activity pauses or is destroyed.
    public static Context currentActivity;
    // True while activityCount is above zero, as kept by the start and stop callbacks.
    public boolean inForeground;

    static {
        // Runs when the class is loaded, which happens before onCreate, so every
        // SmartRefreshLayout built later gets these factories by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return createRefreshHeader(context, layout);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return createRefreshFooter(context, layout);
        });
    }

    public static void finishAllActivities() {
        // The try wraps the whole loop, so an exception from one finish call ends the loop quietly
        // and later activities in the list are not finished.
        try {
            for (Activity activity : App.activityStack) {
                activity.finish();
            }
        } catch (Exception e) {

        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 使用系统默认的证书校验初始化 HTTPS
     */
    public static void setupDefaultSsl() {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default trust
            // store, so certificates are checked the normal system way.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            // Becomes the default for HttpsURLConnection instances created afterwards; if any step
            // above throws, the exception is ignored and the previous default stays.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {

        }

    }

    public static com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // Passes two fixed ids to the layout's primary colours before handing back a classic
        // header.
        layout.setPrimaryColorsId(2131100460, 2131100455);
        return new com.scwang.smart.refresh.header.ClassicsHeader(context);
    }

    public static com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        com.scwang.smart.refresh.footer.ClassicsFooter footer = new com.scwang.smart.refresh.footer.ClassicsFooter(context);
        // Sets the footer's drawable size to 20 before returning it.
        footer.setDrawableSize(20.0F);
        return footer;
    }

    /**
     * 生成[0, 99999999)范围内的随机数
     */
    public static int randomBrowseTag() {
        // The upper bound is exclusive, so results run from 0 to 99999998; initHttpClient calls
        // this once, giving one tag per process start.
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }

    public final void initExternalAdaptManager() {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.getExternalAdaptManager();
    }

    public final void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        // setCustomFragment(true) lets fragments be adapted on their own; the listener only logs
        // the target's class name before and after each adaptation.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {

                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }


                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));

                    }
                });
        initExternalAdaptManager();

    }

    public final void initHttpClient() {
        // http.agent is the platform's default user agent; with brand "X" and agent "Y" the header
        // reads "Android/X/Y", and a missing property appears as "null".
        String userAgent = System.getProperty("http.agent");
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", "Android/" + Build.BRAND + "/" + userAgent);
        // Fixed for the life of the process, because the value is drawn once here and added as a
        // common header.
        headers.put("Browse-Tag", String.valueOf(randomBrowseTag()));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpParams commonParams = new HttpParams();

        // Holds the version name from AppUtils.getVersionName, sent as the appversion parameter.
        String VERSION_CODE = AppUtils.getVersionName(appContext);
        commonParams.put("appversion", VERSION_CODE);

        LoggerInterceptor httpLoggingInterceptor = new LoggerInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setLevel(LoggerInterceptor.LogLevel.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        // OkHttp runs application interceptors in the order they are added, so the logger handles
        // each request before the header and token interceptors see it.
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new HeaderInterceptor(appContext));
        builder.addInterceptor(new TokenInterceptor(appContext));
        // The same 20 seconds bounds connecting, reading and writing.
        long timeOut = 20;
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        builder.readTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut, TimeUnit.SECONDS);

        //okgo初始化
        CacheManager.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0)
                .addCommonHeaders(headers)
                .addCommonParams(commonParams);
    }

    public final void initSkin() {
        // Turns on the skin library's debug logging.
        skin.support.utils.Slog.DEBUG = true;
        // Strategies and inflaters are all added before loadSkin, which is called last in the
        // chain.
        SkinCompatManager.withoutActivity(this)                         // 基础控件换肤初始化
                .addStrategy(new SdCardSkinLoader())
                .addStrategy(new SkinStrategy())
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())                // CardView v7 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(true)                      // 可关闭状态栏换肤
                .loadSkin();
    }

    public final void initLifecycleCallbacks() {
        // The callback object only takes effect once onCreate passes it to
        // registerActivityLifecycleCallbacks.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 标记当前应用进入前台
                if (activityCount == 0) {
                    inForeground = true;
                    // 使用 EventBus 发送消息
                    EventBus.getDefault().post("callbackFrontDesk");
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching zero means no activity is started, so inForeground drops to false; no
                // event is posted for this transition.
                activityCount--;
                if (activityCount == 0) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Must precede initHttpClient, which reads the version through appContext and passes it to
        // the interceptors.
        App.appContext = this.getApplicationContext();
        // Both strings are fetched by fixed resource ids through ResourceUtil.
        appName = ResourceUtil.getString(2131099767);
        appTag = ResourceUtil.getString(2131099738);
        ResourceUtil.getString(2131099738);
        LogUtils.debug = true;
        // Must run before clearIfRebuild and the putBoolean below, which both use the store.
        PrefsStore.init(this);
        PrefsStore.clearIfRebuild();
        initHttpClient();
        setupDefaultSsl();// https证书
        initAutoSize();
        /*开启消息通知*/
        PrefsStore.putBoolean("noticeShow", true);

        initLifecycleCallbacks();
        // Registered only after initLifecycleCallbacks has created the object; activities started
        // before this call are not counted.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        initSkin();
    }

    public static Context getContext() {
        return appContext;
    }

    // appContext is the application's own context, that is this App.
    public static App getInstance() {
        // Before onCreate this casts null and so returns null.
        return (App) appContext;
    }

}
