/*
 * Debounces clicks with an 800 ms window whose timestamp is shared across the whole process.
 */
package app.util;

public class ClickUtils {
    public static long lastClickTime;

    public static boolean isFastClick() {
        if (System.currentTimeMillis() - lastClickTime > 800) {
            // Only accepted clicks move the timestamp, and the first call is always accepted
            // because it starts at 0. After an accepted click at 1000 ms, a click at 1500 is
            // rejected and one at 1900 is accepted.
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }
}
