/*
 * Shows the details of one settlement. It reads a settlement id from the launching intent, asks
 * OrderDetailPresenter for the record, and fills the bound views when the presenter answers
 * through showPair with the "order" key. loadData sends settleId, so initView must have read it
 * first; otherwise the request carries null. The settlement status decides which parts are shown:
 * the account type row on success, the failure reason block otherwise.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract.BaseView;
import app.presenter.OrderDetailPresenter;

import butterknife.BindView;

import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.SettlementDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 结算详情
 */
public class SettlementDetailsActivity extends BaseActivity<BaseView, OrderDetailPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.image_settlement)
    public ImageView image_settlement;//背景
    @BindView(R.id.settlementAmount)
    public IconFontTextView settlementAmount;//结算金额
    @BindView(R.id.settlementType)
    public TextView settlementType;//结算状态
    @BindView(R.id.settlementMoney)
    public TextView settlementMoney;//交易总额
    @BindView(R.id.refundAmount)
    public TextView refundAmount;//退款总额
    @BindView(R.id.settlementFee)
    public TextView settlementFee;//结算总费用
    @BindView(R.id.settlementMethod)
    public TextView settlementMethod;//结算方式
    @BindView(R.id.rl_accountType)
    public RelativeLayout rl_accountType;//对公/对私
    @BindView(R.id.accountType)
    public TextView accountType;//对公/对私
    @BindView(R.id.beneficiaryBank)
    public TextView beneficiaryBank;//开户支行
    @BindView(R.id.cardNumber)
    public TextView cardNumber;//结算银行卡
    @BindView(R.id.payee)
    public TextView payee;//收款人
    @BindView(R.id.ly_remake)
    public LinearLayout ly_remake;//结算失败原因
    @BindView(R.id.reason)
    public TextView reason;//失败原因

    /**
     * Set from the "ID" intent extra in initView and passed unchanged to the presenter; it is null
     * if the extra is absent.
     */
    public String settleId;

    @Override
    public void showProgress() {
        displayProgress();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void loadData() {
        presenter.loadOrderDetail(settleId);
    }

    @Override
    public void initView() {

        // The extra key is "ID"; the launching screen must put the settlement id under this exact
        // key.
        settleId = getIntent().getStringExtra("ID");

        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(R.mipmap.common_white_arrow_icon);
        titlebarView.setBackgroundResource(R.color.common_theme_color);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("结算详情");
        // Only the left button acts, closing the screen; a right click does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The status bar is tinted here, next to returning the layout, so the colour is applied
        // whenever the layout id is requested.
        StatusBarUtils2.setStatusBarColorCompat(this, true, R.color.common_theme_color);
        return R.layout.activity_settlement_details;
    }

    @Override
    public void getError(String error) {
        // Errors are shown as a toast instead of going through showMessage.
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String func, String newVal) {
        // Only "order" replies are handled and any other key is ignored; func must be non-null
        // because equals is called on it.
        if (func.equals("order")) {
            // fastjson maps the JSON text onto SettlementDetailsModel by property name.
            SettlementDetailsModel model = JSON.parseObject(newVal, SettlementDetailsModel.class);

            // Only status 1 gets the first background; any other value, including 0, gets the
            // second.
            image_settlement.setBackgroundResource(model.getSettleStatus() == 1?R.mipmap.settlement_bg1:R.mipmap.settlement_bg2);

            settlementAmount.setText(model.getRealSettleAmount());
            // Status is read as two-way: only 1 shows success text and every other value shows
            // failure text.
            settlementType.setText(model.getSettleStatus() == 1?"结算成功":"结算失败");
            settlementMoney.setText(model.getTransTotalAmount());
            refundAmount.setText(model.getRefundTotalAmount());
            settlementFee.setText(model.getSettleChargeAmount());
            // Settlement type mapping: 1 gives T0, 2 gives T1, 3 gives D0, and any other value
            // (for example 0 or 4) falls through to D1.
            settlementMethod.setText(model.getSettleType() == 1? "T0" : model.getSettleType() == 2 ? "T1" : model.getSettleType() == 3 ? "D0" : "D1");

            // On success the account type row is shown and the failure reason block hidden; on any
            // other status the reverse.
            if (model.getSettleStatus() == 1) {
                rl_accountType.setVisibility(View.VISIBLE);
                ly_remake.setVisibility(View.GONE);
            } else {
                rl_accountType.setVisibility(View.GONE);
                ly_remake.setVisibility(View.VISIBLE);
            }
            //账号类型 1法人 2非法人 其他对公
            accountType.setText(model.getAccountType() == 1? "法人对私结算": model.getAccountType() == 2? "非法人对私结算": "对公结算");
            // The bank, card, payee and reason texts are set on every reply, even when their row
            // is hidden by the status check above.
            beneficiaryBank.setText(model.getSettleBankBranch());
            cardNumber.setText(model.getSettleBankcardNum());
            payee.setText(model.getSettleBankHolder());
            reason.setText(model.getFailReason());
        }
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        // Each activity instance gets its own presenter.
        return new OrderDetailPresenter();
    }
}
