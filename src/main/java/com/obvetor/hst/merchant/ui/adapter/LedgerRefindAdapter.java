/*
 * Lists the refund records of a ledger entry. Each row shows a status label with the formatted
 * amount and a normalized time, plus an icon whose visibility is fixed for the whole adapter.
 * convert rebinds the adapter's view fields to the current row, fills them from the refund record
 * and attaches a click handler that reports the row position to the listener.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.LedgerDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;

import java.util.List;

import app.inputs.OnItemClickListener;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class LedgerRefindAdapter extends BaseRecyclerAdapter<LedgerDetailsModel.TradeRefundDetailsListDTO> {
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.time)
    public TextView time;

    public OnItemClickListener listener;
    /**
     * Set once in the constructor and applied to every row alike.
     */
    public boolean showIcon ;//是否显示退款小图标



    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LedgerRefindAdapter(Context context, int layoutId, List<LedgerDetailsModel.TradeRefundDetailsListDTO> models, boolean showIcon) {
        super(context, layoutId, models);
        this.showIcon = showIcon;
    }


    @Override
    public void convert(ViewHolder holder, LedgerDetailsModel.TradeRefundDetailsListDTO bean) {
        // Rebinds the shared view fields to this row; they refer to it only during this call.
        ButterKnife.bind(this, holder.itemView);

        icon.setVisibility(showIcon ? View.VISIBLE :View.GONE);

        // Status 21 reads as in progress, 22 as succeeded, and every other status as failed.
        String refindType = bean.getRefundStatus() == 21 ?"退款中：":
                bean.getRefundStatus()==22?"退款成功：":"退款失败：";
        // 格式化退款金额文本
        String refundAmount = CommonUtils.formatMoney(bean.getRefundAmount());
        content.setText(refindType + refundAmount +"元");
        // A succeeded refund shows its refund time; every other status uses the record's creation
        // time instead.
        if (bean.getRefundStatus() != 22){
            time.setText( DateUtils2.normalizeDottedDateTime(bean.getCreateTime() ));

        }else{
            time.setText( DateUtils2.normalizeDottedDateTime(bean.getRefundTime() ));

        }




        holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION while
                    // the row is being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
