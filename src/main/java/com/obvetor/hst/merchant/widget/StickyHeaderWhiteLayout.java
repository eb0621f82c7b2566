/*
 * Pins a copy of the current group's header row in a white container laid over the list.
 * updateStickyHeader does all the work and runs on every layout, scroll, setSticky call and posted
 * data change. It finds and hooks the RecyclerView once, follows adapter swaps, and then creates,
 * binds, shows and offsets the pinned header. stickyHolder and stickyViewType cache the header
 * view so it is recreated only when the view type changes, and stickyGroup limits rebinding to
 * group changes.
 */
package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import expandable.ExpandableGroupView;
import holder.ChildView;

/**
 * Frame around a RecyclerView whose adapter is an ExpandableGroupView. While sticky, the header
 * row of the group at the top of the list stays pinned over the list (on a white background) until
 * the next group's header pushes it up.
 */
public class StickyHeaderWhiteLayout extends FrameLayout {

    public boolean sticky;
    public RecyclerView recyclerView;
    public FrameLayout stickyContainer;
    public ChildView stickyHolder;
    public int stickyViewType = -1;
    /**
     * Set to -1 to force the next update to rebind even when the top group is the same.
     */
    public int stickyGroup = -1;
    /**
     * The adapter the data observer is registered on, kept so the observer can be unregistered
     * when the list gets another adapter.
     */
    public RecyclerView.Adapter observedAdapter;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Each scroll step recomputes which group is pinned and how far the next header pushes
            // it.
            updateStickyHeader();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Rebind after the list has laid out its new rows.
            stickyGroup = -1;
            post(new Runnable() {
                @Override
                public void run() {
                    updateStickyHeader();
                }
            });
        }
    };

    public StickyHeaderWhiteLayout(Context context) {
        super(context);
    }

    public StickyHeaderWhiteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderWhiteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        if (sticky && stickyContainer == null) {
            // Added once here, not during layout; it stays hidden until there is a header to pin.
            stickyContainer = new FrameLayout(getContext());
            stickyContainer.setBackgroundColor(Color.WHITE);
            stickyContainer.setVisibility(GONE);
            addView(stickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Turning sticky off hides the container right away, because updateStickyHeader hides it
        // whenever sticky is false.
        updateStickyHeader();
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are placed, so row tops and the list's offset are current.
        updateStickyHeader();
    }

    /**
     * The list may sit deeper (for example inside a refresh layout): the first RecyclerView found.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Top of the list within this layout.
     */
    private int recyclerTop() {
        int top = 0;
        View view = recyclerView;
        // Adds the top of the list and of each parent up to this layout, e.g. a list 10px into a
        // refresh layout that sits 50px down gives 60.
        while (view != null && view != this) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return top;
    }

    public void updateStickyHeader() {
        if (recyclerView == null) {
            // The search skips the pinned container so its header rows are not taken for the list,
            // and the scroll listener is added only when the list is first found.
            for (int i = 0; i < getChildCount() && recyclerView == null; i++) {
                if (getChildAt(i) != stickyContainer) {
                    recyclerView = findRecyclerView(getChildAt(i));
                }
            }
            if (recyclerView == null) {
                return;
            }
            recyclerView.addOnScrollListener(scrollListener);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // On an adapter change the observer moves to the new adapter and the cached group is
        // dropped, so the header is rebound.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            stickyGroup = -1;
        }
        if (!sticky || stickyContainer == null || !(adapter instanceof ExpandableGroupView) || recyclerView.getChildCount() == 0) {
            hideSticky();
            return;
        }
        ExpandableGroupView groups = (ExpandableGroupView) adapter;
        // The group of the first attached child row decides which header is pinned.
        int firstPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            hideSticky();
            return;
        }
        int group = groups.getGroupPositionForPosition(firstPosition);
        // Groups the adapter marks as not selectable get no pinned header.
        if (group < 0 || !groups.isGroupSelectable(group)) {
            hideSticky();
            return;
        }
        int headerPosition = groups.getPositionForGroup(group);
        int viewType = groups.getItemViewType(headerPosition);
        if (stickyHolder == null || stickyViewType != viewType) {
            // Inflated against the list, so the header gets the same layout params as its row.
            stickyHolder = groups.onCreateViewHolder(recyclerView, viewType);
            stickyViewType = viewType;
            stickyContainer.removeAllViews();
            stickyContainer.addView(stickyHolder.itemView);
            // A new holder has never been bound, so the group cache is cleared to force the bind
            // below.
            stickyGroup = -1;
        }
        if (stickyGroup != group) {
            groups.onBindViewHolder(stickyHolder, headerPosition);
            stickyGroup = group;
        }
        stickyContainer.setVisibility(VISIBLE);

        // The next group's header pushes the pinned one up as it reaches it.
        float offset = 0;
        int stickyHeight = stickyContainer.getHeight();
        int listTop = recyclerTop();
        // The next group's header comes right after this group's rows, e.g. a header at 5 with
        // countGroupRows returning 4 gives 9.
        int nextHeaderPosition = headerPosition + groups.countGroupRows(group);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(row) == nextHeaderPosition
                    && group + 1 < groups.getGroupCount() && groups.isGroupSelectable(group + 1)) {
                int top = row.getTop();
                // Once that header's top is within the pinned height, the pin moves up by the
                // overlap, e.g. height 48 and top 30 give -18.
                if (top < stickyHeight) {
                    offset = top - stickyHeight;
                }
                break;
            }
        }
        // The list's own top is added because the container is placed from this layout's top, not
        // from the list's.
        stickyContainer.setTranslationY(offset + listTop);
    }

    /**
     * The container is only hidden, not emptied, so the holder and its cached group are kept for
     * the next time it is shown.
     */
    private void hideSticky() {
        if (stickyContainer != null) {
            stickyContainer.setVisibility(GONE);
        }
    }
}
