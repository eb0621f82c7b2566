/*
 * Lists the staff ledger of the merchant given in the "merchantId" extra so the user can pick one
 * staff member, or several when "multipleChoice" is true, and returns the picks.
 * CheckStandPresenter4 delivers the entries as JSON through showStatus with type 112. Entries
 * whose staff number equals a value in the passed-in "ShopAssistantList" start ticked. Taps flip
 * the select flags in staffList, which the adapter renders. The save button turns the ticked
 * entries into CashierDeskModel name-and-number pairs and returns them with result code 112.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.CheckStandPresenter4;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.GShopAssistLedgerModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

public class ShopAssistantLedgerScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public View noDataLin;
    /**
     * Backs the adapter directly; showStatus appends each response to it rather than replacing it.
     */
    public  List<GShopAssistLedgerModel> staffList = new ArrayList<>();
    public  String merchantId;
    /**
     * Replaced in initView by the caller's list; only each model's value is used, compared against
     * staff numbers.
     */
    public List<CashierDeskModel> selectedList = new ArrayList<>();
    public boolean multipleChoice;

    @Override
    public int getLayoutId() {
        return 2131558502;
    }

    @Override
    public void showProgress() {
        super.dismissProgress();
    }

    @Override
    public void showMessage(String message) {
        super.displayMessage(message);
    }

    @Override
    public void showLoading() {
        // The ledger request starts from this loading hook and uses the merchantId read in
        // initView.
        super.showLoading();
        presenter.loadShopAssistantLedger(merchantId);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        // Read here so the first load and the row clicks see the caller's settings.
        merchantId = getIntent().getStringExtra("merchantId");
        multipleChoice = getIntent().getBooleanExtra("multipleChoice",false);
        selectedList = (List<CashierDeskModel>) getIntent().getSerializableExtra("ShopAssistantList");
        initAdapter();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int dataType, String data) {

        switch (dataType) {
            case 112:
                // rows holds only this response, while staffList may also hold entries added
                // before.
                List<GShopAssistLedgerModel> rows=JSON.parseArray(data,GShopAssistLedgerModel.class);
                staffList.addAll(rows);
                // Every entry is checked against every preselected value: with 20 staff and 3
                // preselected values there are 60 comparisons. A match only sets the flag and
                // never clears it.
                for (GShopAssistLedgerModel staff:staffList) {
                    for (CashierDeskModel model:selectedList) {
                        if (staff.getStaffNo().equals(model.getValue())){
                            staff.setSelect(true);
                        }
                    }

                }
                // Visibility follows the size of this response, not the size of the accumulated
                // list.
                recycler.setVisibility( rows.size()==0 ? View.GONE:View.VISIBLE);
                noDataLin.setVisibility(rows.size()==0 ? View.VISIBLE:View.GONE);

                refreshList();
                break;
        }
    }


    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }
    @OnClick({R.id.saveBtn})
    public void onClick(View view) {
        // Picks are collected in staffList order, not in the order they were tapped.
        List<CashierDeskModel> list=new ArrayList<>();
        for (GShopAssistLedgerModel staff:staffList) {
            if (staff.isSelect()){
                list.add(new CashierDeskModel(staff.getStaffName(),staff.getStaffNo()));
            }
        }
        // An empty pick keeps the screen open with a prompt instead of returning nothing.
        if (list.size()==0){
            ToastUtils2.showToast("请选择店员！", ToastUtils2.ToastType.POINT);
            return;
        }
        Intent intent = new Intent();
        // The cast selects the Serializable overload of putExtra. The key starts lower-case,
        // unlike the "ShopAssistantList" key read in initView, so callers must read this spelling.
        intent.putExtra("shopAssistantList",(Serializable) list);
        setResult(112, intent);
        finish();
    }

    public final void initAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new BaseRecyclerAdapter<GShopAssistLedgerModel>(context, 2131558687, staffList) {
            @Override
            public void convert(ViewHolder holder, GShopAssistLedgerModel item, int position) {
                holder.setText(R.id.tv_name, item.getStaffName());
                holder.setSelected(R.id.imgRadio,item.isSelect());
                holder.getView(R.id.ll).setOnClickListener(v -> onItemClick(position,v));
            }

            private void onItemClick(int position, View view) {
                // Single choice clears every flag and sets the tapped one, so exactly one stays
                // selected, and tapping it again keeps it selected. Multiple choice flips only the
                // tapped entry.
                if (!multipleChoice) {
                    for (GShopAssistLedgerModel staff:staffList) {
                        staff.setSelect(false);
                    }
                    staffList.get(position).setSelect(true);
                    notifyDataSetChanged();
                    return;
                }
                staffList.get(position).setSelect(!staffList.get(position).isSelect());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns quietly if a result arrives before initAdapter has installed the adapter.
     */
    public final void refreshList() {
        if (recycler.getAdapter() == null) {
            return;
        }
        recycler.getAdapter().notifyDataSetChanged();
    }
}
