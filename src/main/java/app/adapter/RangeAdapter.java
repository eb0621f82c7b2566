/*
 * Exposes the inclusive integer range start..end as a DataSource: with start 3 and end 7 the count
 * is 5 and position 2 yields 5, while out-of-range positions yield 0.
 */
package app.adapter;

import db.DataSource;

public class RangeAdapter implements DataSource {

    public int start;
    public int end;

    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        return start + position;
    }
}
