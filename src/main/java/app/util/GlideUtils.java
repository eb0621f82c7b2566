/*
 * Thin Glide wrappers that load a URL into an ImageView with every disk cache strategy enabled.
 * Each does nothing unless called on the main thread with a non-null context. The Activity
 * variants also skip activities that are finishing. load and display simply forward to
 * loadImageFromActivity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

public class GlideUtils {
    
    public static void loadImageFromActivity(Activity ct, String url, ImageView imageView) {
        if (Util.isOnMainThread() && ct != null && !ct.isFinishing()) {
            Glide.with(ct).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }
    
    public static void loadImageFromContext(Context ct, String url, ImageView imageView) {
        // A plain Context has no finishing state, so only the thread and null checks apply.
        if (Util.isOnMainThread() && ct != null) {
            Glide.with(ct).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }
    
    /**
     * Same checks and the same request as loadImageFromActivity.
     */
    public static void loadImageFromActivityDirect(Activity ct, String url, ImageView imageView) {
        if (Util.isOnMainThread() && ct != null && !ct.isFinishing()) {
            Glide.with(ct).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Same as loadImageFromActivity.
     */
    public static void load(Activity ct, String url, ImageView imageView) {
        loadImageFromActivity(ct, url, imageView);
    }

    /**
     * Same as loadImageFromActivity.
     */
    public static void display(Activity ct, String url, ImageView imageView) {
        loadImageFromActivity(ct, url, imageView);
    }
}
