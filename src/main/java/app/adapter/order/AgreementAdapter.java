/*
 * Renders each agreement row as its title and, on a tap, opens an in-app web page for that
 * agreement's link. Each row's click listener captures its own item, so a recycled view is rebound
 * to the new item on every convert call.
 */
package app.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import app.util.IntentBuilder;
import util.LogUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AgreementModel;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import java.util.List;

/**
 * 协议列表适配器
 */
public class AgreementAdapter extends BaseRecyclerAdapter<AgreementModel.RowsDTO> {
    /**
     * Kept so the click handler can start an activity. It is cast to Activity there, so the
     * adapter must be built with an Activity context.
     */
    public Context context;

    public AgreementAdapter(Context context, int layoutResId, List<AgreementModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final AgreementModel.RowsDTO item) {
        RelativeLayout rowContainer = holder.getView(R.id.row_container);
        TextView titleView = holder.getView(R.id.title);
        titleView.setText(item.getTitle());
        // The click goes through BaseActivity's SingleClickListener. The quick link is logged
        // first, then the title and quick link are passed as the "title" and "url" extras.
        rowContainer.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LogUtils.log("url="+item.getQuickLink());
                IntentBuilder.with((Activity)context)
                        .putString2("title",item.getTitle())
                        .putString2("url",item.getQuickLink())
                        .setTargetClass(HomeH5Activity.class)
                        .start();
            }
        });

    }
}
