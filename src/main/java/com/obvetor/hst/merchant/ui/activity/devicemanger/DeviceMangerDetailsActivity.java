/*
 * Shows one device. The device row comes from the "data" intent extra, and its details come from
 * CashierPresenter.loadStaffList, queried by device id. Request code 104 refills the fields taken
 * from the intent row, then sets the print and voice sections from the details response. Renaming
 * goes from showEditNameDialog, which checks the input and keeps newDeviceName, to modifyCashier.
 * On code 109 the new name is applied to the local row and "reflashDevicesName" is posted so the
 * list screen reloads. Broadcast-management events request the details again, and taps on
 * identifier rows copy their text to the clipboard.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import app.contract.StatusView;
import app.dialog.InputDialog;
import app.presenter.CashierPresenter;
import app.util.GlideUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GDeviceMangerDetailsModel;
import com.obvetor.hst.merchant.model.GDeviceMangerModel;
import com.obvetor.hst.merchant.model.postmodel.PUpdataDevicesName;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatTextView;

/**
 * 设备管理详情
 */
public class DeviceMangerDetailsActivity extends BaseActivity<StatusView, CashierPresenter> implements StatusView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv22)
    public TextView tv22;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.associated_broadcast)
    public RelativeLayout associatedBroadcast;
    @BindView(R.id.associated_print)
    public View associated_print;
    @BindView(R.id.deviceName)
    public TextView deviceName;
    @BindView(R.id.equipmentType)
    public TextView equipmentType;
    @BindView(R.id.deviceModel)
    public TextView deviceModel;
    @BindView(R.id.bindingTime)
    public TextView bindingTime;
    @BindView(R.id.deviceID)
    public TextView deviceID;
    @BindView(R.id.receiptCodeNumber)
    public TextView receiptCodeNumber;
    @BindView(R.id.iccidCode)
    public TextView iccidCode;
    @BindView(R.id.deviceIDLin)
    public RelativeLayout deviceIDLin;
    @BindView(R.id.receiptCodeNumberLin)
    public RelativeLayout receiptCodeNumberLin;
    @BindView(R.id.iccidCodeLin)
    public RelativeLayout iccidCodeLin;
    @BindView(R.id.tv_print_num)
    public TextView tv_print_num;
    @BindView(R.id.rl_pos_device)
    public RelativeLayout rl_pos_device;
    @BindView(R.id.tv_pos_device)
    public TextView tv_pos_device;
    @BindView(R.id.tv_copy_tusn)
    public SkinCompatTextView tv_copy_tusn;

    /**
     * Set from the intent in initView and used there, in fillDeviceInfo and in EventMessage with
     * no null check, so the extra must be present.
     */
    public GDeviceMangerModel.RowsDTO device;

    /**
     * Stays 0 until the first 104 response, so the broadcast entry does nothing before the details
     * arrive.
     */
    public int supportVoice;

    /**
     * Stays null until the first 104 response. onClick checks for null before it compares the
     * value.
     */
    public Integer supportPrint;

    public String  newDeviceName;//修改后的名称，用于修改成功后，对其本地复制，
    public InputDialog editDialog;//输入设备名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_devicemanger_details;
    }


    @Override
    public void showPending(String message) {

    }

    @Override
    public void showProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showLoadingDialog(msg);
    }


    @Override
    public void initView() {
        EventBus.getDefault().register(DeviceMangerDetailsActivity.this);
        // 沉浸式状态栏和深色字体
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // The list screen's row item, passed as "data" when a row or an entry is tapped.
        device = (GDeviceMangerModel.RowsDTO) getIntent().getSerializableExtra("data");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

        });
        presenter.loadStaffList(device.getDeviceId(), true);

    }

    @Override
    public void getError(String error) {
        // Only shows a toast and changes no state. The rename dialog also calls it to show
        // validation messages.
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int requestCode, String data) {
        switch (requestCode) {
            case 104:
                // Runs before parsing, so every 104 response redraws the fields taken from the
                // intent, including the reloads that EventMessage starts.
                fillDeviceInfo();
                GDeviceMangerDetailsModel deviceMangerDetailsModel = JSON.parseObject(data, GDeviceMangerDetailsModel.class);
                supportPrint = deviceMangerDetailsModel.getSupportPrint();
                // A value of -1 hides the print section. A value of 1 shows the printer count, as
                // "未关联" when it is 0 or "2台" when it is 2. A value of 0 shows the TUSN, or "未关联"
                // when it is empty.
                if (supportPrint == -1) {
                    associated_print.setVisibility(View.GONE);
                } else {
                    tv_print_num.setVisibility(supportPrint == 1 ? View.VISIBLE : View.GONE);
                    tv22.setVisibility(supportPrint == 1 ? View.GONE : View.VISIBLE);
                    if (supportPrint == 1) {
                        tv_print_num.setText(deviceMangerDetailsModel.getPrintTotal() == 0 ? "未关联" : deviceMangerDetailsModel.getPrintTotal() + "台");
                    }
                    if (supportPrint == 0) {
                        tv22.setText(!TextUtils.isEmpty(deviceMangerDetailsModel.getTusn()) ? deviceMangerDetailsModel.getTusn() : "未关联");
                    }
                }


                supportVoice = deviceMangerDetailsModel.getSupportVoice();
                // Follows the same pattern as the print section, using total and deviceSn: -1
                // hides the section, 1 shows the count and 0 shows the SN.
                if (supportVoice == -1) {
                    associatedBroadcast.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(supportVoice == 1 ? View.VISIBLE : View.GONE);
                    tv2.setVisibility(supportVoice == 1 ? View.GONE : View.VISIBLE);//supportVoice == 0的展示：设备SN    supportVoice == 1的展示：台数
                    if (supportVoice == 1) {
                        tv.setText(deviceMangerDetailsModel.getTotal() == 0 ? "未关联" : deviceMangerDetailsModel.getTotal() + "台");
                    }
                    if (supportVoice == 0) {
                        tv2.setText(!TextUtils.isEmpty(deviceMangerDetailsModel.getDeviceSn()) ? deviceMangerDetailsModel.getDeviceSn() : "未关联");
                    }
                }
                break;
            case 109:
                // The local row gets the new alias too, so later screens opened with device see
                // the updated name.
                device.setDeviceAlias(newDeviceName);
                deviceName.setText(newDeviceName);
                ToastUtils2.showToast("修改成功！", ToastUtils2.ToastType.POINT);
                //修改名称，刷新设备列表
                EventBus.getDefault().post("reflashDevicesName");
                break;

        }

    }

    @OnClick({R.id.associated_broadcast, 2131362218, 2131362219, 2131362220, R.id.tv_copy_tusn, 2131362281, R.id.associated_print})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.associated_print://播报/打印管理
                // The print entry opens BroadCastManageActivity only when supportPrint is 1.
                // Otherwise the tap does nothing.
                if (supportPrint != null && supportPrint == 1) {
                    IntentBuilder.with(activity)
                            .putSerializable2("data", device)
                            .setTargetClass(BroadCastManageActivity.class).start();
                }
                break;
            case R.id.associated_broadcast://播报管理
                //supportVoice == 1才进入
                if (supportVoice != 1) {
                    return;
                }
                IntentBuilder.with(activity)
                        .putSerializable2("data", device)
                        .setTargetClass(BroadCastManageActivity.class).start();
                break;
            // These rows copy the text currently shown. copyText ignores empty text.
            case 2131362218://deviceID
                copyText(deviceID.getText().toString());
                break;
            case 2131362219://收款码编号
                copyText(receiptCodeNumber.getText().toString());
                break;
            case 2131362220://ICCID码
                copyText(iccidCode.getText().toString());
            case R.id.tv_copy_tusn:
                copyText(tv_pos_device.getText().toString());
                break;
            case 2131362281://修改设备名称
                showEditNameDialog();
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(DeviceMangerDetailsActivity.this);
    }

    @Override
    public CashierPresenter createPresenter() {
        return new CashierPresenter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String info) {
        // Either string asks for the details again. The reply comes back through 104 and redraws
        // the whole screen.
        if (info.equals("reflashBroadCastManmageList")||info.equals("reflashBroadCastManmageDetails")) {//播报管理的状态
            presenter.loadStaffList(device.getDeviceId(), true);
        }
    }

   public final void  copyText(String tv){
       // Empty or null text returns without touching the clipboard and without showing a toast.
       if (TextUtils.isEmpty(tv)) return;
       // 获取剪贴板管理器
       ClipboardManager clipboard = (ClipboardManager)DeviceMangerDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
       // 设置要复制的文本
       clipboard.setText(tv);
       ToastUtils2.showToast("复制成功", ToastUtils2.ToastType.POINT);
    }

    /**
     * Fills fields only from the intent row, not from the details response. Rows are made visible
     * here but never hidden again, except deviceIDLin for type 2, so repeated calls for the same
     * row produce the same layout.
     */
    public final void fillDeviceInfo() {
        GlideUtils.loadImageFromActivity(activity, device.getDevicePic(), img);
        deviceName.setText(device.getDeviceAlias());
        equipmentType.setText(device.getDeviceTypeName());
        deviceModel.setText(device.getDeviceModelName());
        // Shows "-" when there is no bind time; otherwise the value is formatted with DateUtils2.
        bindingTime.setText(TextUtils.isEmpty(device.getBindTime()) ? "-" : DateUtils2.formatCompactDateTime(device.getBindTime()));
        if (device.getSnType()==1){
            deviceID.setText(device.getDeviceSn());
        }else if (device.getSnType()==2){
            receiptCodeNumber.setText(device.getQrSn());
            receiptCodeNumberLin.setVisibility(View.VISIBLE);//显示
            deviceIDLin.setVisibility(View.GONE);//隐藏
        }else if (device.getSnType()==3){
            deviceID.setText(device.getDeviceSn());
            receiptCodeNumber.setText(device.getQrSn());
            receiptCodeNumberLin.setVisibility(View.VISIBLE);
        }else if (device.getSnType()==4){
            deviceID.setText(device.getDeviceSn());
            rl_pos_device.setVisibility(View.VISIBLE);
            tv_pos_device.setText(device.getTusn());
        }

        // The ICCID row appears only when an ICCID exists and the device is not type 4.
        if (!TextUtils.isEmpty(device.getIccid()) && device.getSnType() != 4) {
            iccidCodeLin.setVisibility(View.VISIBLE);
            iccidCode.setText(!TextUtils.isEmpty(device.getIccid()) ? device.getIccid() : "-");
        }
    }

    public final void showEditNameDialog() {

        // Any earlier dialog is dismissed and dropped, so each call builds a new InputDialog with
        // its own listener.
        if (editDialog != null) {
            editDialog.dismiss();//先销毁弹窗
            editDialog = null;
        }
        if (editDialog == null) {
            //参数：上下文；弹窗标题；弹窗输入框hint
            editDialog = new InputDialog(activity, "修改设备名称", "请输入新的设备名称（10字符以内）");
        }
        editDialog.setConfirmText("保存");

        editDialog.setOnBtnOnClickListener(new InputDialog.InputListener() {
            @Override
            public void onConfirm(View v, String inputValue) {
                // Empty input, or a name equal to the one shown, raises a toast through getError
                // and leaves the dialog open.
                if (TextUtils.isEmpty(inputValue)) {
                    getError("请输入新的设备名称！");
                    return;
                }
                if (inputValue.equals(deviceName.getText().toString())) {
                    getError("设备名称与之前一致，请修改！");
                    return;
                }
                // The dialog is closed before the device check, so when device is null it closes
                // and nothing is sent.
                editDialog.dismiss();
                if (device == null) {
                    return;
                }
                // Kept so the 109 branch of showStatus can apply it. A failed request leaves it
                // stored but unused.
                newDeviceName = inputValue;
                PUpdataDevicesName pUpdataDevicesName = new PUpdataDevicesName();
                pUpdataDevicesName.setDeviceAlias(inputValue);//新名称
                pUpdataDevicesName.setDeviceId(device.getDeviceId());//设备DeviceId
                // Sends the PUpdataDevicesName request, serialized to JSON, with the new alias and
                // the device id.
                presenter.modifyCashier(JSON.toJSONString(pUpdataDevicesName));
            }

            @Override
            public void onCancel(View v) {

            }
        });
        editDialog.show();
    }


}
