package com.obvetor.hst.merchant.ui.fragment;

import app.adapter.order.SampleExpandableAdapter;
import app.contract.BaseView;
import app.dialog.CustomPopup;
import app.inputs.OnItemClickListener;
import app.presenter.StatisticsPresenter2;
import app.util.ClickUtils;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.GAllSummartModel;
import com.obvetor.hst.merchant.model.GMerchantInfoModel;
import com.obvetor.hst.merchant.model.GSummartChildModel;
import com.obvetor.hst.merchant.model.SampleChildBean;
import com.obvetor.hst.merchant.model.SampleGroupBean;
import com.obvetor.hst.merchant.model.ScreenLefgerModel;
import com.obvetor.hst.merchant.model.postmodel.PLedgerModel;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerRefindIngActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerScreenActivity;
import com.obvetor.hst.merchant.ui.adapter.LedgerChildAdapter;
import com.obvetor.hst.merchant.ui.adapter.ScreenLedgerAdapter;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import dialog.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import expandable.BaseExpandableAdapter;

/**
 * 二级账单列表
 */
public class LedgerFragment extends MvpFragment<BaseView, StatisticsPresenter2> implements BaseView {
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.down_img)
    public ImageView downImg;
    @BindView(R.id.mask)
    public View mask;
    public SampleExpandableAdapter expandableAdapter;
    public List<SampleGroupBean> groupList = new ArrayList<>();
    public List<SampleChildBean> childList = new ArrayList<>();

    //子列表悬浮摊
    @BindView(R.id.top_recycler)
    public RecyclerView topRecycler;
    @BindView(R.id.top_refresh_layout)
    public SmartRefreshLayout topRefreshLayout;
    public LinearLayoutManager mainLayoutManager;
    @BindView(R.id.titleRel)
    public RelativeLayout titleRel;
    public List<ScreenLefgerModel> shopList = new ArrayList<>();
    public ScreenLedgerAdapter shopAdapter;
    public CustomPopup popup;
    public int selectedShopIndex = -1;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public LedgerChildAdapter childAdapter;


    public String selectedShopId;

    @BindView(R.id.ceilingLin)
    public LinearLayout ceilingLin;

    @BindView(R.id.ceilingTime)
    public TextView ceilingTime;
    @BindView(R.id.collectionAmount)
    public TextView collectionAmount;
    @BindView(R.id.collectionStrokeCount)
    public TextView collectionStrokeCount;
    @BindView(R.id.ceilingRefundAmount)
    public TextView ceilingRefundAmount;
    @BindView(R.id.refundStrokeCount)
    public TextView refundStrokeCount;
    @BindView(R.id.cycle)
    public TextView cycle;

    /**
     * 是否正在重新获取门店
     */
    public boolean isReloadShop;
    public String startTime, endTime;
    public PLedgerModel ledgerRequest, summaryRequest;

    /**
     * 商户号
     */
    public String merchantId;
    public boolean showScreen;

    /**
     * 选择的订单状态
     */
    public ArrayList<String> orderStatusList = new ArrayList<>();
    public ArrayList<String> transTypeList = new ArrayList<>();
    public ArrayList<Integer> activityTypeList = new ArrayList<>();
    public int pageNum = 1, pageSize = 15, minPageSize = 15;
    public String timeStart, timeEnd, loadMoreTime;

    /**
     * 账本一级页，是否滚动了
     */
    public boolean scrollFlag, loadMore, isLoadChildMore;

    /**
     * 门店列表是否已加载
     */
    public boolean hasShopList;

    /**
     * 收银台列表
     */
    public ArrayList<CashierDeskModel> checkStandList = new ArrayList<>();
    /**
     * 店员list
     */
    public ArrayList<CashierDeskModel> shopAssistantList = new ArrayList<>();
    /**
     * 用户类型
     */
    public int userType = 1;


    @Override
    public StatisticsPresenter2 createPresenter() {
        return new StatisticsPresenter2();
    }

    @Override
    public int getLayoutId() {
        return 2131558628;
    }

    /**
     * 处理事件总线消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("reflashShopInfo")) {
            isReloadShop = true;
            presenter.loadMerchantInfo();
            presenter.loadShop();
        } else if (event.equals("toTabTwo")) {
            refreshLayout.autoRefresh();
        } else if (event.equals("refundSucc")) {
            LogUtils.log("刷新账本-------------------");
            // If the floating list is showing, the main list is restored first, so the refresh
            // that follows can run.
            if (recycler.getVisibility() == View.INVISIBLE) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                topRefreshLayout.setVisibility(View.INVISIBLE);
                recycler.setVisibility(View.VISIBLE);
            }
            pageNum = 1;
            isLoadChildMore = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 加载数据
     */
    public final void loadDetailList(boolean isRefresh) {
        // Earlier rows are cleared before the request goes out. Paging uses loadMoreTopList, which
        // appends.
        childList.clear();
        childAdapter.notifyDataSetChanged();
        ledgerRequest = new PLedgerModel();
        ledgerRequest.setStartTime(startTime);
        ledgerRequest.setEndTime(endTime);
        ledgerRequest.setPageNum(pageNum);
        ledgerRequest.setPageSize(pageSize);
        ledgerRequest.setQuerySize(pageSize);
        ledgerRequest.setTimeStatus(4);
        ledgerRequest.setShopMerId(selectedShopId);
        // Empty filters are sent as null instead of an empty array.
        ledgerRequest.setOrderStatus(orderStatusList.size() == 0 ? null : orderStatusList);
        ledgerRequest.setTransType(transTypeList.size() == 0 ? null : transTypeList);
        ledgerRequest.setActivityType(activityTypeList.size() == 0 ? null : activityTypeList);
        // Checks emptiness with no null guard, although the getters guard against null. After
        // onActivityResult the lists may be null.
        ledgerRequest.setCashierNos(checkStandList.isEmpty() ? null : getCashierValues());
        ledgerRequest.setStaffNos(shopAssistantList.isEmpty() ? null : getStaffValues());
        presenter.loadStatisticsData(JSON.toJSONString(ledgerRequest), isRefresh);
    }

    public final List<String> getCashierValues() {
        List<String> values = new ArrayList<>();
        if (checkStandList != null) {
            for (CashierDeskModel cashier : checkStandList) {
                values.add(cashier.getValue());
            }
        }
        return values;
    }

    public final List<String> getStaffValues() {
        List<String> values = new ArrayList<>();
        if (shopAssistantList != null) {
            for (CashierDeskModel staff : shopAssistantList) {
                values.add(staff.getValue());
            }
        }
        return values;
    }


    public final void initTopList() {
        topRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        topRefreshLayout.setOnRefreshListener(this::onTopRefresh);
        topRefreshLayout.setOnLoadMoreListener(this::onTopLoadMore);
        childAdapter = new LedgerChildAdapter(getActivity(), 2131558728, childList);
        topRecycler.setAdapter(childAdapter);
        childAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status 21, 22 and 23 open the refund details screen and pass isFinish false.
                // Every other status opens the normal details screen.
                int orderStatus = childList.get(position).getOrderStatus();
                IntentBuilder.with(getActivity()).putString("refundNo", childList.get(position).getOrderNo())
                        .putString("orderNo", childList.get(position).getOrderNo())
                        .putString("amount", childList.get(position).getTransAmount())
                        .putInt("orderStatus", childList.get(position).getOrderStatus())
                        .putBoolean("isFinish", !(orderStatus == 21 || orderStatus == 22 || orderStatus == 23))
                        .setTargetClass(orderStatus == 21 || orderStatus == 22 || orderStatus == 23 ? LedgerRefindIngActivity.class : LedgerDetailsActivity.class)
                        .start();
            }
        });


    }

    /**
     * 初始化主列表
     */
    public final void initMainList() {
        mainLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(mainLayoutManager);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        expandableAdapter = new SampleExpandableAdapter(groupList);
        recycler.setAdapter(expandableAdapter);
        expandableAdapter.setListener(new BaseExpandableAdapter.ExpandableClickListener<SampleGroupBean, SampleChildBean>() {
            @Override
            public boolean interceptExpand(SampleGroupBean sampleGroupBean, boolean isExpand) {
                return false;
            }

            @Override
            public boolean interceptGroupClick(SampleGroupBean sampleGroupBean) {
                return false;
            }

            @Override
            public void onGroupClicked(SampleGroupBean sampleGroupBean, int groupPosition) {
                LogUtils.log("onGroupClicked " + groupPosition);
                selectGroup(groupPosition, true);
            }

            @Override
            public void onChildClicked(SampleGroupBean sampleGroupBean, SampleChildBean sampleChildBean) {
                LogUtils.log("onChildClicked");
                // Uses the same status routing as the floating list click.
                int orderStatus = sampleChildBean.getOrderStatus();
                IntentBuilder.with(getActivity()).putString("orderNo", sampleChildBean.getOrderNo())
                        .putString("refundNo", sampleChildBean.getOrderNo())
                        .putString("amount", sampleChildBean.getTransAmount())
                        .putInt("orderStatus", sampleChildBean.getOrderStatus())
                        .putBoolean("isFinish", !(orderStatus == 21 || orderStatus == 22 || orderStatus == 23))
                        .setTargetClass(orderStatus == 21 || orderStatus == 22 || orderStatus == 23 ? LedgerRefindIngActivity.class : LedgerDetailsActivity.class)
                        .start();
            }
        });
    }


    private void onTopRefresh(RefreshLayout event) {
        reloadTopList();
    }

    private void onTopLoadMore(RefreshLayout event) {
        loadMoreTopList();
    }

    private void onLoadMore(RefreshLayout event) {
        loadMoreSummary();
    }

    private void onRefresh(RefreshLayout event) {
        refreshSummary();
    }

    private void onShopSelected(View view, int position) {
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setSelect(i == position);
        }
        selectedShopIndex = position;
        shopAdapter.notifyDataSetChanged();
    }

    private void onShopReset(View view) {
        popup.dismiss();
    }

    private void onShopConfirm(View view) {
        popup.dismiss();
        // Confirming with no shop chosen leaves selectedShopIndex at -1: the shop stays as it is.
        if (selectedShopIndex == -1) return;
        selectedShopId = shopList.get(selectedShopIndex).getId();
        merchantId = shopList.get(selectedShopIndex).getMerchantId();
        // The shop filter goes on summaryRequest, and refreshLayout.autoRefresh() then reloads the summary
        // with it.
        summaryRequest.setShopMerId(selectedShopId);
        titleView.setText(shopList.get(selectedShopIndex).getShopName());
        showMainList();
        childList.clear();
        refreshLayout.autoRefresh();
    }

    private void onPopupDismiss() {
        mask.setVisibility(View.GONE);
        downImg.setRotation(0);
    }

    public final void reloadTopList() {
        childList.clear();
        childAdapter.notifyDataSetChanged();
        scrollFlag = false;
        isLoadChildMore = false;
        pageNum = 1;
        ledgerRequest.setPageNum(1);
        presenter.loadStatisticsData(JSON.toJSONString(ledgerRequest), true);
    }

    /**
     * Page numbers continue from the last request. reloadTopList resets them to 1.
     */
    public final void loadMoreTopList() {
        scrollFlag = true;
        isLoadChildMore = true;
        pageNum++;
        ledgerRequest.setPageNum(pageNum);
        presenter.loadStatisticsData(JSON.toJSONString(ledgerRequest), false);
    }

    public final void loadMoreSummary() {
        loadMore = true;
        if (groupList.size() != 0) {
            // The next summary page ends at a time derived from the last loaded group's time.
            // Older days get appended, not re-fetched.
            loadMoreTime = DateUtils2.getDayRangeEnd('5', groupList.get(groupList.size() - 1).getTime());
            LogUtils.log("loadMoreTime=" + loadMoreTime);
        }
        // When groupList is empty, the previous loadMoreTime, or null, is sent.
        summaryRequest.setEndTime(loadMoreTime);
        presenter.loadSummary(JSON.toJSONString(summaryRequest), false);
    }

    public final void refreshSummary() {
        // Clearing loadMore makes the next summary reply auto-open group 0.
        loadMore = false;
        groupList.clear();
        childList.clear();
        expandableAdapter.notifyDataSetChanged();
        // Load-more is turned back on here. A later short page turns it off again.
        refreshLayout.setNoMoreData(false);
        summaryRequest.setStartTime(timeStart);
        summaryRequest.setEndTime(timeEnd);
        summaryRequest.setActivityType(activityTypeList.size() == 0 ? null : activityTypeList);
        summaryRequest.setCashierNos(checkStandList.isEmpty() ? null : getCashierValues());
        summaryRequest.setStaffNos(shopAssistantList.isEmpty() ? null : getStaffValues());
        presenter.loadSummary(JSON.toJSONString(summaryRequest), true);
    }
    public int parentIndex = -1;//父布局位置

    /**
     * 展开或折叠组
     *
     * @param groupPosition 组的位置
     */
    public final void toggleGroup(int groupPosition) {
        //清除上次展开的数据
        for (int i = 0; i < groupList.size(); i++) {
            if (groupPosition != i) {
                groupList.get(i).setSelect(false);
            }
        }
        // Toggles only the selected flag of the clicked group. Every other group is forced
        // unselected.
        groupList.get(groupPosition).setSelect(!groupList.get(groupPosition).isSelect());
        // Any other group that was open is collapsed and its children dropped. Only one group's
        // rows are kept at a time.
        if (parentIndex < groupList.size() && parentIndex != -1 && parentIndex != groupPosition) {
            expandableAdapter.collapseAllGroups();
            groupList.get(parentIndex).getmList().clear();
        }

        expandableAdapter.notifyDataSetChanged();
        scrollToPosition(groupPosition);//点击后,列表自动滑动
    }

    /**
     * 选择组
     */
    public final void selectGroup(int groupPosition, boolean isRefresh) {
        // Rapid repeated clicks are ignored, so the index shift below is not applied against a
        // half-updated list.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int childSize = childList.size();
        LogUtils.log("position=" + groupPosition + "parentIndex=" + parentIndex + " childSize=" + childList.size());
        //先处理上次展开的
        if (parentIndex != -1 && groupList.get(parentIndex).isSelect()) {
            if (groupPosition > parentIndex) {
                // While a group is expanded, its children sit as extra rows before every later
                // group. A click position past parentIndex is shifted back by childSize to get the
                // real group index. With parentIndex 1, 5 children and a click at 8, the group
                // index is 3.
                groupPosition = groupPosition - childSize;
            }
            LogUtils.log("if真实点击 " + groupList.get(groupPosition).getTime());
            // A group with no orders is only toggled, and no detail request is sent.
            if (groupList.get(groupPosition).getNum() == 0) {
                dismissLoading();
                toggleGroup(groupPosition);
                return;
            }
            expandableAdapter.collapseAllGroups();
            groupList.get(parentIndex).setSelect(false);
            groupList.get(parentIndex).getmList().clear();
            expandableAdapter.notifyDataSetChanged();
            if (groupPosition == parentIndex) {
                LogUtils.log("有展开的view，并且是自己关闭");
                parentIndex = -1;
                expandableAdapter.notifyDataSetChanged();
                return;
            }
            LogUtils.log("有展开的view，关闭");
        }
        LogUtils.log(groupPosition + "现在点开的真实下标,清除展开后数据= " + JSON.toJSONString(groupList));
        LogUtils.log("else真实点击 " + groupList.get(groupPosition).getTime());
        if (groupList.get(groupPosition).getNum() == 0) {
            dismissLoading();
            toggleGroup(groupPosition);
            return;
        }
        parentIndex = groupPosition;
        // This value is not read again in this method.
        String time = groupList.get(groupPosition).getTime().split(" ")[0];
        startTime = groupList.get(groupPosition).getStartTime();
        endTime = groupList.get(groupPosition).getEndTime();
        // A group holding more than one page of orders starts in load-more mode. Its details then
        // open in the floating top list, not inline.
        if (groupList.get(groupPosition).getNum() > pageSize) {
            isLoadChildMore = true;
        }
        for (int i = 0; i < groupList.size(); i++) {
            if (groupPosition != i) {
                groupList.get(i).setSelect(false);
            }
        }
        // The detail request uses the group's own start and end time, copied just above.
        loadDetailList(isRefresh);
    }

    public void scrollToPosition(int position) {
        try {
            recycler.scrollToPosition(position);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recycler.getLayoutManager();
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

        } catch (Exception e) {
            LogUtils.log("scrollItemToTop e=" + e);
        }
    }


    public final void showShopPopup() {
        // The first time, the shop matching the stored merchantId is preselected.
        if (selectedShopIndex == -1) {
            for (int i = 0; i < shopList.size(); i++) {
                if (shopList.get(i).getMerchantId().equals(merchantId)) {
                    shopList.get(i).setSelect(true);
                    selectedShopIndex = i;
                    break;
                }
            }
        }
        downImg.setRotation(180);
        View view = View.inflate(getActivity(), 2131558797, null);
        popup = new CustomPopup.Builder(getActivity())
                .setView(view)
                .setFocusable(false)
                .setAnimationStyle(2130771999)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 467.0F))
                .showAsDropDown(titleRel);
        RecyclerView screenRecycler = view.findViewById(R.id.recycler);
        TextView resetButton = view.findViewById(2131362098);
        TextView confirmButton = view.findViewById(R.id.confirm);
        screenRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenRecycler.setAdapter(shopAdapter = new ScreenLedgerAdapter(getActivity(), 2131558676, shopList));
        shopAdapter.setListener(this::onShopSelected);
        resetButton.setOnClickListener(this::onShopReset);
        confirmButton.setOnClickListener(this::onShopConfirm);
        popup.getPopupWindow().setOnDismissListener(this::onPopupDismiss);
        mask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewBound(View root) {
        super.onViewBound(root);
        // Registers for event bus messages here, and onDestroy unregisters, so both calls stay
        // paired.
        EventBus.getDefault().register(this);
        merchantId = PrefsStore.getString("merchantId");
        userType = PrefsStore.getInt("userType");
        downImg.setVisibility(userType == 3 ? View.GONE : View.VISIBLE);
        initMainList();
        initTopList();
        ledgerRequest = new PLedgerModel();
        summaryRequest = new PLedgerModel();
        summaryRequest.setStartTime(timeStart);
        summaryRequest.setEndTime(timeEnd);
        summaryRequest.setQuerySize(minPageSize);
        summaryRequest.setOrderStatus(orderStatusList.size() == 0 ? null : orderStatusList);
        summaryRequest.setTransType(transTypeList.size() == 0 ? null : transTypeList);
        presenter.loadMerchantInfo();
        presenter.loadSummary(JSON.toJSONString(summaryRequest), true);
    }

    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        topRefreshLayout.finishRefresh();
        topRefreshLayout.finishLoadMore();
        // Every reply that ends a request clears the reload-shop flag as well.
        isReloadShop = false;
    }

    /**
     * 显示悬浮View
     */
    public final void showCeilingView() {
        // Main list refresh and load-more are turned off while the floating list takes over the
        // screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        topRefreshLayout.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.INVISIBLE);
        // Stops after the list switch when parentIndex is out of range, so no header fields are
        // filled.
        if (parentIndex >= groupList.size()) {
            return;
        }
        String showTime = groupList.get(parentIndex).getTime();
        ceilingTime.setText(DateUtils2.toChineseMonthDay(showTime));
        collectionAmount.setText(CommonUtils.formatAmount(groupList.get(parentIndex).getAccount()));
        ceilingRefundAmount.setText(CommonUtils.formatAmount(groupList.get(parentIndex).getRefindAccount()));
        collectionStrokeCount.setText(groupList.get(parentIndex).getInCount() + "");
        refundStrokeCount.setText(groupList.get(parentIndex).getOutCount() + "");
        ceilingLin.setVisibility(View.VISIBLE);
        // If start and end fall on different dates, the period crosses midnight, and "至次日" (to the
        // next day) is shown.
        if (DateUtils2.toDottedDate(groupList.get(parentIndex).getStartTime()).equals(DateUtils2.toDottedDate(groupList.get(parentIndex).getEndTime()))) {
            cycle.setText("(自" + DateUtils2.extractTimeOfDay(groupList.get(parentIndex).getStartTime()) + "至" + DateUtils2.extractTimeOfDay(groupList.get(parentIndex).getEndTime()) + ")");
        } else {
            cycle.setText("(自" + DateUtils2.extractTimeOfDay(groupList.get(parentIndex).getStartTime()) + "至次日" + DateUtils2.extractTimeOfDay(groupList.get(parentIndex).getEndTime()) + ")");
        }
        childAdapter.notifyDataSetChanged();
        LogUtils.log("悬浮列表size " + childList.size() + "  isScor=" + scrollFlag);
        // A first page resets the floating list to its top. A load-more keeps the current scroll
        // position.
        if (childList.size() <= minPageSize) {
            topRecycler.scrollToPosition(0);
        }
        scrollFlag = false;
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }


    public final void openScreen() {
        LogUtils.log("toScreenActivity=");
        Intent intent = new Intent();
        intent.putExtra("timeStart", timeStart);
        intent.putExtra("timeEnd", timeEnd);
        intent.putExtra("transType", transTypeList);
        intent.putExtra("orderStatus", orderStatusList);
        intent.putIntegerArrayListExtra("activePolicy", activityTypeList);
        intent.putExtra("checkStandList", checkStandList);
        intent.putExtra("shopAssistantList", shopAssistantList);
        intent.putExtra("shopMerId", selectedShopId);
        intent.putExtra("merchantId", merchantId);
        // Index 0 is treated as the "all" entry of the shop list, and isAll is passed to the
        // filter screen.
        if (selectedShopIndex == 0) {
            intent.putExtra("isAll", 1);
        }

        intent.setClass(getActivity(), LedgerScreenActivity.class);
        startActivityForResult(intent, 111);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String type, String json) {
        if (type.equals("shop")) {
            shopList.clear();
            hasShopList = true;
            // The old list is replaced with a new object. Any shopAdapter built before still holds
            // the previous list.
            shopList = JSON.parseArray(json, ScreenLefgerModel.class);
            // A reload caused by the reflashShopInfo event refreshes the data silently. A user tap
            // opens the popup.
            if (!isReloadShop) {
                showShopPopup();
            } else {
                isReloadShop = false;
            }
        } else if (type.equals("merchantInfo")) {
            GMerchantInfoModel infoModel = JSON.parseObject(json, GMerchantInfoModel.class);
            // The info is dropped when it belongs to a different merchant than the stored one,
            // such as a stale reply after a switch.
            if (!merchantId.equals(infoModel.getMerchantId())) return;
            titleView.setText(infoModel.getShopName());
            merchantId = infoModel.getMerchantId();
            // The shop picker only opens for shop type 1 with the branch flag set. Then it needs
            // channel UMPAY, or any other channel with merchant type not 1.
            if (infoModel.getShopType() == 1 && infoModel.getIsFlagBranchShop() == 1) {
                if (PrefsStore.getString("channelCode").equals("UMPAY")) {
                    showScreen = true;
                } else {
                    if (infoModel.getMerchantType() != 1) {
                        showScreen = true;
                    }
                }
            }
            downImg.setVisibility(showScreen ? View.VISIBLE : View.GONE);
        } else if (type.equals("Summary")) {
            List<GAllSummartModel> modelList = JSON.parseArray(json, GAllSummartModel.class);
            for (GAllSummartModel model : modelList) {
                List<SampleChildBean> children = new ArrayList<>();
                SampleGroupBean parent = new SampleGroupBean();
                parent.setmList(children);
                parent.setAccount(model.getTransTotalAmount());
                parent.setRefindAccount(CommonUtils.formatAmount(model.getRefundTotalAmount()));
                parent.setTime(model.getTradeDate());
                parent.setNum(model.getAllCount());
                parent.setInCount(model.getTransTotalCount());
                parent.setOutCount(model.getRefundTotalCount());
                parent.setStartTime(model.getStartTime());
                parent.setEndTime(model.getEndTime());
                groupList.add(parent);
            }
            expandableAdapter.notifyDataSetChanged();
            // Only a refresh, not a load-more, auto-opens the first group. parentIndex is reset
            // first, so selectGroup sees nothing expanded.
            if (groupList.size() != 0) {
                if (!loadMore) {
                    parentIndex = -1;
                    selectGroup(0, false);
                }
            }

            // A page shorter than minPageSize means there is no more history. This turns off
            // load-more on the main list.
            if (modelList.size() == 0 || modelList.size() < minPageSize) {
                loadMore = false;
                refreshLayout.setNoMoreData(true);
                if (modelList.size() == 0) {
                    dismissLoading();
                }
            }
            showProgress();
        } else {
            LogUtils.log("isLoadChildMore=" + isLoadChildMore);
            if (!isLoadChildMore) {
                childList.clear();
            }
            GSummartChildModel summartChildModel = JSON.parseObject(json, GSummartChildModel.class);
            for (int i = 0; i < summartChildModel.getRows().size(); i++) {
                GSummartChildModel.RowsDTO childDate = summartChildModel.getRows().get(i);
                SampleChildBean childModel = new SampleChildBean();
                childModel.setTime(childDate.getCreateTime());
                childModel.setTransType(childDate.getTransType());
                childModel.setOrderStatus(childDate.getOrderStatus());
                childModel.setOrderType(childDate.getOrderType());
                childModel.setOrderNo(childDate.getOrderNo());
                childModel.setTransAmount(childDate.getTransAmount());
                childModel.setActivityTypeName(childDate.getActivityTypeName());
                childModel.setTransOwner(childDate.getTransOwner());
                // Marks the row whose index is total - 1 as the last child, using the list size
                // before the add. With total 30 and 29 rows already held, the row being added
                // becomes index 29 and is flagged.
                if (summartChildModel.getTotal() - 1 == childList.size()) {
                    childModel.setLastChild(true);
                }
                childList.add(childModel);
            }
            LogUtils.log("total=" + summartChildModel.getTotal() + "  " + childList.size());
            if (summartChildModel.getTotal() > childList.size()) {
                isLoadChildMore = true;
            } else {
                isLoadChildMore = false;
            }
            // While more child pages remain, rows are shown in the floating top list, which can
            // page on its own. Once every row is loaded, they move inline under their group in the
            // main expandable list.
            if (isLoadChildMore && childList.size() < summartChildModel.getTotal()) {
                LogUtils.log("悬浮列表");
                showCeilingView();
                return;
            } else {
                // Needs rows and a parentIndex inside groupList. With parentIndex -1 this check
                // still passes, so get(-1) would be reached.
                if (childList.size() != 0 && groupList.size() > parentIndex) {
                    LogUtils.log("isLoadChildMore=" + isLoadChildMore);
                    LogUtils.log("隐藏悬浮，显示真实列表parentIndex=" + parentIndex + "  " + childList.size() + " " + groupList.get(parentIndex).getTime());
                    // The group now holds the fragment's childList itself, not a copy. Clearing
                    // childList later also empties this group's children.
                    groupList.get(parentIndex).setmList(childList);
                    groupList.get(parentIndex).setSelect(true);
                    if (!isLoadChildMore) {
                        showMainList();
                    }
                    expandableAdapter.notifyDataSetChanged();
                    expandableAdapter.expandGroup(groupList.get(parentIndex));
                    // Up to one page means a first load, so the group header is scrolled to the
                    // top.
                    if (childList.size() <= minPageSize) {//第一页的数据
                        LogUtils.log("需要滑动的下标 " + parentIndex + "  总条数" + groupList.size());
                        scrollToPosition(parentIndex);
                    } else {//加载更多的数据
                        // After a load-more page, scroll so the first newly appended row sits near
                        // the top. With parentIndex 2, 30 children held and a 15-row page, the
                        // target is 2 + 30 - 15 = 17.
                        int scroPos = parentIndex + childList.size() - summartChildModel.getRows().size();
                        LogUtils.log("需要滑动的下标 scroPos=" + scroPos + "  总条数" + groupList.size() + "   size=" + summartChildModel.getRows().size());
                        scrollToPosition(scroPos);
                    }
                }
            }
            LogUtils.log("list=" + JSON.toJSONString(groupList, SerializerFeature.DisableCircularReferenceDetect));

        }

    }

    public final void showMainList() {
        // Leaves load-more mode, so the next expand fetches page 1 again.
        pageNum = 1;
        isLoadChildMore = false;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        topRefreshLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen returns null data and changes nothing.
        if (data == null) return;
        switch (requestCode) {
            case 111:
                timeStart = data.getStringExtra("timeStart");
                timeEnd = data.getStringExtra("timeEnd");
                // The filter screen replaces these lists. If an extra is missing, the result is
                // null, and the size() calls below throw.
                transTypeList = data.getStringArrayListExtra("transType");
                orderStatusList = data.getStringArrayListExtra("orderStatus");
                activityTypeList = data.getIntegerArrayListExtra("activePolicy");
                checkStandList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("checkStandList");
                shopAssistantList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("shopAssistantList");
                summaryRequest.setStartTime(timeStart);
                summaryRequest.setEndTime(timeEnd);
                summaryRequest.setQuerySize(minPageSize);
                summaryRequest.setOrderStatus(orderStatusList.size() == 0 ? null : orderStatusList);
                summaryRequest.setTransType(transTypeList.size() == 0 ? null : transTypeList);
                showMainList();
                childList.clear();
                refreshLayout.autoRefresh();
                break;
        }
    }

    @OnClick({R.id.screen, R.id.ceilingLin, R.id.title, R.id.down_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen://筛选
                openScreen();
                break;
            case R.id.ceilingLin:
                showMainList();
                break;
            case R.id.down_img:
            case R.id.title:
                // Picking a shop needs the showScreen permission and a user type other than 3. The
                // shop list is fetched once, and later taps reuse it.
                if (showScreen && userType != 3) {
                    if (hasShopList) {
                        showShopPopup();
                    } else {
                        presenter.loadShop();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
