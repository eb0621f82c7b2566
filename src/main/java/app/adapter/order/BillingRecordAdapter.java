/*
 * Binds billing-record rows: a status icon chosen from the update status, a masked settlement name
 * and bank card, the formatted creation time, and a tap that opens the record's detail screen by
 * id. Each status toggles the status block and the reason block, so only one of the two shows.
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import app.util.IntentBuilder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BillingRecordModel;
import com.obvetor.hst.merchant.ui.activity.other.BillingRecordDetailsActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;

import java.util.List;

/**
 * 账单记录适配器
 */
public class BillingRecordAdapter extends BaseRecyclerAdapter<BillingRecordModel.RowsDTO> {
    /**
     * Held for the click handler, which casts it to Activity, so pass an Activity when
     * constructing.
     */
    public Context context;

    public BillingRecordAdapter(Context context, int layoutResId, List<BillingRecordModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final BillingRecordModel.RowsDTO item) {
        RelativeLayout rowContainer = holder.getView(R.id.row_container);
        ImageView iconView = holder.getView(R.id.icon);
        TextView nameView = holder.getView(R.id.name);
        LinearLayout statusLayout = holder.getView(R.id.shensuzhongID);
        TextView bankAccountView = holder.getView(R.id.bank_account);
        TextView timeView = holder.getView(R.id.time);
        LinearLayout reasonLayout = holder.getView(R.id.id_reason);
        TextView reasonView = holder.getView(R.id.reason);

        // 根据审核状态设置状态图标和文本
        if (item.getUpdateStatus() == 1) {
            iconView.setBackgroundResource(R.mipmap.shbg);
            statusLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
        } else if (item.getUpdateStatus() == 2) {
            iconView.setBackgroundResource(R.mipmap.shbf);
            statusLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
        } else if (item.getUpdateStatus() == 3) {
            iconView.setBackgroundResource(R.mipmap.shb);
            statusLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
        } else if (item.getUpdateStatus() == 4) {
            iconView.setBackgroundResource(R.mipmap.shtg);
            statusLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.VISIBLE);
            reasonView.setText(item.getRemark());
        }

        // 处理姓名
        if (!TextUtils.isEmpty(item.getSettleName())) {
            String name = item.getSettleName().substring(0, 1);
            nameView.setText(name + "**");
        }

        // 处理银行卡号
        if (!TextUtils.isEmpty(item.getSettleBankcardNum())) {
            // A card longer than three characters keeps its first three and its last character,
            // with a fixed run of asterisks between them. For example "1234567890" becomes "123",
            // the asterisks, then "0". Three characters or fewer are shown as is.
            if (item.getSettleBankcardNum().length() > 3) {
                String bankCard = item.getSettleBankcardNum().substring(0, 3) + "******************"
                        + item.getSettleBankcardNum().substring(item.getSettleBankcardNum().length() - 1);
                bankAccountView.setText(bankCard);
            } else {
                bankAccountView.setText(item.getSettleBankcardNum());
            }
        }

        // 设置创建时间
        timeView.setText(DateUtils2.formatDateTime(item.getCreateTime()));

        // 设置点击事件
        rowContainer.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The record id travels as the "id" extra so the detail screen can load that
                // record.
                IntentBuilder.with((Activity)context)
                        .setTargetClass(BillingRecordDetailsActivity.class)
                        .putString2("id", item.getId())
                        .start();
            }
        });
    }
}
