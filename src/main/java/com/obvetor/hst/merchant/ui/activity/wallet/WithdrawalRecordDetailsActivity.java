/*
 * Shows one withdrawal. initView reads the id extra before BaseActivity calls loadData, which
 * sends it through the payment presenter. showStatus then takes only reply code 101, parses it as
 * GWithdrawalDetailsModel and writes the applied amount, real amount, fee, card, number and three
 * times into the rows, with each money value prefixed by ¥.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import com.alibaba.fastjson.JSON;

import app.contract.ResultView;
import app.presenter.PaymentPresenter;
import app.util.CommonUtils;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GWithdrawalDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 提现详情: one withdrawal of the merchant wallet, loaded by the "id" extra (from the withdrawal
 * records, the notice list and push 157) through PaymentPresenter.submitRequest, reply code 101.
 * Status 1 is success, -1 failure, anything else in progress, as in the records list.
 */
public class WithdrawalRecordDetailsActivity extends BaseActivity<ResultView, PaymentPresenter> implements ResultView {

    public TitlebarView titlebarView;
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record_details;
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("提现详情");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void loadData() {
        // id is null when the extra is missing, and it goes to the presenter as is.
        presenter.submitRequest(id);
    }

    @Override
    public void showStatus(int status, String msg) {
        // Replies with other codes are ignored here.
        if (status != 101) {
            return;
        }
        GWithdrawalDetailsModel model = JSON.parseObject(msg, GWithdrawalDetailsModel.class);
        if (model == null) {
            return;
        }
        setText(R.id.withdrawal_details_amount, "¥" + CommonUtils.formatMoney(model.getExtractCashApplyAmount()));
        setText(R.id.withdrawal_details_status, model.getStatus() == 1 ? "成功" : model.getStatus() == -1 ? "失败" : "处理中");
        setText(R.id.withdrawal_details_real_amount, "¥" + CommonUtils.formatMoney(model.getExtractCashRealAmount()));
        setText(R.id.withdrawal_details_fee, "¥" + CommonUtils.formatMoney(model.getExtractCashFee()));
        // This uses the same masking as the wallet detail: the bank name plus the card's last four
        // digits in brackets, e.g. "B(1234)".
        setText(R.id.withdrawal_details_bank, WalletDetailsActivity.join(model.getBankName(), model.getBankNum()));
        setText(R.id.withdrawal_details_no, model.getExtractCashNo());
        setText(R.id.withdrawal_details_create_time, model.getCreateTime());
        // A null time shows as an empty row, since setText turns null into "".
        setText(R.id.withdrawal_details_audit_time, model.getAuditTime());
        setText(R.id.withdrawal_details_arrival_time, model.getExtractCashArrivalTime());
    }
}
