/*
 * Binds each TestModel's text into one text view of the row layout given to the constructor. Rows
 * hold nothing else.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.AdapterView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.model.TestModel;

import java.util.List;

public class TextItemAdapter extends BaseRecyclerAdapter<TestModel> {
    public TextItemAdapter(Context context, int layoutResId, List<TestModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindView(ViewHolder holder, TestModel model) {

        // The text is set exactly as getText returns it, with no empty check.
        holder.setText(2131361957, model.getText());

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {

    }
}
