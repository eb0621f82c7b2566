/*
 * Binds one settlement fee-rate row per MerchantSettleFeeRateQueryVOList. It copies the pay type
 * text, default rate and default fee strings straight into three text views. There is no
 * formatting, so any unit or percent sign must already be in the model's strings.
 */
package app.adapter.order;

import android.content.Context;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InformationModel;

import java.util.List;

public class SettleFeeRateAdapter2 extends BaseRecyclerAdapter<InformationModel.MerchantSettleFeeRateQueryVOList> {
    public SettleFeeRateAdapter2(Context context, int layoutResId, List<InformationModel.MerchantSettleFeeRateQueryVOList> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindView(ViewHolder holder, InformationModel.MerchantSettleFeeRateQueryVOList model) {
        TextView cardType = holder.getView(R.id.card_type);
        TextView percentageRate = holder.getView(2131362411);
        TextView rateAmount = holder.getView(R.id.rate_amount);
        cardType.setText(model.getPayTypeStr());
        percentageRate.setText(model.getMerchantPaymentDefaultRate());
        rateAmount.setText(model.getMerchantPaymentDefaultFee());
    }
}
