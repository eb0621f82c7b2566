/*
 * Exposes a list through the DataSource interface: the count is the list's current size, and any
 * out-of-range position returns an empty string instead of throwing.
 */
package app.adapter;

import java.util.List;

import db.DataSource;

public class ListAdapter<T> implements DataSource {

    public List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return "";
        }
        return items.get(position);
    }

}
