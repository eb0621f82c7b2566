/*
 * Lists a merchant's withdrawal records page by page, with pull-to-refresh and load-more. Requests
 * go through PaymentPresenter.queryPage with pageNum and pageSize. Each reply arrives in
 * showStatus, which replaces or appends to the records list the adapter shows, and sets the
 * no-more-data and empty states. isLoadingMore decides between replacing and appending:
 * loadNextPage sets it and reloadFirstPage clears it.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.PaymentPresenter;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.model.GWithdrawalRecordModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseActivity<ResultView, PaymentPresenter> implements ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    /**
     * Built over the records list itself, so rows update by changing records and calling
     * notifyDataSetChanged.
     */
    public BaseRecyclerAdapter adapter;
    HttpParams params = new HttpParams();
    public int pageNum = 1;
    public int pageSize = 10;
    public List<GWithdrawalRecordModel.RowsDTO> records = new ArrayList<>();
    /**
     * Stays true from a load-more until the next refresh; while it is set showStatus appends, and
     * otherwise it clears the list first.
     */
    public boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.act_wallet_withdrawal_record;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        initRecycler();

        // Only this first request shows the request dialog; refresh and load-more pass false.
        requestRecords(true);
    }

    /**
     * 请求框
     */
    @Override
    public void showProgress() {
        // Ends both the refresh and the load-more indicators, whichever one was running.
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String error) {
        showErrorMessage(error);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    /**
     * 请求数据
     */
    @Override
    public void showStatus(int type, String result) {
        GWithdrawalRecordModel model = JSON.parseObject(result, GWithdrawalRecordModel.class);
        if (!isLoadingMore) {
            records.clear();
        }
        // With no rows the adapter is still notified and the empty view follows the local list.
        if (model.getRows() == null) {
            adapter.notifyDataSetChanged();
            noDataLin.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        records.addAll(model.getRows());
        // No-more-data is set once the local count equals the server total, e.g. total 23 after
        // pages of 10, 10 and 3.
        refreshLayout.setNoMoreData(model.getTotal() == records.size());
        adapter.notifyDataSetChanged();

        // Here the empty view follows the server total rather than the local list.
        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    public final void requestRecords(boolean showDialog) {
        presenter.queryPage(pageNum, pageSize, showDialog);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<GWithdrawalRecordModel.RowsDTO>(activity, R.layout.item_withdrawal_record, records) {
            @Override
            public void convert(ViewHolder helper, final GWithdrawalRecordModel.RowsDTO row, int position) {
                String cardNum = row.getBankNum();

                // Status 1 means success and -1 failure; any other value shows as processing, in
                // the icon, the text and the colour alike.
                helper.setImageResource(R.id.item_withdrawal_status,
                    row.getStatus() == 1 ? R.mipmap.icon_withdrawal_success : row.getStatus() == -1 ? R.mipmap.icon_withdrawal_fail : R.mipmap.icon_withdrawal_wait);
                // Shows only the last four digits of the card number, or the whole number if it
                // has four or fewer.
                helper.setText(R.id.withdrawal_acc, "提现到" + row.getBankName() + "(" + (cardNum.length() > 4 ? cardNum.substring(cardNum.length() - 4) : cardNum) + ")");

                helper.setText(R.id.time, DateUtils2.normalizeDottedDateTime(row.getCreateTime()));
                helper.setText(R.id.amount, "￥" + CommonUtils.formatMoney(row.getExtractCashApplyAmount()));
                helper.setText(R.id.status, row.getStatus() == 1 ? "成功" :
                    row.getStatus() == -1 ? "失败" : "处理中");
                helper.setTextColor(R.id.status, getResources().getColor(row.getStatus() == 1 ? R.color.color_10D287 : row.getStatus() == -1 ? R.color.color_FF5A5A : R.color.color_3385FF));
                helper.itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Tapping a row opens its detail page, passing only the record id.
                        IntentBuilder.with(activity)
                            .putString2("id", row.getId())
                            .setTargetClass(WithdrawalRecordDetailsActivity.class)
                            .start();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }

    public final void loadNextPage() {
        // The page counter follows the records already loaded, so a page whose request failed is
        // requested again.
        isLoadingMore = true;
        // E.g. with 20 records and a pageSize of 10 the next request is page 3. With 15 records it
        // is page 2 again, the page that came back partly filled.
        pageNum = records.size() / pageSize + 1;
        requestRecords(false);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        reloadFirstPage();
    }

    public final void reloadFirstPage() {
        // Clearing no-more-data lets load-more work again after the end was reached. The old
        // records stay on screen until showStatus replaces them with the first page.
        refreshLayout.setNoMoreData(false);
        isLoadingMore = false;
        pageNum = 1;
        requestRecords(false);
    }
}
