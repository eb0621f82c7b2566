// Stand-in for JCore's JCollectionAuth (push SDK not served here): the user's consent to the SDK
// collecting device data; kept for the host part to read (JPushHost.getCollectionAuth()).
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jpush.android.api.JPushHost;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        JPushHost.setCollectionAuth(auth);
    }
}
