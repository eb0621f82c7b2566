package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class AppUtils {

    public static String getVersionName(Context context) {
        // Stays null when the package lookup throws, so callers must handle a null version name.
        String versionName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {

        }

        return versionName;
    }

    public static void vibrate(Context context) {
        Vibrator vibrator =
                (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator skip the call entirely.
        boolean hasVibrator = vibrator.hasVibrator();
        if (hasVibrator) {
            // From Android Q on, the one-shot effect API is used; older releases take the plain
            // duration overload. Both vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
        }
    }
}
