/*
 * Shows a selectable list of shops, each with its shop name, merchant name and a check image that
 * follows its selected flag. Margins are converted to pixels once, in the constructor. convert
 * rebinds the view fields to the current row, applies the margins, fills the texts and attaches a
 * click handler that reports the row position to the listener.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.DensityUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.ScreenLefgerModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatImageView;

import app.inputs.OnItemClickListener;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class ScreenLedgerAdapter extends BaseRecyclerAdapter<ScreenLefgerModel> {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.check_img)
    public SkinCompatImageView checkImg;

    @BindView(R.id.root_view)
    public RelativeLayout rootView;

    public OnItemClickListener listener;
    /**
     * Pixel values of 27 dp and 10 dp, computed in the constructor from the given context.
     */
    public int firstMargin, itemMargin;
    List<String> selectIds = new ArrayList<>();

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ScreenLedgerAdapter(Context context, int layoutId, List<ScreenLefgerModel> models) {
        super(context, layoutId, models);
        firstMargin = DensityUtils.dp2px(context, 27);
        itemMargin = DensityUtils.dp2px(context, 10);
    }


    @Override
    public void convert(ViewHolder holder, ScreenLefgerModel bean) {
        // Rebinds the shared view fields to this row's views; they refer to it only during this
        // call.
        ButterKnife.bind(this, holder.itemView);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Only the row at position 0 gets the extra top gap; every row gets the same bottom gap.
        layoutParams.setMargins(0, holder.getAdapterPosition() == 0 ? firstMargin : 0, 0, itemMargin);
        name.setText(bean.getShopName());
        content.setText(bean.getMerchantName());
        // The image follows the bean's select flag, so a change in selection shows only after the
        // row is bound again.
        checkImg.setImageResource(bean.isSelect() ? 2131689481 : 2131689482);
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
