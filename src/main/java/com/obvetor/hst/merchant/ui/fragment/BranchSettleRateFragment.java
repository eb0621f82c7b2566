/*
 * Lists a branch merchant's settlement fee rates in a vertical RecyclerView. initViews takes the
 * model from the "Information" argument and passes getMerchantSettleFeeRateQueryVOList to a
 * SettleFeeRateAdapter set on the recycler. onViewBound supplies the vertical LinearLayoutManager.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BranchInformationModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.order.SettleFeeRateAdapter;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BranchSettleRateFragment extends MvpFragment  {
    public BranchInformationModel branchInformation;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Starts empty and is replaced by the model's list in initViews.
     */
    public List<BranchInformationModel.MerchantSettleFeeRateQueryVOList> settleFeeRates=new ArrayList<>();
    public SettleFeeRateAdapter adapter;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            branchInformation = (BranchInformationModel) bundle.getSerializable("Information");
        }
        // The adapter receives the model's list as it is; the list is not filtered or sorted here.
        settleFeeRates=branchInformation.getMerchantSettleFeeRateQueryVOList();
        adapter=new SettleFeeRateAdapter(getActivity(), 2131558689,settleFeeRates);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onViewBound(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558637;
    }


}
