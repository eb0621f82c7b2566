/*
 * Shows rate-change records. Each row gets its creation time in dotted form and a nested vertical
 * list that parses the row's remark with fastjson as a JSON array of RateItem and shows it through
 * a fresh RateItemAdapter. The icon background is set only when the record's update status is 0.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.FeerateModel;
import com.obvetor.hst.merchant.model.RateItem;
import com.obvetor.hst.merchant.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class FeeRateRecordAdapter extends BaseRecyclerAdapter<FeerateModel.RowsDTO> {
    public Context context;
    public RateItemAdapter rateAdapter;
    public List<RateItem> rateItems = new ArrayList<>();

    public FeeRateRecordAdapter(Context context, int layoutResId, List<FeerateModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void bindView(ViewHolder holder, FeerateModel.RowsDTO model) {
        ImageView imageView = holder.getView(2131363717);
        TextView time = holder.getView(2131363677);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (model.getUpdateStatus() == 0) {
            imageView.setBackgroundResource(R.mipmap.fee_rate_icon);
        }
        time.setText(DateUtils2.toDottedDateTime(model.getCreateTime()));
        // rateItems and rateAdapter only ever hold the list and adapter of the row bound last,
        // since each bind replaces them.
        rateItems = JSON.parseArray(model.getRemark(), RateItem.class);

        // Every bind gives the nested RecyclerView a new layout manager and adapter, so a reused
        // row shows only the current record's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        rateAdapter = new RateItemAdapter(context, R.layout.rate_item_view, rateItems);
        recyclerView.setAdapter(rateAdapter);
        rateAdapter.notifyDataSetChanged();

    }
}
