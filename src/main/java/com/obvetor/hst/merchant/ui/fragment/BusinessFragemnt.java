/*
 * Shows the current merchant's licence details from an InformationModel under the "Information"
 * argument. The channel code comes from the "channelCode" argument and, when that is null or
 * empty, from PrefsStore under the same key. initViews logs the model as JSON and toggles rl_1 to
 * rl_3 by merchant type. For "UMPAY" it shows the enterprise subtype and industry activity rows.
 * It fills the name, type, id and creation date last. No presenter is created.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.LogUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.utils.DateUtils2;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BusinessFragemnt extends MvpFragment  {
    /**
     * Read only from the arguments; the licence object and the shop type are used below.
     */
    public InformationModel information;

    @BindView(R.id.store_name)
    public TextView store_name;
    @BindView(R.id.store_type)
    public TextView store_type;
    @BindView(R.id.numbering)
    public TextView numbering;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.regnumber)
    public TextView regnumber;
    @BindView(R.id.validity_period)
    public TextView validity_period;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.rl_1)
    public RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    public RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    public RelativeLayout rl_3;
    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;
    @BindView(R.id.industryActivity)
    public TextView industryActivity;
    @BindView(R.id.enterpriseSubtypeRel)
    public RelativeLayout enterpriseSubtypeRel;
    @BindView(R.id.industryActivityRel)
    public RelativeLayout industryActivityRel;

    /**
     * Comes from the arguments first and from stored preferences second; it is compared with
     * "UMPAY" below.
     */
    public String channelCode;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            information = (InformationModel) bundle.getSerializable("Information");
            channelCode=bundle.getString("channelCode");
        }
        // A null or empty argument value falls back to the stored preference, so opening the
        // fragment without a channel code still uses the saved one.
        if(TextUtils.isEmpty(channelCode)){
            channelCode= PrefsStore.getString("channelCode");
        }
        // Serialises the whole model with fastjson for the log line.
        LogUtils.log("information==="+JSON.toJSONString(information));
        // Merchant type 1 hides rl_1, rl_2 and rl_3 and leaves their texts unset; any other type
        // shows them and fills the registration number, validity and address.
        if(information.getLicenseInfoVO().getMerchantType() == 1){
            rl_1.setVisibility(View.GONE);
            rl_2.setVisibility(View.GONE);
            rl_3.setVisibility(View.GONE);
        }else{
            rl_1.setVisibility(View.VISIBLE);
            rl_2.setVisibility(View.VISIBLE);
            rl_3.setVisibility(View.VISIBLE);
            regnumber.setText(information.getLicenseInfoVO().getLicenseCode());
            validity_period.setText(information.getLicenseInfoVO().getLicenseStartDate()+"-"+information.getLicenseInfoVO().getLicenseEndDate());
            address.setText(information.getLicenseInfoVO().getLicenseAddress());

        }
        // Requires the "UMPAY" channel, a shop type other than 3, and a merchant type other than
        // 1. Type 2 then hides only the subtype row, while the industry activity row stays
        // visible.
        if (channelCode.equals("UMPAY")&&information.getShopType()!=3&&information.getLicenseInfoVO().getMerchantType() != 1){
            enterpriseSubtypeRel.setVisibility(information.getLicenseInfoVO().getMerchantType() != 2? View.VISIBLE:View.GONE);
            industryActivityRel.setVisibility(View.VISIBLE);

            enterpriseSubtype.setText(NumberFormatUtils.getOrgTypeName(information.getLicenseInfoVO().getEnterpriseType()));
            // Only null selects "不参与"; an empty string is displayed as an empty text.
            if(information.getLicenseInfoVO().getWechatSpecialIndustry()!=null) {
                industryActivity.setText(information.getLicenseInfoVO().getWechatSpecialIndustry());
            }else{
                industryActivity.setText("不参与");
            }
        }
        store_name.setText(information.getLicenseInfoVO().getMerchantName());
        // Merchant type 1 shows "小微", type 2 shows "个体", and any other value shows "企业".
        store_type.setText(information.getLicenseInfoVO().getMerchantType() == 1 ? "小微" : information.getLicenseInfoVO().getMerchantType() == 2 ? "个体" : "企业");
        numbering.setText(information.getLicenseInfoVO().getMerchantId());
        time.setText(DateUtils2.toDottedDate(information.getLicenseInfoVO().getCreateTime()));
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558623;
    }

}
