package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holder.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter of one row layout over a list: a row is inflated from layoutId and bound by
 * convert(holder, item, position). The list is kept, not copied, so changes to it show after
 * notifyDataSetChanged().
 * <p>
 * The lists bind their rows under several names; each one defaults to the next, so a subclass
 * overrides whichever it uses: convert(holder, item, position) -> bindItem(holder, item, position)
 * -> convert(holder, item) -> bindView(holder, item).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context context;
    public int layoutId;
    public List<T> data;
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated lazily because the context field may be null, in which case the parent's
        // context serves.
        if (inflater == null) {
            inflater = LayoutInflater.from(context != null ? context : parent.getContext());
        }
        // With attachToRoot false, the parent's layout params still apply, and RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount(), so a null list never gets here.
        convert(holder, data.get(position), position);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void convert(ViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    public void bindItem(ViewHolder holder, T item, int position) {
        convert(holder, item);
    }

    public void convert(ViewHolder holder, T item) {
        bindView(holder, item);
    }

    /**
     * End of the chain: a subclass that overrides none of the four binds nothing.
     */
    public void bindView(ViewHolder holder, T item) {
    }
}
