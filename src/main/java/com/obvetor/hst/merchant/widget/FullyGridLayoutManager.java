package com.obvetor.hst.merchant.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView inside a scrolling page: the list is as tall as all its rows (wrap
 * content) and leaves the scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With scrolling off in both directions, drags and flings are left to the enclosing
        // scrolling view.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
