/*
 * Opens the PictureSelector camera or a single-image gallery with a uCrop-based crop engine and a
 * Luban-based compress engine, then reduces the result to one file path for a callback. Each entry
 * point prefers the compressed path, then the cropped path, then the available path, and
 * recompresses files reported over 1536 KB into the app's hst folder before handing the path on.
 * appContext is static state that every entry point overwrites and that getAppDirPath and
 * getCropOptions read later, so those two must run only after an entry point has set it.
 * selectorStyle is built lazily by the gallery entry points and read by getCropOptions for toolbar
 * colors.
 */
package app.util;

import util.LogUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.utils.ImageCompressUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.inputs.ConfirmCallback;
import app.inputs.ValueCallback2;
import androidx.core.content.ContextCompat;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

public class PictureHelper {

    /**
     * Set by each of the four entry points; getAppDirPath and getCropOptions both call into it, so
     * it must be set before either runs.
     */
    public static Context appContext;

    /**
     * Created by the first gallery call and reused afterwards; getCropOptions takes status bar and
     * title colors from it when present.
     */
    public static PictureSelectorStyle selectorStyle;

    /**
     * A new engine object per call; neither engine class keeps fields between uses.
     */
    public static UCropEngine createCropEngine() {
        return new UCropEngine();
    }

    public static LubanCompressEngine createCompressEngine() {
        return new LubanCompressEngine();
    }


    /**
     * Camera capture for one image whose result and cancellation both reach the ConfirmCallback;
     * crop and compress engines are attached so their output paths can be preferred in onResult.
     */
    public static void takePhotoWithCancel(Context context, final ConfirmCallback callback) {
        appContext = context;

        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(createCropEngine())
                .setCompressEngine(createCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Path preference is Luban output, then uCrop output, then whatever path
                        // the selector reports as usable; result.get(0) assumes at least one item
                        // is delivered.
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }
                        // getSize() is divided by 1024 in integer arithmetic, so recompression
                        // starts at 1537 KB; e.g. 1,600,000 bytes gives 1562 > 1536 and is
                        // recompressed, while 1,572,864 bytes gives exactly 1536 and passes
                        // through.
                        if (result.get(0).getSize() / 1024 > 1024 * 1.5) {
                            // The timestamped name lands in the hst folder, which getAppDirPath
                            // creates on demand.
                            String newPath = getAppDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtils.log("newPath=" + newPath);
                            try {
                                ImageCompressUtils.compressFile(path, newPath, 1536, false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // If recompression fails the caller still gets the unrecompressed
                                // path instead of an error.
                                newPath = path;
                            }
                            callback.onConfirm(newPath);
                        } else {
                            callback.onConfirm(path);
                        }

                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Same flow as takePhotoWithCancel, but the path goes to ValueCallback2 and cancellation is
     * not reported to the caller.
     */
    public static void takePhoto(Context context, final ValueCallback2 callback) {
        appContext = context;

        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(createCropEngine())
                .setCompressEngine(createCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }
                        if (result.get(0).getSize() / 1024 > 1024 * 1.5) {
                            String newPath = getAppDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtils.log("newPath=" + newPath);
                            try {
                                ImageCompressUtils.compressFile(path, newPath, 1536, false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                newPath = path;
                            }
                            callback.onValue(newPath);
                        } else {
                            callback.onValue(path);
                        }

                    }

                    // The empty body means a ValueCallback2 caller hears nothing when the user
                    // backs out.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Single-image gallery pick with no camera tile and no time axis, images loaded through
     * GlideImageEngine; result handling matches takePhotoWithCancel and cancellation reaches the
     * ConfirmCallback.
     */
    public static void pickImageWithCancel(Context context, final ConfirmCallback callback) {
        appContext = context;

        // The style and its enter and exit animations are built only on the first gallery call and
        // reused afterwards.
        if (selectorStyle == null) {
            // 相册主题
            selectorStyle = new PictureSelectorStyle();
            // 设置相册Activity动画
            PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
            windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
            windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
            selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 相册动画
        }

        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCropEngine(createCropEngine())
                .setCompressEngine(createCompressEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }
                        if (result.get(0).getSize() / 1024 > 1024 * 1.5) {
                            String newPath = getAppDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtils.log("newPath=" + newPath);
                            try {
                                ImageCompressUtils.compressFile(path, newPath, 1536, false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                newPath = path;
                            }
                            callback.onConfirm(newPath);
                        } else {
                            callback.onConfirm(path);
                        }

                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * ValueCallback2 form of pickImageWithCancel; cancellation is not reported to the caller.
     */
    public static void pickImage(Context context, final ValueCallback2 callback) {
        appContext = context;

        if (selectorStyle == null) {
            // 相册主题
            selectorStyle = new PictureSelectorStyle();
            // 设置相册Activity动画
            PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
            windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
            windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
            selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 相册动画
        }

        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCropEngine(createCropEngine())
                .setCompressEngine(createCompressEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }
                        if (result.get(0).getSize() / 1024 > 1024 * 1.5) {
                            String newPath = getAppDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtils.log("newPath=" + newPath);
                            try {
                                ImageCompressUtils.compressFile(path, newPath, 1536, false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                newPath = path;
                            }
                            callback.onValue(newPath);
                        } else {
                            callback.onValue(path);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same as takePhoto(Context, ValueCallback2).
     */
    public static void openCamera(Context context, final ValueCallback2 callback) {
        takePhoto(context, callback);
    }

    /**
     * Same as pickImage(Context, ValueCallback2).
     */
    public static void openAlbum(Context context, final ValueCallback2 callback) {
        pickImage(context, callback);
    }

    /**
     * Reads appContext, so it needs an earlier entry-point call; returns the external files dir
     * plus hst with a trailing separator, creating the folder when absent, so callers can append a
     * file name directly.
     */
    public static String getAppDirPath() {
        File registMediaDir = appContext.getExternalFilesDir("");
        File mediaDir = new File(registMediaDir.getAbsolutePath(), "hst");
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }

        return mediaDir.getAbsolutePath() + File.separator;
    }

    /**
     * Crop screen settings: the crop frame and grid are shown, bottom controls stay visible and
     * free-style frame dragging is off; colors come from selectorStyle when it carries a nonzero
     * status bar color, otherwise grey bars with white widgets.
     */
    public static UCrop.Options getCropOptions() {
        UCrop.Options options = new UCrop.Options();

        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);

        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(false);
        options.isForbidSkipMultipleCrop(false);
        // A missing style or a zero status bar color sends control to the grey and white defaults
        // in the else branch.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // An invalid style color falls back to grey for both status bar and toolbar, keeping
            // the two in step.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(appContext, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(appContext, R.color.ps_color_grey));
            }
            // Toolbar widgets follow the title text color when it is valid, else white.
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(appContext, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(appContext, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        }

        return options;
    }


    /**
     * 自定义压缩
     */
    public static class LubanCompressEngine implements CompressEngine {

        /**
         * True for paths that have an image type and are not web URLs; Luban's filter uses it so
         * only local images are compressed.
         */
        public static boolean isLocalImage(String path) {
            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
        }

        /**
         * 压缩后的文件名：CMP_ 前缀加原文件扩展名，无扩展名时用 .jpg
         */
        public static String createCompressFileName(String path) {
            // The extension is everything from the last dot in the path; e.g. "/x/photo.png" keeps
            // ".png", and a path with no dot at all gets ".jpg".
            String result = "";
            int index = path.lastIndexOf(".");
            if (index != -1) {
                result = path.substring(index);
            } else {
                result = ".jpg";
            }

            // DateUtils.getCreateFileName builds the name part after the CMP_ prefix.
            return DateUtils.getCreateFileName("CMP_") + result;
        }

        /**
         * start compress
         *
         * @param context 上下文
         * @param list    结果
         */
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            // Compress image, LuBan third library support batch compression
            List<Uri> uriList = new ArrayList<>();
            // One URI is built per item in list order, so each index Luban reports points back at
            // the matching LocalMedia.
            for (int i = 0, size = list.size(); i < size; i++) {
                String path = list.get(i).getAvailablePath();
                // content: and http paths are already URIs and are parsed; plain file paths are
                // wrapped as file URIs.
                Uri uri = !PictureMimeType.isContent(path) && !PictureMimeType.isHasHttp(path)
                        ? Uri.fromFile(new File(path)) : Uri.parse(path);
                uriList.add(uri);
            }
            // With nothing to compress the list is handed back immediately.
            if (uriList.size() == 0) {
                call.onCall(list);
                return;
            }
            // ignoreBy(100) sets Luban's size floor below which images are left as they are; the
            // filter limits work to local images, and each output is renamed through
            // createCompressFileName.
            Luban.with(context)
                    .load(uriList)
                    .ignoreBy(100)
                    .filter(path -> isLocalImage(path))
                    .setRenameListener(filePath -> createCompressFileName(filePath))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(int index, File compressFile) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            LocalMedia item = list.get(index);
                            // Only an existing output file updates the item; on Android 10 and
                            // later the compressed file also becomes the sandbox path, while
                            // earlier versions set it to null.
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                item.setCompressed(true);
                                item.setCompressPath(compressFile.getAbsolutePath());
                                item.setSandboxPath(SdkVersionUtils.isQ() ? item.getCompressPath() : null);
                            }
                            // The list goes back to the selector only when the last index reports,
                            // whether that report is a success or an error.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            // 当压缩过程出现问题时调用
                            if (index != -1) {
                                // An error with index -1 is not tied to any item, so nothing is
                                // reset and the call is not completed; otherwise the item is
                                // marked uncompressed with its compressed and sandbox paths
                                // cleared.
                                LocalMedia item = list.get(index);
                                item.setCompressed(false);
                                item.setCompressPath(null);
                                item.setSandboxPath(null);
                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }
                        }
                    }).launch();
        }
    }

    public static class UCropEngine implements CropEngine {

        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
            // Content and web paths are parsed as URIs; local paths become file URIs.
            String currentCropPath = currentLocalMedia.getAvailablePath();
            Uri inputUri;
            if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // Output goes to the hst app folder under a generated CROP_ name, always with a .jpg
            // extension.
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getAppDirPath(), fileName));
            UCrop.Options options = getCropOptions();
            // Every item's path is collected so uCrop receives the whole batch along with the
            // current item's input and output URIs.
            ArrayList<String> dataCropSource = new ArrayList<>();
            for (int i = 0; i < dataSource.size(); i++) {
                LocalMedia media = dataSource.get(i);
                dataCropSource.add(media.getAvailablePath());
            }
            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            uCrop.withOptions(options);
            // 裁剪页使用 Glide 加载图片
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Loading is skipped when ActivityUtils.isActivityAlive reports false for the
                    // context.
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return;
                    }
                    // Thumbnails are decoded at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return;
                    }
                    // The full image is decoded as a Bitmap within the maximum size uCrop passes
                    // in, then handed to uCrop's callback.
                    Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load hands null to uCrop instead of leaving its callback
                            // unanswered.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starting through the fragment with requestCode routes the crop result back to that
            // fragment.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }
}
