/*
 * Helps show, hide and detect the soft keyboard. Each instance wraps a Context and the input
 * method service taken from it at construction. getInstance keeps one shared instance and swaps in
 * the latest context, while with builds a fresh one. The static check compares the window's
 * visible frame with the decor height, adding back a navigation bar height worked out from display
 * metrics.
 */
package app.util;

import util.LogUtils;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软件盘辅助工具
 */
public class KeyboardUtils {
    /**
     * Holds the context given to the latest getInstance call.
     */
    public static KeyboardUtils instance;
    public Context context;
    public InputMethodManager im;

    public KeyboardUtils(Context context) {
        this.context = context;
        // The manager comes from the context given here; getInstance later replaces context but
        // keeps this manager.
        im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static KeyboardUtils getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardUtils(context);
        }
        // The shared instance's context is replaced on every call, so hideKeyboard acts on
        // whichever caller came last.
        instance.context = context;
        return instance;
    }

    /**
     * A helper for this activity (built like getInstance's).
     */
    public static KeyboardUtils with(Activity activity) {
        return new KeyboardUtils(activity);
    }

    /**
     * Same as isKeyboardShowing(Activity).
     */
    public static boolean isSoftInputVisible(Activity activity) {
        return isKeyboardShowing(activity);
    }

    /**
     * 键盘是否显示
     */
    public static boolean isKeyboardShowing(Activity activity) {
        int rootViewHeight = activity.getWindow().getDecorView().getHeight();//顶级布局的高度
        Rect rect = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);//获取应用窗口的可视区域
        int mNavigationBarHeight = getNavigationBarHeight(activity);//获取虚拟导航栏的高度
        //计算比例，判断键盘是否开启
        int visibleBottom = rect.bottom + mNavigationBarHeight;
        boolean isOpen = false;
        // The keyboard counts as open when the visible bottom sits above two thirds of the decor
        // height; for example a decor of 2400 with a visible bottom of 1400 and no bar gives 1600
        // > 1400, so open.
        if (rootViewHeight * 2 / 3 > visibleBottom) {
            isOpen = true;
        }
        LogUtils.log("键盘是否显示：" + isOpen);
        return isOpen;
    }

    /**
     * 获取虚拟导航栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The gap between real and usable height is taken as the bar; for example real 2400 and
        // usable 2280 give 120, and equal heights give 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Close the softInputMethod
        Activity activity = (Activity) context;
        // The context must be an Activity or the cast above throws; peekDecorView returns null
        // when no decor exists yet, and then nothing is hidden.
        final View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            im.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(EditText editText) {
        // Close the softInputMethod
        if (im.isActive()) {
            // Hides only while the input method is active; the EditText supplies the window token.
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the focused view of the activity.
     */
    public void showSoftInput() {
        // Does nothing when the context is not an Activity or no view has focus.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            im.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same as hideKeyboard().
     */
    public void closeKeyboard() {
        hideKeyboard();
    }

    /**
     * Toggle the keyboard display state
     */
    public void toggleKeyboard() {
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

}
