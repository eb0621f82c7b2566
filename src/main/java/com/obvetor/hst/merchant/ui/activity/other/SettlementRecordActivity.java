package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.SettlementRecordAdapter;
import app.contract.BaseView;
import app.dialog.CustomPopup;
import app.presenter.MerchantPresenter4;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DensityUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GMerchantInfoModel;
import com.obvetor.hst.merchant.model.ScreenLefgerModel;
import com.obvetor.hst.merchant.model.SettlementrecordModel;
import com.obvetor.hst.merchant.ui.adapter.ScreenLedgerAdapter;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算记录
 */
public class SettlementRecordActivity extends BaseActivity<BaseView, MerchantPresenter4> implements BaseView {

    @BindView(R.id.titleRel)
    public RelativeLayout titleRel;//标题背景
    @BindView(R.id.title)
    public TextView titleView;//标题
    @BindView(R.id.ly_name)
    public LinearLayout ly_name;//标题
    @BindView(R.id.downImg)
    public ImageView downImg;//更多
    @BindView(R.id.mask)
    public View mask;
    @BindView(R.id.image_back)
    public ImageView image_back;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;

    public ScreenLedgerAdapter ledgerAdapter;
    /**
     * A value of -1 means no shop has been matched yet; showShopPopup then finds the current
     * merchant in the list.
     */
    public int selectedIndex = -1;/**选中的门店下标*/
    public LinearLayoutManager layoutManager;
    public SettlementRecordAdapter recordAdapter;
    public CustomPopup popupWindow;

    public int page = 1;
    public int pageSize = 15;
    public boolean isLoadMore;

    public String merchantId;
    public String shopId;
    /**
     * Starts at 0, the merchant's own shop, until a popup confirm changes it.
     */
    public int branchType;//查看门店类型(0自己,1全部门店)
    public boolean canSelectShop;//是否可以切换门店 true 可以切换 false 不可以切换
    public boolean isShopSelected;//是否获取门店信息的变量


    @Override
    public void showProgress() {
        displayProgress();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void loadData() {
        // Merchant info and the first page are both requested here; the title and shop switching
        // come from the "merchantInfo" reply.
        presenter.loadMerchantInfo();
        presenter.loadSettlePage(page, pageSize, branchType, shopId);//结算记录
    }

    @Override
    public void initView() {

        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, false, true);

        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // Auto-load-more is turned on, so loadMore runs when the list is scrolled to the end.
        refreshLayout.setEnableRefresh(true);

        recordAdapter = new SettlementRecordAdapter(this, R.layout.item_settlement_record, recordList);
        recycler.setAdapter(recordAdapter);

        //上拉加载监听
        refreshLayout.setOnLoadMoreListener(refershLayout -> loadMore());

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_record;
    }

    @Override
    public void getError(String error) {
        // A failed load-more asks for the same page again next time.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String func, String newVal) {


        if (func.equals("shop")) {
            // The old list is cleared and then replaced outright by the parsed list, so the
            // summary entry is added only once for each load.
            shopList.clear();

            isShopSelected = true;

            //添加全部门店选项
            ScreenLefgerModel screenLefgerModel = new ScreenLefgerModel();
            screenLefgerModel.setShopName("全部门店");
            screenLefgerModel.setAllBranch(true);
            screenLefgerModel.setMerchantId("");
            screenLefgerModel.setId("");
            screenLefgerModel.setMerchantName("查看全部门店的汇总数据");
            shopList = JSON.parseArray(newVal, ScreenLefgerModel.class);
            // The all-shops entry goes at index 0, and onPopupConfirm relies on that: index 0 sets
            // branchType to 1.
            shopList.add(0, screenLefgerModel);

            showShopPopup();

        } else if (func.equals("merchantInfo")) {
            GMerchantInfoModel model = JSON.parseObject(newVal, GMerchantInfoModel.class);
            titleView.setText(model.getShopName());
            // New merchant info resets the shop filter to empty, meaning the merchant itself.
            shopId = "";
            merchantId = model.getMerchantId();

            //是否允许切换门店
            if ((PrefsStore.getString("channelCode").equals("UMPAY") || model.getMerchantType() != 1) && model.getShopType() == 1 && model.getIsFlagBranchShop() == 1) {
                canSelectShop = true;

                ly_name.setEnabled(true);
                ly_name.setBackgroundResource(R.drawable.esy_fill_border_home_bg);
                downImg.setVisibility(View.VISIBLE);

            } else {
                ly_name.setEnabled(false);
                ly_name.setBackgroundResource(2131100460);
                downImg.setVisibility(View.GONE);
            }

        } else if (func.equals("settlepage")) {
            SettlementrecordModel model = JSON.parseObject(newVal, SettlementrecordModel.class);
            List<SettlementrecordModel.RowsDTO> modelRows = model.getRows();

            // A refresh replaces the rows while a load-more appends them; the isLoadMore flag must
            // be set before the request goes out.
            if (!isLoadMore)
                recordList.clear();
            recordList.addAll(modelRows);

            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
            recordAdapter.notifyDataSetChanged();

            refreshLayout.finishRefresh();// 刷新完成
            refreshLayout.finishLoadMore();// 加载完成
            // No more pages are offered once the loaded row count reaches the total, for example
            // 30 rows loaded with a total of 30.
            refreshLayout.setNoMoreData(model.getTotal() <= recordList.size());// 更新底部加载状态
        }
    }

    @Override
    public MerchantPresenter4 createPresenter() {
        return new MerchantPresenter4();
    }

    @OnClick({R.id.image_back, R.id.ly_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ly_name:
                if (!canSelectShop)return;

                // The shop list is fetched only once; later taps reuse it until a new "shop" reply
                // arrives.
                if (isShopSelected)
                    showShopPopup();
                else
                    presenter.loadShop();
                break;
            default:
                break;
        }
    }

    public List<ScreenLefgerModel> shopList = new ArrayList<>();

    /**
     * 门店下拉弹窗
     */
    public final void showShopPopup() {

        /**将上次选择的门店同步列表*/
        if (selectedIndex == -1) {
            // The saved selection is matched by merchant id; the all-shops entry has an empty id,
            // so it never matches a non-empty id.
            for (int i = 0; i < shopList.size(); i++) {
                if (shopList.get(i).getMerchantId().equals(merchantId)) {
                    shopList.get(i).setSelect(true);
                    selectedIndex = i;
                    break;
                }
            }
        }
        // The arrow rotates while the popup is open, and onPopupDismiss turns it back.
        downImg.setRotation(180);
        View comboView = View.inflate(this, R.layout.popup_ledger, null);
        popupWindow = new CustomPopup.Builder(this)
                .setContentView(comboView)
                .setFocusable(false)
                .setAnimationStyle(R.anim.popup_enter_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 467))
                .showAsDropDown(titleRel);

        RecyclerView listView = comboView.findViewById(R.id.recycler);
        TextView tv_cancel = comboView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = comboView.findViewById(R.id.tv_confirm);

        listView.setLayoutManager(new LinearLayoutManager(this));
        ledgerAdapter = new ScreenLedgerAdapter(this, R.layout.item_screen_ledger, shopList);
        listView.setAdapter(ledgerAdapter);
        ledgerAdapter.setListener(this::onShopSelected);

        tv_cancel.setOnClickListener(this::onPopupCancel);
        tv_confirm.setOnClickListener(this::onPopupConfirm);
        popupWindow.getPopupWindow().setOnDismissListener(this::onPopupDismiss);

        mask.setVisibility(View.VISIBLE);
    }

    /// 门店选择
    private void onShopSelected(View view, int position) {
        // Only one entry is selected at a time; the index is saved for the confirm step.
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setSelect(position == i);
        }
        selectedIndex = position;

        ledgerAdapter.notifyDataSetChanged();

    }

    /**
     * 取消
     */
    private void onPopupCancel(View view) {
        popupWindow.dismiss();
    }

    /**
     * 选定结果
     */
    private void onPopupConfirm(View view) {
        popupWindow.dismiss();

        // Nothing selected (the current shop is not in the list): the filter stays as it is.
        if (selectedIndex == -1) return;
        branchType = (selectedIndex == 0) ? 1 : 0;/**查看门店类型(0自己,1全部门店)*/
        shopId = shopList.get(selectedIndex).getId();/**门店id*/
        /**是否是点击自身门店*/
        if (shopList.get(selectedIndex).getId().equals(merchantId)) {
            shopId = "";
        }

        merchantId = shopList.get(selectedIndex).getId();//门店ID
        titleView.setText(shopList.get(selectedIndex).getShopName());

        // The refresh starts refreshData through the listener, which resets to page 1 with the new
        // filter.
        refreshLayout.autoRefresh();//主动刷新

    }

    /**
     * 弹窗消失监听
     */
    private void onPopupDismiss() {
        mask.setVisibility(View.GONE);
        downImg.setRotation(0);
    }


    /**
     * 上拉加载
     */
    public final void loadMore() {
        isLoadMore = true;
        // The page counter moves forward before the request; getError rolls it back if the
        // request fails.
        int nextPage = ++page;
        presenter.loadSettlePage(nextPage, pageSize, branchType, shopId);//结算记录
    }

    /**
     * 下拉刷新
     */
    public final void refreshData() {
        isLoadMore = false;
        page = 1;
        presenter.loadSettlePage(1, pageSize, branchType, shopId);//结算记录
    }


    public List<SettlementrecordModel.RowsDTO> recordList = new ArrayList<>();
}
