/*
 * Shows one cashier desk: its name, and two tabs listing the devices and shop assistants
 * associated with it, with actions to rename, delete, add associations and cancel them. User
 * actions call CheckStandPresenter, and its replies return through showPair tagged with a type
 * string, which refills a list, updates the name or closes the screen. The checkStandId read from
 * the launching intent is passed to every presenter call. The showingDevices flag decides which
 * tab is visible and which list loadList fetches. EventBus strings, both received and posted,
 * trigger reloads here and on other screens after changes.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.model.CheckStandDetailsModel;
import com.obvetor.hst.merchant.model.RelevanceDeviceModel;
import com.obvetor.hst.merchant.model.RelevanceShopAssistantModel;
import com.obvetor.hst.merchant.ui.activity.shopassistant.RelevanceShopAssistantListActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import app.contract.BaseView;

import app.dialog.ConfirmDialog2;
import app.dialog.InputDialog;

import holder.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.CheckStandPresenter;

import app.util.GlideUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.StatusBarUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

public class CheckStandDetailsActivity extends BaseActivity<BaseView, CheckStandPresenter> implements BaseView {
    @BindView(2131361933)
    public TextView addTv;
    @BindView(2131361979)
    public TextView associateClerkLine;
    @BindView(2131361980)
    public TextView associateClerkTv;
    @BindView(2131361983)
    public TextView associatedDeviceLine;
    @BindView(2131361984)
    public TextView associatedDeviceTv;
    /**
     * Stays true once set; after that the clerk list is reloaded only by pull-to-refresh, events,
     * activity results or cancellations.
     */
    public boolean clerkListRequested;
    /**
     * Read from the "checkStandId" intent extra; getStringExtra yields null if the extra is
     * absent.
     */
    public String checkStandId;
    public ConfirmDialog2 confirmDialog;
    @BindView(2131362350)
    public TextView et_edit_check_stand_name;
    public InputDialog inputDialog;
    @BindView(2131362875)
    public View noDataLin;
    @BindView(2131363086)
    public RecyclerView recycler;
    @BindView(2131363091)
    public RecyclerView recyclerShopAssistant;
    @BindView(2131363106)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363107)
    public SmartRefreshLayout refreshLayoutShopAssistant;
    @BindView(2131363299)
    public TextView shopName;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    public String merchantId;
    /**
     * Holds the name submitted in the rename dialog until the "updata" reply arrives, when
     * onRenameSuccess displays it.
     */
    public String pendingName;
    /**
     * Cleared and refilled in place by showPair rather than reassigned; the device adapter is
     * created over this same list.
     */
    public List<RelevanceDeviceModel> deviceList = new ArrayList();
    public List<RelevanceShopAssistantModel> shopAssistantList = new ArrayList();
    /**
     * Starts true, so the first loadList call in initData fetches devices.
     */
    public boolean showingDevices = true;

    @Override
    public int getLayoutId() {
        return 2131558447;
    }

    /**
     * Needs checkStandId, which initView reads from the intent; fetches the desk details and,
     * since showingDevices starts true, the device list.
     */
    @Override
    public void initData() {
        ((CheckStandPresenter) this.presenter).loadCheckStand(this.checkStandId);
        loadList(true);
    }

    @Override
    public void initListener() {
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Result code 1002 is set only after onActivityResult has recorded a change;
                // otherwise the screen closes without setting a result.
                if (!CheckStandDetailsActivity.this.shopAssistantChanged) {
                    CheckStandDetailsActivity.this.finish();
                    return;
                }
                Intent intent = new Intent();
                CheckStandDetailsActivity.this.setResult(1002, intent);
                CheckStandDetailsActivity.this.finish();
            }

            @Override
            public void rightClick() {
                // The id argument is empty because deletion uses checkStandId directly.
                CheckStandDetailsActivity.this.showConfirm("delete", "删除后将会解除该收银台关联的收银员与设备，历史交易数据保留！请确认是否删除？", "");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Registration lets EventMessage receive posted strings; onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.shopName.setText(getIntent().getStringExtra("shopName"));
        this.checkStandId = getIntent().getStringExtra("checkStandId");
        this.merchantId = getIntent().getStringExtra("merchantId");
        // Both lists are set up before any data arrives, so their adapters start over empty lists.
        setupDeviceList();
        setupShopAssistantList();
        updateTabState();
    }

    /**
     * Restyles both tabs from showingDevices. For true: device label bold (style 1), its underline
     * VISIBLE (0), device list VISIBLE; clerk underline INVISIBLE (4, keeping its space) and clerk
     * list GONE (8). The empty view follows the size of the visible tab's list.
     */
    public final void updateTabState() {
        this.associatedDeviceTv.setTextColor(getResources().getColor(this.showingDevices ? 2131099875 : 2131100454));
        this.associatedDeviceTv.setTypeface(null, this.showingDevices ? 1 : 0);
        this.associatedDeviceLine.setVisibility(this.showingDevices ? 0 : 4);
        this.refreshLayout.setVisibility(this.showingDevices ? 0 : 8);
        this.associateClerkTv.setTextColor(getResources().getColor(this.showingDevices ? 2131100454 : 2131099875));
        this.associateClerkTv.setTypeface(null, this.showingDevices ? 0 : 1);
        this.associateClerkLine.setVisibility(this.showingDevices ? 4 : 0);
        this.refreshLayoutShopAssistant.setVisibility(this.showingDevices ? 8 : 0);
        this.addTv.setText(this.showingDevices ? "关联设备" : "关联店员");
        if (this.showingDevices) {
            this.noDataLin.setVisibility(this.deviceList.size() == 0 ? 0 : 8);
        } else {
            this.noDataLin.setVisibility(this.shopAssistantList.size() == 0 ? 0 : 8);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Ends any pull-to-refresh or load-more animation on both layouts, whichever tab is showing,
     * then hides the loading indicator.
     */
    @Override
    public void showProgress() {
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.refreshLayoutShopAssistant.finishRefresh();
        this.refreshLayoutShopAssistant.finishLoadMore();
        hideLoading();
    }

    @Override
    public void getError(String err_msg) {
        com.obvetor.hst.merchant.utils.ToastUtils2.showToast(err_msg, com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String type, String data) {
        LogUtils.debug("type=" + type);
        if (type.equals("details")) {
            CheckStandDetailsModel model = (CheckStandDetailsModel) JSON.parseObject(data, CheckStandDetailsModel.class);
            // The name from the details reply is written only if the field is still empty, so a
            // name already shown is not replaced.
            if (TextUtils.isEmpty(this.et_edit_check_stand_name.getText().toString())) {
                this.et_edit_check_stand_name.setText(model.getCashierName());
            }
        } else if (type.equals("delete")) {
            onDeleteSuccess();
        } else if (type.equals("updata")) {
            onRenameSuccess();
        } else if (type.equals("deviceList")) {
            // Rows whose associateStatus is 0 or -1 are removed before display; for statuses [1,
            // 0, -1, 1], two devices remain. The empty view is then set from what is left, and
            // setupDeviceList only notifies the existing adapter.
            this.deviceList.clear();
            List<RelevanceDeviceModel> list = JSON.parseArray(data, RelevanceDeviceModel.class);
            Iterator<RelevanceDeviceModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                RelevanceDeviceModel item = iterator.next();
                if (item.getAssociateStatus().intValue() == 0 || item.getAssociateStatus().intValue() == -1) {
                    iterator.remove();
                }
            }
            this.deviceList.addAll(list);
            this.noDataLin.setVisibility(this.deviceList.size() == 0 ? 0 : 8);
            setupDeviceList();
        } else if (type.equals("shopAssistantList")) {
            // Same filter for assistants: rows with associateStatus 0 or -1 are dropped before the
            // list is refilled and the empty view is set.
            this.shopAssistantList.clear();
            List<RelevanceShopAssistantModel> list2 = JSON.parseArray(data, RelevanceShopAssistantModel.class);
            Iterator<RelevanceShopAssistantModel> iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                RelevanceShopAssistantModel item2 = iterator2.next();
                if (item2.getAssociateStatus().intValue() == 0 || item2.getAssociateStatus().intValue() == -1) {
                    iterator2.remove();
                }
            }
            this.shopAssistantList.addAll(list2);
            this.noDataLin.setVisibility(this.shopAssistantList.size() == 0 ? 0 : 8);
            setupShopAssistantList();
        } else if (type.equals("cancelDevices") || type.equals("cancelStaff")) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("取消成功！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            loadList(true);
            EventBus.getDefault().post("reflashCashierDesk");
        }
    }

    /**
     * 2131361934 opens the association picker for the visible tab; 2131361978 switches to the
     * clerk tab; 2131361982 switches to devices; 2131362350 opens the rename dialog.
     */
    @OnClick({2131361982, 2131361978, 2131361934, 2131362350})
    public void onClick(View view) {
        int id = view.getId();
        if (id != 2131361934) {
            if (id == 2131361978) {
                this.showingDevices = false;
                updateTabState();
                // the clerk list is loaded the first time its tab is opened
                if (!this.clerkListRequested) {
                    this.clerkListRequested = true;
                    loadList(true);
                }
            } else if (id == 2131361982) {
                this.showingDevices = true;
                updateTabState();
            } else if (id == 2131362350) {
                showRenameDialog();
            }
        } else if (this.showingDevices) {
            // Both pickers receive checkStandId as "cashierId" and use request code 1001, which
            // onActivityResult checks.
            IntentBuilder.with((Activity) this).setTargetClass(RelevanceDeviceListActivity.class).putString("cashierId", this.checkStandId).setRequestCode(1001).start();
        } else {
            IntentBuilder.with((Activity) this).setTargetClass(RelevanceShopAssistantListActivity.class).putString("cashierId", this.checkStandId).setRequestCode(1001).start();
        }
    }

    @Override
    public CheckStandPresenter createPresenter() {
        return new CheckStandPresenter();
    }

    /**
     * Only the first call, from initView, builds the adapter and refresh listener; later calls
     * from showPair just notify the adapter. Load-more is disabled, so only pull-to-refresh calls
     * loadList(false).
     */
    public final void setupDeviceList() {
        if (this.recycler.getAdapter() != null) {
            this.recycler.getAdapter().notifyDataSetChanged();
            return;
        }
        this.refreshLayout.setOnRefreshListener(layout -> onDeviceRefresh(layout));
        this.refreshLayout.setEnableLoadMore(false);
        this.recycler.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recycler.setAdapter(new BaseRecyclerAdapter<RelevanceDeviceModel>(this, 2131558646, this.deviceList) {
            @Override
            public void convert(ViewHolder holder, RelevanceDeviceModel model, int position) {
                GlideUtils.loadImageFromActivity(CheckStandDetailsActivity.this.activity, model.getDevicePic(), (ImageView) holder.getView(com.obvetor.hst.merchant.R.id.image));
                holder.setText(2131362856, model.getDeviceAlias() + "(" + model.getDeviceTypeName() + ")");
                TextView deviceTv1 = (TextView) holder.getView(2131363314);
                TextView deviceTv = (TextView) holder.getView(2131362889);
                // snType picks the label. 1 shows the device SN, 2 the payment code, 3 the payment
                // code plus the device SN on a second line, and any other value shows the qrSn
                // under a TUSN label.
                if (model.getSnType().intValue() == 1) {
                    deviceTv.setText("设备SN：" + model.getDeviceSn());
                } else if (model.getSnType().intValue() == 2) {
                    deviceTv.setText("收款码：" + model.getQrSn());
                } else if (model.getSnType().intValue() == 3) {
                    deviceTv.setText("收款码：" + model.getQrSn());
                    deviceTv1.setText("设备SN：" + model.getDeviceSn());
                } else {
                    deviceTv.setText("TUSN：" + model.getQrSn());
                }
                // The second line is hidden for every type but 3, so a recycled row keeps no stale
                // SN line.
                deviceTv1.setVisibility(model.getSnType().intValue() == 3 ? 0 : 8);
                // The row's 2131362294 view asks for confirmation, then cancels this device's
                // association using its deviceId.
                holder.getView(2131362294).setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View view2) {
                        CheckStandDetailsActivity.this.showConfirm("cancelEquipment", "请确认是否取消设备与收银台的关联！", model.getDeviceId());
                    }
                });
            }
        });
    }

    /**
     * loadList picks the list from showingDevices, not from the layout that was pulled; only the
     * visible tab's layout can be pulled.
     */
    private void onDeviceRefresh(RefreshLayout layout) {
        loadList(false);
    }

    public final void setupShopAssistantList() {
        if (this.recyclerShopAssistant.getAdapter() != null) {
            this.recyclerShopAssistant.getAdapter().notifyDataSetChanged();
            return;
        }
        this.refreshLayoutShopAssistant.setOnRefreshListener(layout -> onShopAssistantRefresh(layout));
        this.refreshLayoutShopAssistant.setEnableLoadMore(false);
        this.recyclerShopAssistant.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recyclerShopAssistant.setAdapter(new BaseRecyclerAdapter<RelevanceShopAssistantModel>(this, 2131558648, this.shopAssistantList) {
            @Override
            public void convert(ViewHolder holder, RelevanceShopAssistantModel model, int position) {
                // A staffType of 1 selects one text resource for the role label; any other value
                // selects the other.
                boolean ishead = model.getStaffType().intValue() == 1;
                holder.setTextRes(2131363363, ishead ? 2131689686 : 2131689690);
                holder.setText(2131362856, model.getStaffName());
                holder.setText(2131362978, model.getStaffPhone());
                holder.getView(2131362294).setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Passes the row's getId() value, which cancelStaff receives as the
                        // association id.
                        CheckStandDetailsActivity.this.showConfirm("cancelShopAssist", "请确认是否取消店员与收银台的关联！", model.getId());
                    }
                });
            }
        });
    }

    /**
     * isRefresh is true for initial, event-driven and post-change loads and false for
     * pull-to-refresh; only the visible tab's list is requested.
     */
    public final void loadList(boolean isRefresh) {
        if (this.showingDevices) {
            ((CheckStandPresenter) this.presenter).loadDeviceList(this.checkStandId, isRefresh);
        } else {
            ((CheckStandPresenter) this.presenter).loadShopAssistantList(this.checkStandId, isRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String str) {
        // Only these two strings trigger a reload, and only the visible tab's list is reloaded;
        // any other posted string is ignored.
        if (str.equals("createShopAssistSucc") || str.equals("bindSucc")) {
            loadList(true);
        }
    }

    private void onShopAssistantRefresh(RefreshLayout layout) {
        loadList(false);
    }

    /**
     * The action string sets both the dialog's labels and the presenter call; id is the device or
     * association id, empty for delete.
     */
    public final void showConfirm(final String action, String err_msg, final String id) {
        showConfirmDialog("提示", err_msg, action, new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View view) {
                // The dialog's left button is labelled with the action and runs it; the right one
                // reads 取消. Any action other than delete or cancelEquipment falls through to cancelStaff.
                if (action.equals("delete")) {
                    ((CheckStandPresenter) CheckStandDetailsActivity.this.presenter).deleteCheckStand(CheckStandDetailsActivity.this.checkStandId);
                } else if (action.equals("cancelEquipment")) {
                    ((CheckStandPresenter) CheckStandDetailsActivity.this.presenter).cancelDevices(CheckStandDetailsActivity.this.checkStandId, id);
                } else {
                    ((CheckStandPresenter) CheckStandDetailsActivity.this.presenter).cancelStaff(CheckStandDetailsActivity.this.checkStandId, id);
                }
            }

            @Override
            public void onConfirmClick(View view) {
            }
        });
    }

    /**
     * Any open dialog is dismissed first, so only one confirmation is open at a time. Non-delete
     * messages are centred (Gravity.CENTER is 17), and the action button reads 删除 for delete and
     * 解除关联 otherwise.
     */
    public void showConfirmDialog(String title, String message, String action, ConfirmDialog2.ConfirmDialogListener listener) {
        if (this.confirmDialog != null) {
            this.confirmDialog.dismissDialog();
        }
        this.confirmDialog = new ConfirmDialog2(this.activity, title, message, false, false);
        if (!action.equals("delete")) {
            this.confirmDialog.setMessageGravity(17);
        }
        this.confirmDialog.setOnBtnOnClickListener(listener);
        this.confirmDialog.setCancelText(action.equals("delete") ? "删除" : "解除关联");
        this.confirmDialog.setConfirmText("取消");
        this.confirmDialog.showDialog();
    }

    /**
     * A new dialog is built on every call, so the listener below is attached to the dialog being
     * shown.
     */
    public final void showRenameDialog() {
        if (this.inputDialog != null) {
            this.inputDialog.dismiss();
            this.inputDialog = null;
        }
        if (this.inputDialog == null) {
            this.inputDialog = new InputDialog(this.activity, "修改收银台名称", "请输入新的收银台名称（10字以内）");
        }
        this.inputDialog.setConfirmText("确认");
        this.inputDialog.setOnBtnOnClickListener(new InputDialog.InputListener() {
            @Override
            public void onConfirm(View view, String input) {
                // Invalid input leaves the dialog open. Empty input shows an error, and a name
                // longer than 10 characters shows a toast, so a 10-character name is sent but an
                // 11-character one is not. The dialog is dismissed only once the update is
                // requested.
                if (TextUtils.isEmpty(input)) {
                    CheckStandDetailsActivity.this.getError("请输入新的收银台名称");
                    return;
                }
                CheckStandDetailsActivity.this.pendingName = input;
                if (TextUtils.isEmpty(CheckStandDetailsActivity.this.pendingName)) {
                    CheckStandDetailsActivity.this.getError("请点击填写收银台名称");
                } else if (CheckStandDetailsActivity.this.pendingName.length() > 10) {
                    ToastUtils2.showToast(CheckStandDetailsActivity.this.activity, "收银台名称长度为不能大于10个字符");
                } else {
                    ((CheckStandPresenter) CheckStandDetailsActivity.this.presenter).updateCheckStand(CheckStandDetailsActivity.this.checkStandId, CheckStandDetailsActivity.this.pendingName, CheckStandDetailsActivity.this.merchantId);
                    CheckStandDetailsActivity.this.inputDialog.dismiss();
                }
            }

            @Override
            public void onCancel(View view) {
            }
        });
        this.inputDialog.show();
    }

    /**
     * Uses the same result code 1002 that the back button sets after changes.
     */
    public final void onDeleteSuccess() {
        ToastUtils2.showToast(this, "删除成功");
        setResult(1002, new Intent());
        finish();
    }

    public final void onRenameSuccess() {
        ToastUtils2.showToast(this, "修改成功");
        // The displayed name comes from pendingName; the reply's data is not read.
        this.et_edit_check_stand_name.setText(this.pendingName);
        EventBus.getDefault().post("reflashCashierDesk");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code of both association pickers, and only result code 1002 counts
        // as a change. The flag and the "reflashShopAssistant" post happen whichever picker
        // returned.
        if (requestCode == 1001 && resultCode == 1002) {
            loadList(true);
            this.shopAssistantChanged = true;
            EventBus.getDefault().post("reflashShopAssistant");
        }
    }

    /**
     * Read by the title bar's back handler to choose whether to return result code 1002.
     */
    public boolean shopAssistantChanged = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
