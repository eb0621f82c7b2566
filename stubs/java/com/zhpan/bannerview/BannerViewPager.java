// Stand-in for BannerViewPager (library not served here): a horizontal pager over the adapter's pages (swipe to turn;
// no auto-play here) with a row of indicator marks drawn at the bottom, the current page's mark in the checked
// width and colour.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private int currentItem;
    private int scrollDuration = 500;
    private int indicatorGravity;
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int sliderGap;
    private int indicatorHeight;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth;
    private int checkedWidth;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        sliderGap = (int) (4 * density);
        indicatorHeight = normalWidth = checkedWidth = (int) (6 * density);
        pager = new RecyclerView(context);
        // A plain horizontal list, so paging stops at the first and last page; BannerViewPager
        // loops around by default.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) {
                        currentItem = layoutManager.getPosition(snapped);
                        invalidate();
                    }
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Attaches the adapter to the pager; pages come from refreshData. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        pager.setAdapter(adapter);
        currentItem = 0;
        invalidate();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        adapter.setData(list);
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        pager.scrollToPosition(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Kept for the page turn; pages here turn by swiping only. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** The lifecycle the library stops its auto-play with; this stand-in does not auto-play. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    /** 0 draws the indicator centred; other values put it at the start. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        invalidate();
        return this;
    }

    /** Kept as given; marks are drawn as rounded bars. */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /** Kept as given; the checked mark moves without animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        this.indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) {
            return;
        }
        int total = checkedWidth + normalWidth * (count - 1) + sliderGap * (count - 1);
        float x = indicatorGravity == 0 ? (getWidth() - total) / 2f : sliderGap * 2f;
        float bottom = getHeight() - indicatorHeight * 2f;
        float r = indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            int w = i == currentItem ? checkedWidth : normalWidth;
            paint.setColor(i == currentItem ? checkedColor : normalColor);
            rect.set(x, bottom, x + w, bottom + indicatorHeight);
            canvas.drawRoundRect(rect, r, r, paint);
            x += w + sliderGap;
        }
    }
}
