/*
 * Sets the status bar background colour and the light or dark look of its icons for an Activity
 * window, across API levels. On API 21 and later the colour goes through Window.setStatusBarColor.
 * On API 19–20 the status bar is made translucent, the content is padded and a coloured view of
 * status-bar height is added to the decor view. Icon darkness uses SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
 * on API 23 and later. On API 21–22 it uses reflection on Flyme or MIUI window attributes, chosen
 * by RomUtils. Call setDarkStatusIcon after setWindowStatusBarColor, because the colour call
 * resets the system UI flags.
 */
package com.obvetor.hst.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obvetor.hst.merchant.R;

import app.util.RomUtils;

import static app.util.RomUtils.Flyme;
import static app.util.RomUtils.MIUI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏的流行3种方式
 * 沉进去：
 * 透明状态栏，布局全屏（android:fitsSystemWindows="false"），底部控件需要手动添加高度
 * 铺进去：
 * 透明状态栏，布局添加上边距。（OK，只要给Activity根布局添加该属性android:fitsSystemWindows="true"，那么Activity的布局就会呈现为上面显示标题栏、下面显示状态栏图标的效果。）
 * 自定义
 * 不可以改变状态栏背景的颜色（不分透明与否，原有的背景颜色），可以
 * 改变状态栏字体颜色和形状（白色、黑色）
 * <p>
 * 。此外，添加这个属性的前提，App的Activity是没有ActionBar或ToolBar的才有效果
 */
public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the framework dimension is missing or the lookup throws, so callers then
        // get no padding or height.
        int result = 0;
        try {
            // The system "status_bar_height" dimen is looked up by name. An id of 0 means it was
            // not found.
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {

                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 给 状态栏 设置颜色
     *
     * @param view  上下文
     * @param color 需要设置的颜色
     */
    public static void setStatusBarColor(Context view, int color) {
        // Contexts that are not Activities have no window here and are ignored.
        if (view instanceof Activity) {
            setWindowStatusBarColor(((Activity) view).getWindow(), color);
        }
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only has an effect when the window draws system bar backgrounds
            // and the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // This replaces all previous system UI visibility flags, including
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so dark icons set earlier are lost.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With full false the content is padded down, so the coloured bar does not cover the
            // layout.
            setCompatStatusBar(window, color, false);
        }
    }

    /**
     * 为 布局增加 “占位条” 的方式
     * 注意：如果 设置了 全屏（即：设置了 colorPrimaryDark 的颜色后，要为 android:fitsSystemWindows 设置 true）
     * 因为设置fitsSystemWindows=true后会,在你的布局最外层添加一个padding_top=”状态栏高度”的padding
     */
    public static void setCompatStatusBar(Window window, int color, boolean full) {

        Context context = window.getContext();
        // A translucent status bar lets the window draw under it, which is what the added coloured
        // view fills.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        ViewGroup contentView = (ViewGroup) window.getDecorView();

        // 获取根布局
        View contentChild = contentView.findViewById(android.R.id.content);
        if (contentChild != null) {
            // Setting the padding also forces left, right and bottom padding to 0. With full true
            // the content stays under the bar.
            contentChild.setPadding(0, full ? 0 : getStatusBarHeight(context), 0, 0);
        }


        // Reusing the view with this id keeps repeated calls from stacking extra bars; they only
        // recolour it and make it visible again.
        View statusBarView = contentView.findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
        } else {
            // 兼容statusView
            statusBarView = new View(context);
            // Its height is the status bar height, or 0 when that cannot be found. With no gravity
            // set, it sits at the top of the decor view.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(color);
            statusBarView.setId(R.id.status_bar_view);
            contentView.addView(statusBarView);
        }

    }

    /**
     * 设置魅族手机Flyme系统Activity状态栏中状态图标的颜色
     *
     * @param window     Activity所在窗口
     * @param darkStatus 状态栏图标是否显示为深色
     */
    public static void setMeizuDarkIcon(Window window, final boolean darkStatus) {
        // A null window is skipped. On systems without these fields, getDeclaredField throws and
        // the exception is only printed.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null instance. The flags field
                // is read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkStatus) {
                    // OR sets only the dark-icon bit; AND with its complement clears only that
                    // bit, so other bits are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed attributes take effect only when passed back to the window.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置小米手机MIUI Activity状态栏中图标的颜色
     *
     * @param window     Activity所在窗口
     * @param darkStatus 状态栏图标是否显示为深色
     * @noinspection unchecked
     */
    public static void setMiuiDarkIcon(Window window, boolean darkStatus) {
        try {
            Class<? extends Window> clazz = window.getClass();
            // This class exists only on MIUI, so on other systems forName throws and nothing
            // changes.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField(
                    "EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            //设置黑色字体
            extraFlagField.invoke(window, darkStatus ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置Activity状态栏中图标的颜色为黑色(深色)或白色(浅色)
     *
     * @param darkIcon true: 深色 或者 false:浅色
     */
    public static void setDarkStatusIcon(Context context, boolean darkIcon) {
        // Like setStatusBarColor, only an Activity context reaches a window.
        if (context instanceof Activity) {
            setDarkStatusIcon(((Activity) context).getWindow(), darkIcon);
        }
    }

    /**
     * Same as setDarkStatusIcon(Context, boolean): dark status-bar text when darkFont is true.
     */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        setDarkStatusIcon(activity, darkFont);
    }


    /**
     * 设置Activity状态栏中图标的颜色为黑色(深色)或白色(浅色)
     *
     * @param darkStatus true: 深色 或者 false:浅色
     */
    public static void setDarkStatusIcon(Window window, boolean darkStatus) {
        // Reading the current flags and changing one bit keeps other system UI settings. The flag
        // makes the icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();

            //获取当前 状态栏图标的状态
            int vis = decorView.getSystemUiVisibility();

            if (darkStatus) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // 设置状态栏的图标颜色
            decorView.setSystemUiVisibility(vis);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21–22 has no platform flag for this, so only Flyme and MIUI are handled. On
            // other systems, and below API 21, nothing happens.
            switch (RomUtils.getRomType()) {
                case Flyme:
                    //魅族
                    setMeizuDarkIcon(window, darkStatus);
                    break;
                case MIUI:
                    //小米
                    setMiuiDarkIcon(window, darkStatus);
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }
}
