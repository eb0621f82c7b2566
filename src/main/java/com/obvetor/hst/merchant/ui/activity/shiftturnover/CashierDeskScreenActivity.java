/*
 * Lists a merchant's cashier desks, lets the user pick one or several, and returns the picks to
 * the caller. initData reads the caller's extras: the multi-choice flag, the desks already chosen
 * and the merchant id. It also installs an adapter that works directly over rows. loadData asks
 * the presenter for the desks, and the reply comes back through showStatus as JSON, which refills
 * rows and marks the desks chosen earlier. Tapping a row changes its selection. Confirming returns
 * the selected desks with result code 111. The add button opens AddCheckStandActivity, and a reply
 * with code 1002 reloads the list.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import app.contract.ResultView;
import app.presenter.CheckStandPresenter4;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.CheckStandModel;
import com.obvetor.hst.merchant.ui.activity.other.AddCheckStandActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台筛选
 */

public class CashierDeskScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363086)
    public RecyclerView recycler;
    @BindView(2131362876)
    public View noDataLin;
    @BindView(2131362191)
    public LinearLayout confirmLin;

    public String merchantId;
    //是否可以多选
    public boolean multipleChoice;
    //之前已选中的收银台
    public List<CashierDeskModel> selectedCheckStands = new ArrayList<>();

    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    public List<CheckStandModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131558500;
    }

    @Override
    public void loadData() {
        super.loadData();
        // When merchantId is null or empty, the merchantId stored in PrefsStore is used instead.
        presenter.loadCheckStand(1, 999, !TextUtils.isEmpty(merchantId) ? merchantId : PrefsStore.getString("merchantId"));
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        // Without the extra, the screen runs in single-choice mode.
        multipleChoice = getIntent().getBooleanExtra("multipleChoice", false);
        // If the caller sent no list, an empty list is kept so no row starts selected.
        List<CashierDeskModel> passed = (List<CashierDeskModel>) getIntent().getSerializableExtra("checkStandList");
        selectedCheckStands = passed != null ? passed : new ArrayList<>();
        merchantId = getIntent().getStringExtra("merchantId");

        setupRecycler();
    }

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    @Override
    public void showProgress() {
        super.showLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showTip(message);
    }

    @Override
    public void getError(String message) {
        ToastUtils2.showToast(message, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int status, String message) {
        switch (status) {
            // Only status 107 is handled; any other status is ignored.
            case 107:
                CheckStandModel model = JSON.parseObject(message, CheckStandModel.class);
                // The reply is the whole list: it replaces the rows (a reload after adding a desk).
                rows.clear();
                rows.addAll(model.getRows());
                // A row becomes selected when any earlier choice has a value equal to its cashier
                // number; for example, a row with cashierNo A1 is marked if a passed
                // CashierDeskModel has value A1.
                for (CheckStandModel.RowsDTO item : rows) {
                    for (CashierDeskModel data : selectedCheckStands) {
                        if (item.getCashierNo().equals(data.getValue())) {
                            item.setSelect(true);
                        }
                    }
                }
                // Visibility follows the server's total rather than the size of rows; a total of 0
                // shows the empty view and hides both the list and the confirm bar.
                recycler.setVisibility(model.getTotal() == 0 ? View.GONE : View.VISIBLE);
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                confirmLin.setVisibility(model.getTotal() == 0 ? View.GONE : View.VISIBLE);
                // Rows may arrive before the adapter exists; the adapter reads the same list when
                // it is created.
                refreshAdapter();
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the add screen opened with request 1001 and carrying result code 1002
        // triggers a reload.
        if (requestCode == 1001 && resultCode == 1002) {
            presenter.loadCheckStand(1, 999, !TextUtils.isEmpty(merchantId) ? merchantId : PrefsStore.getString("merchantId"));
        }
    }

    /**
     * These ids are wired by the binding class, which calls this method for both views.
     */
    @OnClick({2131362228, 2131362190})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362228:
                IntentBuilder.with(this).setTargetClass(AddCheckStandActivity.class).setRequestCode(1001).start();
                break;
            case 2131362190:
                confirmSelection();
                break;
        }
    }

    /**
     * 初始化列表及其适配器
     */
    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new BaseRecyclerAdapter<CheckStandModel.RowsDTO>(context, 2131558685, rows) {
            @Override
            public void convert(ViewHolder holder, CheckStandModel.RowsDTO data, int position) {
                holder.setText(2131362856, data.getCashierName());
                holder.setVisible(2131362546, data.isSelect());
                // The divider is hidden under the last row; with 3 rows, position 2 has no line.
                holder.setVisible(com.obvetor.hst.merchant.R.id.line, position != rows.size() - 1);
                holder.getView(2131363189).setOnClickListener(v -> toggleSelect(position, v));
            }

            private void toggleSelect(int position, View v) {
                // In single choice, a tap clears every row and then selects the tapped one, so
                // tapping a row that is already selected leaves it selected.
                if (!multipleChoice) {//如果禁用多选，则在选择一个后取消其他选项
                    for (CheckStandModel.RowsDTO item : rows) {
                        item.setSelect(false);
                    }
                    rows.get(position).setSelect(true);
                    // Several rows can change at once, so the whole list is redrawn.
                    notifyDataSetChanged();
                    return;
                }
                // In multiple choice, a tap flips only the tapped row.
                rows.get(position).setSelect(!rows.get(position).isSelect());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the result from the rows as they are now, carrying each selected desk's name, cashier
     * number and id.
     */
    public final void confirmSelection() {
        ArrayList<CashierDeskModel> cashierDeskList = new ArrayList<>();
        for (CheckStandModel.RowsDTO row : rows) {
            if (row.isSelect()) {
                cashierDeskList.add(new CashierDeskModel(row.getCashierName(), row.getCashierNo(), row.getId()));
            }
        }

        //该方法不允许不选择收银台
        if (cashierDeskList.size() == 0) {
            // The screen stays open so the user can still pick a desk.
            ToastUtils2.showToast("请选择收银台！", ToastUtils2.ToastType.POINT);
            return;
        }

        Intent intent = new Intent();
        // The extra uses the same key the screen reads on entry, so the caller can pass the list
        // straight back the next time it opens the screen.
        intent.putExtra("checkStandList", cashierDeskList);
        setResult(111, intent);
        finish();
    }

    public final void refreshAdapter() {
        // Skipped when a reply arrives before setupRecycler has installed the adapter.
        if (recycler.getAdapter() == null) {
            return;
        }
        recycler.getAdapter().notifyDataSetChanged();
    }
}
