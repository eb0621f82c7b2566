/*
 * Shows one wallet record. BaseActivity runs initView, which reads the id extra, before loadData,
 * which hands that id to the presenter. The presenter answers through showStatus, which keeps only
 * code 103, parses the JSON into GWalletDetailsModel and fills the detail rows. The static join is
 * shared with the withdrawal detail screen to print a card as its name plus its last four digits.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import com.alibaba.fastjson.JSON;

import app.contract.ResultView;
import app.presenter.ProductPresenter;
import app.util.CommonUtils;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GWalletDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 钱包明细详情: one record of the merchant wallet, loaded by the "id" extra (from the wallet lists,
 * the notice list and push 158) through ProductPresenter.fetchDetail, reply code 103.
 */
public class WalletDetailsActivity extends BaseActivity<ResultView, ProductPresenter> implements ResultView {

    public TitlebarView titlebarView;
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("钱包明细");
        // This is null when the extra is missing, and it is passed to fetchDetail unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void loadData() {
        presenter.fetchDetail(id);
    }

    @Override
    public void showStatus(int status, String msg) {
        // Replies with other codes are not for this screen and leave the rows as the layout has
        // them.
        if (status != 103) {
            return;
        }
        GWalletDetailsModel model = JSON.parseObject(msg, GWalletDetailsModel.class);
        if (model == null) {
            return;
        }
        // Types 1 (入账) and 4 (解冻) add to the balance, 2 (出账) and 3 (冻结) take from it.
        String sign = model.getChangeType() == 1 || model.getChangeType() == 4 ? "+" : model.getChangeType() == 2 || model.getChangeType() == 3 ? "-" : "";
        // Any other type gets no sign. For example, type 2 with an amount of 10 shows "-" followed
        // by formatMoney's text for 10, while type 5 shows that text alone.
        setText(R.id.wallet_details_amount, sign + CommonUtils.formatMoney(model.getChangeAmount()));
        setText(R.id.wallet_details_type, CommonUtils.getAccountActionText(model.getChangeType()));
        setText(R.id.wallet_details_balance, CommonUtils.formatMoney(model.getBalance()));
        setText(R.id.wallet_details_fee, CommonUtils.formatMoney(model.getExtractCashFee()));
        setText(R.id.wallet_details_bank, join(model.getBankName(), model.getBankNum()));
        setText(R.id.wallet_details_shop, model.getShopName());
        setText(R.id.wallet_details_serial_no, model.getSerialNo());
        setText(R.id.wallet_details_time, model.getCreateTime());
        setText(R.id.wallet_details_remarks, model.getRemarks());
    }

    public static String join(String bankName, String bankNum) {
        String name = bankName == null ? "" : bankName;
        // A null or empty number gives the name alone, or "" when the name is null too.
        if (bankNum == null || bankNum.isEmpty()) {
            return name;
        }
        // Only the last four digits of the card are shown.
        String tail = bankNum.length() > 4 ? bankNum.substring(bankNum.length() - 4) : bankNum;
        // For example, name "B" and number "6222001234" give "B(1234)". A number of four or fewer
        // digits is shown whole, and a null name leaves just "(1234)".
        return name + "(" + tail + ")";
    }
}
