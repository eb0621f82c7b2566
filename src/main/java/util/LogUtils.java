/*
 * Wraps android.util.Log behind one static debug switch: every method either checks debug itself
 * or forwards to a method that does, so while debug is false nothing reaches Log. Untagged calls
 * log under TAG; info-style calls use Log.i, debug calls Log.d, and error calls Log.e.
 */
package util;

import android.util.Log;

/**
 * The app's logger. Nothing is printed unless debug is true (App.onCreate turns it on).
 */
public class LogUtils {
    public static final String TAG = "LogUtils";
    /**
     * Public and mutable, and read on each call, so changing it takes effect at once for every
     * method here.
     */
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) {
            // String.valueOf turns a null msg into the text null instead of passing null on to
            // Log.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logTag(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logWithTag(String tag, String msg) {
        logTag(tag, msg);
    }

    public static void infoWithTag(String tag, String msg) {
        logTag(tag, msg);
    }
}
