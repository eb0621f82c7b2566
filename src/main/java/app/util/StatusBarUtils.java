/*
 * Sets the status bar icon and text colour by combining two vendor-specific reflection hooks with
 * the standard system UI flags. setStatusBarMode calls both vendor helpers first, then applies the
 * platform flags on Android M and later, or a translucent bar on KitKat. Each vendor helper
 * swallows every exception, so on devices without the hidden class or field it changes nothing.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {


    /**
     * 设置状态栏字体颜色
     *
     * @param activity
     * @param isBlack  状态栏字体是否为白色
     */
    public static void setStatusBarMode(Activity activity, boolean isBlack) {

        // The vendor hooks receive the inverse of isBlack: true asks for light icons, and false
        // asks for dark icons to suit the white bar set below.
        setMiuiStatusBarDarkMode(activity, !isBlack);

        setMeizuStatusBarDarkIcon(activity, !isBlack);
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and FLAG_TRANSLUCENT_STATUS off for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //清除透明状态栏标记
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // When isBlack is true, content draws under a transparent bar and, without
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the icons stay light. When it is false, the bar is
            // white and the light-bar flag turns the icons dark.
            if (isBlack) {
                //全屏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //默认白色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        } else if (sdkVer >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // Before M the icon colour cannot be changed through public flags, so only a
            // translucent bar is requested; below KitKat nothing is applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 小米
     * 设置状态栏图标为深色
     *
     * @param activity  需要设置的窗口
     * @param darkIcon  是否把状态栏字体及图标颜色设置为深色
     */

    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkIcon) {

        Window window = activity.getWindow();

        Class<? extends Window> clazz = window.getClass();

        try {

            int darkModeFlag = 0;

            // Throws ClassNotFoundException where the vendor class is absent; that lands in the
            // empty catch and leaves the window unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");

            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

            darkModeFlag = field.getInt(layoutParams);

            // setExtraFlags(value, mask) updates only the bits in mask: passing the flag as both
            // arguments sets it, and passing 0 as the value clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkIcon) {
                //状态栏透明且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }

        } catch (Exception e) {

        }
    }

    /**
     * 魅族
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param activity  需要设置的窗口
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */

    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {

        try {

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

            // Both fields are hidden vendor additions to LayoutParams. On other devices
            // getDeclaredField throws NoSuchFieldException, which ends the method silently.
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

            Field dark_status = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            meizuFlags.setAccessible(true);

            dark_status.setAccessible(true);

            // getInt(null) reads the static bit constant, while the flags field is read from this
            // window's own attributes.
            int bit = meizuFlags.getInt(null);

            int value = dark_status.getInt(lp);

            // Sets or clears just that bit: with value 0b0100 and bit 0b0010, setting gives 0b0110
            // and clearing gives 0b0100 again.
            if (dark) {

                value |= bit;

            } else {

                value &= ~bit;

            }

            dark_status.setInt(lp, value);

            // The changed attributes reach the window only once they are passed back through
            // setAttributes.
            activity.getWindow().setAttributes(lp);

        } catch (Exception e) {
        }
    }

}
