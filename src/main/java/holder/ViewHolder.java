package holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the app's lists (adapter.BaseRecyclerAdapter): finds a row's views by id once and
 * keeps them, with setters for the usual view properties.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * One entry per id found in this row, filled the first time getView asks for it.
     */
    public SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view with this id in the row, looked up once and then cached; null if the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // An id the row lacks is never cached, so it is searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public <V extends View> V findView(int viewId) {
        return getView(viewId);
    }

    public <V extends View> V findViewById(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // A missing id gives a NullPointerException here, as it does in every helper that uses the
        // view it gets.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Shows the picture textRes in the ImageView: its caller (CheckStandDetailsActivity) passes the staff badges
     * (mipmap shopassistant, shopmanager).
     */
    public ViewHolder setTextRes(int viewId, int textRes) {
        ImageView view = getView(viewId);
        view.setImageResource(textRes);
        return this;
    }

    public CharSequence getText(int viewId) {
        TextView view = getView(viewId);
        return view.getText();
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * Shows the view, or takes it out of the layout (GONE).
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that is not Checkable shows the state through its selected flag instead.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Same as setOnClickListener; the listener given (a single-click listener) drops repeated taps.
     */
    public ViewHolder setOnSingleClickListener(int viewId, View.OnClickListener listener) {
        // This method filters no taps itself.
        return setOnClickListener(viewId, listener);
    }
}
