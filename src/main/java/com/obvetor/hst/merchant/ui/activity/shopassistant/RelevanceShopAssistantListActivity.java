/*
 * Shows the staff members that can be linked to the cashier whose id arrives in the "cashierId"
 * extra, lets the user tick them, and submits the link. RelevancePresenter owns the shopAssistants
 * list that the adapter renders. The presenter reports back through the SettlementView callbacks
 * showFlag, showClosed, showDone and showSettled. initView reads the bound views and builds the
 * adapter over presenter.shopAssistants, so the views and the presenter must both exist before it
 * runs. A successful submit closes the screen with result code 1002.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import app.contract.SettlementView;
import app.presenter.RelevancePresenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.RelevanceShopAssistantModel;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

public class RelevanceShopAssistantListActivity extends BaseMerchantActivity<SettlementView,RelevancePresenter> implements SettlementView {


    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.rl_shop_list_noData)
    public View rl_shop_list_noData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_relevanceAdd)
    public TextView tv_relevanceAdd;
    @BindView(R.id.relevanceAddRel)
    public RelativeLayout relevanceAddRel;

    /**
     * Assigned only in initRecycler, so showFlag calls notifyDataSetChanged on it and needs
     * initView to have run first.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * Pixel sizes computed once in initView and reused by setItemVisible for every shown row, so
     * each bind does not convert them again.
     */
    public int itemHeight;
    public int sideMargin;
    public int topMargin;


    @Override
    public int getLayoutId() {
        return 2131558496;
    }

    @Override
    public void initView() {
        super.initView();
        hint.setText("每个收银台可关联多个店员");
        titlebarView.setTitle("关联店员");
        itemHeight = DensityUtils.dp2px(this, 70.0f);
        sideMargin = DensityUtils.dp2px(this, 15.0f);
        topMargin = DensityUtils.dp2px(this, 10.0f);
        // Must come after the sizes above, because the adapter's convert calls setItemVisible,
        // which reads them.
        initRecycler();
    }



    @Override
    public void showDone() {
        // Both indicators are finished because this one callback ends any request; load-more is
        // disabled in initRecycler, so normally only the refresh indicator is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        super.hideProgress();
    }

    @Override
    public void loadData() {
        // The first load passes true and pull-to-refresh passes false; the presenter decides what
        // the flag changes.
        presenter.loadShopAssistants(true);
    }

    @Override
    public void showClosed() {
        // Swaps the list area for the empty view; showFlag swaps them back.
        rl_shop_list_noData.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFlag(boolean flag) {
        // These two settings are provisional: the count-based visibility at the end of this method
        // has the final say.
        rl_shop_list_noData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // The flag decides whether the add button can be pressed; each branch pairs the enabled
        // state with its own background.
        if (flag){
            tv_relevanceAdd.setEnabled(true);
            tv_relevanceAdd.setBackgroundResource(2131230963);
        }else {
            tv_relevanceAdd.setEnabled(false);
            tv_relevanceAdd.setBackgroundResource(2131231120);
        }
        adapter.notifyDataSetChanged();
        // delfult counts entries whose isDataSelect() is true, and setItemVisible collapses those
        // rows, so size minus delfult is the number of rows the user can see. For example, 5
        // entries with 5 flagged give 0: the empty view shows and the list, hint and add bar hide,
        // even though the list itself holds 5 items.
        int delfult = 0;
        for (int i = 0; i < presenter.shopAssistants.size(); i++) {
            if (presenter.shopAssistants.get(i).isDataSelect()==true){
                delfult++;
            }
        }
        rl_shop_list_noData.setVisibility(presenter.shopAssistants.size()-delfult > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.setVisibility(presenter.shopAssistants.size()-delfult > 0 ? View.VISIBLE : View.GONE);
        hint.setVisibility(presenter.shopAssistants.size()-delfult > 0 ? View.VISIBLE : View.GONE);
        relevanceAddRel.setVisibility(presenter.shopAssistants.size()-delfult > 0 ?  View.VISIBLE : View.GONE);

    }

    @Override
    public void showSettled() {
        // Result code 1002 with an empty Intent tells the caller the link was saved; no data is
        // returned.
        setResult(1002, new Intent());
        finish();
    }

    /**
     * Pull-to-refresh handler wired in initRecycler; unlike loadData it passes false.
     */
    private void onRefresh(RefreshLayout event) {
        presenter.loadShopAssistants(false);
    }


    @Override
    public RelevancePresenter createPresenter() {
        // The cashier id comes only from the launching Intent; if the extra is absent, null
        // reaches the presenter.
        return new RelevancePresenter(getIntent().getStringExtra("cashierId"));
    }

    @OnClick({R.id.tv_relevanceAdd})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_relevanceAdd) {
            // 添加店员
            if (refreshLayout.isRefreshing()) {
                // A tap while a refresh is still running is ignored, so a submit does not overlap
                // a reload of the same list.
                return;
            }
            // Success comes back through showSettled, which closes the screen.
            presenter.submitShopAssistantAssociation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only pull-to-refresh is enabled. The adapter is given presenter.shopAssistants, the same
     * list that showFlag counts.
     */
    public final void initRecycler() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(RelevanceShopAssistantListActivity.this::onRefresh);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new BaseRecyclerAdapter<RelevanceShopAssistantModel>(this, 2131558683, presenter.shopAssistants) {
            @Override
            public void convert(ViewHolder holder, RelevanceShopAssistantModel data, int position) {
                //加绑定
                holder.setImageResource(R.id.img_checked, data.isSelect() ? 2131689481 : 2131689482 );
                // Staff type 1 picks one icon; every other value picks the other.
                holder.setImageResource(R.id.tv_staffType,data.getStaffType()==1 ? 2131689686 : 2131689690);
                holder.setText(R.id.tv_name, data.getStaffName());
                holder.setText(2131362978, data.getStaffPhone());
                // The bound position is captured for the click, and the selection toggle goes
                // through the presenter rather than the model, so the row redraws only after the
                // adapter is notified.
                holder.setOnClickListener(R.id.ll_both, (v) -> onSelectClick(position,v));
                // Rows flagged by isDataSelect() are collapsed instead of removed, so adapter
                // positions stay aligned with the presenter's list indexes.
                setItemVisible(!data.isDataSelect(),holder.itemView);
            }

            private void onSelectClick(int position, View v) {
                presenter.toggleShopAssistantSelect(position);
            }
        });
    }

    /**
     * Both branches set size, margins and visibility because holders are reused: a holder may
     * arrive carrying the collapsed or the shown state of another position. A hidden row needs
     * zero size and margins as well as GONE, so it leaves no gap in the list.
     */
    public void setItemVisible(boolean visible,View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = itemHeight;
            layoutParams.setMargins(sideMargin,topMargin, sideMargin, 0);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.setMargins(0 ,0, 0, 0);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // Setting the params again makes the view lay out with the changed size.
        view.setLayoutParams(layoutParams);
    }

}
