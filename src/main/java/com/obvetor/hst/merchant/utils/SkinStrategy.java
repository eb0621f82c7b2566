package com.obvetor.hst.merchant.utils;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinSDCardLoader;

/**
 * Loads skins kept in the app's own files directory ("skins/skinName"), registered beside
 * SdCardSkinLoader under a type number of its own.
 */
public class SkinStrategy extends SkinSDCardLoader {
    /**
     * This type number sits one below the top of the int range, and it must differ from every
     * other registered loader's type.
     */
    public static final int TYPE = Integer.MAX_VALUE - 1;

    @Override
    public String getSkinPath(Context context, String skinName) {
        // Skins live under the app's internal files directory, which needs no storage permission.
        return new File(new File(context.getFilesDir(), "skins"), skinName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
