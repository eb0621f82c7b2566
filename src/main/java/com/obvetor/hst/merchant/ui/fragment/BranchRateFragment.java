/*
 * Lists a branch merchant's fee rates in a vertical RecyclerView and shows ll_staging_view only
 * when aggregate instalment is open. onViewBound gives the recycler a vertical
 * LinearLayoutManager. initViews reads the model from the "Information" argument, toggles the
 * staging view, and hands getMerchantFeeRateVOList to a BranchFeeRateAdapter set on the recycler.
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

import app.adapter.order.BranchFeeRateAdapter;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class BranchRateFragment extends MvpFragment  {
    public BranchInformationModel branchInformation;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.ll_staging_view)
    public View ll_staging_view;
    /**
     * The empty list is only an initial value; initViews replaces it with the model's list before
     * building the adapter.
     */
    public List<BranchInformationModel.MerchantFeeRateVOListDTO> merchantFeeRates=new ArrayList<>();
    public BranchFeeRateAdapter adapter;
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            branchInformation = (BranchInformationModel) bundle.getSerializable("Information");
            // This toggle runs only when arguments exist; without them the staging view keeps the
            // visibility set in the layout.
            if(branchInformation.isOpenAggInstalment()){
                ll_staging_view.setVisibility(View.VISIBLE);
            }else{
                ll_staging_view.setVisibility(View.GONE);
            }
        }
        merchantFeeRates=branchInformation.getMerchantFeeRateVOList();
        adapter=new BranchFeeRateAdapter(getActivity(), 2131558678,merchantFeeRates);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onViewBound(View view) {
        // One rate item per row, stacked top to bottom.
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
        return 2131558621;
    }


}
