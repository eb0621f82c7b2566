/*
 * Shows a merchant's settlement fee rates as a vertical list. The rate list comes from an
 * InformationModel passed in the fragment arguments and is handed to SettleFeeRateAdapter2.
 * onViewBound prepares the RecyclerView's layout manager, and initViews reads the arguments and
 * attaches the adapter.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.SettleFeeRateAdapter2;

import butterknife.BindView;

import com.obvetor.hst.merchant.model.InformationModel;

import dialog.MvpFragment;
import dialog.ViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettleRateFragment extends MvpFragment {
    @BindView(2131363086)
    public RecyclerView recycler;

    public InformationModel information;
    public List<InformationModel.MerchantSettleFeeRateQueryVOList> feeRates = new ArrayList<>();
    public SettleFeeRateAdapter2 adapter;

    @Override
    public ViewPresenter createPresenter() {
        // No presenter is supplied; the fragment works only with the data in its arguments.
        return null;
    }


    @Override
    public int getLayoutId() {
        return 2131558637;
    }

    @Override
    public void onViewBound(View rootView) {
        LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity());
        layoutManage.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManage);
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            information = (InformationModel)  arguments.getSerializable("Information"); //获取数据
        }
        // The empty list from the field initializer is replaced by the model's own list, and that
        // list is what the adapter receives.
        feeRates = information.getMerchantSettleFeeRateQueryVOList();
        adapter = new SettleFeeRateAdapter2(getActivity(), 2131558689, feeRates);
        recycler.setAdapter(adapter);

    }
}
