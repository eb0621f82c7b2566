/*
 * Shows the merchant's branches as a paged list with pull-to-refresh and load-more. Both gestures
 * call BranchPresenter.loadBranches with the page counter. The presenter answers through
 * showManagement or getError, which settle the refresh layout and adjust the shared rows list that
 * the adapter displays. The refreshing flag is true during load-more and false during refresh, and
 * it decides whether a reply replaces rows or extends them.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.BranchManagementAdapter;
import app.contract.BranchManagementView;
import app.presenter.BranchPresenter;
import app.util.WindowHelper;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.model.BranchManagementModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class BranchManagementActivity extends BaseActivity<BranchManagementView, BranchPresenter> implements BranchManagementView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363106)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363086)
    public RecyclerView recycler;
    @BindView(2131362875)
    public LinearLayout noDataLin;
    public BranchManagementAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * page is 1-based; refresh resets it to 1 and loadMore advances it before sending the request.
     */
    public int page = 1;
    public int pageSize = 15;
    public boolean refreshing;
    /**
     * The adapter is built over this same list instance, so it is changed in place with clear and
     * addAll rather than reassigned.
     */
    public List<BranchManagementModel.RowsDTO> rows=new ArrayList<>();
    @Override
    public void showManagement(BranchManagementModel data) {
        List<BranchManagementModel.RowsDTO> rowsData=data.getRows();
        // A refresh (refreshing false) drops the old rows, while a load-more keeps them and
        // appends. For example, with total 40 and pageSize 15, pages 1 and 2 leave 30 rows, so
        // more loading is still allowed; page 3 brings rows to 40 and setNoMoreData(true) stops
        // further load-more.
        if (!refreshing){
            rows.clear();
        }
        rows.addAll(rowsData);
        noDataLin.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(data.getTotal() <= rows.size());
    }

    @Override
    public void showProgress() {
    hideLoading();
    }

    @Override
    public void showMessage(String message) {
       showLoadingMessage(message);
    }

    @Override
    public void requestData() {
        // Requests whatever page is current, which is 1 on first load.
        presenter.loadBranches(page,pageSize);
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("分店管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        layoutManager=new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        adapter=new BranchManagementAdapter(this,2131558654,rows);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());

    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558437;
    }

    @Override
    public void getError(String error) {
        // Only a failed load-more undoes its page++, so the next attempt asks for the same page
        // again; a failed refresh leaves page at 1.
        if (refreshing) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public BranchPresenter createPresenter() {
        return new BranchPresenter();
    }

    public final void refresh(){
        refreshing=false;
        page=1;
        presenter.loadBranches(page,pageSize);
    }

    public final void loadMore() {
        refreshing=true;
        page++;
        presenter.loadBranches(page,pageSize);
    }
}
