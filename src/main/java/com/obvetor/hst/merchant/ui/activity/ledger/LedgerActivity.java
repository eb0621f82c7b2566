/*
 * Shows a ledger for filters chosen on an earlier screen: a header with collection and refund
 * totals above a paged, pull-to-refresh list of orders. readIntentExtras loads the filters, and
 * requestLedgerList asks the presenter for the summary. The summary reply in showPair stores the
 * server's start and end time and calls requestLedgerPage for the first page of rows. Later pages
 * reuse that page request with only pageNum changed, and each reply appends to records, the same
 * list the adapter draws. loadingMore and pageNum are shared by the load paths and by getError,
 * which undoes a failed page step.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.BaseView;
import app.presenter.StatisticsPresenter2;

import butterknife.BindView;

import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.CheckStandAndShopAssistModel;
import com.obvetor.hst.merchant.model.GAllSummartModel;
import com.obvetor.hst.merchant.model.GEquipmentModel;
import com.obvetor.hst.merchant.model.GShopAssistLedgerModel;
import com.obvetor.hst.merchant.model.GSummartChildModel;
import com.obvetor.hst.merchant.model.SampleChildBean;
import com.obvetor.hst.merchant.model.postmodel.PLedgerModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

/**
 * Acts as its own view for StatisticsPresenter2; replies come back through showPair, getError and
 * showProgress.
 */
public class LedgerActivity extends BaseActivity<BaseView, StatisticsPresenter2> implements BaseView {

    @BindView(com.obvetor.hst.merchant.R.id.title)
    public TitlebarView titleView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.shadeView)
    public View shadeView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ceiling_time)
    public TextView ceilingTime;

    @BindView(R.id.collection_amount)//收款金额
    public TextView collectionAmount;
    @BindView(R.id.collection_refund_amount)//退款金额
    public TextView ceilingRefundAmount;
    @BindView(R.id.collection_stroke_count)
    public TextView collectionStrokeCount;
    @BindView(R.id.refund_stroke_count)
    public TextView refundStrokeCount;
    @BindView(R.id.cycle)
    public TextView cycle;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.ceiling_lin)
    public LinearLayout ceilingLin;

    /**
     * Time range as returned by the summary reply; the page request sends these instead of the
     * caller's timeStart/timeEnd.
     */
    public String startTime;
    public String endTime;
    public String shopMerId;
    /**
     * Caller's custom range, sent only when timeStatus is 4.
     */
    public String timeStart;
    public String timeEnd;

    public ArrayList<String> orderStatuses = new ArrayList<>();
    public ArrayList<String> transTypes = new ArrayList<>();
    public ArrayList<Integer> activityTypes = new ArrayList<>();

    /**
     * True once a load-more has started; only refreshData sets it back to false, and showPair
     * clears records only while it is false.
     */
    public boolean loadingMore;
    /**
     * Pages are counted from 1, 15 rows each.
     */
    public int pageNum = 1;
    public int pageSize = 15;

    public PLedgerModel listModel;//汇总查询
    public PLedgerModel pageModel;//分页列表
    /**
     * The adapter is built on this same list, so rows are changed here and then announced with
     * notifyDataSetChanged rather than handed to the adapter.
     */
    public List<SampleChildBean> records = new ArrayList<>();
    public ArrayList<CheckStandAndShopAssistModel> cashierList = new ArrayList<>();
    public List<GEquipmentModel> equipmentList = new ArrayList<>();
    public ArrayList<GShopAssistLedgerModel> shopAssistList = new ArrayList<>();
    /**
     * -1 means the caller passed no period, and the summary request then leaves timeStatus unset.
     */
    public int timeStatus = -1;
    /**
     * Bottom margin in pixels for the last row, computed once from 10dp.
     */
    public int ceilingMargin = DensityUtils.dpToPx(App.getAppContext(), 10.0F);

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger;
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        PrefsStore.getString("merchantId");
        titleView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Extras must be read before the first request, since both request builders call size() on
        // the filter lists.
        readIntentExtras();
        initList();
        // Starts the chain: summary first, then the first page from inside the summary reply.
        requestLedgerList(true);
    }

    @Override
    public StatisticsPresenter2 createPresenter() {
        return new StatisticsPresenter2();
    }

    @Override
    public void showMessage(String message) {
        showTip(message);
    }

    @Override
    public void getError(String msg) {
        // Rolls back the increment from loadNextPage so the next load-more asks for the same page
        // again.
        if (loadingMore) {
            pageNum--;
        }
        // Both indicators are stopped as failed, since the error handler is not told which request
        // failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String key, String result) {
        // Two reply keys share this callback: the summary, then the page of rows that the summary
        // reply requests.
        if (key.equals("AllSummary")) {
            GAllSummartModel gModel1 = JSON.parseObject(result, GAllSummartModel.class);
            startTime = gModel1.getStartTime();
            endTime = gModel1.getEndTime();
            ceilingTime.setText(DateUtils2.toShortDateTime(startTime) + " ~ " + DateUtils2.toShortDateTime(endTime));
            collectionAmount.setText(CommonUtils.formatAmount(gModel1.getTransTotalAmount()));//收款总额
            collectionStrokeCount.setText(gModel1.getTransTotalCount() + "");//收款笔数
            ceilingRefundAmount.setText(CommonUtils.formatAmount(gModel1.getRefundTotalAmount()));//退款总额
            refundStrokeCount.setText(gModel1.getRefundTotalCount() + "");//退款笔数
            // The page request is sent only after the summary arrives, because it needs the
            // startTime and endTime just stored.
            requestLedgerPage();
        } else if (key.equals("statisticsDataV2")) {
            // A refresh or first load replaces the rows; a load-more appends to them.
            if (!loadingMore) {
                records.clear();
            }
            GSummartChildModel gData = JSON.parseObject(result, GSummartChildModel.class);
            for (int i = 0; i < gData.getRows().size(); i++) {
                GSummartChildModel.RowsDTO gRows = gData.getRows().get(i);
                SampleChildBean model = new SampleChildBean();
                model.setTime(gRows.getCreateTime());
                model.setTransType(gRows.getTransType());
                model.setOrderStatus(gRows.getOrderStatus());
                model.setOrderType(gRows.getOrderType());
                model.setOrderNo(gRows.getOrderNo());
                model.setTransAmount(gRows.getTransAmount());
                model.setActivityTypeName(gRows.getActivityTypeName());
                model.setTransOwner(gRows.getTransOwner());
                // Marks the row that will sit at index total-1. With total 20 and 15 per page,
                // page 1 fills indexes 0 to 14 and marks none; on page 2 the check matches when
                // records.size() is 19, so the 20th row is marked last.
                if (gData.getTotal() - 1 == records.size()) {
                    model.setLastChild(true);
                }
                records.add(model);
            }
            int total = gData.getTotal();//总的返回条数
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
            // Turns off load-more once every row is held: after the second page above, 20 <= 20 is
            // true.
            refreshLayout.setNoMoreData(total <= records.size());
            LogUtils.debug("total=" + total);
            // The empty label depends on the server's total, not on how many rows are on screen.
            noDataTv.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams linParam = (FrameLayout.LayoutParams) ceilingLin.getLayoutParams();
            // The header block gets 212dp when there are no rows and 145dp otherwise.
            linParam.height = total == 0 ? DensityUtils.dpToPx(activity, 212.0F) : DensityUtils.dpToPx(activity, 145.0F);
        }
    }



    /**
     * Reads the filter selection passed by the caller. Any list extra may come back null; the ones
     * the request builders size are replaced with empty lists.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        shopMerId = intent.getStringExtra("shopMerId");
        timeStatus = intent.getIntExtra("timeStatus", -1);
        timeStart = intent.getStringExtra("timeStart");
        timeEnd = intent.getStringExtra("timeEnd");
        transTypes = intent.getStringArrayListExtra("transType");
        orderStatuses = intent.getStringArrayListExtra("orderStatus");
        activityTypes = intent.getIntegerArrayListExtra("activePolicy");
        equipmentList = (ArrayList) intent.getSerializableExtra("equipmentList");
        cashierList = (ArrayList) intent.getSerializableExtra("cashierList");
        shopAssistList = (ArrayList) intent.getSerializableExtra("shopAssistantList");
        if (transTypes == null) transTypes = new ArrayList<>();
        if (orderStatuses == null) orderStatuses = new ArrayList<>();
        if (activityTypes == null) activityTypes = new ArrayList<>();
        if (equipmentList == null) equipmentList = new ArrayList<>();
    }


    /**
     * Builds the row query from the summary's resolved range and always sends timeStatus 4 with
     * it. loadNextPage reuses the result, so it must run before any load-more.
     */
    public final void requestLedgerPage() {
        pageModel = new PLedgerModel();
        pageModel.setPageNum(pageNum);
        pageModel.setPageSize(pageSize);
        pageModel.setQuerySize(pageSize);

        pageModel.setStartTime(startTime);
        pageModel.setEndTime(endTime);
        pageModel.setTimeStatus(4);

        pageModel.setShopMerId(shopMerId);
        // equipmentList is never null after readIntentExtras, but cashierList and shopAssistList
        // can be, so those are checked for null instead of size.
        pageModel.setDeviceIds(equipmentList.size() == 0 ? null : getSelectedDeviceIds());
        pageModel.setOrderStatus(orderStatuses.size() == 0 ? null : orderStatuses);
        pageModel.setTransType(transTypes.size() == 0 ? null : transTypes);
        pageModel.setActivityType(activityTypes.size() == 0 ? null : activityTypes);
        pageModel.setCashierNos(cashierList == null ? null : getSelectedCashierNos());
        pageModel.setStaffNos(shopAssistList == null ? null : getSelectedStaffNos());
        presenter.loadStatisticsDataV2(JSON.toJSONString(pageModel), false);
    }

    /**
     * Builds the summary query from the caller's filters. pageModel is reset here, so the previous
     * page query is not reused until requestLedgerPage rebuilds it.
     */
    public final void requestLedgerList(boolean isRefresh) {
        pageModel = new PLedgerModel();
        listModel = new PLedgerModel();
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        listModel.setQuerySize(pageSize);
        // Custom range: only period 4 sends explicit start and end times.
        if (timeStatus == 4) {//自定义
            listModel.setStartTime(timeStart);
            listModel.setEndTime(timeEnd);
        }
        if (timeStatus != -1) {
            listModel.setTimeStatus(timeStatus);
        }
        listModel.setShopMerId(shopMerId);
        listModel.setDeviceIds(equipmentList.size() == 0 ? null : getSelectedDeviceIds());
        listModel.setOrderStatus(orderStatuses.size() == 0 ? null : orderStatuses);
        listModel.setTransType(transTypes.size() == 0 ? null : transTypes);
        listModel.setActivityType(activityTypes.size() == 0 ? null : activityTypes);
        listModel.setCashierNos(cashierList == null ? null : getSelectedCashierNos());
        listModel.setStaffNos(shopAssistList == null ? null : getSelectedStaffNos());
        presenter.loadAllSummary(JSON.toJSONString(listModel), isRefresh);
    }

    /**
     * Collects the numbers of ticked cashiers. It returns null rather than an empty list when none
     * are ticked, so the request leaves the filter out.
     */
    public final List<String> getSelectedCashierNos() {
        List<String> cashierNo = new ArrayList<>();
        if (cashierList != null) {
            for (CheckStandAndShopAssistModel bean : cashierList) {
                if (bean.isSelect()) {
                    cashierNo.add(bean.getCashierNo());
                }
            }
        }
        return cashierNo.size() == 0 ? null : cashierNo;
    }

    /**
     * Same rule as getSelectedCashierNos for devices: ticked ids, or null when none are ticked.
     */
    public final List<String> getSelectedDeviceIds() {
        List<String> deviceId = new ArrayList<>();
        if (equipmentList != null) {
            for (GEquipmentModel bean : equipmentList) {
                if (bean.isSelect()) {
                    deviceId.add(bean.getDeviceId());
                }
            }
        }
        return deviceId.size() == 0 ? null : deviceId;
    }

    /**
     * Same rule for shop assistants: ticked staff numbers, or null when none are ticked.
     */
    public final List<String> getSelectedStaffNos() {
        List<String> staffNo = new ArrayList<>();
        if (shopAssistList != null) {
            for (GShopAssistLedgerModel bean : shopAssistList) {
                if (bean.isSelect()) {
                    staffNo.add(bean.getStaffNo());
                }
            }
        }
        return staffNo.size() == 0 ? null : staffNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {

    }


/**
 * Sets up the list and its refresh and load-more hooks. The adapter binds rows straight from
 * records, so it must be set before the first reply arrives.
 */
public final void initList() {
    recycler.setLayoutManager(new LinearLayoutManager(activity));
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    refreshLayout.setOnRefreshListener(this::onRefresh);
    // Each bind sets every view state it changes, because recycled rows keep whatever the last
    // bind left.
    recycler.setAdapter(new BaseRecyclerAdapter<SampleChildBean>(activity, R.layout.item_ledger_child, records) {

        @Override
        public void convert(final ViewHolder holder, final SampleChildBean item, final int position) {
            LinearLayout billItem = (LinearLayout) holder.getView(R.id.bill_item);
            ImageView payTypeIconS = (ImageView) holder.getView(R.id.pay_type_icon);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) billItem.getLayoutParams();
            TextView ledgerType = (TextView) holder.getView(2131362029);
            //活动名称
            TextView activePolicy = (TextView) holder.getView(R.id.ledger_active);

            // The shade is shown only while records holds rows, and it is set again on each bind.
            shadeView.setVisibility(records.size() != 0 ? View.VISIBLE : View.GONE);
            //支付方式
            if (item.getTransType() == 1) {
                payTypeIconS.setBackgroundResource(R.mipmap.pay_wxcc_icon);
            } else if (item.getTransType() == 2) {
                payTypeIconS.setBackgroundResource(R.mipmap.pay_aliyun_icon);
            } else if (item.getTransType() == 3) {
                payTypeIconS.setBackgroundResource(R.mipmap.pay_cash_icon);
            } else if (item.getTransType() == 5) {
                payTypeIconS.setBackgroundResource(R.mipmap.ic_pay_union);
            } else if (item.getTransType() == 6) {
                payTypeIconS.setBackgroundResource(R.mipmap.ic_pay_stored);
            } else {
                payTypeIconS.setBackgroundResource(R.mipmap.pay_other_icon);
            }
            holder.setText(R.id.pay_people, item.getTransOwner());//支付人
            holder.setText(R.id.ledger_type, CommonUtils.getPayStatusText(item.getOrderStatus()));//收款状态
            String pentagon = "";
            // Sign before the amount: '+' for status 4, '-' for 21, 22 and 23, none for the rest.
            if (item.getOrderStatus() == 4) {
                pentagon = "+";
            } else if (item.getOrderStatus() == 23 || item.getOrderStatus() == 22 ||
                    item.getOrderStatus() == 21) {
                pentagon = "-";
            }
            if (TextUtils.isEmpty(item.getActivityTypeName())) {
                activePolicy.setVisibility(View.GONE);
            } else {
                activePolicy.setVisibility(View.VISIBLE);
                activePolicy.setText(item.getActivityTypeName());
            }
            holder.setText(R.id.pay_balance_amount, pentagon + CommonUtils.formatAmount(item.getTransAmount()));//支付金额
            holder.setText(R.id.create_time, DateUtils2.formatSmartTime(activity, DateUtils2.normalizeDashedDateTime(item.getTime())));//日期支付时间
            // Colour is chosen in order: 23 or 5 get TX7, then 0, 21 or 7 get B1, and everything
            // else gets TX1.
            holder.setTextColor(R.id.pay_balance_amount, App.getAppContext().getResources().getColor(item.getOrderStatus() == 23 || item.getOrderStatus() == 5 ? R.color.TX7 : item.getOrderStatus() == 0 || item.getOrderStatus() == 21 || item.getOrderStatus() == 7 ? R.color.B1 : R.color.TX1));
            // The margin and the background are reset for rows that are not last, since a recycled
            // view may have been the last row before.
            params.setMargins(0, 0, 0, item.isLastChild() ? ceilingMargin : 0);
            if (item.isLastChild()) {
                billItem.setBackgroundResource(R.drawable.only_bottom_radius);
            } else {
                billItem.setBackgroundResource(R.color.white);
            }
            holder.itemView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    boolean isFinish = true;//非退款订单
                    // Statuses 21, 22 and 23 go to LedgerRefindIngActivity with isFinish false;
                    // all others go to LedgerDetailsActivity with isFinish true.
                    if (item.getOrderStatus() == 21 || item.getOrderStatus() == 22 || item.getOrderStatus() == 23) {
                        isFinish = false;
                    }
                    // The order number is sent under both "orderNo" and "refundNo".
                    IntentBuilder.with(activity).putString2("orderNo", item.getOrderNo())
                            .putString2("refundNo", item.getOrderNo()).putString2("amount", item.getTransAmount())
                            .putInt2("orderStatus", item.getOrderStatus()).putBoolean2("isFinish", isFinish)
                            .setTargetClass(item.getOrderStatus() == 21 ||
                                    item.getOrderStatus() == 22 || item.getOrderStatus() == 23 ?
                                    LedgerRefindIngActivity.class : LedgerDetailsActivity.class).start();
                }
            });
        }
    });
}

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }

    /**
     * Changes only the page number on the stored page query, so filters and time range stay those
     * of the last summary. getError undoes the increment if this request fails.
     */
    public final void loadNextPage() {//分页网络请求
        loadingMore = true;
        pageNum++;
        pageModel.setPageNum(pageNum);
        presenter.loadStatisticsDataV2(JSON.toJSONString(pageModel), false);
    }

    /**
     * Resets paging and re-enables load-more, then starts again from the summary, which reloads
     * both header and rows. It passes false where the first load in initView passes true.
     */
    public final void refreshData() {//网络请求
        loadingMore = false;
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        requestLedgerList(false);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        refreshData();
    }

    /**
     * Called by the presenter to end loading: it hides the loading view and stops both the refresh
     * and load-more indicators.
     */
    @Override
    public void showProgress() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


}
