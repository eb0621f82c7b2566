/*
 * Lists devices that can be associated with a given device and adds the one the user confirms.
 * initView reads the deviceId, name and isPrintType extras and asks CashierPresenter.loadStaffList
 * for candidates, and status 106 refills the list that backs the adapter. A row's add button
 * builds a "create" PUpdataDevice, and showConfirmDialog confirms it before passing it to
 * loadCashier. Status 105 marks success and closes the screen, and onDestroy then posts
 * "reflashBroadCastManmageList", the event the management screen reloads on.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import adapter.BaseRecyclerAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GBroadCastManageAddModel;
import com.obvetor.hst.merchant.model.postmodel.PUpdataDevice;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import app.contract.StatusView;

import app.dialog.ConfirmDialog2;

import holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.presenter.CashierPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.StatusBarUtils2;

public class BroadCastManageAddActivity extends BaseActivity<StatusView,CashierPresenter> implements StatusView,TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Set by a successful add (status 105) and read in onDestroy; it stays false if the user
     * leaves without adding.
     */
    public boolean added;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;

    /**
     * Taken from the isPrintType extra, false when absent; it is passed to both presenter calls
     * and picks the confirmation wording.
     */
    public boolean printType;
    
    /**
     * The adapter's backing list, refilled in place on each status 106.
     */
    public List<GBroadCastManageAddModel> candidates = new ArrayList<>();

    /**
     * Used as the main device id in each create request and in every load.
     */
    public String deviceId;

    /**
     * Named inside the confirmation message for the device that will print or announce.
     */
    public String deviceName;

    public ConfirmDialog2 dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast_manage_add;
    }

    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void showPending(String msg) {

    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("name");
        printType = getIntent().getBooleanExtra("isPrintType", false);
        initList();
        // An empty id skips the load, leaving the list empty; the adapter is already attached by
        // initList.
        if(deviceId.isEmpty())return;
        // Unlike the management screen, this call also passes printType; the reply arrives as
        // status 106.
        presenter.loadStaffList(deviceId,false,printType);
    }

    @Override
    public CashierPresenter createPresenter() {
        return new CashierPresenter();
    }

    @Override
    public void rightClick() {

    }
    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void showStatus(int status, String message) {
        switch (status) {
            // 可添加的设备列表
            case 106:
                // candidates, the list given to the adapter in initList, is refilled in place
                // below instead of being replaced by this parsed list.
                List<GBroadCastManageAddModel> list = JSON.parseArray(message,GBroadCastManageAddModel.class);
                candidates.clear();
                candidates.addAll(list);
                recycler.getAdapter().notifyDataSetChanged();
                // The empty view shows when the response holds no candidates; for example, "[]"
                // gives size 0.
                noDataLin.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            // 添加关联完成
            case 105:
                // Read by onDestroy, which runs after the finish below.
                added = true;
                ToastUtils2.showToast("添加成功", ToastUtils2.ToastType.POINT);
                // Closes after the first successful add, so adding another device requires
                // reopening the screen.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The management screen reacts to this exact string by reloading its association list.
        if(added)EventBus.getDefault().post("reflashBroadCastManmageList");
    }


    private void onRefresh(RefreshLayout event) {
        reloadData();
    }
    /**
     * Sets up a pull-to-refresh list without load-more, backed by candidates. Each row shows alias
     * with type and an identifier chosen by snType (1 gives deviceSn, 2 or 3 gives qrSn). Its add
     * button builds a "create" request with deviceId as main and the row's device as sub, then
     * asks for confirmation with wording that names deviceName and depends on printType.
     */
    public final void initList() {
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        recycler.setAdapter(new BaseRecyclerAdapter<GBroadCastManageAddModel>(context, R.layout.item_employ, candidates) {
            @Override
            public void convert(ViewHolder holder, GBroadCastManageAddModel item, int pos) {
                TextView name = (TextView) holder.getView(R.id.name);
                TextView number = (TextView) holder.getView(R.id.number);
                TextView add = (TextView) holder.getView(R.id.add);

                name.setText(item.getDeviceAlias()+"("+item.getDeviceTypeName()+")");
                if (item.getSnType()==1) {
                    number.setText("设备SN：" + item.getDeviceSn());
                } else if (item.getSnType()==2||item.getSnType()==3) {
                    number.setText("收款码：" + item.getQrSn());
                }
                add.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        PUpdataDevice pUpdataDevice = new PUpdataDevice();
                        pUpdataDevice.setAction("create");
                        pUpdataDevice.setMainDeviceId(deviceId);
                        pUpdataDevice.setSubDeviceId(item.getDeviceId());
                        String msg = "";
                        if(printType){
                            msg = "添加成功后该设备交易将在"+deviceName+"上进行打印！";
                        }else{
                            msg = "添加成功后该设备交易将在"+deviceName+"上进行播报！";
                        }
                        showConfirmDialog(msg,JSON.toJSONString(pUpdataDevice));
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(BroadCastManageAddActivity.this::onRefresh);
    }

    public final void reloadData() {
        // With no device id there is nothing to query, but the pull-to-refresh spinner still has
        // to stop.
        if(deviceId.isEmpty()){
            refreshLayout.finishRefresh();
            return;
        }
        presenter.loadStaffList(deviceId,false,printType);
    }

    /**
     * action is the JSON create request and is sent only when the user confirms; an empty msg
     * opens nothing.
     */
    public final void showConfirmDialog(String msg, String action) {
        if (TextUtils.isEmpty(msg)) return;
        // Any earlier dialog is dismissed before the reference is replaced.
        if (dialog != null) dialog.dismissDialog();
        dialog = new ConfirmDialog2(context, "提示", msg, 3);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {
                // printType goes with the request; success arrives as status 105, which closes the
                // screen.
                presenter.loadCashier(action,printType);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        dialog.setConfirmButtonText("确认");
        dialog.setCancelText("取消");
        dialog.showDialog();
    }
}
