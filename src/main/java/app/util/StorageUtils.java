/*
 * Chooses a storage directory, checks whether a file exists, and installs a skin. The skin is
 * copied from the assets to disk only once, then loaded through SkinCompatManager.
 */
package app.util;

import util.LogUtils;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import skin.support.SkinCompatManager;

public class StorageUtils {

    public static String getStorageDirectory(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Above API 29 the app-specific external files directory is used, and earlier versions
            // use the shared external root. Unmounted storage falls back to the system root
            // directory.
            if (Build.VERSION.SDK_INT > 29) {
                return context.getExternalFilesDir(null).toString();
            } else {
                return Environment.getExternalStorageDirectory().toString();
            }
        } else {
            return Environment.getRootDirectory().toString();
        }
    }

    public static boolean fileExists(String destFileDir) {
        File f = new File(destFileDir);
        return f.exists();
    }

    public static void copyAndLoadSkin(Context context, String destDir, String destFileName, String assest, String skinName, SkinCompatManager.SkinLoaderListener mkCallback) {
        try {
            File f = new File(destDir + "/" + destFileName);
            // The copy runs only when the target file is missing, so an existing file is never
            // overwritten.
            if (!f.exists()) {
                InputStream in = context.getResources().getAssets().open(assest);
                FileOutputStream out = new FileOutputStream(destDir + "/" + destFileName);
                // Copies in 7 KB chunks until read returns -1 at the end of the asset.
                byte[] buffer = new byte[1024 * 7];
                int count = 0;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.close();
            }
            // Loads by skinName, not by the copied path, with Integer.MAX_VALUE passed as the
            // strategy argument.
            SkinCompatManager.getInstance().loadSkin(skinName, mkCallback, Integer.MAX_VALUE);
        } catch (Exception e) {
            LogUtils.log("copy e=" + e);
            e.printStackTrace();
        }
    }

}
