package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor ROM the phone runs, for the status-bar icon colour tricks in StatusBarUtils2 and
 * StatusBarUtils: MIUI (1), Flyme (2), or any other Android (3).
 */
public class RomUtils {
    public static final int MIUI = 1;
    public static final int Flyme = 2;
    public static final int ANDROID = 3;

    public static int getRomType() {
        // MIUI is checked first, by its version property.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return MIUI;
        }
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        // Flyme is recognised by its build display text or by the manufacturer name.
        if (display.toLowerCase().contains("flyme") || "meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return Flyme;
        }
        return ANDROID;
    }

    /**
     * MIUI 9 and later ("V9".."V14"...), which take the system light-status-bar flag.
     */
    public static boolean isNewMiuiVersion() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Only the digits are kept: "V9" gives 9 and "V14" gives 14.
        String digits = name.replaceAll("\\D", "");
        try {
            return !digits.isEmpty() && Integer.parseInt(digits) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A system property's value, "" when unset or unreadable.
     */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden class, reached by reflection. Any failure is treated as
            // an unset property.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
