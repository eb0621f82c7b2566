/*
 * Static wrapper around one private preferences file named config. init must run first, because
 * every getter and putter uses the prefs and editor fields it fills, and each put commits at once
 * through that single shared editor. The class also holds a one-time wipe guarded by a rebuild
 * flag and a logout helper that blanks the stored login keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {


    public static void init(Context context) {
        // A later call replaces both prefs and editor.
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static boolean getBooleanDefaultTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static String getString(String key) {
        return prefs.getString(key, "");


    }

    public static int getInt(String key) {
        // -1 means the key was never written; clearLoginInfo writes 0, not -1.
        return prefs.getInt(key, -1);
    }


    public static boolean getBoolean(String key, boolean defaultKey) {
        return prefs.getBoolean(key, defaultKey);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }



    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setPrivacyAgreement(boolean b) {
        PrefsStore.putBoolean("privacy_agreement", b);
    }

    public static void clearIfRebuild() {

        /**重建数据，第一次安装后需要刷新 没用到的key
         *
         */
        boolean a = getBooleanDefaultTrue("rebuild");
        // The missing key defaults to true, so the first call on a fresh file wipes it, and the
        // false written here makes later calls skip the wipe. On commit the clear is applied
        // before the put, so the flag survives.
        if (a) {
            editor.clear();
            editor.putBoolean("rebuild", false);
            editor.commit();
        }
    }

    public static void clearLoginInfo() {
        // Keys are overwritten with blanks rather than removed, and each put commits on its own.
        PrefsStore.putString("cookie", "");
        PrefsStore.putString("lastLoginTime", "");
        PrefsStore.putString("other", "");
        PrefsStore.putString("BrowseTag", "");
        PrefsStore.putString("recommendCode", "");
        PrefsStore.putInt("snReceipt", 0);
        PrefsStore.putString("merchantId", "");
        PrefsStore.putString("shopName", "");
        PrefsStore.putString("tokenType", "");
        PrefsStore.putString("accessToken", "");
        PrefsStore.putString("refreshToken", "");
        PrefsStore.putString("channelCode", "");
        PrefsStore.putString("channelBehalfPayCode", "");
        PrefsStore.putBoolean("isLogin", false);
    }
}
