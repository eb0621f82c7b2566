/*
 * Lists the merchant's fee rates in a vertical RecyclerView from an InformationModel passed in the
 * fragment arguments under the key "Information". The same model decides whether the instalment
 * section is visible. onViewBound installs the layout manager, and initViews fills the adapter.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetor.hst.merchant.model.InformationModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.order.FeeRateAdapter;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class RateFragment extends MvpFragment {

    @BindView(2131363086)
    public RecyclerView recycler;
    @BindView(2131362694)
    public View ll_staging_view;
    public FeeRateAdapter feeRateAdapter;
    public InformationModel information;
    /**
     * Starts as an empty list, but initViews replaces it with the model's list, so the adapter
     * holds whatever list the model returns.
     */
    public List<InformationModel.MerchantFeeRateVOListDTO> feeRates=new ArrayList<>();

    @Override
    public ViewPresenter createPresenter() {
        // No presenter is created; this screen only displays data it receives at creation.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558634;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            information= ((InformationModel) arguments.getSerializable("Information"));
            // The instalment view is shown when the model reports aggregated instalments open and
            // removed from layout (GONE) otherwise, so it takes no space.
            if(information.isOpenAggInstalment()){
                ll_staging_view.setVisibility(View.VISIBLE);
            }else{
                ll_staging_view.setVisibility(View.GONE);
            }
        }
        // The adapter is built on this list object itself, so later changes to it appear only
        // after the adapter is told to refresh.
        feeRates=information.getMerchantFeeRateVOList();
        feeRateAdapter = new FeeRateAdapter(getActivity(), 2131558678, feeRates);
        recycler.setAdapter(feeRateAdapter);
    }

    @Override
    public void onViewBound(View view) {
        // A vertical linear layout manager gives one fee-rate row per line.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }




}
