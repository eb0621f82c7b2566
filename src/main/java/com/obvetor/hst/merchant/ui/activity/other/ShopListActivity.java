/*
 * Shows a refreshable list of shops, lets the user mark one, and hands the pick back to the caller
 * as an activity result. The presenter owns both the shop list and the selection. The adapter
 * draws rows from presenter.shopList, row taps go to presenter.selectShop, and pull-to-refresh or
 * reload call presenter.loadShops. The presenter answers through the SettingsView callbacks:
 * showReset shows and redraws the list, showClosed swaps in the no-data view, and showDone ends
 * the refresh animation. Confirming returns presenter.selectedShop; the clear button appears only
 * when the caller asks for it.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.SettingsView;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ShopSwitchPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.ShopModel;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

public class ShopListActivity extends BaseMerchantActivity<SettingsView, ShopSwitchPresenter> implements SettingsView {
    /**
     * Built in initRecycler over presenter.shopList; changes to that list show on screen after
     * showReset calls notifyDataSetChanged.
     */
    public BaseRecyclerAdapter adapter;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_shop_list_noData)
    public View rl_shop_list_noData;
    /**
     * Taken from the "isVisibleReset" extra, defaulting to false; it decides whether the clear
     * button and its divider line are shown.
     */
    public boolean resetVisible;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_shop_list_clear)
    public TextView tv_shop_list_clear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }


    @OnClick({R.id.tv_shop_list_sure, R.id.tv_shop_list_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_list_clear:
                // Taps are ignored while refreshLayout.isRefreshing() is true, so a selection can't change or
                // be returned while the list is in that state.
                if (this.refreshLayout.isRefreshing()) {
                    return;
                }
                ((ShopSwitchPresenter) this.presenter).updateSelection();
                return;
            case R.id.tv_shop_list_sure:
                if (this.refreshLayout.isRefreshing()) {
                    return;
                }
                // With no shop selected, a toast is shown and the screen stays open.
                if (((ShopSwitchPresenter) this.presenter).selectedShop == null) {
                    ToastUtils2.showToast(this, "\u8bf7\u5148\u9009\u62e9\u95e8\u5e97");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("shopInfo", ((ShopSwitchPresenter) this.presenter).selectedShop);
                // A caller gets result code 1002 in onActivityResult, with the chosen shop under
                // the "shopInfo" extra.
                setResult(1002, intent);
                finish();
                return;
            default:
                return;
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        this.resetVisible = getIntent().getBooleanExtra("isVisibleReset", false);
        initRecycler();
        // When the caller omits "isVisibleReset", the clear button and the line are both GONE.
        this.tv_shop_list_clear.setVisibility(this.resetVisible ? View.VISIBLE : View.GONE);
        this.line.setVisibility(this.resetVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public ShopSwitchPresenter createPresenter() {
        // The presenter is built from the caller's "shopInfo" string extra. getStringExtra returns
        // null if that extra is absent. initRecycler reads presenter.shopList, so the presenter
        // must exist before initViews runs.
        return new ShopSwitchPresenter(getIntent().getStringExtra("shopInfo"));
    }

    public final void initRecycler() {
        // Only pull-to-refresh is enabled; with load-more off, this screen never asks for a
        // further page.
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        this.recycler.setLayoutManager(new LinearLayoutManager(this.context));
        this.recycler.setAdapter(this.adapter = new BaseRecyclerAdapter<ShopModel>(this, R.layout.item_shop_list, ((ShopSwitchPresenter) this.presenter).shopList) {
            @Override
            public void convert(ViewHolder holder, ShopModel shop, final int position) {
                holder.setText(R.id.tv_shop_name, shop.getShopName());
                holder.setText(R.id.tv_enterprise_name, shop.getMerchantName());
                // The checkbox icon follows each ShopModel's isSelect flag, so the selection state
                // is kept in the models and not in the adapter.
                holder.setImageResource(R.id.iv_check, shop.isSelect() ? R.mipmap.checkbox_on_square : R.mipmap.checkbox_off_square);
                // position is captured when the row is bound and passed to presenter.selectShop on
                // tap; the checkbox changes only after a redraw runs convert again.
                holder.setOnClickListener(R.id.cl_shop, v -> {
                    selectItem(position, v);
                });
            }

            private void selectItem(int position2, View v) {
                ((ShopSwitchPresenter) ShopListActivity.this.presenter).selectShop(position2);
            }
        });
    }

    /**
     * Pull-to-refresh and reload both lead to the same loadShops call.
     */
    private void onRefresh(RefreshLayout refreshLayout2) {
        ((ShopSwitchPresenter) this.presenter).loadShops();
    }

    @Override
    public void showReset() {
        this.refreshLayout.setVisibility(View.VISIBLE);
        this.rl_shop_list_noData.setVisibility(View.GONE);
        // notifyDataSetChanged rebinds every row, so convert picks up any changed isSelect flags.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showDone() {
        // Ends both refreshLayout animations (refresh and load-more) once a load finishes, whether it
        // succeeded or failed.
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        super.showProgress();
    }

    @Override
    public void showClosed() {
        // Hides the list and shows the no-data view; showReset undoes both.
        this.refreshLayout.setVisibility(View.GONE);
        this.rl_shop_list_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void reload() {
        ((ShopSwitchPresenter) this.presenter).loadShops();
    }
}
