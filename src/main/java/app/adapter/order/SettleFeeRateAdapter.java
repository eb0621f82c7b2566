/*
 * Binds settlement fee rows: the pay type name, the default rate and the default fee, each shown
 * exactly as the model's string with no suffix or fallback.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;

import java.util.List;

/**
 * 分公司费率
 */
public class SettleFeeRateAdapter extends BaseRecyclerAdapter<BranchInformationModel.MerchantSettleFeeRateQueryVOList> {


    public SettleFeeRateAdapter(Context context, int layoutResId, List<BranchInformationModel.MerchantSettleFeeRateQueryVOList> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, BranchInformationModel.MerchantSettleFeeRateQueryVOList item) {
        TextView tvStatus = holder.getView(R.id.pay_type_name);
        TextView merchantDefaultD1Rate = holder.getView(R.id.fee_rate);
        TextView merchantDefaultD1Rate1 = holder.getView(R.id.fee_value);
        tvStatus.setText(item.getPayTypeStr());
        // The rate goes to fee_rate and the fee to fee_value, despite the local variable names.
        merchantDefaultD1Rate.setText(item.getMerchantPaymentDefaultRate());
        merchantDefaultD1Rate1.setText(item.getMerchantPaymentDefaultFee());
    }
}
