/*
 * Shows one settlement card change record. loadData asks CodePresenter for the record named by the
 * "id" extra. showPair then fills the text fields from the reply under key "1", parsed as a
 * BillingDetailsDTO.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import com.alibaba.fastjson.JSON;

import app.contract.BaseView;
import app.presenter.CodePresenter;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BillingDetailsDTO;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 修改详情: one settlement card change request, by the record "id" from BillingRecordActivity's
 * list, loaded through CodePresenter.loadByCode (reply key "1", a BillingDetailsDTO).
 */
public class BillingRecordDetailsActivity extends BaseActivity<BaseView, CodePresenter> implements BaseView {

    public TitlebarView titlebarView;
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_record_details;
    }

    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("修改详情");
        // A missing extra leaves id null, and loadData passes it to the presenter unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void loadData() {
        presenter.loadByCode(id);
    }

    @Override
    public void showPair(String key, String json) {
        // Replies under any other key are ignored.
        if (!"1".equals(key)) {
            return;
        }
        BillingDetailsDTO model = JSON.parseObject(json, BillingDetailsDTO.class);
        // When the JSON yields no model, the fields keep their layout text.
        if (model == null) {
            return;
        }
        int accountType = model.getAccountType();
        setText(R.id.billing_details_status, model.getUpdateStatusName());
        // Account types 1, 2 and 3 map to the three account kinds; any other value shows an empty
        // text.
        setText(R.id.billing_details_account_type, accountType == 1 ? "法人对私" : accountType == 2 ? "非法人对私" : accountType == 3 ? "法人对公" : "");
        setText(R.id.billing_details_settle_name, model.getSettleName());
        setText(R.id.billing_details_bankcard_num, model.getSettleBankcardNum());
        setText(R.id.billing_details_bank_name, model.getSettleBankName());
        setText(R.id.billing_details_subbranch, model.getSettleSubbranch());
        // Province and city are joined without a separator, and a missing part counts as empty, so
        // a null city shows just the province.
        setText(R.id.billing_details_area, (model.getSettleProvinceName() == null ? "" : model.getSettleProvinceName())
                + (model.getSettleCityName() == null ? "" : model.getSettleCityName()));
        setText(R.id.billing_details_bank_mobile, model.getSettleBankMobile());
        setText(R.id.billing_details_create_time, model.getCreateTime());
        setText(R.id.billing_details_effective_time, model.getEffectiveTime());
        setText(R.id.billing_details_remark, model.getRemark());
    }
}
