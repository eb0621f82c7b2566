package db;

/**
 * Item source by position: how many items there are and the item at a position
 * (implemented by app.adapter.ListAdapter and app.adapter.RangeAdapter).
 */
public interface DataSource {
    int getCount();

    Object getItem(int position);
}
