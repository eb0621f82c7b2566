/*
 * Small app-level helpers: reading this package's version name, ordering dotted version strings
 * numerically, and a one-shot 500 ms vibration.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class AppUtils {

    public static String getVersionName(Context context) {
        // Stays null when the package lookup throws, so callers must handle a null result.
        String versionName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {

        }

        return versionName;
    }

    /**
     * Compares dotted version names number by number, so "1.10" is newer than "1.9" and "1.1"
     * newer than "1.0.0"; a missing part counts as 0.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Integer.parseInt throws NumberFormatException for a non-numeric part such as "1.2b",
            // and that exception reaches the caller.
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                // The sign follows Integer.compare: "1.10" and "1.9" first differ at index 1,
                // where 10 > 9, so the result is positive.
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    public static void vibrate(Context context) {
        Vibrator vibrator =
                (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        boolean hasVibrator = vibrator.hasVibrator();
        if (hasVibrator) {
            // Q and later take a VibrationEffect, while older releases use the duration-only call;
            // both vibrate for 500 ms and are skipped when the device has no vibrator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
        }
    }
}
