// Stand-in for skin-support's SkinSDCardLoader (library not served here): a loader strategy for
// skin files on storage. A subclass names the file of a skin (getSkinPath) and its type number;
// a skin loads when that file exists and is not empty. Its resources are not read by this
// stand-in.
package skin.support.load;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import skin.support.SkinCompatManager;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        if (TextUtils.isEmpty(skinName)) {
            return null;
        }
        String skinPath = getSkinPath(context, skinName);
        if (skinPath == null) {
            return null;
        }
        File skin = new File(skinPath);
        // Only checks the file here; skin-support also loads its resources.
        return skin.isFile() && skin.length() > 0 ? skinName : null;
    }

    protected abstract String getSkinPath(Context context, String skinName);
}
