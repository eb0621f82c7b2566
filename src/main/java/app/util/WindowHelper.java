/*
 * Forwards an activity's window and status bar setup to WindowUtils.apply. Both methods do exactly
 * the same thing.
 */
package app.util;

import android.app.Activity;

/**
 * 系统控件帮助类
 */

public class WindowHelper {

    public static void applyWindowOption(Activity activity, boolean applyStatusBar) {
        WindowUtils.apply(activity, applyStatusBar);
    }

    /**
     * Same as applyWindowOption(Activity, boolean).
     */
    public static void setTranslucentStatus(Activity activity, boolean applyStatusBar) {
        applyWindowOption(activity, applyStatusBar);
    }
}
