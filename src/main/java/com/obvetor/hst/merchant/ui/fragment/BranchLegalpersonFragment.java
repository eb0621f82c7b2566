/*
 * Shows the legal person and contact details of a branch merchant from the BranchInformationModel
 * under the "Information" argument. initViews always fills the ID name, ID number and ID validity
 * from the legal person object. It then reads the merchant type from the licence object to decide
 * whether the four contact rows are shown and filled. Views must be bound before initViews, and no
 * presenter is created.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BranchLegalpersonFragment extends MvpFragment  {
    /**
     * Read from the arguments; both getLegalPersonInfoVO and getLicenseInfoVO must return objects,
     * because both are dereferenced.
     */
    public BranchInformationModel branchInformation;

    @BindView(R.id.store_name)
    public TextView store_name;
    @BindView(R.id.license_number)
    public TextView license_number;
    @BindView(R.id.certificate_validity)
    public TextView certificate_validity;
    @BindView(R.id.contact)
    public TextView contact;
    @BindView(R.id.contact_id)
    public TextView contact_id;
    @BindView(R.id.contact_name)
    public TextView contact_name;
    @BindView(R.id.contact_phone)
    public TextView contact_phone;
    @BindView(R.id.rl_phone)
    public RelativeLayout rl_phone;
    @BindView(R.id.rl_cardnumber)
    public RelativeLayout rl_cardnumber;
    @BindView(R.id.rl_lianxirenname)
    public RelativeLayout rl_lianxirenname;
    @BindView(R.id.rl_name)
    public RelativeLayout rl_name;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            branchInformation = (BranchInformationModel) bundle.getSerializable("Information");
        }
        // store_name holds the ID card name in this layout.
        store_name.setText(branchInformation.getLegalPersonInfoVO().getIdcardName());
        license_number.setText(branchInformation.getLegalPersonInfoVO().getIdcardNum());
        // Start and end dates are joined with a hyphen as they arrive, like "A-B".
        certificate_validity.setText(branchInformation.getLegalPersonInfoVO().getIdcardStartDate()+"-"+branchInformation.getLegalPersonInfoVO().getIdcardEndDate());
        // Merchant type 1 hides the phone, card number, contact name and name rows and leaves the
        // contact texts unset. Any other type shows all four rows and fills them.
        if(branchInformation.getLicenseInfoVO().getMerchantType() == 1){
            rl_phone.setVisibility(View.GONE);
            rl_cardnumber.setVisibility(View.GONE);
            rl_lianxirenname.setVisibility(View.GONE);
            rl_name.setVisibility(View.GONE);
        }else{
            rl_phone.setVisibility(View.VISIBLE);
            rl_cardnumber.setVisibility(View.VISIBLE);
            rl_lianxirenname.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.VISIBLE);
            // Contact type 0 shows "法人"; any other value, for example 1, shows "联系人".
            contact.setText(branchInformation.getLegalPersonInfoVO().getContactType() == 0 ? "法人" : "联系人");
            contact_name.setText(branchInformation.getLegalPersonInfoVO().getContactName());
            contact_id.setText(branchInformation.getLegalPersonInfoVO().getContactIdcardNum());
            contact_phone.setText(branchInformation.getLegalPersonInfoVO().getContactMobile());
        }

    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558620;
    }



}
