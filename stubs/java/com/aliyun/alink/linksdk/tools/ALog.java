// Stand-in for Aliyun IoT LinkKit's ALog (SDK and MQTT cloud not served here; see LinkKitBroker):
// the SDK's log, printed to logcat at or above the set level (1 debug, 2 info, 3 warning, 4 error).
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {

    private static volatile byte level = 4;

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= 1) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (level <= 3) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (level <= 4) {
            Log.e(tag, msg);
        }
    }
}
