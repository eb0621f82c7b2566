package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as tall as its current page (for pages inside a scroll view); call requestLayout()
 * after the page changes to take the new page's height.
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the pager in the parent's spec and gives the width used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View current = findCurrentPage();
        if (current == null) {
            return;
        }
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // The page gets the pager's inner width exactly and no height limit, so it reports the
        // full height of its content.
        current.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = current.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // A zero height keeps the first measurement, so an empty page does not collapse the pager.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * The page laid out where the current item sits: ViewPager places page n at
     * paddingLeft + n * (width + pageMargin).
     */
    private View findCurrentPage() {
        // Example: padding 0, width 1080, margin 20 and item 2 give an expected left of 2200.
        int expectedLeft = getPaddingLeft() + getCurrentItem() * (getMeasuredWidth() + getPageMargin());
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The nearest left wins instead of an exact match. With no visible child the result is
            // null, and the first measurement stands.
            int distance = Math.abs(child.getLeft() - expectedLeft);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
