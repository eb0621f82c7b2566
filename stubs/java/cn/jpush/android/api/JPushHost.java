// Host part of the JPush stand-in (the push SDK and its cloud are not available here): keeps what
// the app handed the SDK (init, debug mode, alias, registration id, JCore collection consent,
// JAnalytics init) for whoever runs the app to read, and delivers pushes to the app's
// receivers the way the push channel would: the receivers are those the manifest declares with
// the action JPushMessageReceiver.ACTION (plus any added with addReceiver), called on the main
// thread (at once when the caller is on it).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushHost {

    static volatile boolean initialized;
    static volatile boolean debugMode;
    static volatile String alias;
    static volatile int aliasSequence;
    static volatile String registrationId = "";
    private static volatile Boolean collectionAuth;
    private static volatile boolean analyticsInitialized;
    private static final List<JPushMessageReceiver> extraReceivers = new CopyOnWriteArrayList<>();

    private JPushHost() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** The alias last given to JPushInterface.setAlias, or null. */
    public static String getAlias() {
        return alias;
    }

    public static int getAliasSequence() {
        return aliasSequence;
    }

    /** The registration id handed out at init ("" before). */
    public static String getRegistrationId() {
        return registrationId;
    }

    /** The consent given to JCollectionAuth.setAuth, or null when never given. */
    public static Boolean getCollectionAuth() {
        return collectionAuth;
    }

    public static void setCollectionAuth(boolean auth) {
        collectionAuth = auth;
    }

    public static boolean isAnalyticsInitialized() {
        return analyticsInitialized;
    }

    public static void setAnalyticsInitialized() {
        analyticsInitialized = true;
    }

    /** Adds a receiver to deliver to besides those the manifest declares. */
    public static void addReceiver(JPushMessageReceiver receiver) {
        extraReceivers.add(receiver);
    }

    /** A notification push arrives (shown in the status bar). */
    public static void notificationArrived(Context context, NotificationMessage message) {
        deliver(context, (r, c) -> r.onNotifyMessageArrived(c, message));
    }

    /** The user taps a notification push. */
    public static void notificationOpened(Context context, NotificationMessage message) {
        deliver(context, (r, c) -> r.onNotifyMessageOpened(c, message));
    }

    /** A custom (pass-through) message arrives. */
    public static void customMessage(Context context, CustomMessage message) {
        deliver(context, (r, c) -> r.onMessage(c, message));
    }

    static synchronized String registrationId() {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        return registrationId;
    }

    interface Delivery {
        void to(JPushMessageReceiver receiver, Context context);
    }

    static void deliver(Context context, Delivery delivery) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable run = () -> {
            for (JPushMessageReceiver receiver : receivers(app)) {
                delivery.to(receiver, app);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
    }

    private static List<JPushMessageReceiver> receivers(Context context) {
        List<JPushMessageReceiver> result = new ArrayList<>();
        Intent intent = new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (found != null) {
            for (ResolveInfo info : found) {
                try {
                    Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                    if (receiver instanceof JPushMessageReceiver) {
                        result.add((JPushMessageReceiver) receiver);
                    }
                } catch (ReflectiveOperationException e) {
                    // A declared receiver that cannot be made gets nothing, as it would on a device.
                }
            }
        }
        result.addAll(extraReceivers);
        return result;
    }
}
