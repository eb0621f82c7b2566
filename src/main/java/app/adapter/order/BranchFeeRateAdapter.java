/*
 * Binds one fee-rate row per payment channel: a fixed label chosen by transaction type, and the
 * default D1 rate with a percent sign, or "--" when the rate is empty. Type 6 also reveals an
 * extra limit field.
 */
package app.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;

import java.util.List;

/**
 * 分公司费率
 */
public class BranchFeeRateAdapter extends BaseRecyclerAdapter<BranchInformationModel.MerchantFeeRateVOListDTO> {


    public BranchFeeRateAdapter(Context context, int layoutResId, List<BranchInformationModel.MerchantFeeRateVOListDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, BranchInformationModel.MerchantFeeRateVOListDTO item) {
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView merchantDefaultD1Rate = holder.getView(R.id.merchant_default_d1_rate);
        // Types 1 to 6 and 8 each map to their own label. Type 7 and any other value fall through
        // to the final branch's generic label.
        if (item.getTransType() == 1) {
            tvStatus.setText("\u5fae\u4fe1");
        } else if (item.getTransType() == 2) {
            tvStatus.setText("\u652f\u4ed8\u5b9d");
        } else if (item.getTransType() == 3) {
            tvStatus.setText("\u4e91\u95ea\u4ed8\u22641000");
        }else if (item.getTransType() == 4) {
            tvStatus.setText("\u4e91\u95ea>1000");
        }else if (item.getTransType() == 5) {
            tvStatus.setText("\u805a\u5206\u671f");
        }else if (item.getTransType() == 6) {
            tvStatus.setText("\u5237\u5361\u50a8\u84c4\u5361");
            // Only type 6 makes the limit row visible. Its value is the default D1 limit plus a
            // fixed unit suffix, or "--" when the limit is empty.
            holder.setVisible(R.id.ll_dq_edt,true);
            if(TextUtils.isEmpty(item.getMerchantDefaultD1Limit())){
                holder.setText(R.id.edt_dq,"--");
            }else {
                holder.setText(R.id.edt_dq,item.getMerchantDefaultD1Limit()+"\u5143");
            }
        }else if (item.getTransType() == 8) {
            tvStatus.setText("\u5237\u5361\u4fe1\u7528\u5361");
        }  else {
            tvStatus.setText("\u5176\u4ed6");
        }
        // A rate of "0.38" is shown as "0.38%". A null or empty rate shows "--".
        if(TextUtils.isEmpty(item.getMerchantDefaultD1Rate())){
            merchantDefaultD1Rate.setText("--");
        }else {
            merchantDefaultD1Rate.setText(item.getMerchantDefaultD1Rate()+"%");
        }

    }
}
