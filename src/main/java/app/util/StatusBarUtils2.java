/*
 * Sets the status bar's background color and whether its icons are drawn dark. setDarkStatusBar
 * looks up the ROM type from RomUtils once, caches it in DefaultState, and routes to one of three
 * icon setters. One uses plain system UI flags; the other two reach vendor window fields by
 * reflection and ignore any failure. The color helpers use the platform call on API 21 and up and
 * a tint overlay on 19 and 20, and several public methods only forward to others.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils2 {
    /**
     * 设置小米状态栏黑色图标反色
     */
    public static void setMiuiDarkIcons(Object activityOrDialog, boolean dark) {
        Window window = null;
        if (activityOrDialog instanceof Activity) {
            window = ((Activity) activityOrDialog).getWindow();
        } else if (activityOrDialog instanceof Window) {
            window = (Window) activityOrDialog;
        }
        // Only an Activity or a Window is accepted; anything else, including null, returns with no
        // change.
        if (window == null) return;
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag;
            // Only some system builds ship this class; on others Class.forName throws and the
            // catch skips everything after it, including the platform flag calls.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags takes a value and a mask: passing the flag as both sets the bit, and
            // passing 0 with the flag as mask clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            //同时使用系统API设置
            if (Build.VERSION.SDK_INT >= 23 && RomUtils.isNewMiuiVersion()) {
                // On API 23 and up, when RomUtils reports a newer build, the platform flags are
                // set as well; they replace the decor's whole flag set, and the dark case adds a
                // full-screen layout.
                if (dark) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 通过系统UI标志设置状态栏图标深浅色
     */
    public static void setDecorDarkIcons(Object activityOrDialog, boolean dark, boolean isSpecifyColor) {
        View decorView = null;
        if (activityOrDialog instanceof Activity) {
            decorView = ((Activity) activityOrDialog).getWindow().getDecorView();
        } else if (activityOrDialog instanceof Window) {
            decorView = ((Window) activityOrDialog).getDecorView();
        }
        if (decorView == null) return;
        // setSystemUiVisibility replaces every flag rather than adding to the current ones, so
        // each branch sets the full set: light-status-bar for dark icons and layout-stable
        // otherwise, plus layout-fullscreen when isSpecifyColor is true.
        if (dark) {
            if (isSpecifyColor) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (isSpecifyColor) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static boolean setMeizuDarkIcons(Object activityOrDialog, boolean dark) {
        boolean result = false;
        Window window = null;
        if (activityOrDialog instanceof Activity) {
            window = ((Activity) activityOrDialog).getWindow();
        } else if (activityOrDialog instanceof Window) {
            window = (Window) activityOrDialog;
        }
        if (window == null) return false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are read by reflection; where they are absent, getDeclaredField throws
            // and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            // The bit is merged into the existing flags; for example 0b0100 with bit 0b0010
            // becomes 0b0110 when dark and stays 0b0100 otherwise.
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only once written back to the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception ignored) {

        }
        // True only when every reflective step succeeded.
        return result;
    }

    //统一 6.0以上亮暗色调用
    public static void setDarkStatusBar(Activity context, boolean isTranslate, boolean isSpecifyColor) {
        // Below API 23 nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            // -1 marks the ROM type as not looked up yet; the first call stores it, so later calls
            // skip RomUtils.
            if (DefaultState.defaultValue == -1) {
                DefaultState.defaultValue = RomUtils.getRomType();
            }
            // isTranslate is passed on as the dark-icons flag. Type 3 always uses the system UI
            // flags, and type 2 uses them above API 23 but the field-reflection setter on API 23
            // itself. Type 1 uses the extra-flags setter, and any other value changes nothing.
            switch (DefaultState.defaultValue) {
                case 3:
                    StatusBarUtils2.setDecorDarkIcons(context, isTranslate, isSpecifyColor);
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT > 23) {
                        StatusBarUtils2.setDecorDarkIcons(context, isTranslate, isSpecifyColor);
                    } else {
                        StatusBarUtils2.setMeizuDarkIcons(context, isTranslate);
                    }
                    break;
                case 1:
                    StatusBarUtils2.setMiuiDarkIcons(context, isTranslate);
                    break;
            }
        }
    }

    /**
     * 某部分页面设置状态栏背景色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        // color is a resource id, resolved here on API 21 and up; below API 19 the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 21) {//5.0以上 直接用原生api
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= 19) {//4.4以上 开启透明模式
            // On API 19 and 20 the bar is first made translucent so that the tint manager's
            // overlay shows, and is then tinted with the same resource id.
            setTranslucentStatusBar(activity);//设置全透状态
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给状态栏
            tintManager.setStatusBarTintResource(color);
        }
    }

    /**
     * 某部分页面设置状态栏背景色
     *
     * @param activity
     * @param colorId         颜色资源id
     * @param statusFontcolor 是否使用深色状态栏字体
     */
    public static void setStatusBarColorCompat(Activity activity, boolean statusFontcolor, int colorId) {
        if (statusFontcolor == false) {
            setStatusBarColor2(activity, colorId);
        } else {
            //分情况设置，兼容性
            setStatusBarColor2(activity, colorId);
            // After setting the color, the window is made to draw its own bar background with the
            // translucent flag cleared. The decor flags are then replaced by only the
            // light-status-bar flag, which drops any layout flags set before.
            if (Build.VERSION.SDK_INT >= 19) {
                Window window = activity.getWindow();
                //使能FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS属性，表明Window要负责绘制SystemBar的背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //清除FLAG_TRANSLUCENT_STATUS标志，因为该标志位会使SystemBar透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                //设置状态栏深色字体
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * 设置系统状态栏为完全透明（布局全屏），这样可以使一些图片填充状态栏区域
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBar(Activity activity) {
        int apiVersion = Build.VERSION.SDK_INT;
        // On API 21 and up the window draws the bar in a transparent color and the layout extends
        // under it. On API 19 and 20 only the translucent flag is set, and below that nothing
        // changes.
        if (apiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置布局全屏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Same as setTranslucentStatusBar(Activity).
     */
    public static void setTransparent(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    /**
     * Same as setTranslucentStatusBar(Activity).
     */
    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    /**
     * Same as setDarkStatusBar(Activity, boolean, boolean).
     */
    public static void setStatusBarMode(Activity activity, boolean isTranslate, boolean isSpecifyColor) {
        setDarkStatusBar(activity, isTranslate, isSpecifyColor);
    }

    /**
     * Same as setDarkStatusBar(Activity, boolean, boolean).
     */
    public static void setStatusBarStyle(Activity activity, boolean isTranslate, boolean isSpecifyColor) {
        setDarkStatusBar(activity, isTranslate, isSpecifyColor);
    }
}
