/*
 * Returns a media folder path ending in a separator and creates the folder if missing: the app's
 * own external files Media folder on Android 10 and later, the shared DCIM/Camera folder before
 * that.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class MediaDirectory {

    public static String getMediaDir(Context context) {
        String mediaDirectory = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaDirectory = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            mediaDirectory = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        }
        File file = new File(mediaDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        return mediaDirectory;
    }
}
