// Stand-in for skin-support's Slog (library not served here): the library's log switch; with
// DEBUG on, the skin manager logs what it loads under the tag "skin-support".
package skin.support.utils;

import android.util.Log;

public final class Slog {

    public static boolean DEBUG = false;

    private static final String TAG = "skin-support";

    private Slog() {
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
