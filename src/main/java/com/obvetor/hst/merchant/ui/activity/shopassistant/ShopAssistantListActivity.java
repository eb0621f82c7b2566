/*
 * Shows a paged, filterable list of shop staff with their shop, phone and duty status. loadData
 * builds a PShopAssistantListModel from the page counters and the current filters and hands it as
 * JSON to CheckStandPresenter4. Each page comes back through showStatus with type 100 and either
 * replaces or extends rows, depending on isLoadMore. Filters come back from the screen opened by
 * the title bar's right button. EventBus messages about created, deleted or updated staff trigger
 * a reload. The activity registers on the default EventBus in initView and unregisters in
 * onDestroy.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.CheckStandPresenter4;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GShopAssistantListModel;
import com.obvetor.hst.merchant.model.PShopAssistantListModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

public class ShopAssistantListActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements TitlebarView.onViewClick, ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public View noDataLin;
    @BindView(R.id.noData)
    public View noData;
    @BindView(R.id.tv_checkStandAddRel)
    public RelativeLayout tv_checkStandAddRel;
    /**
     * Owned here and handed to the adapter; showStatus clears it only for loads that are not
     * load-more.
     */
    public List<GShopAssistantListModel.RowsDTO> rows = new ArrayList<>();
    public BaseRecyclerAdapter<GShopAssistantListModel.RowsDTO> adapter;
    /**
     * Remembered from the last loadData call so showStatus knows whether the response appends or
     * replaces.
     */
    public boolean isLoadMore;
    /**
     * Starts at 1. Each load-more adds one and any other load resets it: two scrolls give pages 2
     * and 3, then a refresh goes back to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public PShopAssistantListModel requestModel;
    /**
     * Null until the filter screen first returns; showStatus treats empty text as no filter.
     */
    public String staffNameFilter,staffPhoneFilter,merchantIdFilter,shopNameFilter;
    public ArrayList<Integer> onDutyStatusFilter = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return 2131558515;
    }

    /**
     * Asks for the next page with isLoading false.
     */
    private void onLoadMore(RefreshLayout event) {
        loadData(true,false);
    }

    private void onRefresh(RefreshLayout event) {
        loadData(false,false);
    }

    /**
     * Any other String posted on the default bus is ignored. The three listed messages reload page
     * 1, so a staff change made on another screen appears here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("createShopAssistSucc")||msg.equals("delShopAssistSucc")||msg.equals("upShopAssistSucc")){
            loadData(false,false);
        }
    }

    @Override
    public void showProgress() {
        // Both pull indicators are finished because this one hook ends refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissProgress();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void loadData() {
        // The initial load is page 1 with isLoading true.
        loadData(false,true);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Paired with unregister in onDestroy; without this registration EventMessage is never
        // called.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        initRecycler();
    }




    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The current filters go out so the filter screen can show them; onActivityResult matches
        // request code 1002.
        IntentBuilder.with(this).setTargetClass(ShopAssistantListScreenActivity.class)
                .putString2("name", staffNameFilter)
                .putString2("phone", staffPhoneFilter)
                .putString2("shopName", shopNameFilter)
                .putString2("merchantId",merchantIdFilter)
                .putIntegerArrayList2("OnDutyList", onDutyStatusFilter)
                .setRequestCode(1002)
                .start();
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(context, msg);
    }

    @Override
    public void showStatus(int dataType, String data) {
        switch (dataType) {
            case 100:
                GShopAssistantListModel shopAssistant=JSON.parseObject(data,GShopAssistantListModel.class);
                // A refresh or filter load replaces the list; a load-more appends to it.
                if (!isLoadMore) {
                    rows.clear();//如果不是加载更多清除列表数据
                }

                rows.addAll(shopAssistant.getRows());
                // No-more-data is set once the loaded count reaches the server total. For example,
                // with a total of 23 and a page size of 10, it is set after the third page brings
                // rows to 23.
                refreshLayout.setNoMoreData(rows.size()>= shopAssistant.getTotal());
                // Both views follow the server total rather than the local rows.
                noData.setVisibility(shopAssistant.getTotal()==0? View.VISIBLE:View.GONE);
                refreshLayout.setVisibility(shopAssistant.getTotal()>0 ? View.VISIBLE:View.GONE);
                adapter.notifyDataSetChanged();
                // With no filters the add bar is back and the plain empty view is enough; the
                // shop-name filter is not checked here.
                if (TextUtils.isEmpty(staffNameFilter)&&TextUtils.isEmpty(staffPhoneFilter)&&TextUtils.isEmpty(merchantIdFilter)&& onDutyStatusFilter.size()==0){
                    tv_checkStandAddRel.setVisibility(View.VISIBLE);
                    noDataLin.setVisibility(View.GONE);
                    break;
                }else{
                    // With any of the checked filters set, an empty result shows the
                    // filtered-empty view and hides the add bar, while the plain empty view stays
                    // hidden.
                    tv_checkStandAddRel.setVisibility(shopAssistant.getTotal()==0? View.GONE:View.VISIBLE);
                    noDataLin.setVisibility(shopAssistant.getTotal()==0? View.VISIBLE:View.GONE);
                    noData.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1002, so a cancelled filter screen leaves the filters as they were.
        if (requestCode == 1002 && resultCode == 1002) {
            staffNameFilter = data.getStringExtra("name");
            staffPhoneFilter = data.getStringExtra("phone");
            shopNameFilter = data.getStringExtra("shopName");
            merchantIdFilter=data.getStringExtra("merchantId");
            // May be null if the extra is absent; loadData checks for null before using it.
            onDutyStatusFilter=data.getIntegerArrayListExtra("OnDutyList");
            loadData(false,true);
        }
    }

    /**
     * Opens the add-staff screen with request code 1001. onActivityResult does not handle that
     * code, so the list refreshes through the createShopAssistSucc event instead.
     */
    @OnClick({2131363582})
    public void onClick(View view) {
        if (view.getId() == 2131363582) {
            IntentBuilder.with(this).setTargetClass(AddShopAssistantActivity.class)
                    .setRequestCode(1001).start();
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    /**
     * The request is rebuilt on every call from the current filters, so a load-more uses the same
     * filters as the first page. The duty filter is sent only when non-empty, and shopNameFilter
     * is never put into the request.
     */
    public final void loadData(boolean isLoadMore,boolean isLoading) {
        this.isLoadMore = isLoadMore;
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        requestModel=new PShopAssistantListModel();
        requestModel.setPageNum(pageNum);
        requestModel.setPageSize(pageSize);
        requestModel.setMerchantId(merchantIdFilter);
        requestModel.setStaffName(staffNameFilter);
        requestModel.setStaffPhone(staffPhoneFilter);
        if (onDutyStatusFilter!=null && onDutyStatusFilter.size()!=0){
            requestModel.setOnDutyStatus(onDutyStatusFilter);
        }
        presenter.loadShopAssistantList(JSON.toJSONString(requestModel),isLoading);
    }

    /**
     * Both pull directions are enabled; showStatus switches load-more off through setNoMoreData
     * once all rows are loaded.
     */
    public final void initRecycler() {
        refreshLayout.setOnLoadMoreListener(ShopAssistantListActivity.this::onLoadMore);
        refreshLayout.setOnRefreshListener(ShopAssistantListActivity.this::onRefresh);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new BaseRecyclerAdapter<GShopAssistantListModel.RowsDTO>(this, 2131558695, rows) {
            @Override
            public void convert(ViewHolder holder, GShopAssistantListModel.RowsDTO item, int position) {
                //店员名称
                TextView tv_status=(TextView) holder.getView(R.id.tv_status);
                // For the status views below, a duty status of 1 gets the first label and colour,
                // and any other value gets the second.
                holder.setText(R.id.tv_name, item.getStaffName());
                //门店名称
                holder.setText(R.id.tv_shopName, item.getShopName());
                //电话
                holder.setText(2131362978, item.getStaffPhone());
                //打卡状态
                tv_status.setText(item.getOnDutyStatus()==1?"当班中":"未打卡");
                //设置背景颜色
                tv_status.setBackgroundColor(getResources().getColor(item.getOnDutyStatus()==1?2131099758:2131099767));
                //文字颜色
                tv_status.setTextColor(getResources().getColor(2131100495));
                // Each row opens the edit screen with the item's id under the key "checkStandId"
                // and request code 1001. onActivityResult does not handle that code, so the list
                // reloads on upShopAssistSucc or delShopAssistSucc instead.
                holder.setOnClickListener(R.id.ll, v -> onItemClick(item,v));
            }

            private void onItemClick(GShopAssistantListModel.RowsDTO item, View view) {
                IntentBuilder.with(ShopAssistantListActivity.this).setTargetClass(EditShopAssistantActivity.class)
                        .putString2("checkStandId", item.getId())
                        .setRequestCode(1001).start();
            }
        });
    }
}
