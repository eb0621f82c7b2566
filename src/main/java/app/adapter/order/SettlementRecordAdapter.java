/*
 * Lists settlement records. Each row shows the bill date, the real settled amount, a success or
 * failure label and the formatted charge amount. Tapping the row or its details view opens
 * SettlementDetailsActivity with the record's id under the key "ID". The constructor's context is
 * cast to Activity for this, so it must be one.
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.SettlementrecordModel;
import com.obvetor.hst.merchant.ui.activity.other.SettlementDetailsActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import app.util.CommonUtils;
import app.util.IntentBuilder;

import java.util.List;

public class SettlementRecordAdapter extends BaseRecyclerAdapter<SettlementrecordModel.RowsDTO> {
    public Context context;


    public SettlementRecordAdapter(Context context, int layoutResId, List<SettlementrecordModel.RowsDTO> data) {
        super(context, layoutResId, data);

        this.context = context;
    }

    @Override
    public void bindView(ViewHolder holder, SettlementrecordModel.RowsDTO model) {
        LinearLayout layout = holder.getView(2131362022);
        TextView money = holder.getView(2131363275);
        TextView payType = holder.getView(R.id.pay_Type);
        TextView orderType = holder.getView(R.id.order_Type);
        TextView time = holder.getView(2131362247);
        TextView details = holder.getView(R.id.details);

        // A null or empty bill time shows "-" and is never passed to the date formatter.
        time.setText(TextUtils.isEmpty(model.getBillTime())?"-":DateUtils2.toDottedDate(model.getBillTime()));
        // The view with the pay type id receives the real settle amount string as given,
        // unformatted.
        payType.setText(model.getRealSettleAmount());
        // Only status 1 counts as success, and every other value, including 0 and unknown codes,
        // shows as failure.
        orderType.setText(model.getSettleStatus()==1?"结算成功":"结算失败");
        money.setText(CommonUtils.formatMoney(model.getSettleChargeAmount()));
        // Listeners are set again on every bind so a reused row opens the record it now shows.
        layout.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with((Activity)context).putString("ID",model.getId()).setTargetClass(SettlementDetailsActivity.class).start();
            }
        });
        // The details view opens the same settlement details as the row.
        details.setOnClickListener(new BaseActivity.SingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with((Activity)context).putString("ID",model.getId()).setTargetClass(SettlementDetailsActivity.class).start();
            }
        });
    }
}
