/*
 * Debug output helpers that print a throwable's stack trace or a verbose log line only while the
 * static enabled flag is true.
 */
package util.io;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = true;

    public static void logThrowable(Throwable throwable) {
        if (enabled && throwable != null) {
            throwable.printStackTrace();
        }
    }

    public static void logVerbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }
}
