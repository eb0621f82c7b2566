/*
 * Clerk picker: it loads the clerk ledger through the presenter, lists each clerk with a checkbox,
 * and returns the chosen clerks as CashierDeskModel items under result code 112. The caller passes
 * the already chosen clerks in ShopAssistantList and a multipleChoice flag. When the ledger
 * arrives in showStatus, entries whose staff number matches a passed value start checked. Taps
 * change the select flag on the ledger items themselves, and confirm collects every selected item.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.contract.ResultView;
import holder.ViewHolder;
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
import com.obvetor.hst.merchant.utils.ToastUtils2.ToastType;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class ShopAssistantScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView, TitlebarView.onViewClick {


    @BindView(R.id.title)
      public TitlebarView titlebarView;
    @BindView(R.id.recycler)
      public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
      public View noDataLin;
    @BindView(R.id.confirm_lin)
      public LinearLayout confirmLin;
      /**
       * Backing list shared with the adapter; it is only appended to and changed in place, so the
       * adapter sees new data after a notify.
       */
      public List<GShopAssistLedgerModel> ledgerList = new ArrayList<>();
      public List<CashierDeskModel> shopAssistantList= new ArrayList<>();
      /**
       * False means single choice: a tap clears every other selection.
       */
      public boolean multipleChoice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_stand_screen;
    }

    @Override
    public void showProgress() {
        super.showLoading();
    }

    @Override
    public void showMessage(String msg) {
        super.showText(msg);
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtils2.setTranslucentStatusBar(this); //开启沉浸式
        StatusBarUtils2.setDarkStatusBar(this, true, true); //设置statusBar文字颜色
        titlebarView.setOnViewClick(this);

        multipleChoice = getIntent().getBooleanExtra("multipleChoice", false); //单选 多选
        shopAssistantList = (List<CashierDeskModel>) getIntent().getSerializableExtra("ShopAssistantList");
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadShopAssistantLedger("");
    }


    @Override
    public void getError(String strMsg) {
        ToastUtils2.showToast(strMsg, ToastType.POINT);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void showStatus(int what, String info) {
        // Only code 112 is handled, with info parsed as a JSON array of ledger entries.
        switch (what) {
            case 112:
                // Parsed items are appended rather than replacing existing ones, then every ledger
                // entry is compared with each passed clerk; e.g. ledger staff numbers A1, A2, A3
                // and one passed value A2 leaves only A2 checked.
                List<GShopAssistLedgerModel> list = JSON.parseArray(info, GShopAssistLedgerModel.class);
                ledgerList.addAll(list);
                for (GShopAssistLedgerModel m : ledgerList) {
                    for (CashierDeskModel c : shopAssistantList) {
                        if (m.getStaffNo().equals(c.getValue())) {
                            m.setSelect(true);
                        }
                    }
                }
                // Visibility depends on the size of this parsed batch, not of ledgerList: an empty
                // batch hides the list and the confirm row and shows the empty view.
                recycler.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                confirmLin.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                noDataLin.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        //更新数据
        notifyAdapterChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }




    @OnClick({R.id.confirm_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击确定
            case R.id.confirm_lin:
                // Each selected entry becomes CashierDeskModel(staffName, staffNo), so the staff
                // number comes back in the same value that preselection compares against.
                ArrayList<CashierDeskModel> list = new ArrayList<>();
                for (GShopAssistLedgerModel l : ledgerList) {
                    if (l.isSelect()) {
                        list.add(new CashierDeskModel(l.getStaffName(),l.getStaffNo()));
                    }
                }
                // With nothing selected a prompt toast shows and the screen stays open without a
                // result.
                if (list.size() == 0) {
                    ToastUtils2.showToast("请选择店员！",ToastType.POINT);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("shopAssistantList", list);
                //返回列表
                setResult(112, intent);
                finish();
                break;
            default:
                break;
        }
    }

    public final void initAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new BaseRecyclerAdapter<GShopAssistLedgerModel>(context, R.layout.item_cashier_store, ledgerList) {
            @Override
            public void convert(ViewHolder viewHolder, GShopAssistLedgerModel model, int i) {
                viewHolder.setText(R.id.name, model.getStaffName());
                viewHolder.setChecked(R.id.checkbox, model.isSelect());
                // The listener captures the position i at bind time; notifyDataSetChanged rebinds
                // every row, so checkbox states redraw from the select flags.
                viewHolder.getView(R.id.item_view).setOnClickListener(view -> toggleItem(i, view));
            }


            private void toggleItem(int i, View view) {
                // Single choice clears all flags and then selects position i; e.g. tapping row 2
                // after row 0 leaves only row 2 selected, and tapping the selected row keeps it
                // selected.
                if (!multipleChoice) {
                    for (GShopAssistLedgerModel m : ledgerList) {
                        m.setSelect(false);
                    }
                    ledgerList.get(i).setSelect(true);
                    notifyDataSetChanged();
                    return;
                }
                // Multiple choice flips only the tapped row.
                ledgerList.get(i).setSelect(!ledgerList.get(i).isSelect());
                notifyDataSetChanged();
            }
        });
    }



    /**
     * 更新适配器
     */
    public final void notifyAdapterChanged() {
        // Without an adapter there is nothing to refresh, so the call is skipped.
        if (recycler.getAdapter() == null) {
            return;
        }
        recycler.getAdapter().notifyDataSetChanged();
    }
}
