/*
 * Renders the transactions of one ledger group as rows. Each row shows a transaction-type icon,
 * status text, owner, an optional activity name, a signed and colored amount, and the time of day.
 * convert first rebinds the adapter's view fields to the row being bound, then fills them from the
 * bean and attaches a click handler that passes the row position to the listener set through
 * setListener.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.SampleChildBean;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.IconFontTextView;

import java.util.List;

import app.inputs.OnItemClickListener;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class LedgerChildAdapter extends BaseRecyclerAdapter<SampleChildBean> {
    /*
     * 活动策略名称*/
    @BindView(R.id.active_policy)
    public TextView activePolicy;
    @BindView(R.id.child_lin)
    public LinearLayout childLin;
    @BindView(R.id.child_img)
    public ImageView childImg;
    @BindView(R.id.pay_status)
    public TextView payStatus;
    @BindView(R.id.child_time)
    public TextView childTime;
    @BindView(R.id.child_amount)
    public IconFontTextView childAmount;

    /**
     * Receives row clicks; when it is null, clicks are ignored.
     */
    public OnItemClickListener listener;
    @BindView(R.id.pay_type)
    public TextView payType;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LedgerChildAdapter(Context context, int layoutId, List<SampleChildBean> models) {
        super(context, layoutId, models);
    }


    @Override
    public void convert(ViewHolder holder, SampleChildBean bean) {
        // Rebinds the shared view fields to this row's views; they point at this row only during
        // this call.
        ButterKnife.bind(this, holder.itemView);

        // Transaction types 1, 2, 3, 5 and 6 each have their own icon; every other value uses the
        // fallback drawable.
        if (bean.getTransType() == 1) {
            childImg.setBackgroundResource(2131689736);
        } else if (bean.getTransType() == 2) {
            childImg.setBackgroundResource(2131689484);
        } else if (bean.getTransType() == 3) {
            childImg.setBackgroundResource(2131689652);
        } else if (bean.getTransType() == 5) {
            childImg.setBackgroundResource(2131689653);
        } else if (bean.getTransType() == 6) {
            childImg.setBackgroundResource(2131689741);
        } else {
            childImg.setBackgroundResource(2131689639);
        }

        payStatus.setText(CommonUtils.getPayStatusText(bean.getOrderStatus()));

        payType.setText(bean.getTransOwner());

        String str = "";
        // Status 4 gets a plus sign, statuses 23, 22 and 21 a minus sign, and every other status
        // no sign.
        if (bean.getOrderStatus() == 4 ) {
            str = "+";
        } else if (bean.getOrderStatus() == 23 || bean.getOrderStatus() == 22 || bean.getOrderStatus() == 21) {
            str = "-";
        } else {
            str = "";
        }
        // TextUtils.isEmpty also treats null as empty, so the label is hidden when there is no
        // activity name and shown otherwise.
        if (TextUtils.isEmpty(bean.getActivityTypeName())){
            activePolicy.setVisibility(View.GONE);
        }else {
            activePolicy.setVisibility(View.VISIBLE);
            activePolicy.setText(bean.getActivityTypeName());
        }


        childAmount.setText(str + CommonUtils.formatAmount(bean.getTransAmount()));
        // Takes the part after the first space and keeps its first 8 characters, so "x 12:34:56.0"
        // gives 12:34:56. The time needs a space and at least 8 characters after it, or this call
        // throws.
        childTime.setText(bean.getTime().split(" ")[1].substring(0, 8));
        // Statuses 23 and 5 get the first color, 0, 21 and 7 the second, and all others the third.
        // The colors are resolved through the application context, so no context field is needed.
        childAmount.setTextColor(App.getAppContext().getResources().getColor(bean.getOrderStatus() == 23 ||
                bean.getOrderStatus() == 5 ?
                2131099749 : (bean.getOrderStatus() == 0 || bean.getOrderStatus() == 21 || bean.getOrderStatus() == 7) ?
                2131099758 : 2131100453));

        // The last child of a group gets its own background so the end of the group is drawn
        // differently.
        if (bean.isLastChild()) {
            childLin.setBackgroundResource(2131231219);

        } else {
            childLin.setBackgroundResource(2131100495);
        }

        holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it follows later changes to the list.
                    // It can be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
