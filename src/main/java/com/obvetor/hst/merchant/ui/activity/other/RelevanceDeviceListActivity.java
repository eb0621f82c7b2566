/*
 * The presenter is built with the cash desk id from the intent and owns the device list, which the
 * adapter renders directly, so row positions match presenter indices. A tap on a row toggles
 * selection in the presenter, and showFlag then recomputes the button state and the empty view and
 * redraws the list. Pull-to-refresh reloads the list. The confirm button submits the selection
 * unless a refresh is running, and showSettled closes the screen with result 1002.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.contract.SettlementView;
import app.presenter.RelevancePresenter;
import app.util.StatusBarUtils2;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.RelevanceDeviceModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 关联设备: links devices to one cash desk ("cashierId"), the device counterpart of
 * RelevanceShopAssistantListActivity and on its layout. Devices already linked are left out of
 * the list; the chosen ones are submitted through RelevancePresenter, and success is reported to
 * the caller as result 1002.
 */
public class RelevanceDeviceListActivity extends BaseActivity<SettlementView, RelevancePresenter> implements SettlementView {

    public TitlebarView titlebarView;
    public TextView hint;
    public View noData;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TextView addButton;
    public View addBar;

    @Override
    public int getLayoutId() {
        // Shares the shop assistant linking layout; initView replaces the hint and button texts
        // for devices.
        return R.layout.activity_relevance_shop_assistant_list;
    }

    @Override
    public RelevancePresenter createPresenter() {
        // Every load and the submit apply to the cash desk id taken from the intent here.
        return new RelevancePresenter(getIntent().getStringExtra("cashierId"));
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("关联设备");
        hint = findViewById(R.id.hint);
        noData = findViewById(R.id.rl_shop_list_noData);
        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        addButton = findViewById(R.id.tv_relevanceAdd);
        addBar = findViewById(R.id.relevanceAddRel);
        hint.setText("每个收银台可关联多个设备");
        addButton.setText("确认关联");
        addButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap during a refresh is dropped, so the selection is not sent while the list
                // is being replaced.
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                presenter.submitDeviceAssociation();
            }
        });
        // All devices arrive in one load; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> presenter.loadDevices(false));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the presenter's own list, so presenter changes appear once showFlag
        // calls notifyDataSetChanged.
        recycler.setAdapter(new BaseRecyclerAdapter<RelevanceDeviceModel>(this, R.layout.item_relevance_device_list, presenter.devices) {
            @Override
            public void convert(ViewHolder holder, RelevanceDeviceModel item, int position) {
                holder.setImageResource(R.id.item_relevance_device_check, item.isSelect() ? R.mipmap.agreement_check : R.mipmap.agreement_uncheck);
                // Falls back to the device type name when no alias is set, and to the QR sn when
                // the device sn is empty.
                holder.setText(R.id.item_relevance_device_name, TextUtils.isEmpty(item.getDeviceAlias()) ? item.getDeviceTypeName() : item.getDeviceAlias());
                holder.setText(R.id.item_relevance_device_sn, "SN: " + (TextUtils.isEmpty(item.getDeviceSn()) ? item.getQrSn() : item.getDeviceSn()));
                // position indexes presenter.devices, hidden linked rows included.
                holder.setOnClickListener(R.id.item_relevance_device_root, v -> presenter.toggleDeviceSelect(position));
                // Linked devices stay in the presenter's list (positions must match) but take no space.
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = item.isDataSelect() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(params);
                // Both the height and the visibility are set on every bind because views are
                // recycled: an unlinked row must restore WRAP_CONTENT and VISIBLE after showing a
                // linked one.
                holder.itemView.setVisibility(item.isDataSelect() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadDevices(true);
    }

    @Override
    public void showDone() {
        // Ends the pull animation and any loading dialog once the presenter is done.
        refreshLayout.finishRefresh();
        hideLoading();
    }

    @Override
    public void showClosed() {
        // Hides the list, the hint and the button and shows the empty view instead.
        noData.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        addButton.setVisibility(View.GONE);
    }

    /**
     * Called after a load or a tap; the button is on while some device is chosen.
     */
    @Override
    public void showFlag(boolean enabled) {
        // open counts the devices not yet linked, and chosen becomes true once any device is
        // selected; for example, three devices with two linked and none selected give open 1 and
        // chosen false, so the list shows but the button is half transparent unless enabled is
        // true.
        int open = 0;
        boolean chosen = false;
        for (RelevanceDeviceModel model : presenter.devices) {
            if (!model.isDataSelect()) {
                open++;
            }
            if (model.isSelect()) {
                chosen = true;
            }
        }
        addButton.setEnabled(enabled || chosen);
        addButton.setAlpha(enabled || chosen ? 1f : 0.5f);
        // With no open device, the list area, hint, button and its bar are all hidden in favour of
        // the empty view.
        noData.setVisibility(open > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        hint.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        addButton.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        addBar.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showSettled() {
        // Result code 1002 tells the caller that linking succeeded.
        setResult(1002, new Intent());
        finish();
    }

    @Override
    public void getError(String error) {
        // Stops the refresh spinner so a failed load does not leave the confirm button ignoring
        // taps.
        refreshLayout.finishRefresh();
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }
}
