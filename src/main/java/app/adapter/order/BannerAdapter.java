/*
 * Binds banner pages whose data items are image URL strings, loading each into the banner_image
 * view of the banner_item layout with Glide, using one drawable resource as placeholder, error and
 * fallback image. A tap on a page reads the row at the same position in the BannerModel given to
 * the constructor. If that row has a drop URL, it opens HomeH5Activity with that URL and the row's
 * topic as title. The banner's string list and model.getRows() must therefore be in the same
 * order.
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BannerModel;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import app.util.IntentBuilder;

public class BannerAdapter extends BaseBannerAdapter<String> {

    public BannerModel model;
    public Context context;
    public BannerAdapter(Context context, BannerModel model) {
        this.model = model;
        this.context = context;
    }

    @Override
    public void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        Glide.with(holder.itemView)
                .load(data)
                .error(2131099740)
                .placeholder(2131099740)
                .fallback(2131099740)
                .into((ImageView) holder.findViewById(R.id.banner_image));

        // Each bind replaces the page's previous listener, so a reused page only opens the row for
        // the position it now shows.
        holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null or empty drop URL makes the tap do nothing. The context is cast to
                // Activity, so the adapter must be built with an Activity.
                if (!TextUtils.isEmpty(model.getRows().get(position).getDropUrl()))
                    IntentBuilder.with((Activity)context).setTargetClass(HomeH5Activity.class)
                            .putString("url",model.getRows().get(position).getDropUrl())
                            .putString("title",model.getRows().get(position).getTopic())
                            .start();
            }
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_item;
    }
}
