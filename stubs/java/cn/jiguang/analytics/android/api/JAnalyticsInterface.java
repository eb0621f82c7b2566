// Stand-in for JAnalytics' JAnalyticsInterface (analytics SDK not served here): init is recorded
// for the host part to read (JPushHost.isAnalyticsInitialized()); nothing is sent anywhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import cn.jpush.android.api.JPushHost;

public class JAnalyticsInterface {

    public static void init(Context context) {
        JPushHost.setAnalyticsInitialized();
    }
}
