/*
 * Shows a shift handover screen with header, punch card and collection summary views, and handles
 * taps from the title bar and five bound buttons. onClick dispatches on the clicked view's id, and
 * the two ids it handles open a confirmation dialog through showConfirmDialog. At most one dialog
 * is kept at a time: each new one replaces the field after the earlier one is dismissed. Errors go
 * to ErrorUtils.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.dialog.ConfirmDialog2;
import app.presenter.ShiftRecordPresenter;
import util.ErrorUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShiftTurnOverActivity extends BaseActivity<ResultView, ShiftRecordPresenter> implements ResultView, TitlebarView.onViewClick {
    @BindView(R.id.headImg)
    public ImageView headImg;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.cashierDesk)
    public TextView cashierDesk;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.punchCardStatus)
    public TextView punchCardStatus;
    @BindView(R.id.punchCardFlag)
    public TextView punchCardFlag;
    @BindView(R.id.punchCardRootView)
    public LinearLayout punchCardRootView;
    @BindView(R.id.beOnDutyByTurnsRootView)
    public LinearLayout beOnDutyByTurnsRootView;
    @BindView(R.id.cashierDeskName)
    public TextView cashierDeskName;
    @BindView(R.id.amountCollect)
    public TextView amountCollect;
    @BindView(R.id.strokeCountCollect)
    public TextView strokeCountCollect;
    @BindView(R.id.refoundAmountCollect)
    public TextView refoundAmountCollect;
    @BindView(R.id.refoundStrokeCountCollect)
    public TextView refoundStrokeCountCollect;
    @BindView(R.id.recyvlerIn)
    public RecyclerView recyvlerIn;
    @BindView(R.id.recyclerOut)
    public RecyclerView recyclerOut;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * The dialog shown most recently, replaced on each showConfirmDialog call.
     */
    public ConfirmDialog2 confirmDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_turnover;
    }


    @Override
    public void initViews() {
        super.initViews();
        titlebarView.setOnViewClick(this);
    }

    @Override
    public void showMessage(String msg) {
        super.showMessageDialog(msg);
    }

    @Override
    public void showStatus(int type, String message) {
    }

    @Override
    public void getError(String error) {
        // Errors are shown through ErrorUtils rather than a toast.
        ErrorUtils.showError(activity, error);
    }

    @Override
    public void showProgress() {
        super.showProgressDialog();
    }

    /**
     * Dismisses the earlier dialog first so two never stack. inNeedCancel is passed negated as the
     * fifth constructor argument, so true passes false.
     */
    public final void showConfirmDialog(String msg, boolean inNeedCancel) {
        if (confirmDialog != null) {
            confirmDialog.dismissDialog();
        }
        confirmDialog = new ConfirmDialog2(activity, "提示", msg, Gravity.CENTER, !inNeedCancel, false);
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {

            }



            @Override
            public void onCancelClick(View v) {

            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        // Sets the text of the dialog's cancel button.
        confirmDialog.setCancelText("确认");
        confirmDialog.showDialog();
    }

    @Override
    public void leftClick() {
        // The left title button closes the screen with no result.
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick({R.id.cashierDeskSwitchButton, R.id.punchCardButton, R.id.onDutyButton, 2131363202, R.id.handoverConfirmButton})
    public void onClick(View view) {
        // Clicked ids that have no case here do nothing.
        switch (view.getId()) {
            case 2131362488:
                // The message comes from a string resource; inNeedCancel is false here.
                showConfirmDialog(getString(2131886425), false);
                break;
            case R.id.handoverConfirmButton://确认交班
                // The handover question is shown with inNeedCancel set to true.
                showConfirmDialog("晴确认是否交班？", true);
                break;
        }
    }

    @Override
    public ShiftRecordPresenter createPresenter() {
        // Each activity instance gets its own presenter.
        return new ShiftRecordPresenter();
    }

}
