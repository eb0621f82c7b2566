/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package app.util;

public class ClickUtils2 {
    // 两次点击按钮之间的点击间隔不能少于800毫秒
    private static final int MIN_CLICK_DELAY_TIME = 800;
    public static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp: with taps at 0, 500 and 900 ms, 500 is rejected
        // and 900 accepted.
        lastClickTime = curClickTime;
        return false;
    }
}
