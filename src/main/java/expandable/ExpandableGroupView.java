package expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holder.ChildView;

/**
 * RecyclerView adapter of a list in groups: each group is a header row (when
 * isGroupSelectable(group)), its child rows, and a footer row (when isChildSelectable(group)).
 * Each kind of row has its own layout per group and its own bind method. A click on a child row
 * goes to the OnChildClickListener.
 */
public abstract class ExpandableGroupView extends RecyclerView.Adapter<ChildView> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    public Context context;
    public OnChildClickListener onChildClickListener;

    public ExpandableGroupView(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPos);

    /**
     * Whether the group has its header row.
     */
    public abstract boolean isGroupSelectable(int groupPos);

    /**
     * Whether the group has its footer row.
     */
    public abstract boolean isChildSelectable(int groupPos);

    public abstract int getGroupLayoutId(int groupPos);

    public abstract int getChildLayoutId(int groupPos);

    public abstract int getFooterLayoutId(int groupPos);

    public abstract void bindGroupView(ChildView holder, int groupPos);

    public abstract void bindChildView(ChildView holder, int groupPos, int childPos);

    public abstract void bindFooterView(ChildView holder, int groupPos);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /**
     * Refreshes the whole list after the groups changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Number of rows of one group: header, children and footer.
     */
    public int countGroupRows(int groupPos) {
        // Example: header, 3 children and footer give 5 rows; with neither header nor footer, 3.
        return (isGroupSelectable(groupPos) ? 1 : 0) + getChildCount(groupPos) + (isChildSelectable(groupPos) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += countGroupRows(g);
        }
        return count;
    }

    /**
     * The group a list position falls in, or -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int rows = countGroupRows(g);
            if (position < start + rows) {
                return g;
            }
            start += rows;
        }
        // Also -1 for every position when there are no groups.
        return -1;
    }

    /**
     * The list position where a group starts.
     */
    public int getPositionForGroup(int groupPos) {
        int start = 0;
        // Example: groups of 5 and 3 rows put the start of group 2 at position 8.
        for (int g = 0; g < groupPos; g++) {
            start += countGroupRows(g);
        }
        return start;
    }

    /**
     * TYPE_HEADER, TYPE_CHILD or TYPE_FOOTER for a list position.
     */
    public int getRowType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(group);
        if (isGroupSelectable(group)) {
            if (offset == 0) {
                return TYPE_HEADER;
            }
            offset--;
        }
        // Example: header, 3 children, footer; offset 4 becomes 3 after the header, which is not
        // below 3, so it is the footer.
        return offset < getChildCount(group) ? TYPE_CHILD : TYPE_FOOTER;
    }

    /**
     * The child index of a child row within its group.
     */
    public int getChildPositionForPosition(int group, int position) {
        int offset = position - getPositionForGroup(group);
        return isGroupSelectable(group) ? offset - 1 : offset;
    }

    /**
     * The view type is the row's layout id, so rows of one layout are recycled together.
     */
    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        switch (getRowType(position)) {
            case TYPE_HEADER:
                // Rows of different kinds that share a layout id also share holders.
                return getGroupLayoutId(group);
            case TYPE_FOOTER:
                return getFooterLayoutId(group);
            default:
                return getChildLayoutId(group);
        }
    }

    @Override
    public ChildView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id; attachToRoot false lets the list add the view while parent
        // supplies its layout params.
        View view = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(viewType, parent, false);
        return new ChildView(view);
    }

    @Override
    public void onBindViewHolder(final ChildView holder, int position) {
        final int group = getGroupPositionForPosition(position);
        switch (getRowType(position)) {
            case TYPE_HEADER:
                // Clears a listener left from a child bind, since a holder may be reused for
                // another kind of row with the same layout.
                holder.itemView.setOnClickListener(null);
                bindGroupView(holder, group);
                break;
            case TYPE_FOOTER:
                holder.itemView.setOnClickListener(null);
                bindFooterView(holder, group);
                break;
            default:
                // group and child are captured at bind time, so a click reports the row as it was
                // bound.
                final int child = getChildPositionForPosition(group, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChildClickListener != null) {
                            onChildClickListener.onChildClick(ExpandableGroupView.this, holder, group, child);
                        }
                    }
                });
                bindChildView(holder, group, child);
                break;
        }
    }

    public interface OnChildClickListener {
        void onChildClick(ExpandableGroupView groupView, ChildView childView, int groupPosition, int childPosition);
    }
}
