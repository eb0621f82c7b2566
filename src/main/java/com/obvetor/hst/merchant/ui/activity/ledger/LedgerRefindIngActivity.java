/*
 * Shows the details of one refund. initViews styles the status bar and title bar, reads the refund
 * number from the launching intent and asks the presenter for its details. showPair parses a
 * "refindDetails" JSON result into a GRefindDetailsModel and fills the views from it. The refund
 * status picks the icon, the headline and which blocks are visible: an in-progress refund hides
 * the detail and amount blocks and shows only a notice and a go-back row. showPair also stores the
 * transaction order number, which onClick passes to LedgerDetailsActivity, so that click carries a
 * value only after a result has been shown.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract.BaseView;
import app.presenter.DetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GRefindDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class LedgerRefindIngActivity extends BaseActivity<BaseView, DetailPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.statusImg)
    public ImageView statusImg;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.refind_status)
    public TextView refindStatus;
    @BindView(R.id.refind_time)
    public TextView refindTime;

    @BindView(R.id.refind_orderNo)
    public TextView refindOrderNo;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.refind_remark)
    public TextView refindRemark;
    @BindView(R.id.refind_remark_rel)
    public RelativeLayout refindRemarkRel;
    @BindView(R.id.refind_rel)
    public RelativeLayout refindRel;
    @BindView(R.id.fail_reason)
    public TextView failReason;

    @BindView(R.id.refind_lin)
    public LinearLayout refindLin;
    @BindView(R.id.amount_lin)
    public LinearLayout amountLin;

    @BindView(R.id.refundIng)
    public TextView refundIng;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.goBack)
    public LinearLayout goBack;
    @BindView(R.id.shopAssistant)
    public TextView shopAssistant;

    /**
     * Read from the intent extra "refundNo". It is null when the extra is absent, and it is passed
     * to the presenter unchanged.
     */
    public String refundNo;
    /**
     * Set from the model in showPair and null until a details result arrives. onClick forwards it
     * as "orderNo".
     */
    public String transOrderNo;


    @Override
    public int getLayoutId() {
        return R.layout.ledger_refind_ing;
    }


    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(LedgerRefindIngActivity.this, true, true);


        titlebarView.setTitleStyle(1);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        Intent intent = getIntent();
        // Without an intent the screen stays open but empty: it shows a toast and returns before
        // any request is made.
        if (intent == null) {
            ToastUtils2.showToast("订单获取异常，请联系管理员！", ToastUtils2.ToastType.POINT);
            return;
        }

        refundNo = intent.getStringExtra("refundNo");
        presenter.loadRefindDetails(refundNo);

    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    /**
     * Both the back row and the view with raw id 2131362469 land here, and the id check below
     * tells them apart.
     */
    @OnClick({R.id.back, 2131362469})
    public void onClick(View view) {

        if (view.getId() == 2131362469) {
            finish();
            return;
        }

        // Any click other than the raw id opens the ledger details for the transaction order, with
        // isFinish set to false. showPair hides this row when the status is 21.
        IntentBuilder.with(context)
                .putString("orderNo", transOrderNo)
                .putBoolean("isFinish", false)
                .setTargetClass(LedgerDetailsActivity.class)
                .start();


    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showMessage(String msg) {
        showTips(msg);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String facadeName, String json) {
        // Only "refindDetails" is handled. Any other facade name is ignored.
        switch (facadeName) {
            case "refindDetails":

                GRefindDetailsModel model = JSON.parseObject(json, GRefindDetailsModel.class);
                // 21: refund in progress, 22: refund succeeded, anything else: refund failed
                int refundStatus = model.getRefundStatus();
                transOrderNo = model.getTransOrderNo();
                statusImg.setImageResource(refundStatus == 21 ? R.mipmap.g_refinding : refundStatus == 22 ? R.mipmap.g_refind_succ : R.mipmap.g_ledger_fail);
                amount.setText(CommonUtils.formatMoney(model.getRefundAmount()));
                status.setText(refundStatus == 21 ? "退款中" : refundStatus == 22 ? "退款成功" : "退款失败");

                // Example: status 21 shows the in-progress notice and the go-back row and hides
                // the details, amount and back rows. Statuses 22 and 23 take the else branch.
                if (refundStatus == 21) {

                    refundIng.setVisibility(View.VISIBLE);
                    goBack.setVisibility(View.VISIBLE);
                    refindLin.setVisibility(View.GONE);
                    amountLin.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);

                } else {

                    refindStatus.setText(refundStatus == 21 ? "退款中" : refundStatus == 22 ? "退款成功" : "退款失败");
                    // A succeeded refund shows its refund time. Every other status that reaches
                    // this branch shows the creation time instead.
                    refindTime.setText(model.getRefundStatus() == 22?DateUtils2.normalizeDottedDateTime(model.getRefundTime()):DateUtils2.normalizeDottedDateTime(model.getCreateTime()));

                    refindOrderNo.setText(model.getOrderNo());
                    orderNo.setText(model.getTransOrderNo());
                    // An empty or null staff name or remark is shown as "-".
                    shopAssistant.setText(TextUtils.isEmpty(model.getStaffName())?"-":model.getStaffName());
                    refindRemark.setText(TextUtils.isEmpty(model.getRemark())?"-":model.getRemark());

                    // The failure-reason row is made visible and filled only for 23. Any other
                    // status besides 21 and 22 gets the failure headline but leaves that row
                    // untouched.
                    if (refundStatus == 23) {
                        refindRel.setVisibility(View.VISIBLE);
                        failReason.setText(model.getFailReason());
                    }

                }



                break;
        }
    }
}
