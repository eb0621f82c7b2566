/*
 * Lists branch shops with their name, merchant id and account, and opens the branch information
 * screen for the tapped shop. The channel code and merchant id travel as intent extras that
 * identify the branch on the next screen.
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import app.util.IntentBuilder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchManagementModel;
import com.obvetor.hst.merchant.ui.activity.other.BranchInformationActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import java.util.List;

/**
 * 分店管理适配器
 */
public class BranchManagementAdapter extends BaseRecyclerAdapter<BranchManagementModel.RowsDTO> {
    /**
     * Cast to Activity when a row is tapped, so construct the adapter with an Activity.
     */
    public Context context;

    public BranchManagementAdapter(Context context, int layoutResId, List<BranchManagementModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final BranchManagementModel.RowsDTO item) {
        LinearLayout rowContainer = holder.getView(R.id.item_container);
        TextView nameView = holder.getView(R.id.name);
        TextView merchantIdView = holder.getView(R.id.merchant_id);
        TextView storeCountView= holder.getView(R.id.store_count);
        TextView shareAddressView = holder.getView(R.id.share_address);
        nameView.setText(item.getShopName());
        merchantIdView.setText(item.getMerchantId());
        // The account is written into the view whose id is share_address.
        shareAddressView.setText(item.getAccount());
        rowContainer.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both the "channelCode" and "merchantId" extras come from the item captured for
                // this row, so each row opens its own branch.
                IntentBuilder.with((Activity)context).putString2("channelCode",item.getChannelCode())
                        .putString2("merchantId",item.getMerchantId())
                        .setTargetClass(BranchInformationActivity.class).start();

            }
        });
    }
}
