package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    public static Bitmap decodeSampled(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only reads the image size; no pixels are decoded.
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        final float maxWidth = 960.0f;
        final float maxHeight = 1600.0f;
        int size = 1;
        if (width >= height && width > maxWidth) {
            // The integer division rounds down. For example, width 2000 over 960 gives 2.08, so
            // size 2. A square image is downsampled by its width, because this branch runs when
            // width equals height.
            size = (int) (width / maxWidth);
        } else if (width < height && height > maxHeight) {
            size = (int) (height / maxHeight);
        }
        // Values that are not powers of two may be rounded down by the decoder.
        options.inSampleSize = size > 0 ? size : 1;
        return BitmapFactory.decodeFile(path, options);
    }
}
