package app.util;

import android.app.Activity;

/**
 * Window options applied to a screen before its layout is set.
 */
public class WindowUtils {

    /**
     * With applyStatusBar the layout runs under a fully transparent status bar.
     */
    public static void apply(Activity activity, boolean applyStatusBar) {
        // A null activity, or not asking for the status bar, leaves the window untouched.
        if (activity == null || !applyStatusBar) {
            return;
        }
        // Must run before the layout is set, as the class requires.
        StatusBarUtils2.setTranslucentStatusBar(activity);
    }
}
