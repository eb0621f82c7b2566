package holder;

import android.view.View;

/**
 * Row holder of the grouped lists (expandable.ExpandableGroupView): a header, child or footer row,
 * with the same view helpers as ViewHolder.
 */
public class ChildView extends ViewHolder {

    /**
     * Adds nothing to ViewHolder; the view cache and every helper are inherited.
     */
    public ChildView(View itemView) {
        super(itemView);
    }
}
