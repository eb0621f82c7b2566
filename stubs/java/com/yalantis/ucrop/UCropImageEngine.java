// Stand-in for uCrop's UCropImageEngine (LuckSiege fork; library not served here): the image
// loader the app hands to the crop screen.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Shows the image at url in imageView (thumbnails of the images to crop). */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at url as a bitmap of at most maxWidth x maxHeight; passes null on failure. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
