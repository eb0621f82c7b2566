/*
 * Shows one staff handover record and lets the user save an image of its card area. initViews
 * reads staffHandoverId from the intent, loadData passes it to the presenter, and showStatus
 * parses the reply as a GShiftTurnOverRecordDetailsModel and fills the text views. The save button
 * asks for camera and storage permissions through PermissionHelper, and once they are granted it
 * captures cardLin and reports success or failure in a toast.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.contract.ResultView;
import app.inputs.ActionCallback;
import app.presenter.ShiftRecordPresenter;
import app.util.CommonUtils;
import util.ErrorUtils;
import app.util.ScreenshotUtils;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GShiftTurnOverRecordDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;

/**
 * 交班记录-详情
 */
public class ShiftTurnOverRecordDetailsActivity extends BaseActivity<ResultView, ShiftRecordPresenter> implements ResultView {
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.collectionSummary)
    public TextView collectionSummary;
    @BindView(R.id.numberOfCollections)
    public TextView numberOfCollections;
    @BindView(R.id.refundAmount)
    public TextView refundAmount;
    @BindView(R.id.numberOfRefunds)
    public TextView numberOfRefunds;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.storeAddress)
    public TextView storeAddress;
    @BindView(R.id.clerkSName)
    public TextView clerkSName;
    @BindView(R.id.cellPhoneNumber)
    public TextView cellPhoneNumber;
    @BindView(R.id.timeOnDuty)
    public TextView timeOnDuty;
    @BindView(R.id.shiftTime)
    public TextView shiftTime;
    /**
     * The only area captured by the save action.
     */
    @BindView(R.id.cardLin)
    public RelativeLayout cardLin;
    /**
     * Null if the caller sent no "staffHandoverId" extra; it is passed to the presenter as is.
     */
    public String staffHandoverId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_turn_over_record_details;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, false, true);
        // Read before loadData uses it to request the record.
        staffHandoverId = getIntent().getStringExtra("staffHandoverId");
    }

    @Override
    public void showMessage(String msg) {
        super.showMessageDialog(msg);
    }

    @Override
    public void showStatus(int type, String message) {
        // The type is ignored: every status message is parsed as one detail object.
        GShiftTurnOverRecordDetailsModel gShiftTurnOverRecordDetailsModel = JSON.parseObject(message, GShiftTurnOverRecordDetailsModel.class);
        name.setText(gShiftTurnOverRecordDetailsModel.getCashierName());//收银员姓名
        collectionSummary.setText(CommonUtils.formatMoney( gShiftTurnOverRecordDetailsModel.getIncomeAmount()));//收款总额
        // Appending "" makes the argument a String, so setText shows the count instead of using
        // the setText(int) overload, which takes a resource id.
        numberOfCollections.setText(gShiftTurnOverRecordDetailsModel.getIncomeNum()+"");//收款总笔数
        refundAmount.setText(CommonUtils.formatMoney(gShiftTurnOverRecordDetailsModel.getRefundAmount()));//退款金额
        numberOfRefunds.setText(gShiftTurnOverRecordDetailsModel.getRefundNum()+"");//退款笔数
        storeName.setText(gShiftTurnOverRecordDetailsModel.getShopName());//门店名称
        storeAddress.setText(gShiftTurnOverRecordDetailsModel.getAddress());//门店地址
        clerkSName.setText(gShiftTurnOverRecordDetailsModel.getStaffName());//店员姓名
        // A null or empty mobile number is shown as "-".
        cellPhoneNumber.setText(TextUtils.isEmpty(gShiftTurnOverRecordDetailsModel.getMobile())?"-":gShiftTurnOverRecordDetailsModel.getMobile());//手机号码
        // The start time goes to the formatter with no empty check.
        timeOnDuty.setText(DateUtils2.normalizeDashedDateTime(gShiftTurnOverRecordDetailsModel.getWorkStartTime()));//上班时间
        // An empty end time means the shift has not been handed over, so a label is shown instead
        // of a time.
        shiftTime.setText(TextUtils.isEmpty(gShiftTurnOverRecordDetailsModel.getWorkEndTime())?"未交班":DateUtils2.normalizeDashedDateTime(gShiftTurnOverRecordDetailsModel.getWorkEndTime()));//交班时间
    }

    @Override
    public void getError(String error) {
        ErrorUtils.showError(activity, error);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }



    @Override
    public ShiftRecordPresenter createPresenter() {
        return new ShiftRecordPresenter();
    }

    @Override
    public void loadData() {
        // Loading consists only of the record request.
        requestRecordDetails();
    }

    public final void requestRecordDetails() {
        presenter.loadShiftTurnOverRecordDetails(staffHandoverId);
    }

    @OnClick({2131361992, 2131363202})
    public void onClick(View view) {
        switch (view.getId()) {
            // This id closes the screen.
            case 2131361992:
                finish();
                break;
            case 2131363202:
                // This id starts the permission check before saving.
                checkStoragePermissionAndSave();
                break;
        }
    }

    /**
     * The callback chooses what happens: onFirst shows a dialog that points to settings, onSecond
     * saves the screenshot, and onThird does nothing.
     */
    public final void checkStoragePermissionAndSave() {
        PermissionHelper.requestPermissions(
                (FragmentActivity) activity,
                new ActionCallback() {

                    @Override
                    public void onFirst() {
                        // 权限被拒绝，提示用户在设置中手动开启权限
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    // Only cardLin is captured; captureAndSave returns whether the save worked,
                    // and that result picks the toast text.
                    @Override
                    public void onSecond() {
                        // 权限被授予，执行截图并保存的操作
                        boolean b = ScreenshotUtils.captureAndSave(
                                ShiftTurnOverRecordDetailsActivity.this.activity,
                                cardLin
                        );
                        ToastUtils2.showToast( b ? "保存成功！" : "保存失败！", ToastUtils2.ToastType.POINT);

                    }

                    @Override
                    public void onThird() {
                    }
                },
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

}
