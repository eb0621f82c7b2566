/*
 * Renders one old-to-new rate change per RateItem, labelled by transaction type codes 1 to 4. It
 * serves as the nested list inside FeeRateRecordAdapter rows.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.RateItem;

import java.util.List;

public class RateItemAdapter extends BaseRecyclerAdapter<RateItem> {
    public RateItemAdapter(Context context, int layoutResId, List<RateItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindView(ViewHolder holder, RateItem model) {
        TextView name = holder.getView(R.id.name);
        TextView rate = holder.getView(R.id.rate);
        if (model.getTransType() == 1) {
            name.setText("微信费率：");
        } else if (model.getTransType() == 2) {
            name.setText("支付宝费率：");
        } else if (model.getTransType() == 3) {
            name.setText("云闪付≤1000费率：");
        } else if (model.getTransType() == 4) {
            name.setText("云闪付>1000费率：");
        }
        // An old rate of 0.38 and a new one of 0.30 give "0.38% > 0.30%". A code outside 1 to 4
        // leaves the name view's earlier text.
        rate.setText(model.getMerchantDefaultD1RateOld() + "% > " + model.getMerchantDefaultD1Rate() + "%");
    }
}
