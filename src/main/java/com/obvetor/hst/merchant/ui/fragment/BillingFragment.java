/*
 * Fills the settlement tab from the Serializable InformationModel in its arguments. initViews
 * reads it, wires the change button to an EventBus post, decides the button's visibility and
 * writes the account rows into the root view through its own setText. It has no presenter.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import dialog.MvpFragment;
import dialog.ViewPresenter;

/**
 * InformationActivity tab 结算信息: the merchant's settlement account, read from the "Information"
 * argument. "修改结算卡" posts "toReviseDetailsActivity", on which InformationActivity opens the
 * settlement card change; it is offered only when the merchant settles on its own (settleTo not 2,
 * the same rule as InformationActivity's "修改记录").
 */
public class BillingFragment extends MvpFragment {
    public InformationModel information;
    public View rootView;

    @Override
    public void onViewBound(View view) {
        // initViews and setText look up views under this root, so it must be stored before
        // initViews runs.
        rootView = view;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            information = (InformationModel) bundle.getSerializable("Information");
        }
        View revise = rootView.findViewById(R.id.billing_revise);
        // The click is wired before the checks below, so the button only needs to become visible
        // to work.
        revise.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventBus.getDefault().post("toReviseDetailsActivity");
            }
        });
        // Without arguments or settlement info, the rows keep the layout's texts and the button
        // stays hidden.
        if (information == null || information.getSettleInfoVO() == null) {
            revise.setVisibility(View.GONE);
            return;
        }
        revise.setVisibility(information.getSettleTo() == 2 ? View.GONE : View.VISIBLE);
        InformationModel.SettleInfoVODTO settle = information.getSettleInfoVO();
        int accountType = settle.getAccountType();
        // Account types other than 1, 2 and 3 leave the row empty.
        setText(R.id.billing_account_type, accountType == 1 ? "法人对私" : accountType == 2 ? "非法人对私" : accountType == 3 ? "法人对公" : "");
        setText(R.id.billing_settle_name, settle.getSettleName());
        setText(R.id.billing_bankcard_num, settle.getSettleBankcardNum());
        setText(R.id.billing_bank_name, settle.getSettleBankName());
        setText(R.id.billing_subbranch, settle.getSettleSubbranch());
        // Province and city are joined without a separator, e.g. "广东省" and "深圳市" give "广东省深圳市". A
        // null part is skipped.
        setText(R.id.billing_area, (settle.getSettleProvinceName() == null ? "" : settle.getSettleProvinceName())
                + (settle.getSettleCityName() == null ? "" : settle.getSettleCityName()));
        setText(R.id.billing_bank_mobile, settle.getSettleBankMobile());
    }

    /**
     * This works like BaseActivity.setText but on the fragment's root view; null shows as empty.
     */
    public final void setText(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text == null ? "" : text);
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_billing;
    }
}
