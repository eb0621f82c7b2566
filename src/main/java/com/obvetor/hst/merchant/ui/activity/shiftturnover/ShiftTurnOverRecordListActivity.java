/*
 * Shows a paged, pull-to-refresh list of shift turnover records and lets the user filter it. The
 * initial load, refresh and load-more all go through requestRecords, which builds a fresh request
 * from the page counter and the current filters, serialises it to JSON and hands it to the
 * presenter. The reply arrives in showStatus with code 100, which replaces or appends rows
 * depending on the loadMore flag set by the last request. The title bar's right button opens a
 * filter screen with the current filters, and a result with code 111 stores the returned filters
 * and reloads from page one. Tapping a row opens the details screen for that record.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.ShiftRecordPresenter;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import app.util.ToastUtils2;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.GShiftTurnOverRecordModel;
import com.obvetor.hst.merchant.model.PShiftTurnOverRecordModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class ShiftTurnOverRecordListActivity extends BaseActivity<ResultView, ShiftRecordPresenter> implements TitlebarView.onViewClick, ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362875)
    public View noDataLin;
    @BindView(2131363106)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363086)
    public RecyclerView recycler;

    /**
     * Filter state: empty times and null lists mean no filter. Only onActivityResult fills them,
     * and rightClick passes them back to the filter screen.
     */
    public String startTime = "";
    public String endTime = "";
    public ArrayList<CashierDeskModel> checkStandList;          //收银台
    public ArrayList<CashierDeskModel> shopAssistantList;     //店员
    /**
     * Rebuilt on every call to requestRecords, so no value from an earlier request carries over.
     */
    public PShiftTurnOverRecordModel request;
    /**
     * Page counter starting at 1; load-more increments it and any other load resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public BaseRecyclerAdapter<GShiftTurnOverRecordModel.RowsDTO> adapter;
    /**
     * Backing list shared with the adapter. showStatus edits it in place and then notifies the
     * adapter, so it must not be swapped for another list.
     */
    public List<GShiftTurnOverRecordModel.RowsDTO> records = new ArrayList<>();
    /**
     * The value 3 makes rows show the cashier name and leaves the staff filter out of requests.
     */
    public int userType;

    /**
     * Records which kind of request is in flight, so showStatus knows whether to clear the rows
     * first.
     */
    public boolean loadMore;

    @Override
    public int getLayoutId() {
        return 2131558511;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        // Both requestRecords and the row binding branch on this value.
        userType = PrefsStore.getInt("userType");
        setupRecycler();
    }

    public final void setupRecycler() {
        // Swiping up loads the next page; pulling down reloads from page one.
        refreshLayout.setOnLoadMoreListener(layout -> requestRecords(true));
        refreshLayout.setOnRefreshListener(layout -> requestRecords(false));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<GShiftTurnOverRecordModel.RowsDTO>(ShiftTurnOverRecordListActivity.this, 2131558693, records) {
            @Override
            public void convert(ViewHolder holder, GShiftTurnOverRecordModel.RowsDTO item, int position) {
                holder.setText(2131362856, userType == 3 ? item.getCashierName() : item.getStaffName());
                holder.setText(2131363449, DateUtils2.formatDateTime(item.getWorkStartTime()));
                // Shifts without an end time have not been handed over yet
                holder.setText(2131363287, TextUtils.isEmpty(item.getWorkEndTime()) ? "\u672a\u4ea4\u73ed" : DateUtils2.formatDateTime(item.getWorkEndTime()));
                // The shift time colour follows the same empty-end-time test as the text above, so
                // the two stay consistent.
                holder.setTextColor(2131363287, TextUtils.isEmpty(item.getWorkEndTime()) ? getResources().getColor(2131099758) : getResources().getColor(2131100452));
                holder.setOnSingleClickListener(2131363189, new BaseActivity.OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Hands the details screen the record id and the user type as extras.
                        IntentBuilder.with(activity).putInt2("userType", userType).putString2("staffHandoverId", item.getId()).setTargetClass(ShiftTurnOverRecordDetailsActivity.class).start();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Shows the loading indicator with no text; showProgress hides it again along with the
        // refresh spinners.
        showMessage("");
        requestRecords(false);
    }

    public final void requestRecords(boolean loadMore) {
        this.loadMore = loadMore;
        // The page number changes before the request is sent. For example, a refresh followed by
        // two load-mores sends pages 1, 2 and 3.
        if (loadMore) pageNum += 1;
        else pageNum = 1;
        request = new PShiftTurnOverRecordModel();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        // Date bounds are sent only when set, each converted by DateUtils2 into a query start or
        // end value.
        if (!TextUtils.isEmpty(startTime)) {
            request.setWorkStartTime(DateUtils2.toQueryStartTime(startTime));
        }
        if (!TextUtils.isEmpty(endTime)) {
            request.setWorkEndTime(DateUtils2.toQueryEndTime(endTime));
        }
        // The staff filter is added only when the user type is not 3; the cashier filter below
        // applies to every user type.
        if (userType != 3) {
            if (shopAssistantList != null && shopAssistantList.size() != 0) {
                List<String> shopIds = new ArrayList<>();
                for (CashierDeskModel shopAssistant : shopAssistantList) {
                    // Only each item's value is sent, collected into a list of ids.
                    shopIds.add(shopAssistant.getValue());
                }
                request.setStaffNos(shopIds);
            }
        }
        if (checkStandList != null && checkStandList.size() != 0) {
            List<String> shopIds = new ArrayList<>();
            for (CashierDeskModel checkStand : checkStandList) {
                shopIds.add(checkStand.getValue());
            }
            request.setCashierNos(shopIds);
        }
        // The request goes out as a JSON string, and its result comes back through showStatus.
        presenter.loadShiftTurnOverRecords(JSON.toJSONString(request));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen may return no intent, and then the current filters and list are kept.
        if (data == null) return;
        switch (resultCode) {
            // Only result code 111 is handled; any other code leaves the list unchanged.
            case 111:
                startTime = data.getStringExtra("timeStart");
                endTime = data.getStringExtra("timeEnd");
                // These casts expect ArrayLists of CashierDeskModel under these keys. A missing
                // extra yields null, which means no filter.
                checkStandList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("checkStandList");
                shopAssistantList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("shopAssistantList");
                showMessage("");
                requestRecords(false);
                break;
        }
    }

    @Override
    public void showStatus(int requestCode, String value) {
        switch (requestCode) {
            case 100:
                GShiftTurnOverRecordModel requestModel = com.alibaba.fastjson.JSON.parseObject(value, GShiftTurnOverRecordModel.class);
                // A refresh replaces the rows, while load-more appends them.
                if (!loadMore) records.clear();
                records.addAll(requestModel.getRows());
                // With a page size of 10 and a total of 25, the third page brings the list to 25
                // rows and disables further load-more. The first two pages leave it enabled.
                if (records.size() >= requestModel.getTotal()) refreshLayout.setNoMoreData(true);
                else refreshLayout.setNoMoreData(false);
                // A total of zero shows the empty view in place of the list.
                noDataLin.setVisibility(requestModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(requestModel.getTotal() <= 0 ? View.GONE : View.VISIBLE);

                // The whole data set is reported changed because rows may have been cleared, not
                // only appended.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void getError(String error) {
        // An error only shows a toast; the rows and the page counter are left as they are here.
        ToastUtils2.showToast(activity, error);
    }

    @Override
    public ShiftRecordPresenter createPresenter() {
        return new ShiftRecordPresenter();
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Sends the current filters to the filter screen so that it can start from them, and opens
        // that screen with request code 1001.
        IntentBuilder.with(activity)
                .putString2("timeStart", startTime)
                .putString2("timeEnd", endTime)
                .putSerializable2("checkStandList", checkStandList)
                .putSerializable2("shopAssistantList", shopAssistantList)
                .setTargetClass(ShiftTurnOverRecordScreenActivity.class)
                .setRequestCode(1001)
                .start();
    }

    @Override
    public void showProgress() {
        // Ends the loading indicator and both spinners, whichever of them started the request.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
