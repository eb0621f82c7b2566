/*
 * Shows a merchant's cashier desks as a selectable list and returns the chosen ones to the caller.
 * initViews reads the choice mode, the earlier selections and the merchant id from the intent,
 * then builds the adapter over checkStands. loadData asks the presenter for the list, and
 * showStatus type 111 refills checkStands and presets the select flags from the earlier
 * selections. Row taps change the select flag on the row models, and confirmSelection turns the
 * flagged rows into CashierDeskModel results. Coming back from AddCheckStandActivity with result
 * 1002 loads the list again.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.CheckStandPresenter4;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.CheckStandAndShopAssistModel;
import com.obvetor.hst.merchant.ui.activity.other.AddCheckStandActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CashierDeskShopAssisttantScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView,TitlebarView.onViewClick {
    /**
     * The same instance is handed to the adapter in setupRecycler and is refilled in place by
     * showStatus; convert and toggleSelection read rows from it by position.
     */
    public List<CheckStandAndShopAssistModel> checkStands = new ArrayList<>();
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataRel)
    public View noDataRel;
    @BindView(R.id.noDataLin)
    public View noDataLin;
    @BindView(R.id.confirmLin)
    public View confirmLin;
    /**
     * From the "multipleChoice" extra, false by default. It is read when a row is tapped, not when
     * the adapter is built.
     */
    public boolean multipleChoice;
    /**
     * Earlier selections from the caller, used only to preset select flags on loaded rows;
     * confirmSelection builds its result in a separate local list.
     */
    public List<CashierDeskModel> selectedCheckStands = new ArrayList<>();
    /**
     * Falls back to the stored "merchantId" preference when the extra is null or empty.
     */
    public String merchantId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk_scren;
    }
    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this,true, true);
        titlebarView.setOnViewClick(this);
        multipleChoice = getIntent().getBooleanExtra("multipleChoice", false);
        // May be null if the caller sent no "checkStandList" extra. An empty list is used then.
        selectedCheckStands = (List<CashierDeskModel>) getIntent().getSerializableExtra("checkStandList");
        if (selectedCheckStands == null) {
            selectedCheckStands = new ArrayList<>();
        }
        merchantId = getIntent().getStringExtra("merchantId");
        if (TextUtils.isEmpty(merchantId)){
            merchantId = PrefsStore.getString("merchantId");
        }
        setupRecycler();
    }
    @Override
    public void showMessage(String msg) {
        super.showMessageDialog(msg);
    }

    @Override
    public void showStatus(int type, String message) {
        switch (type) {
            // The message is parsed as a JSON array of CheckStandAndShopAssistModel.
            case 111://收银台列表
                List<CheckStandAndShopAssistModel> checkStandAndShopAssistModels = JSON.parseArray(message, CheckStandAndShopAssistModel.class);
                // The reply is the whole list: it replaces the rows (a second load after returning
                // from AddCheckStandActivity).
                checkStands.clear();
                checkStands.addAll(checkStandAndShopAssistModels);
            {
                //数据中的是否选中赋值处理
                for (CheckStandAndShopAssistModel checkStand : checkStands) {
                    // A row is preselected when its cashier number equals a selection's value; for
                    // example, a selection with value "A1" marks the row whose cashierNo is "A1".
                    // Rows with no match keep the flag they were parsed with.
                    for (CashierDeskModel selectedCheckStand : selectedCheckStands) {
                        if (checkStand.getCashierNo().equals(selectedCheckStand.getValue())){
                            checkStand.setSelect(true);
                        }
                    }
                }
            }
            // With an empty list, both the list and the confirm bar are hidden.
            recycler.setVisibility(checkStands.size() == 0 ? View.GONE : View.VISIBLE);
            confirmLin.setVisibility(checkStands.size() == 0 ? View.GONE : View.VISIBLE);
            // Only user type 3 gets noDataLin; in that branch the list is empty, so it always
            // becomes visible and noDataRel is left as it was.
            if (PrefsStore.getInt("userType")==3&&checkStands.size()==0){
                noDataLin.setVisibility(checkStands.size() == 0 ? View.VISIBLE : View.GONE);
            }else {
                noDataLin.setVisibility(View.GONE);
                noDataRel.setVisibility(checkStands.size() == 0 ? View.VISIBLE : View.GONE);
            }
            // The list was changed in place, so the adapter must be told before it redraws.
            refreshRecycler();
            break;
            default:
                break;
        }
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showProgress() {
        super.showProgressDialog();
    }



    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only a showStatus call of type 111 changes the rows.
        presenter.loadShopAssistants(merchantId);
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used to open AddCheckStandActivity in onClick; any other
        // result, such as a back press, leaves the list unchanged.
        if (requestCode == 1001 && resultCode == 1002){//添加收银台返回后刷新收银台列表
            presenter.loadShopAssistants(merchantId);
        }
    }
    @OnClick({2131362190,R.id.addCheckStandButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362190:
                confirmSelection();
                break;
            case R.id.addCheckStandButton:
                // The request code 1001 lets onActivityResult reload after the add screen returns.
                IntentBuilder.with(this).setTargetClass(AddCheckStandActivity.class)
                        .setRequestCode(1001).start();
                break;
        }
    }

    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<CheckStandAndShopAssistModel>(activity, R.layout.item_cashier_shop_assistant_screen, checkStands) {
            @Override
            public void convert(ViewHolder holder, CheckStandAndShopAssistModel item, int position) {
                holder.setText(R.id.name, item.getCashierName());
                // The tick mirrors the model's select flag, so setting the flag and notifying the
                // adapter is what redraws it.
                holder.setVisible(R.id.choiceImg, item.isSelect());
                // The divider is hidden only on the last row; with 3 rows, positions 0 and 1 show
                // it and position 2 does not.
                holder.setVisible(R.id.line, position != checkStands.size() - 1);
                // The lambda keeps the position from bind time; each selection change calls
                // notifyDataSetChanged, so rows are rebound and the kept positions stay current.
                holder.getView(R.id.root).setOnClickListener(v -> toggleSelection(position, v));
            }

            // Multiple mode flips one row. Single mode clears every row and then selects the
            // tapped one: with row 0 selected, a tap on row 2 leaves only row 2 selected, and a
            // tap on an already selected row keeps it selected.
            private void toggleSelection(int position, View v) {

                if (multipleChoice) {
                    checkStands.get(position).setSelect(!checkStands.get(position).isSelect());
                    notifyDataSetChanged(); // 通知适配器数据集改变
                } else {
                    // 先将所有项设置为未选中
                    for (CheckStandAndShopAssistModel item : checkStands) {
                        item.setSelect(false);
                    }

                    // 然后将当前项设置为选中
                    checkStands.get(position).setSelect(true);

                    notifyDataSetChanged(); // 通知适配器数据集改变
                }
            }

        });

    }

    public final void refreshRecycler() {
        // Guards against a call before setupRecycler has set an adapter.
        if (recycler.getAdapter() == null) return;
        recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Builds one CashierDeskModel per flagged row, in list order. An empty selection shows a toast
     * and keeps the screen open. Otherwise the list goes back under "checkStandList", the same key
     * initViews reads, so a caller can pass it back in to preselect rows.
     */
    public final void confirmSelection() {
        // 收集所有选中的收银台
        ArrayList<CashierDeskModel> selectedCheckStands = new ArrayList<>();
        for (CheckStandAndShopAssistModel checkStand : checkStands) {
            if (checkStand.isSelect())
                selectedCheckStands.add(new CashierDeskModel(checkStand.getCashierName(), checkStand.getCashierNo(), checkStand.getId()));
        }

        if (selectedCheckStands.size() == 0) {
            ToastUtils2.showToast("请选择收银台！", ToastUtils2.ToastType.POINT);
            return;
        }

        // 创建Intent
        Intent intent = new Intent();
        // 将选中的收银台信息放入Intent中
        intent.putExtra("checkStandList", selectedCheckStands);
        // Callers must check for result code 111 to receive the list.
        setResult(111, intent);
        finish();
    }

    @Override
    public void leftClick() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    public void rightClick() {
        // The title bar's right button confirms the same way the confirm view does.
        confirmSelection();
    }
}
