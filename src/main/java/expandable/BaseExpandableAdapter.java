package expandable;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * RecyclerView adapter of groups that open to show their children: a group row, then, while the
 * group is expanded, one row per child. A click on a group row toggles it (unless the listener
 * intercepts) and is reported with the row's list position; a click on a child row is reported
 * with its group.
 * <p>
 * The children of a group come from getChildCount(group) and getChildItem(group, index); by
 * default they are read from a group bean that implements BaseGroupBean, and a group bean that
 * does not has no children.
 *
 * @param <G>   group bean
 * @param <C>   child bean
 * @param <GVH> holder of the group rows
 * @param <CVH> holder of the child rows
 */
public abstract class BaseExpandableAdapter<G, C, GVH extends BaseExpandableAdapter.ChildViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    // By identity: the group beans are mutable, so their equals/hashCode may change.
    public Set<G> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<G, Boolean>());
    public ExpandableClickListener<G, C> listener;

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, G group, boolean isExpand);

    public abstract void onBindChildViewHolder(CVH holder, G group, C child);

    public void setListener(ExpandableClickListener<G, C> listener) {
        this.listener = listener;
    }

    public int getChildCount(G group) {
        return group instanceof BaseGroupBean ? ((BaseGroupBean<?>) group).getChildCount() : 0;
    }

    @SuppressWarnings("unchecked")
    public C getChildItem(G group, int childIndex) {
        // Override together with getChildCount when group beans are not BaseGroupBean; otherwise
        // this cast throws.
        return ((BaseGroupBean<C>) group).getChildAt(childIndex);
    }

    public boolean isExpand(G group) {
        return expandedGroups.contains(group);
    }

    public void expandGroup(G group) {
        if (expandedGroups.add(group)) {
            // The whole list is refreshed because every row after the group shifts.
            notifyDataSetChanged();
        }
    }

    public void collapseGroup(G group) {
        if (expandedGroups.remove(group)) {
            notifyDataSetChanged();
        }
    }

    public void collapseAllGroups() {
        if (!expandedGroups.isEmpty()) {
            expandedGroups.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Rows of a group: the group row and, while expanded, its children.
     */
    public int countGroupRows(int groupPosition) {
        G group = getGroupItem(groupPosition);
        // Example: an expanded group with 3 children takes 4 rows; a collapsed one takes 1.
        return 1 + (isExpand(group) ? getChildCount(group) : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Walks every group on each call, so counting and locating take time linear in the number
        // of groups.
        for (int g = 0; g < getGroupCount(); g++) {
            count += countGroupRows(g);
        }
        return count;
    }

    /**
     * {group index, child index} of a list position; the child index is -1 on a group row.
     */
    public int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int rows = countGroupRows(g);
            if (position < start + rows) {
                // Example: groups of 1, 4 and 1 rows; position 3 falls in group 1, which starts at
                // 1, as child 3 - 1 - 1 = 1.
                return new int[]{g, position - start - 1};
            }
            start += rows;
        }
        // Positions at or past getItemCount().
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, so the subclass receives TYPE_GROUP or TYPE_CHILD here.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final G group = getGroupItem(at[0]);
        if (at[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            // Set anew on every bind so the click refers to the group now bound to this recycled
            // row.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGroupRowClicked(groupHolder, group);
                }
            });
            onBindGroupViewHolder(groupHolder, group, isExpand(group));
        } else {
            final C child = getChildItem(group, at[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildClicked(group, child);
                    }
                }
            });
            onBindChildViewHolder((CVH) holder, group, child);
        }
    }

    private void onGroupRowClicked(GVH holder, G group) {
        // Read before the toggle: after notifyDataSetChanged the holder's position is unknown
        // until the next layout.
        int position = holder.getAdapterPosition();
        if (listener != null && listener.interceptGroupClick(group)) {
            return;
        }
        boolean expanded = isExpand(group);
        // interceptExpand is given the state before the click.
        if (listener == null || !listener.interceptExpand(group, expanded)) {
            if (expanded) {
                collapseGroup(group);
            } else {
                expandGroup(group);
            }
            // The holder is told the new state.
            holder.onExpandStatusChanged(this, !expanded);
        }
        if (listener != null) {
            listener.onGroupClicked(group, position);
        }
    }

    /**
     * A group bean that holds its children.
     */
    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int childIndex);
    }

    /**
     * Holder of the group rows; told when its group opens or closes by a click.
     */
    public static abstract class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean expanded);
    }

    public interface ExpandableClickListener<G, C> {
        /**
         * True keeps the click from opening or closing the group.
         */
        boolean interceptExpand(G group, boolean isExpand);

        /**
         * True drops the click on the group row altogether.
         */
        boolean interceptGroupClick(G group);

        /**
         * groupPosition is the list position of the group row.
         */
        void onGroupClicked(G group, int groupPosition);

        void onChildClicked(G group, C child);
    }
}
