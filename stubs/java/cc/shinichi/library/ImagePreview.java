// Stand-in for BigImageViewPager's ImagePreview (library not served here): collects the images and options, and
// start() shows them full screen in a swipeable pager (a Dialog here rather than the library's activity), loading each
// picture with Glide. The image type is the app's own copy of the library's ImageInfo, app.model.ImageUrls.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageUrls;

public class ImagePreview {

    /** How a picture is chosen from an ImageUrls: Auto takes the original and falls back to the thumbnail. */
    public enum LoadStrategy {
        Auto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageUrls> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private boolean showCloseButton;
    private boolean enableClickClose = true;
    private LoadStrategy loadStrategy = LoadStrategy.Auto;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageUrls> imageInfoList) {
        this.imageInfoList = imageInfoList == null ? new ArrayList<>() : imageInfoList;
        return this;
    }

    /** A single picture by URL or file path. */
    public ImagePreview setImage(String image) {
        ImageUrls info = new ImageUrls();
        info.setOriginUrl(image);
        info.setThumbnailUrl(image);
        List<ImageUrls> list = new ArrayList<>();
        list.add(info);
        return setImageInfoList(list);
    }

    /** The page shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    /** Kept as given; this stand-in draws no download button. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /** A tap on the picture closes the preview. */
    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            reset();
            return;
        }
        final List<String> urls = new ArrayList<>();
        for (ImageUrls info : imageInfoList) {
            urls.add(pick(info));
        }
        final Context ctx = context;
        final boolean clickClose = enableClickClose;
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(ctx);
        final TextView indicator = new TextView(ctx);
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ctx);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (clickClose) {
                    image.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(ctx).load(urls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int first = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(first);
        indicator.setText((first + 1) + "/" + urls.size());
        indicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (showCloseButton) {
            TextView close = new TextView(ctx);
            close.setText("×");
            close.setTextSize(28);
            close.setTextColor(Color.WHITE);
            close.setPadding(32, 16, 32, 16);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        reset();
        dialog.show();
    }

    /**
     * The choice ignores loadStrategy and always takes the original URL unless it is empty; in the
     * library the set LoadStrategy decides between the original and the thumbnail.
     */
    private String pick(ImageUrls info) {
        return TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
    }

    /** Each start() begins from the defaults again, as the library's preview does once it closes. */
    private void reset() {
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
        showDownButton = true;
        showCloseButton = false;
        enableClickClose = true;
        loadStrategy = LoadStrategy.Auto;
    }
}
