// Stand-in for HMS Scan Kit's HmsBuildBitmapOption (Scan Kit not served here): how ScanUtil.buildBitmap
// draws a code (quiet-zone margin in modules, module and background colours).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int margin;
    public final int bitmapColor;
    public final int backgroundColor;

    private HmsBuildBitmapOption(int margin, int bitmapColor, int backgroundColor) {
        this.margin = margin;
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
    }

    /**
     * No colour setters here, unlike Scan Kit's Creator, so colours stay black on white.
     */
    public static class Creator {
        private int margin = 1;
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(margin, bitmapColor, backgroundColor);
        }
    }
}
