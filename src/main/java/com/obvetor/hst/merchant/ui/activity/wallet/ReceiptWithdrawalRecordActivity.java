/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initView sets up
 * the list and requests page one through the presenter. Results come back through the ResultView
 * callbacks: showStatus receives a JSON page and getError receives a message. pageIndex and
 * isRefreshing are shared state: the paging methods set them before requestRecords, and showStatus
 * and getError read them to decide whether to append, replace or roll back. Tapping a row opens
 * the detail screen for that row's serial number.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.MarketingPresenter;
import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GReceiptWithdrawalRecordModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class ReceiptWithdrawalRecordActivity extends BaseActivity<ResultView, MarketingPresenter> implements ResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * The adapter is built over this same list, so changes here show only after
     * notifyDataSetChanged.
     */
    public List<GReceiptWithdrawalRecordModel.RowsDTO> recordList = new ArrayList<>();
    /**
     * 1-based page number sent with each request. It is advanced before a load-more request and
     * rolled back by getError if that request fails.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * loadNextPage sets this true, so showStatus appends rows. reloadFirstPage sets it false, and
     * it starts false, so showStatus replaces the list.
     */
    public boolean isRefreshing;
    public BaseRecyclerAdapter adapter;

    public ReceiptWithdrawalRecordActivity() {
        new HttpParams();
        new ArrayList<>();
    }

    @Override
    public void showProgress() {
        // Hides the loading indicator and stops both the refresh and the load-more animations,
        // whichever gesture started the request.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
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
        // The initial load is the only call that passes true for showLoading; gesture-driven loads
        // pass false.
        requestRecords(true);
    }

    @Override
    public void getError(String error) {
        // Undoes the increment from loadNextPage so the same page is asked for again. For example,
        // if page 3 fails, pageIndex returns to 2 and the next load-more requests 3. Page 1 is
        // never rolled back.
        if (isRefreshing && pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public int getLayoutId() {
        return 2131558491;
    }

    @Override
    public MarketingPresenter createPresenter() {
        // The list type comes from the launching intent's type extra, which the status screen
        // passes through.
        return new MarketingPresenter(getIntent().getStringExtra("type"));
    }

    public final void requestRecords(boolean showLoading) {
        // Sends the current pageIndex, so callers must set pageIndex and isRefreshing first; the
        // response handlers read both.
        presenter.loadPage(pageIndex, pageSize, showLoading);
    }

    /**
     * When isRefreshing is false the list is cleared before adding rows. A response with null rows
     * returns before the end-of-data flag is updated, but the adapter and the empty view still
     * follow the current list.
     */
    @Override
    public void showStatus(int status, String response) {
        GReceiptWithdrawalRecordModel data = JSON.parseObject(response, GReceiptWithdrawalRecordModel.class);
        if (!isRefreshing) {
            recordList.clear();
        }
        if (data.getRows() == null) {
            adapter.notifyDataSetChanged();
            noDataLin.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        recordList.addAll(data.getRows());
        // End of data is reached when the accumulated count equals total. With total 25 and
        // pageSize 10, pages of 10, 10 and 5 give 25, and load-more is disabled.
        refreshLayout.setNoMoreData(data.getTotal() == recordList.size());
        adapter.notifyDataSetChanged();
        // On this path the empty view follows the server total, not the list size.
        noDataLin.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<GReceiptWithdrawalRecordModel.RowsDTO>(activity, 2131558681, recordList) {
            @Override
            public void convert(ViewHolder holder, final GReceiptWithdrawalRecordModel.RowsDTO item, int position) {
                String realBankAccount = item.getRealBankAccount();
                // Settle states 1 and 0 each get their own icon and status colour; every other
                // value shares a third.
                holder.setImageResource(R.id.statusImg, item.getSettleState() == 1 ? 2131689679 : item.getSettleState() == 0 ? 2131689680 : 2131689677);
                // Shows the branch and then the last four characters of the account, e.g.
                // 6222001234567890 gives (7890). Accounts of four characters or fewer are shown
                // whole.
                holder.setText(R.id.bankNumber, item.getBankBranch() + "(" + (realBankAccount.length() > 4 ? realBankAccount.substring(realBankAccount.length() - 4) : realBankAccount) + ")");
                holder.setText(R.id.time, DateUtils2.normalizeDashedDateTime(item.getCreateTime()));
                holder.setText(R.id.money, "￥" + CommonUtils.formatMoney(item.getWithdrawAmount()));
                holder.setText(R.id.status, CommonUtils.getSettleStatusText(item.getSettleState()));
                holder.setTextColor(R.id.status, getResources().getColor(item.getSettleState() == 1 ? 2131099767 : item.getSettleState() == 0 ? 2131099758 : 2131099755));

                holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // serialNo is the extra the detail screen reads to load this record.
                        IntentBuilder.with(activity).putString2("serialNo",item.getSerialNo()).setTargetClass(ReceiptWithdrawalRecordDetailsActivity.class).start();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
        // The load-more gesture calls loadNextPage, and the refresh gesture calls reloadFirstPage. The
        // handler names are the other way round from the listener each one is registered on.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        refreshLayout.setOnRefreshListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout pageEvent) {
        loadNextPage();
    }

    private void onLoadMore(RefreshLayout pageEvent) {
        reloadFirstPage();
    }

    public final void loadNextPage() {
        isRefreshing = true;
        // Increments before the request so it asks for the following page.
        pageIndex = pageIndex + 1;
        requestRecords(false);
    }

    public final void reloadFirstPage() {
        // Clears the no-more-data flag that showStatus may have set; otherwise load-more would
        // stay disabled after a refresh.
        refreshLayout.setNoMoreData(false);
        isRefreshing = false;
        pageIndex = 1;
        requestRecords(false);
    }
}
