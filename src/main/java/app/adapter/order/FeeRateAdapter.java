/*
 * Fills one fee-rate row per MerchantFeeRateVOListDTO. The name label is chosen from the
 * transaction type code, and the rate view shows the default D1 rate with a percent sign. Only
 * type 6 also shows the logo and a D1 limit amount.
 */
package app.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InformationModel;

import java.util.List;

public class FeeRateAdapter extends BaseRecyclerAdapter<InformationModel.MerchantFeeRateVOListDTO> {
    public FeeRateAdapter(Context context, int layoutResId, List<InformationModel.MerchantFeeRateVOListDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindView(ViewHolder holder, InformationModel.MerchantFeeRateVOListDTO model) {
        TextView bank_name = holder.getView(R.id.bank_name);
        TextView percentageRate = holder.getView(R.id.percentageRate);
        // Codes 1 to 6 and 8 each get a fixed label, and any other code, such as 7, gets the last
        // branch's generic label. The codes are distinct, so checking 4 before 3 changes nothing.
        if (model.getTransType() == 1) {
            bank_name.setText("微信");
        } else if (model.getTransType() == 2) {
            bank_name.setText("支付宝");
        } else if (model.getTransType() == 4) {
            bank_name.setText("云闪付>1000");
        } else if (model.getTransType() == 3) {
            bank_name.setText("云闪付≤1000");
        }else if (model.getTransType() == 5) {
            bank_name.setText("聚分期");
        }else if (model.getTransType() == 6) {
            bank_name.setText("刷卡储蓄卡");
            // For code 6 a limit of "500" shows as "500元", and a null or empty limit shows "--".
            holder.setVisible(R.id.logo, true);
            if (TextUtils.isEmpty(model.getMerchantDefaultD1Limit())){
                holder.setText(R.id.money, "--");
            }else {
                holder.setText(R.id.money, model.getMerchantDefaultD1Limit() + "元");
            }
        }else if (model.getTransType() == 8) {
            bank_name.setText("刷卡信用卡");
        }else{
            bank_name.setText("其他");
        }
        // A null or empty rate shows "--", and otherwise "0.38" becomes "0.38%".
        if (TextUtils.isEmpty(model.getMerchantDefaultD1Rate())) {
            percentageRate.setText("--");
        }else {
            percentageRate.setText(model.getMerchantDefaultD1Rate() + "%");
        }
    }
}
