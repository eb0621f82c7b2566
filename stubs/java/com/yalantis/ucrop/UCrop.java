// Stand-in for uCrop (LuckSiege fork; library not served here): UCrop.of(source, destination,
// all paths).withOptions(..).start(context, fragment, requestCode). There is no crop screen:
// with no region chosen the crop keeps the whole picture, so start() reads the source image,
// writes it as JPEG to the destination and, on the main thread, hands the fragment
// onActivityResult(requestCode, RESULT_OK, data) with the output Uri and size under the keys
// PictureSelector reads (CustomIntentKey: "com.yalantis.ucrop.OutputUri", "imageWidth",
// "imageHeight", "offsetX", "offsetY", "aspectRatio"); a source that cannot be read gives
// RESULT_CANCELED. The options are kept in a Bundle.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private final Bundle optionBundle = new Bundle();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    /**
     * Options are copied into optionBundle, but start() never reads them, so aspect ratio,
     * free-style, circle and colour settings leave the output unchanged; in uCrop they shape the
     * crop screen.
     */
    public UCrop withOptions(Options options) {
        optionBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * The engine is kept but start() does not use it; it decodes the source itself through the
     * ContentResolver, while the library's crop screen can load through the engine.
     */
    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        try {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null && destination != null && destination.getPath() != null) {
                File out = new File(destination.getPath());
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                result.putExtra(EXTRA_OUTPUT_URI, destination);
                result.putExtra("imageWidth", bitmap.getWidth());
                result.putExtra("imageHeight", bitmap.getHeight());
                result.putExtra("offsetX", 0);
                result.putExtra("offsetY", 0);
                result.putExtra("aspectRatio", bitmap.getHeight() == 0 ? 0f : (float) bitmap.getWidth() / bitmap.getHeight());
                resultCode = Activity.RESULT_OK;
            }
        } catch (Exception e) {
            resultCode = Activity.RESULT_CANCELED;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    /** Settings of the crop screen, kept in a Bundle. */
    public static class Options {

        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enable) {
            mOptionBundle.putBoolean("FreeStyleCrop", enable);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean("ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean("ShowCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mOptionBundle.putBoolean("CircleDimmedLayer", isCircle);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat("AspectRatioX", x);
            mOptionBundle.putFloat("AspectRatioY", y);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            mOptionBundle.putBoolean("CropDragSmoothToCenter", smooth);
        }

        public void isUseCustomLoaderBitmap(boolean custom) {
            mOptionBundle.putBoolean("UseCustomLoaderBitmap", custom);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            mOptionBundle.putBoolean("ForbidSkipMultipleCrop", forbid);
        }

        public void isDarkStatusBarBlack(boolean black) {
            mOptionBundle.putBoolean("DarkStatusBarBlack", black);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt("StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt("ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt("ToolbarWidgetColor", color);
        }
    }
}
