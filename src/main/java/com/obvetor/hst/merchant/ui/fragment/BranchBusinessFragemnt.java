/*
 * Shows the business licence details of a branch merchant, read from a serialized
 * BranchInformationModel under the "Information" argument and a "channelCode" string under its own
 * key. initViews fills TextViews that BranchBusinessFragemnt_ViewBinding assigns, so the views
 * must be bound before initViews runs. It then shows or hides the licence rows according to
 * merchant type. For the "UMPAY" channel it also shows an enterprise subtype block.
 * createPresenter returns null, so all displayed data comes from the arguments.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.NumberFormatUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;
import com.obvetor.hst.merchant.utils.DateUtils2;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BranchBusinessFragemnt extends MvpFragment  {
    /**
     * Set only from the arguments bundle; every value below is read from its nested licence
     * object, except the shop type used in the channel check.
     */
    public BranchInformationModel branchInformation;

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
    @BindView(R.id.rl_number)
    public RelativeLayout rl_number;
    @BindView(R.id.rl_time)
    public RelativeLayout rl_time;
    @BindView(R.id.rl_address)
    public RelativeLayout rl_address;
    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;
    @BindView(R.id.specialIndustryEvent)
    public TextView specialIndustryEvent;
    @BindView(R.id.enterpriseSubtypeRel)
    public RelativeLayout enterpriseSubtypeRel;
    @BindView(R.id.subtypeLin)
    public LinearLayout subtypeLin;

    /**
     * Compared with "UMPAY" to decide whether the subtype and special industry block is shown.
     */
    public String channelCode;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            branchInformation = (BranchInformationModel) bundle.getSerializable("Information");
            channelCode = bundle.getString("channelCode");
        }
        store_name.setText(branchInformation.getLicenseInfoVO().getMerchantName());
        // Merchant type 1 shows "小微", type 2 shows "个体", and any other value, for example 0 or 3,
        // shows "企业".
        store_type.setText(branchInformation.getLicenseInfoVO().getMerchantType() == 1 ? "小微" : branchInformation.getLicenseInfoVO().getMerchantType() == 2 ? "个体" : "企业");
        numbering.setText(branchInformation.getLicenseInfoVO().getMerchantId());
        time.setText(DateUtils2.toDottedDate(branchInformation.getLicenseInfoVO().getCreateTime()));
        // Type 1 merchants hide the number, time and address rows and leave their texts unset.
        // Every other type shows those rows and fills the registration number, validity and
        // address.
        if(branchInformation.getLicenseInfoVO().getMerchantType() == 1){
            rl_number.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            rl_address.setVisibility(View.GONE);
        }else{
            rl_number.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            rl_address.setVisibility(View.VISIBLE);
            regnumber.setText(branchInformation.getLicenseInfoVO().getLicenseCode());
            // Start and end are joined with a hyphen exactly as they arrive, so values A and B
            // display as "A-B".
            validity_period.setText(branchInformation.getLicenseInfoVO().getLicenseStartDate()+"-"+branchInformation.getLicenseInfoVO().getLicenseEndDate());
            address.setText(branchInformation.getLicenseInfoVO().getLicenseAddress());
        }

        // The block appears only when all three hold: the channel is "UMPAY", the shop type is not
        // 3, and the merchant type is not 1. Otherwise its visibility is left as the layout
        // defines it.
        if (channelCode.equals("UMPAY")&&branchInformation.getShopType()!=3&&branchInformation.getLicenseInfoVO().getMerchantType() != 1){
            // Inside the block, type 2 hides only the enterprise subtype row while subtypeLin
            // stays visible; type 3, for example, shows both.
            enterpriseSubtypeRel.setVisibility(branchInformation.getLicenseInfoVO().getMerchantType() != 2?View.VISIBLE:View.GONE);
            subtypeLin.setVisibility(View.VISIBLE);

            enterpriseSubtype.setText(NumberFormatUtils.getOrgTypeName(branchInformation.getLicenseInfoVO().getEnterpriseType()));
            // A null or empty special industry value shows "不参与" rather than a blank field.
            specialIndustryEvent.setText(TextUtils.isEmpty(branchInformation.getLicenseInfoVO().getWechatSpecialIndustry()) ? "不参与" : branchInformation.getLicenseInfoVO().getWechatSpecialIndustry());
        }

    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558618;
    }


}
