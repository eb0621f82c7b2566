/*
 * Shows a branch's shop details, namely name, type, shop merchant id, business scope and address,
 * from the shop object of the BranchInformationModel under the "Information" argument. initViews
 * fills five bound TextViews without hiding any rows. No presenter is created.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BranchStoreFragemnt extends MvpFragment  {
    public BranchInformationModel branchInformation;

    @BindView(R.id.store_name)
    public TextView store_name;
    @BindView(R.id.store_type)
    public TextView store_type;
    @BindView(R.id.numbering)
    public TextView numbering;
    @BindView(R.id.scope)
    public TextView scope;
    @BindView(R.id.address)
    public TextView address;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            branchInformation = (BranchInformationModel) bundle.getSerializable("Information");
        }
        // Every field comes from getShopInfoVO, so that object must be present.
        store_name.setText(branchInformation.getShopInfoVO().getShopName());
        // Shop type 1 shows "总店"; any other value, for example 2 or 3, shows "分店".
        store_type.setText(branchInformation.getShopInfoVO().getShopType() == 1 ? "总店" : "分店");
        numbering.setText(branchInformation.getShopInfoVO().getShopMerchantId());
        scope.setText(branchInformation.getShopInfoVO().getBusinessScope());
        address.setText(branchInformation.getShopInfoVO().getShopAddress());
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558622;
    }

}
