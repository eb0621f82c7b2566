/*
 * Shows a paged list of settlement card change records. pageNum is shared state: refresh resets it
 * to 1, load more raises it, and showBillingRecord reads it to decide whether to replace or append
 * rows. Each reply is therefore taken to belong to the page last asked for. getError steps the
 * page back after a failed next page.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.BillingRecordAdapter;
import app.contract.BillingView;
import app.presenter.BillingRecordPresenter;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BillingRecordModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改记录: the settlement card change requests, paged (BillingRecordPresenter), shown by
 * BillingRecordAdapter, whose rows open the request's details.
 */
public class BillingRecordActivity extends BaseActivity<BillingView, BillingRecordPresenter> implements BillingView {

    public TitlebarView titlebarView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TextView noData;

    public List<BillingRecordModel.RowsDTO> rows = new ArrayList<>();
    public BillingRecordAdapter adapter;
    /**
     * Pages count from 1, with ten rows each.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_record;
    }

    @Override
    public BillingRecordPresenter createPresenter() {
        return new BillingRecordPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("修改记录");
        refreshLayout = findViewById(R.id.billing_record_refresh);
        recycler = findViewById(R.id.billing_record_recycler);
        noData = findViewById(R.id.billing_record_no_data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillingRecordAdapter(this, R.layout.item_billing_record, rows);
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            presenter.loadBillingRecords(pageNum, pageSize);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page number is raised before the request, so showBillingRecord sees the number
            // of the page it receives.
            pageNum++;
            presenter.loadBillingRecords(pageNum, pageSize);
        });
    }

    @Override
    public void loadData() {
        presenter.loadBillingRecords(pageNum, pageSize);
    }

    @Override
    public void showBillingRecord(BillingRecordModel data) {
        // Page 1 replaces the rows; later pages are appended.
        if (pageNum == 1) {
            rows.clear();
        }
        if (data != null && data.getRows() != null) {
            rows.addAll(data.getRows());
        }
        // Load more stops once the rows held reach the reply's total, for example 20 rows of a
        // total of 20 after page 2; a null reply stops it too.
        refreshLayout.setNoMoreData(data == null || rows.size() >= data.getTotal());
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // Both indicators close, since this one callback ends either a refresh or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void getError(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed next page is asked for again on the next pull.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }
}
