/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo at its center. createQrCode
 * passes optional charset, error-correction and margin hints to the encoder. It maps each matrix
 * cell to the foreground color, or to a pixel of a scaled foreground image, or to the background
 * color. When a logo is given, it hands the result to overlayBitmap. A WriterException is printed
 * and yields null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 与二维码相关的util，主要是
     * 生成二维码、
     * 给二维码添加logo
     */


    /**
     * 给二维码图片添加logo
     *
     * @param src     资源（二维码图片）
     * @param logo    图标
     * @param percent 展示比例 取值范围 [0，1] 超出此范围则按默认值展示，
     *                注意：此宽高指的是logo的宽高
     * @return 合成bitmap
     */
    public static Bitmap overlayBitmap(Bitmap src, Bitmap logo, float percent) {
        //初始校验
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // A percent outside 0 to 1 falls back to 0.2, so the logo spans a fifth of the code's
        // width and height.
        float bitmapPercent = percent;
        //设置logo图片大小
        if (percent < 0 || percent > 1) {
            bitmapPercent = 0.2f;
        }

        //取二维码图和logo图的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        //生成新图片
        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //创建一个相同大小的画布
        canvas.drawBitmap(src, 0, 0, null);
        // 计算缩放比例
        float sx = srcWidth * bitmapPercent / logoWidth;
        float sy = srcHeight * bitmapPercent / logoHeight;
        int centerX = srcWidth / 2;
        int centerY = srcHeight / 2;
        // Scaling around the center keeps the logo centered. The 200-wide logo, drawn from x 150
        // to 350, shrinks around 250 to span 200 to 300, which is 100 pixels, a fifth of 500.
        canvas.scale(sx, sy, centerX, centerY);

        //在画布居中的位置画入logo图
        canvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);

        return newBitmap;
    }

    /**
     * 生成二维码
     *
     * @param data               源数据
     * @param width              生成二维码宽度
     * @param height             生成二维码高度
     * @param characterSet       字符编码
     * @param errorCorrection    容错率
     * @param margin             空白边距
     * @param foregroundColor    前景色
     * @param backgroundColor    背景色
     * @param logo               logo图，可为null
     * @param logoBitmapPercent  logo展示比例
     * @param foregroundPixelRes 前景像素图，可为null
     * @return bitmap
     */
    public static Bitmap createQrCode(String data, int width, int height, @Nullable String characterSet, @Nullable String errorCorrection, @Nullable String margin, int foregroundColor, int backgroundColor, @Nullable Bitmap logo, float logoBitmapPercent, @Nullable Bitmap foregroundPixelRes) {
        // Empty or null data and negative sizes both return null before any encoding.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        // 生成二维码图片的格式，使用ARGB_8888
        Bitmap bitmap = null;
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            Hashtable hs = new Hashtable();
            if (!TextUtils.isEmpty(characterSet)) {
                hs.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hs.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hs.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维码矩阵信息
            BitMatrix bitMatrix = new QRCodeWriter().encode(data,
                    BarcodeFormat.QR_CODE,
                    width, height, hs);

            if (foregroundPixelRes != null) {
                // Scaled to the code's size, so getPixel(j, i) below stays in bounds for every
                // cell.
                foregroundPixelRes = Bitmap.createScaledBitmap(foregroundPixelRes, width, height, false);
            }

            // Filled row by row, so index = i * width + j, matching setPixels with a stride of
            // width.
            int[] pixels = new int[width * height];
            int pixelsIndex = 0;
            // 下面这里按照二维码矩阵信息配合编码时指定的宽度和高度，描画二维码的每一个像素点
            for (int i = (0); i < (height); i++) {
                for (int j = (0); j < (width); j++) {
                    // bitMatrix.get(x,y) 方法返回true的话，说明在该被编码后的矩阵中,在该点上打上前景色。二维码的每块小方格叫做module。
                    if (bitMatrix.get(j, i)) {
                        if (foregroundPixelRes != null) {
                            pixels[pixelsIndex] = foregroundPixelRes.getPixel(j, i);
                        } else {
                            pixels[pixelsIndex] = foregroundColor;
                        }
                    } else {
                        pixels[pixelsIndex] = backgroundColor;
                    }
                    pixelsIndex++;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 给图片添加logo
            if (logo != null) {
                // overlayBitmap returns a new composite bitmap, not this one drawn over.
                return overlayBitmap(bitmap, logo, logoBitmapPercent);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Null here means encoding threw a WriterException.
        return bitmap;
    }
}
