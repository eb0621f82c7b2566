/*
 * Shows one device received as the intent's "data" extra along with the devices associated with
 * it, and lets the user remove an association or open the add screen. Loading goes through
 * CashierPresenter.loadStaffList, and results come back through showStatus. Status 104 carries the
 * association JSON that refills assocList, the adapter's backing list. Status 105 marks a finished
 * removal and triggers a reload. A row's action button builds a "remove" request, and
 * showUnbindDialog confirms it before handing it to loadCashier. Over EventBus the screen reloads
 * on "reflashBroadCastManmageList" and, after a removal, posts "reflashBroadCastManmageDetails"
 * when destroyed.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import adapter.BaseRecyclerAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AssocBean;
import com.obvetor.hst.merchant.model.GBroadCastManageModel;
import com.obvetor.hst.merchant.model.GDeviceMangerModel;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.CashierPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.GlideUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

public class BroadCastManageActivity extends BaseActivity<StatusView,CashierPresenter> implements StatusView,TitlebarView.onViewClick {

    @BindView(R.id.title)

    public TitlebarView titlebarView;

    /**
     * Device read from the "data" extra in initView; it is null when the extra is absent, which is
     * why initView, onClick, showDeviceInfo and reloadData return early on null.
     */
    public GDeviceMangerModel.RowsDTO device;

    /**
     * Null until the first 104 status arrives; until then isPrintType reads the device's flag.
     */
    public GBroadCastManageModel model;

    @BindView(R.id.refreshLayout)

    public SmartRefreshLayout refreshLayout;

    /**
     * Set once a removal succeeds (status 105); onDestroy reads it to decide whether to notify the
     * details screen.
     */
    public boolean needReflash;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * The confirmation dialog last opened, if any; showUnbindDialog dismisses it before creating a
     * new one, so a second tap replaces the first dialog.
     */
    public ConfirmDialog2 dialog;

    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.number)
    public TextView number;

    @BindView(R.id.sn)
    public TextView sn;

    @BindView(R.id.deviceNum)
    public TextView deviceNum;

    @BindView(R.id.tv_manager_tip)
    public TextView tv_manager_tip;

    /**
     * Backing list handed to the adapter in initList; it is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged is all the adapter needs after a reload.
     */
    public List<AssocBean> assocList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast_manage;
    }

    /**
     * 注解订阅 EventBus 消息，刷新数据页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String action) {
        // Only this exact string triggers a reload; it is the one BroadCastManageAddActivity posts
        // after adding an association, and any other string event is ignored.
        if(action .equals("reflashBroadCastManmageList")){
            showLoading();
            reloadData();
        }
    }

    @Override
    public void showProgress() {
        // Ends every loading state at once: the loading dialog, the pull-to-refresh spinner, and
        // further loading by flagging that no more data exists.
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void showPending(String msg) {

    }

    @Override
    public void showMessage(String msg) {
        // Shows the message through the loading indicator rather than a toast; errors go to
        // getError instead.
        showLoading(msg);
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so EventMessage can only fire between the
        // two.
        EventBus.getDefault().register(this);
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        // A missing extra yields null, which is handled a few lines below after the list is built.
        device = (GDeviceMangerModel.RowsDTO) getIntent().getSerializableExtra("data");
        // The list and its adapter are set up before the null check, so recycler.getAdapter() and
        // the refresh listener exist even when no device was passed.
        initList();
        if(device == null)return;
        Integer supportPrint = device.getSupportPrint();
        // The title changes only when supportPrint is exactly 1; null or any other value keeps the
        // layout's default title.
        if(supportPrint!= null){
            if(supportPrint == 1){
                titlebarView.setTitle("打印管理");
            }
        }
        // The initial load passes true as the second argument, whereas reloadData passes false;
        // the response arrives in showStatus as status 104.
        presenter.loadStaffList(device.getDeviceId(),true);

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
        // Errors appear as a toast and leave the current list untouched.
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void showStatus(int status, String message) {
        // Status codes not handled below are ignored.
        switch (status) {
            // 关联设备列表
            case 104:
                // The header is refreshed on each list response, so it stays empty until the first
                // successful load.
                showDeviceInfo();
                // Stored in the field so isPrintType switches from the device's flag to the
                // server's flag from here on.
                model = JSON.parseObject(message, GBroadCastManageModel.class);
                // Cleared before either list is added, so a reload replaces rows instead of
                // appending duplicates.
                assocList.clear();
                Integer supportPrint = model.getSupportPrint();
                // Printer associations are added only when the response has supportPrint equal to
                // 1 and a non-null print list; this block sets the count, the tip label and the
                // empty view from printTotal.
                if(supportPrint!= null){
                    if(model.getSupportPrint() == 1){
                        if(model.getAssocPrintList() != null){
                            assocList.addAll(model.getAssocPrintList());
                            deviceNum.setText(model.getPrintTotal()+"台");
                            tv_manager_tip.setText("关联打印设备：");
                            noDataLin.setVisibility(model.getPrintTotal() == 0 ? View.VISIBLE : View.GONE);
                            // Marks the list complete when the server total equals the rows held;
                            // for example, printTotal 2 with 2 rows gives true.
                            refreshLayout.setNoMoreData(model.getPrintTotal() == assocList.size());
                        }
                    }
                }

                // Runs after the print block and appends to the same list, so when both lists are
                // present the rows hold both, and the count text, empty view and no-more-data flag
                // are overwritten from getTotal.
                if(model.getAssocList() != null){
                    assocList.addAll(model.getAssocList());
                    deviceNum.setText(model.getTotal()+"台");
                    noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                    refreshLayout.setNoMoreData(model.getTotal() == assocList.size());
                }

                // The adapter reads assocList directly, so one notify covers the in-place refill.
                recycler.getAdapter().notifyDataSetChanged();
                break;
            // 取消关联完成
            case 105:
                // Remembered so onDestroy tells the details screen that the associations changed.
                needReflash = true;
                ToastUtils2.showToast("取消成功", ToastUtils2.ToastType.POINT);
                // Fetches the list again; the removed row disappears when the next 104 response
                // refills assocList.
                reloadData();
                break;

        }
    }

    @OnClick({R.id.addBtn})
    public void onClick(View view) {
        // Without a device there is no id to add associations to, so the button does nothing.
        if(device == null)return;
        // isPrintType is evaluated at tap time, so it reflects the loaded model if one has arrived
        // and the device's own flag otherwise; the add screen receives it with the device id and
        // alias.
        IntentBuilder.with(context)
                .putString2("name", device.getDeviceAlias())
                .putString2("deviceId",device.getDeviceId())
                .putBoolean2("isPrintType", isPrintType())
                .setTargetClass(BroadCastManageAddActivity.class)
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering; the flag is set only after a successful removal, so opening
        // and closing the screen without removing anything posts nothing.
        if (needReflash) EventBus.getDefault().post("reflashBroadCastManmageDetails");
        EventBus.getDefault().unregister(this);
    }



    /**
     * Fills the header from device, with snType choosing the identifiers: 1 shows deviceSn alone,
     * 2 shows qrSn alone, 3 shows qrSn with deviceSn on the second line, and 4 shows deviceSn with
     * tusn on the second line. Any other value leaves both text views as they were.
     */
    public final void showDeviceInfo() {
        if (device == null) return;
        name.setText(device.getDeviceAlias()+"("+device.getDeviceTypeName()+")");
        GlideUtils.loadImageFromActivity(context, device.getDevicePic(), image);
        if (device.getSnType()==1) {
            number.setText("设备SN："+device.getDeviceSn());
            sn.setVisibility(View.GONE);
        } else if (device.getSnType()==2) {
            number.setText("收款码："+device.getQrSn());
            sn.setVisibility(View.GONE);
        } else if (device.getSnType()==3) {
            number.setText("收款码："+device.getQrSn());
            sn.setText("设备SN："+device.getDeviceSn());
            sn.setVisibility(View.VISIBLE);
        } else if (device.getSnType() ==4) {
            number.setText("设备SN："+device.getDeviceSn());
            sn.setText("设备TUSN："+device.getTusn());
            sn.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Pull-to-refresh handler registered in initList; the event argument is not used.
     */
    private void onRefresh(RefreshLayout event) {
        reloadData();
    }
    /**
     * Sets up a pull-to-refresh list with load-more off, backed by assocList. Each row shows alias
     * and type name plus an identifier chosen by snType (1 gives deviceSn, 2 or 3 gives qrSn). Its
     * action button builds a "remove" PUpdataDevice with this screen's device as main and the
     * row's device as sub, serialised to JSON for showUnbindDialog.
     */
    public final void initList() {
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(true);
        recycler.setAdapter(new BaseRecyclerAdapter<AssocBean>(context, R.layout.item_choosed_employ, assocList) {
            @Override
            public void convert(ViewHolder holder, AssocBean item, int pos) {
                TextView name = (TextView) holder.getView(R.id.name);
                TextView number = (TextView) holder.getView(R.id.number);
                TextView action = (TextView) holder.getView(R.id.action);

                name.setText(item.getDeviceAlias()+"("+item.getDeviceTypeName()+")");
                if (item.getSnType()==1) {
                    number.setText("设备SN：" + item.getDeviceSn());
                } else if (item.getSnType()==2||item.getSnType()==3) {
                    number.setText("收款码：" + item.getQrSn());
                }
                action.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        PUpdataDevice pUpdataDevice = new PUpdataDevice();
                        pUpdataDevice.setAction("remove");
                        // Rows come only from a status 104 response, and the shown loads start
                        // only when device is non-null.
                        pUpdataDevice.setMainDeviceId(device.getDeviceId());
                        pUpdataDevice.setSubDeviceId(item.getDeviceId());
                        showUnbindDialog(JSON.toJSONString(pUpdataDevice));
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(BroadCastManageActivity.this::onRefresh);
    }

    /**
     * Reads supportPrint from the loaded model once status 104 has arrived, otherwise from the
     * device extra. The result is true only for a non-null value equal to 1; for example, null or
     * 0 gives false.
     */
    public final boolean isPrintType(){
        Integer supportPrint = model != null ? model.getSupportPrint() : device.getSupportPrint();
        if(supportPrint != null){
            if(supportPrint == 1)return true;
        }
        return false;
    }

    public final void reloadData() {
        // With no device there is nothing to fetch, but a spinner started by pull-to-refresh still
        // has to stop.
        if(device == null){
            refreshLayout.finishRefresh();
            return;
        }
        // Passes false as the second argument, unlike the initial load in initView.
        presenter.loadStaffList(device.getDeviceId(),false);
    }


    /**
     * action is the JSON request built by the row's button and is sent only from the confirm
     * callback; the wording depends on isPrintType when the dialog opens.
     */
    public final void showUnbindDialog(String action) {
        String str = "";
        if(isPrintType()){
            str = "取消关联后该设备交易的订单将不能通过当前设备打印，是否确认？";
        }else{
            str = "取消关联后该设备交易将不再播报！";
        }
        String msg = str;
        if (TextUtils.isEmpty(msg)) return;
        // Dismisses a dialog left from an earlier tap before the reference is replaced, so it is
        // not left on screen without a handle.
        if (dialog != null) dialog.dismissDialog();
        dialog = new ConfirmDialog2(context, "取消关联确认", msg, 3);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {
                // isPrintType is read again at confirm time and sent with the request; success
                // returns as status 105.
                presenter.loadCashier(action,isPrintType());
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
