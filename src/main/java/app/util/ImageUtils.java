/*
 * Saves bitmaps as JPEG files in shared storage and opens them, or given URLs, in the ImagePreview
 * viewer. saveBitmap and saveAndShowBitmap share the same directory choice, and both reuse an
 * existing file of the same name instead of rewriting it. showImagePicker resolves an index to an
 * image resource and requests camera and storage permissions. It then loads the resource with
 * Glide, saves it through saveBitmap and previews the saved path, while showDialog offers a route
 * to the app settings. The single static dialog field is shared by every showDialog call.
 */
package app.util;

import util.LogUtils;
import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import app.dialog.ConfirmDialog;
import app.inputs.ActionCallback;
import app.model.ImageUrls;
import permission.PermissionTip;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * Held statically so that a new showDialog call can dismiss the dialog still on screen.
     */
    public static ConfirmDialog dialog;

    //保存bitmap
    public static String saveBitmap(Bitmap bm, String bitmapName, final Context context) {

        //判断是否可以对SDcard进行读写操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Returns the empty string with a toast when external storage is not mounted, the same
            // value the write-failure path returns.
            ToastUtils2.showToast(context,"sdcard未使用");
            return "";
        }
        File file = null;

        // From Android R the target is the directory from MediaDirectory.getMediaDir; earlier
        // releases write straight into the public DCIM directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(MediaDirectory.getMediaDir(context) + File.separator);
        } else {
            //获取外部存储Environment.DIRECTORY_DCIM该目录用于存储数码相机拍摄的照片和视频文件
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }

        //如果文件夹不存在则创建
        if (!file.exists()) {
            // mkdir creates only the last path segment. If that fails, the FileOutputStream below
            // throws and the catch returns the empty string.
            file.mkdir();
        }
        File dir = new File(file.getAbsolutePath());
        // The leading slash still resolves inside dir, because File(File, String) appends the
        // child to the parent path: name "photo" gives <dir>/photo.jpg.
        String bitName = "/" + bitmapName + ".jpg";
        file = new File(dir, bitName);
        LogUtils.log("图片是否存在 " + file.exists());
        // An existing file with this name is returned as is and bm is not written, so the name
        // acts as a cache key: a different bitmap saved under the same name keeps the old picture.
        if (file.exists()) {
            LogUtils.log("图片已经存在返回地址");
            return file.getAbsolutePath();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Written as JPEG at quality 100, and the stream is flushed and closed before the path
            // is returned.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            LogUtils.log("file.getAbsolutePath()=" + file.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("appDir e=" + e);
            // Any failure while writing is logged, shown as a toast and reported as the empty
            // string.
            ToastUtils2.showToast(context,"打开失败！");
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * 申请权限后保存并预览图片，rel 不大于 5 时使用内置图片
     *
     * @param rel
     */
    public static void showImagePicker(int rel, final Context context) {
        // Values up to 5 select built-in image resources: 5, 1, 2 and 3 each have their own, and
        // every other value up to 5 shares the last one. Larger values are used directly as the
        // resource id.
        int REL;
        if (rel <= 5) {
            //内置图片资源
            if (rel == 5) {
                REL = 2131689544;
            } else if (rel == 1) {
                REL = 2131689556;
            } else if (rel == 2) {
                REL = 2131689534;
            } else if (rel == 3) {
                REL = 2131689521;
            } else {
                REL = 2131689600;
            }
        } else {
            REL = rel;
        }
        // Copied into a final local so the anonymous callbacks below can capture it.
        final int resourceId = REL;
        // Created per call and captured by the Glide callback, so the preview list holds only this
        // call's picture.
        List<ImageUrls> urls = new ArrayList<ImageUrls>();
        PermissionHelper.requestPermissions(
                (FragmentActivity) context, new ActionCallback() {
                    @Override
                    public void onFirst() {
                        // Shows the settings dialog, whose message asks the user to enable the
                        // camera and storage permissions.
                        showDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！", context);
                    }

                    @Override
                    public void onSecond() {
                        // Glide decodes the resource id into a Bitmap asynchronously and delivers
                        // it to onResourceReady on the main thread.
                        Glide.with(context)
                                .asBitmap()
                                .load(resourceId)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The file name is "showpic_mcchst" followed by the
                                        // resource id, so each resource is written once and later
                                        // calls reuse the saved file.
                                        String url = ImageUtils.saveBitmap(resource, "showpic_mcchst" + resourceId, context);

                                        ImageUrls imageUrls = new ImageUrls();
                                        imageUrls.setOriginUrl(url);
                                        urls.add(imageUrls);
                                        // Opens the viewer with no download or close button; a tap
                                        // on the image closes it.
                                        ImagePreview.getInstance().setContext(context)
                                                .setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                                                .setShowCloseButton(false)
                                                .setEnableClickClose(true).setImageInfoList(urls)
                                                .start();
                                    }
                                });


                    }

                    // Left empty, so this outcome neither previews anything nor shows the dialog.
                    @Override
                    public void onThird() {

                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    public static void showImage(String url, final Context context) {
        // Wraps the single URL in a one-item list for setImageInfoList, with the same viewer
        // options that showImagePicker uses.
        List<ImageUrls> urls = new ArrayList<ImageUrls>();
        ImageUrls imageUrls = new ImageUrls();
        imageUrls.setOriginUrl(url);
        urls.add(imageUrls);
        ImagePreview.getInstance().setContext(context)
                .setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                .setShowCloseButton(false)
                .setEnableClickClose(true).setImageInfoList(urls)
                .start();
    }

    /**
     * Same as showImagePicker(int, Context): shows the example picture for index.
     */
    public static void showExample(int index, final Context context) {
        showImagePicker(index, context);
    }

    /**
     * Same as showImage(String, Context).
     */
    public static void preview(String url, final Context context) {
        showImage(url, context);
    }

    /**
     * Same as showImage(String, Context).
     */
    public static void previewImage(String url, final Context context) {
        showImage(url, context);
    }

    /**
     * 保存并显示图片
     *
     * @param bm
     * @param bitmapName
     * @param context
     */
    public static void saveAndShowBitmap(Bitmap bm, String bitmapName, final Context context) {

        //判断是否可以对SDcard进行读写操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Uses the same storage check and directory choice as saveBitmap, but shows the result
            // in the viewer instead of returning a path.
            ToastUtils2.showToast(context,"sdcard未使用");
            return;
        }

        File file = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(MediaDirectory.getMediaDir(context) + File.separator);
        } else {
            //获取外部存储Environment.DIRECTORY_DCIM该目录用于存储数码相机拍摄的照片和视频文件
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }

        //如果文件夹不存在则创建
        if (!file.exists()) {
            file.mkdir();
        }
        File dir = new File(file.getAbsolutePath());
        String bitName = "/" + bitmapName + ".jpg";
        file = new File(dir, bitName);
        // An existing file is previewed directly and bm is discarded, matching saveBitmap's reuse
        // by name.
        if (file.exists()) {
            LogUtils.log("图片已经存在返回地址");
            ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(file.getAbsolutePath()).start();
            return;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            LogUtils.log("file.getAbsolutePath()=" + file.getAbsolutePath());
            // setImage opens a single local path, unlike the list form used by showImage.
            ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(file.getAbsolutePath()).start();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("appDir e=" + e);
            // On failure only the toast is shown and no viewer opens.
            ToastUtils2.showToast(context,"打开失败！");
        }
    }

    /**
     * 显示Dialog
     *
     * @param content 显示的字样
     */
    public static void showDialog(String content, Context context) {
        // The previous shared dialog is dismissed and a new one is built with the current
        // context.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog != null) {
            dialog.setMessage(content);
        } else {
            dialog = new ConfirmDialog(context, content);
        }
        // Both buttons call PermissionTip.dismissTipDelayed, and confirm also calls
        // FileUtils.openAppSettings with the captured context.
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(View v) {
                PermissionTip.dismissTipDelayed();
            }

            @Override
            public void onConfirm(View v) {
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(context);
            }
        });
        dialog.show();
    }

}
