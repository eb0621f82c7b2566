/*
 * Lists recent orders, capped at three rows. Each row gets a logo picked from the transaction type
 * and a status label with a signed, coloured amount picked from the order status. It also shows a
 * creation time whose format depends on how recent it is. The constructor keeps the same list
 * object it passes to the base adapter, so getItemCount reads that list's current size.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import app.util.CommonUtils;

import java.util.List;

public class RecentOrderAdapter extends BaseRecyclerAdapter<QueryOrderModel> {
    public List<QueryOrderModel> orders;
    public Context context;

    public RecentOrderAdapter(Context context, int layoutResId, List<QueryOrderModel> data) {
        super(context, layoutResId, data);
        this.context = context;
        orders = data;
    }

    // Shows at most three orders
    @Override
    public int getItemCount() {
        // Five orders give 3, two give 2, and an empty list gives 0.
        if (orders.size() >= 3) {
            return 3;
        }
        return orders.size();
    }

    @Override
    public void bindView(ViewHolder holder, QueryOrderModel model) {
        LinearLayout layout = holder.getView(R.id.layout);
        ImageView imageView = holder.getView(2131362952);
        TextView state = holder.getView(R.id.state);
        TextView time = holder.getView(R.id.time);
        IconFontTextView amount = holder.getView(R.id.amount);
        // Codes 1, 2, 3, 5 and 6 have their own logo. Every other code, including 4, uses the
        // generic order logo.
        if (model.getTransType() == 1) {
            imageView.setBackgroundResource(R.mipmap.wechat_logo);
        } else if (model.getTransType() == 2) {
            imageView.setBackgroundResource(R.mipmap.alipay_logo);
        } else if (model.getTransType() == 3) {
            imageView.setBackgroundResource(R.mipmap.yunme_logo);
        } else if (model.getTransType() == 5) {
            imageView.setBackgroundResource(R.mipmap.mer_jf);
        } else if (model.getTransType() == 6) {
            imageView.setBackgroundResource(R.mipmap.credit_card);
        } else {
            imageView.setBackgroundResource(R.mipmap.order_logo);
        }
        // Status codes not listed here show their label and the bare amount, so a recycled row
        // does not keep the previous order's text and colour.
        switch (model.getOrderStatus()) {
            case 7:
                state.setText("支付取消");
                amount.setText(CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.c_222222));
                break;
            // Only a successful payment (4) gets a leading plus. Refund states 21 to 23 get a
            // minus, and cancelled or failed payments show the unsigned amount.
            case 4:
                state.setText("支付成功");
                amount.setText("+" + CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.col_00C3C0));
                break;
            case 5:
                state.setText("支付失败");
                amount.setText(CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.information_444444));
                break;
            case 21:
                state.setText("退款中");
                amount.setText("-" + CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.c_222222));
                break;
            case 22:
                state.setText("退款成功");
                amount.setText("-" + CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.col_00C3C0));
                break;
            case 23:
                state.setText("退款失败");
                amount.setText("-" + CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.information_444444));
                break;
            default:
                state.setText(CommonUtils.getPayStatusText(model.getOrderStatus()));
                amount.setText(CommonUtils.formatMoney(model.getTransAmount()));
                amount.setTextColor(context.getResources().getColor(R.color.c_222222));
                break;
        }
        // A creation time of exactly 8 characters is shown unchanged
        if (model.getCreateTime() != null && model.getCreateTime().length() == 8) {
            time.setText(model.getCreateTime());
        } else if (DateUtils2.isToday(DateUtils2.parseDateTimeMillis(model.getCreateTime()))) {
            time.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(model.getCreateTime())), "HH:mm:ss"));
        } else {
            if (DateUtils2.isSameYear(DateUtils2.parseDateTimeMillis(model.getCreateTime()))) {
                time.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(model.getCreateTime())), "MM.dd HH:mm:ss"));
            } else {
                time.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(model.getCreateTime())), "yyyy.MM.dd HH:mm:ss"));
            }
        }
    }
}
