package com.obvetor.hst.merchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.BitmapDecoder;

/**
 * Re-encodes a picture as a JPEG of at most a given size.
 */
public class ImageCompressUtils {

    /**
     * Writes srcPath to destPath as a JPEG, lowering the quality step by step until it fits in
     * maxSizeKb (or the quality reaches 10). With cut the picture is first shrunk to at most
     * 960x1600 (BitmapDecoder.decodeSampled), else it keeps its size.
     */
    public static void compressFile(String srcPath, String destPath, int maxSizeKb, boolean cut) throws IOException {
        Bitmap bitmap = cut ? BitmapDecoder.decodeSampled(srcPath) : BitmapFactory.decodeFile(srcPath);
        // A picture that cannot be decoded is reported as an IOException, and nothing is written.
        if (bitmap == null) {
            throw new IOException("cannot decode image " + srcPath);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 from 100 and stops at 10 at the latest, even if the result
        // is still too large. Sizes are compared in whole KB, so up to 1023 bytes over the limit
        // still passes.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // Missing folders are created here. If mkdirs fails, the error shows up as an exception
        // when the file is opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(dest);
        try {
            out.writeTo(fos);
            fos.flush();
        } finally {
            // The bitmap is freed whether or not the write succeeds.
            fos.close();
            bitmap.recycle();
        }
    }
}
