/*
 * Implements the picture-selector library's ImageEngine by handing each load to Glide, through one
 * lazily created shared instance. Every load first checks ActivityCompatHelper.assertValidRequest
 * on the context and does nothing if it fails. Album covers are decoded as 180 by 180 bitmaps,
 * center-cropped, halved by sizeMultiplier and drawn with rounded corners. Grid thumbnails use 200
 * by 200. The remaining loads keep Glide's default sizing or a caller-given size. pauseRequests
 * and resumeRequests forward to Glide's request manager for the given context.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * The field is checked again inside the class lock, so two threads racing on the first call do
     * not both create an engine.
     */
    public static GlideImageEngine getInstance(){
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载相册目录封面
     *
     * @param context 上下文
     * @param url     图片路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overrides the default bitmap handling so the cover is shown as a rounded
                    // drawable instead of the raw bitmap.
                    @Override
                    public void setResource(Bitmap resource) {
                        androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius of 8 is in bitmap pixels, and the bitmap was decoded at half
                        // of 180 by 180.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表中的图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A fixed 200 by 200 decode keeps grid thumbnails small whatever the source size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Without override, Glide sizes the decode to the ImageView.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载指定尺寸图片
     *
     * @param context
     * @param imageView    图片展示控件
     * @param url          图片路径
     * @param maxWidth     指定宽度
     * @param maxHeight    指定高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // maxWidth and maxHeight fix the decode size, whatever the view's size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 加载指定尺寸图片
     *
     * @param context
     * @param url          图片路径
     * @param width        指定宽度
     * @param height       指定高度
     * @param callback     回调
     */
    public void loadImageBitmap(@NonNull Context context, String url, int width, int height, OnCallbackListener<Bitmap> callback) {
        // Not one of the interface overrides. It hands the decoded bitmap, or null on failure, to
        // callback, and a null callback is tolerated. When the context check fails, the callback
        // is never called.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .override(width, height)
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    // A failed load reports null, so callers can tell failure from success.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onCall(null);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onCall(resource);
                        }
                    }

                    // Nothing to clear, since the bitmap is passed on in onResourceReady and not
                    // kept here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * 暂停恢复操作
     *
     * @param context
     */
    @Override
    public void pauseRequests(Context context) {
        // Pauses and resumes every Glide request tied to this context, for example while a list is
        // flinging.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
