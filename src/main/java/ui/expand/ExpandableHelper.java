/*
 * Holds the expanded flag and a component id hint for an expandable view, and saves and restores
 * both through a Bundle. It tells an enclosing CoordinatorLayout whenever the expanded state
 * changes, so the views that depend on this one are updated.
 */
package ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    public final View view;
    public boolean expanded;
    public int expandedComponentIdHint;

    public ExpandableHelper(Expandable expandable) {
        expanded = false;
        expandedComponentIdHint = 0;
        // The Expandable passed in must itself be a View, or this cast throws ClassCastException.
        view = (View) expandable;
    }

    public final void notifyDependentViewsChanged() {
        ViewParent parent = view.getParent();
        // Without a CoordinatorLayout parent no notification is sent.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        // Only an expanded restore notifies dependents; missing keys default to collapsed and 0.
        if (expanded) {
            notifyDependentViewsChanged();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public boolean setExpanded(boolean newExpanded) {
        // Returns true and notifies only when the state actually changes; setting the same value
        // does nothing and returns false.
        if (expanded != newExpanded) {
            expanded = newExpanded;
            notifyDependentViewsChanged();
            return true;
        }
        return false;
    }

    public void setExpandedComponentIdHint(int hint) {
        expandedComponentIdHint = hint;
    }
}
