// Stand-in for skin-support's SkinFileUtils (library not served here): the folder that skin
// files are copied into and loaded from (<cache dir>/skins, created when missing).
package skin.support.utils;

import android.content.Context;

import java.io.File;

public final class SkinFileUtils {

    private SkinFileUtils() {
    }

    public static String getSkinDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File skinDir = new File(cacheDir, "skins");
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        return skinDir.getAbsolutePath();
    }
}
