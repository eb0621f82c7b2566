/*
 * Renders a view into a bitmap and stores it as a PNG under the app's external pictures folder,
 * then registers the file with the media store. captureAndSave chains captureView into
 * saveBitmapToGallery and reports whether the file was written.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 截图
 */

public class ScreenshotUtils {

    /**
     * 获取bitmap并保存在本地
     */
    public static boolean captureAndSave(Context activity, View view) {
        View shotView = view;
        Bitmap bitmap = captureView(shotView);
        if (bitmap != null) {
            return saveBitmapToGallery(activity, bitmap);
        }
        return false;
    }

    /**
     * 截取View
     */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out has width or height 0, which makes createBitmap throw
        // rather than return null.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * 保存bitmap到图库
     */
    public static boolean saveBitmapToGallery(Context activity, Bitmap bmp) {
        // The timestamp has second resolution. Two saves in the same second get the same name, and
        // the later one overwrites the earlier file.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curTime = df.format(curDate);
        String imageFileName = "screenshot_" + curTime + ".png";

        File storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshots");
        if (!storageDir.exists()) {
            // The mkdirs result is not checked. If the directory cannot be made, FileOutputStream
            // throws and the catch below returns false.
            storageDir.mkdirs();
        }
        File imageFile = new File(storageDir, imageFileName);

        FileOutputStream outputStream = null;
        try {

            outputStream = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();

        } catch (Exception e) {
            Log.e("flog", "Error saving bitmap", e);
            // The finally block still runs after this return, so the stream is closed before false
            // reaches the caller.
            return false;
        } finally {
            // 保存完关闭流
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    Log.e("flog", "Error closing outputStream", e);
                }
            }
        }

        //保存图片后发送广播通知更新数据库
        try {
            // insertImage copies the file into the media store. A FileNotFoundException is only
            // printed, and the method still returns true.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imageFile.getAbsolutePath(), imageFileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));

        // true means only that the PNG file was written. Media-store registration does not affect
        // the result.
        return true;
    }
}
