/*
 * Shows a paged list of devices that CashierPresenter.loadCashierPage fetches, drawn by a
 * BaseRecyclerAdapter over deviceList. Pull-to-refresh sets page to 1 and replaces the list.
 * Load-more increments page and appends. isLoadingMore tells showStatus and getError which of the
 * two they are finishing. Results arrive in showStatus under request code 100, and failures arrive
 * in getError; both end the SmartRefreshLayout animations. Row taps open the detail or broadcast
 * screens, the add button opens AddDeviceActivity, and three EventBus strings call autoRefresh,
 * which runs refreshData through the refresh listener.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import app.contract.StatusView;
import app.presenter.CashierPresenter;
import app.util.GlideUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.StatusBarUtils2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GDeviceMangerModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

/**
 * 设备管理
 */
public class DeviceManagementActivity extends BaseActivity<StatusView, CashierPresenter> implements StatusView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;


    /**
     * The adapter is built on this list in initRecycler. showStatus changes it in place with clear
     * and addAll, then calls notifyDataSetChanged so the adapter redraws.
     */
    public List<GDeviceMangerModel.RowsDTO> deviceList = new ArrayList<>();
    /**
     * Set to true by loadNextPage and to false by refreshData, and it keeps that value between
     * requests. The initial loadData call sees the default false, so its result replaces the list.
     */
    public boolean isLoadingMore;
    /**
     * page is 1-based and holds the last page requested, less one after a failed load-more. refreshData sets it to 1, and
     * loadNextPage increments it before sending the request.
     */
    public int page = 1;
    /**
     * Rows asked for per request. Paging stops through setNoMoreData in showStatus, not through
     * this value.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_management;
    }

    @Override
    public void loadData() {
        super.loadData();
        // This is the only call that passes true as the third argument; refreshData and
        // loadNextPage pass false. It requests page 1.
        presenter.loadCashierPage(page, pageSize, true);

    }

    @Override
    public void showPending(String message) {

    }

    @Override
    public void showProgress() {
        // Every successful request lands here, so the loading dialog and the refresh layout are
        // reset here, not in showStatus.
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showMessage(String msg) {
        // Pairs with showProgress, which dismisses the dialog opened here.
        showLoadingDialog(msg);
    }


    @Override
    public void initView() {
        // Registers so that EventMessage receives refresh strings from other screens. onDestroy
        // unregisters, and the two calls must stay paired.
        EventBus.getDefault().register(DeviceManagementActivity.this);
        // 沉浸式状态栏和深色字体
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("设备管理");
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
    }

    @Override
    public void getError(String error) {
        // Undoes the increment made in loadNextPage so the same page is asked for again. For
        // example, if the request for page 3 fails, page drops back to 2 and the next load-more
        // requests 3 again.
        if (isLoadingMore) {
            page--;
        }
        // Both animations are ended, marked as failed, because this method does not know which of
        // the two was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int requestCode, String data) {
        switch (requestCode) {
            //列表
            case 100:
                // fastjson maps the response into rows, which are appended, and total, which
                // drives the empty view and the end of paging.
                GDeviceMangerModel model = JSON.parseObject(data, GDeviceMangerModel.class);
                // A refresh replaces the list and a load-more appends to it. The flag is set
                // before each request is sent.
                if (!isLoadingMore) {
                    deviceList.clear(); // 若非加载更多，清空数据
                }
                deviceList.addAll(model.getRows()); // 添加新数据
                recycler.getAdapter().notifyDataSetChanged();
                LogUtils.log("list=" + deviceList.size() + "   total" + model.getTotal());
                // The empty view depends on the server total, not on the list size.
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                // Paging stops once the row count equals the total. For example, with a total of
                // 23 and pageSize 10, pages 1, 2 and 3 give 10, 20 and 23 rows, and after page 3
                // load-more is turned off.
                refreshLayout.setNoMoreData(model.getTotal() == deviceList.size());
                break;

        }

    }

    @OnClick({R.id.add})
    public void onClick(View v) {
        // Opens the add screen. This screen reloads only when EventMessage receives one of its
        // strings.
        IntentBuilder.with(activity).setTargetClass(AddDeviceActivity.class).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(DeviceManagementActivity.this);
    }

    @Override
    public CashierPresenter createPresenter() {
        return new CashierPresenter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String info) {
        // All three strings start the same autoRefresh, which goes through onRefresh to
        // refreshData and reloads from page 1. Any other string is ignored. "reflashDevicesName"
        // is posted by DeviceMangerDetailsActivity after a rename succeeds.
        if (info.equals("bindSucc")) {
            refreshLayout.autoRefresh();
        } else if (info.equals("reflashBroadCastManmageList")) {//播报管理的状态
            refreshLayout.autoRefresh();
        } else if (info.equals("reflashDevicesName")) {//设备名称，后刷新列表
            refreshLayout.autoRefresh();
        }
    }

    public final void initRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        // Both gestures are enabled. Load-more is switched off later only through setNoMoreData in
        // showStatus.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // convert runs for each row bound. Views are found by id on every bind, and every listener
        // is set again, so a recycled row shows the current item.
        recycler.setAdapter(new BaseRecyclerAdapter<GDeviceMangerModel.RowsDTO>(activity, R.layout.mgr_item_device, deviceList) {
            @Override
            public void convert(final ViewHolder holder, final GDeviceMangerModel.RowsDTO item, int position) {
                LinearLayout associated_broadcast = (LinearLayout) holder.getView(2131362041);
                ImageView imgImg = (ImageView) holder.getView(com.obvetor.hst.merchant.R.id.image);
                TextView itemMoney = (TextView) holder.getView(2131362856);
                TextView time = (TextView) holder.getView(2131362810);
                TextView tv = (TextView) holder.getView(2131362889);
                TextView tv2 = (TextView) holder.getView(2131363314);
                GlideUtils.loadImageFromActivity(activity, item.getDevicePic(), imgImg);
                itemMoney.setText(item.getDeviceAlias());
                time.setText(item.getDeviceTypeName());
                // snType chooses which identifiers appear. Type 1 shows the device SN, type 2 the
                // payment code, type 3 the payment code with the SN on the second line, and type 4
                // the SN with the TUSN on the second line.
                if (item.getSnType() == 1) {//1:设备SN
                    tv.setText("设备SN：" + item.getDeviceSn());
                } else if (item.getSnType() == 2) {//2:收款码
                    tv.setText("收款码：" + item.getQrSn());
                } else if (item.getSnType() == 3) {
                    tv.setText("收款码：" + item.getQrSn());
                    tv2.setText("设备SN：" + item.getDeviceSn());
                } else if (item.getSnType() == 4) {
                    tv.setText("设备SN：" + item.getDeviceSn());
                    tv2.setText("设备TUSN：" + item.getTusn());
                }

                // The second line is shown only for types 3 and 4, the two types that fill it.
                tv2.setVisibility(((item.getSnType() == 3 || item.getSnType() == 4) ? View.VISIBLE : View.GONE));


                // Print support wins over voice support. A supportPrint of 1 labels the entry as
                // print management and adds the printer icon. Otherwise a supportVoice of 1 labels
                // it as broadcast management. In all other cases the entry is made INVISIBLE, so
                // it keeps its space in the row. supportPrint is checked for null before it is
                // compared.
                if (item.getSupportPrint() != null && item.getSupportPrint() == 1) {
                    associated_broadcast.setVisibility(View.VISIBLE);
                    holder.setText(2131363679, "打印管理");
                    TextView tvPrintNum = (TextView) holder.getView(2131363679);//字体左边加图片
                    Drawable drawablePrint = DeviceManagementActivity.this.getResources().getDrawable(R.mipmap.icon_print);
                    tvPrintNum.setCompoundDrawablesWithIntrinsicBounds(drawablePrint, null, null, null);
                } else if (item.getSupportVoice() == 1) {
                    holder.setText(2131363679, "播报管理");
                    associated_broadcast.setVisibility(View.VISIBLE);
                    associated_broadcast.setVisibility(item.getSupportVoice() == 1 ? View.VISIBLE : View.INVISIBLE);

                } else {
                    associated_broadcast.setVisibility(View.INVISIBLE);
                }
                // The print entry and the broadcast entry both open BroadCastManageActivity,
                // passing the row item as "data".
                associated_broadcast.setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        IntentBuilder.with(activity)
                                .putSerializable2("data", item)
                                .setTargetClass(BroadCastManageActivity.class).start();
                    }
                });
                // The details screen reads the "data" extra in its initView and needs it to be
                // present.
                holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        IntentBuilder.with(activity)
                                .putSerializable2("data", item)
                                .setTargetClass(DeviceMangerDetailsActivity.class).start();
                    }
                });


            }
        });
        // The callbacks go to loadNextPage and refreshData, which keep page and isLoadingMore
        // consistent with each other.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);

    }


    private void onRefresh(RefreshLayout refreshEvent) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }


    public final void loadNextPage() {
        // The flag and the page are updated before the request is sent, so showStatus and getError
        // see the values for this request.
        isLoadingMore = true;
        page++;
        presenter.loadCashierPage(page, pageSize, false);

    }

    public final void refreshData() {
        isLoadingMore = false;
        // Resets to the first page. Because isLoadingMore is false, showStatus clears the old rows
        // before it adds the new ones.
        page = 1;
        presenter.loadCashierPage(page, pageSize, false);

    }
}
