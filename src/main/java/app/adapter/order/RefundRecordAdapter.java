/*
 * Lists the refunds of an order. Each row shows the refunded amount after a fixed success label
 * and the refund time in dotted form. The arrowString given to the constructor decides, for every
 * row, whether the arrow image shows and the row accepts taps. A tap opens
 * RefundDetailsItemActivity with the refund's order number and an isYou value of "0".
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.OrderDetailsModel;
import com.obvetor.hst.merchant.ui.activity.other.RefundDetailsItemActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import app.util.IntentBuilder;

import java.util.List;

public class RefundRecordAdapter extends BaseRecyclerAdapter<OrderDetailsModel.SettleRefundsDTO> {
    public Context context;
    public String arrowFlag;

    public RefundRecordAdapter(Context context, int layoutResId, List<OrderDetailsModel.SettleRefundsDTO> data, String arrowString) {
        super(context, layoutResId, data);
        this.context = context;
        this.arrowFlag = arrowString;
    }

    @Override
    public void bindView(ViewHolder holder, OrderDetailsModel.SettleRefundsDTO model) {
        RelativeLayout layout = holder.getView(R.id.layout);
        TextView amount = holder.getView(2131362813);
        TextView time = holder.getView(R.id.time);
        ImageView about = holder.getView(R.id.image);
        amount.setText("退款成功:¥" + model.getRefundAmount());
        time.setText(DateUtils2.toDottedDateTime(model.getRefundTime()));

        // "0" hides the arrow and disables the row, and "1" shows and enables it. Any other value
        // leaves both as the layout or a reused row left them. The flag must not be null, since
        // equals is called on it.
        if (arrowFlag.equals("0")){
            about.setVisibility(View.GONE);
            layout.setEnabled(false);
        }else if (arrowFlag.equals("1")){
            about.setVisibility(View.VISIBLE);
            layout.setEnabled(true);
        }

        // The listener is set whatever the flag is. When the layout is disabled, taps do not reach
        // it because a disabled view does not perform clicks.
        layout.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with((Activity)context).putString("orderNo",model.getOrderNo()).putString("isYou","0").setTargetClass(RefundDetailsItemActivity.class).start();
            }
        });
    }
}
