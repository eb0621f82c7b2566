/*
 * Lists the merchant's cash desks with pull to refresh and load more, and keeps the list current
 * after changes made elsewhere. The first flag of loadCheckStands is true for a reload and false
 * for load more, and showCheckStand receives a flag that tells it whether to replace or append
 * rows. The add, details and edit screens are all started with request code 1001, and a result of
 * 1002 from any of them reloads the list. The "reflashCashierDesk" event also reloads it, through
 * the EventBus registration made in initView.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.contract.CheckStandView;
import app.presenter.CheckStandPresenter2;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CheckStandModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台列表: the merchant's cash desks, paged (CheckStandPresenter2). A row opens its details, its
 * edit link the edit screen, the button the add screen; each of them reports a change with result
 * 1002, and the details screen also posts "reflashCashierDesk", after which the list reloads.
 */
public class CheckStandListActivity extends BaseActivity<CheckStandView, CheckStandPresenter2> implements CheckStandView {

    public TitlebarView titlebarView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TextView noData;

    /**
     * The anonymous adapter set in initView renders from this list; showCheckStand changes it in
     * place.
     */
    public List<CheckStandModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_stand_list;
    }

    @Override
    public CheckStandPresenter2 createPresenter() {
        return new CheckStandPresenter2();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        EventBus.getDefault().register(this);
        titlebarView = initBackTitlebar("收银台");
        refreshLayout = findViewById(R.id.check_stand_list_refresh);
        recycler = findViewById(R.id.check_stand_list_recycler);
        noData = findViewById(R.id.check_stand_list_no_data);
        findViewById(R.id.check_stand_list_add).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 1001 routes the add screen's result to onActivityResult.
                IntentBuilder.with(activity).setTargetClass(AddCheckStandActivity.class).setRequestCode(1001).start();
            }
        });
        // Refresh and load more pass false as the second flag, while the first load and the reload
        // after a result pass true.
        refreshLayout.setOnRefreshListener(layout -> presenter.loadCheckStands(true, false));
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadCheckStands(false, false));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new BaseRecyclerAdapter<CheckStandModel.RowsDTO>(this, R.layout.item_check_stand_list, rows) {
            @Override
            public void convert(ViewHolder holder, CheckStandModel.RowsDTO item, int position) {
                holder.setText(R.id.item_check_stand_name, item.getCashierName());
                holder.setText(R.id.item_check_stand_shop, item.getShopName());
                // A null device count is shown as 0.
                holder.setText(R.id.item_check_stand_counts, "关联设备 " + (item.getBindDeviceCount() == null ? 0 : item.getBindDeviceCount())
                        + "    关联店员 " + item.getBindStaffCount());
                holder.setOnClickListener(R.id.item_check_stand_root, v -> openDetails(item));
                holder.setOnClickListener(R.id.item_check_stand_edit, v -> openEdit(item));
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadCheckStands(true, true);
    }

    public final void openDetails(CheckStandModel.RowsDTO item) {
        // The details screen gets the row's desk id, shop name and merchant id, while openEdit
        // passes the id only.
        IntentBuilder.with(this).setTargetClass(CheckStandDetailsActivity.class)
                .putString2("checkStandId", item.getId())
                .putString2("shopName", item.getShopName())
                .putString2("merchantId", item.getMerchantId())
                .setRequestCode(1001).start();
    }

    public final void openEdit(CheckStandModel.RowsDTO item) {
        IntentBuilder.with(this).setTargetClass(EditCheckStandActivity.class)
                .putString2("checkStandId", item.getId())
                .setRequestCode(1001).start();
    }

    @Override
    public void showCheckStand(CheckStandModel data, boolean isRefresh) {
        // A refresh replaces the rows; otherwise the page is appended.
        if (isRefresh) {
            rows.clear();
        }
        if (data != null && data.getRows() != null) {
            rows.addAll(data.getRows());
        }
        // A null reply or a null total counts as 0, which turns load more off.
        int total = data == null || data.getTotal() == null ? 0 : data.getTotal();
        // For example, 20 rows held with a total of 25 keep load more on; once the rows reach 25,
        // it turns off.
        refreshLayout.setNoMoreData(rows.size() >= total);
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showDone() {
        // Ends whichever indicator is running, as well as the loading view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void getError(String error) {
        // On failure the rows already shown stay in place.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1002 result from a screen started with 1001 reloads the list; a plain back press
        // returns the cancelled result and changes nothing.
        if (requestCode == 1001 && resultCode == 1002) {
            presenter.loadCheckStands(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashCashierDesk")) {
            // This reload passes false as the second flag, unlike the reload after a result above.
            presenter.loadCheckStands(true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
