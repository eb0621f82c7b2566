/*
 * pageNo is the one paging cursor: refresh resets it to 1, load more increments it, and a failed
 * load steps it back so the next attempt retries the same page. load sends pageNo and pageSize to
 * the presenter. The reply lands in showPair, which replaces the rows on page 1 and appends them
 * otherwise, and showProgress ends the spinners. The adapter renders the rows list in place.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import adapter.BaseRecyclerAdapter;
import app.contract.BaseView;
import app.presenter.StatisticsPresenter;
import app.util.CommonUtils;
import app.util.StatusBarUtils2;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GReceiptWalletDetails;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细 of the receipt ("电签") wallet: its records, paged (StatisticsPresenter.submitPageRecord,
 * reply key "page", a GReceiptWalletDetails page). Each row shows the other party, the amount,
 * the balance after it and the time.
 */
public class ReceiptWalletDetailsActivity extends BaseActivity<BaseView, StatisticsPresenter> implements BaseView {

    public TitlebarView titlebarView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TextView noData;

    /**
     * Shared with the adapter; it is cleared and filled in place, never replaced.
     */
    public List<GReceiptWalletDetails.RowsDTO> rows = new ArrayList<>();
    public int pageNo = 1;
    /**
     * Each request asks for 20 rows.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_wallet_details;
    }

    @Override
    public StatisticsPresenter createPresenter() {
        return new StatisticsPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("钱包明细");
        refreshLayout = findViewById(R.id.receipt_wallet_details_refresh);
        recycler = findViewById(R.id.receipt_wallet_details_recycler);
        noData = findViewById(R.id.receipt_wallet_details_no_data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new BaseRecyclerAdapter<GReceiptWalletDetails.RowsDTO>(this, R.layout.item_receipt_wallet_details, rows) {
            @Override
            public void convert(ViewHolder holder, GReceiptWalletDetails.RowsDTO item, int position) {
                holder.setText(R.id.item_receipt_wallet_account, item.getPeerAccount());
                // Amount and balance both go through CommonUtils.formatMoney; the amount gets a 元
                // suffix and the balance a label and a tab in front.
                holder.setText(R.id.item_receipt_wallet_amount, CommonUtils.formatMoney(item.getAmount()) + "元");
                holder.setText(R.id.item_receipt_wallet_balance, "余额\t" + CommonUtils.formatMoney(item.getBalance()));
                holder.setText(R.id.item_receipt_wallet_time, item.getTime());
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request; getError undoes it on failure.
            pageNo++;
            load();
        });
    }

    @Override
    public void loadData() {
        load();
    }

    public final void load() {
        // Both trailing arguments are null on every call from this screen.
        presenter.submitPageRecord(pageNo, pageSize, null, null);
    }

    @Override
    public void showPair(String key, String json) {
        if (!"page".equals(key)) {
            return;
        }
        GReceiptWalletDetails page = JSON.parseObject(json, GReceiptWalletDetails.class);
        // On page 1 the old rows are dropped before the new page is added, so a refresh shows only
        // fresh data.
        if (pageNo == 1) {
            rows.clear();
        }
        if (page != null && page.getRows() != null) {
            rows.addAll(page.getRows());
        }
        // Loading stops when the reply did not parse or every row is in; for example, a total of
        // 45 with pageSize 20 gives 20, 40, then 45 rows, and the third page sets no more data.
        refreshLayout.setNoMoreData(page == null || rows.size() >= page.getTotal());
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // Both finishers are called because this same callback ends either a refresh or a load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void getError(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Steps back so the failed page is requested again on the next load more; page 1 stays 1.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }
}
