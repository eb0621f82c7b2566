package com.obvetor.hst.merchant.ui.fragment;

import app.contract.ResultView;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.BusinessActionPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.DateRangeDialog;
import app.util.PrefsStore;
import app.util.ResUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.hst.merchant.model.GAmountChartModel;
import com.obvetor.hst.merchant.model.GAverageModel;
import com.obvetor.hst.merchant.model.GDataSummaryModel;
import com.obvetor.hst.merchant.model.GManagementTrendModel;
import com.obvetor.hst.merchant.model.GMerchantInfoModel;
import com.obvetor.hst.merchant.model.GReturnedCustomerModel;
import com.obvetor.hst.merchant.model.ScreenLefgerModel;
import com.obvetor.hst.merchant.ui.activity.other.ManagementTrendActivity;
import com.obvetor.hst.merchant.ui.adapter.ScreenLedgerAdapter;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.R;

import app.iot.ChartOptions;
import app.dialog.ConfirmDialog2;
import app.dialog.CustomPopup;
import app.util.CommonUtils;
import util.LogUtils;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatTextView;

import dialog.MvpFragment;

public class ReportsFragment extends MvpFragment<ResultView, BusinessActionPresenter> implements ResultView {

    public int dataType = 1; // 1本日，2本周 3本月
    public boolean canSwitchShop;
    public String startDate;
    public String endDate;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.time)
    public TextView time;
    @BindView(2131362247)
    public TextView date;
    @BindView(2131361957)
    public TextView amount;
    public int transactionType; // 0是交易金额 1是交易笔数
    public int turnoverType; // 0是交易金额 1是交易笔数
    public int perCustomerType; // 0是交易金额 1是交易笔数
    public int manageType = 1; // 1是本日 2是本周 3是本月
    public int turnoverTimeType = 1;
    public int perCustomerTimeType = 1;
    public String merchantId = "";

    @BindView(2131361954)
    public LinearLayout allManage;
    @BindView(2131362243)
    public TextView dataDay;
    @BindView(2131362245)
    public TextView dataMonth;
    @BindView(2131362246)
    public TextView dataWeek;
    @BindView(2131362242)
    public TextView dataCustom;
    @BindView(2131363461)
    public LinearLayout titleRel;
    @BindView(R.id.title)
    public TextView title;
    @BindView(2131362303)
    public ImageView downImg;

    @BindView(2131362866)
    public NestedScrollView nestScrollview;
    @BindView(2131363491)
    public TextView transactionAmount; //交易金额视图

    @BindView(2131363494)
    public TextView transactionFrequency; //交易笔数视图


    @BindView(2131363493)
    public TextView transactionAmountLine;

    @BindView(2131363496)
    public TextView transactionFrequencyLine;

    @BindView(2131362754)
    public TextView manageDay;

    @BindView(2131362756)
    public TextView manageWeek;

    @BindView(2131362755)
    public TextView manageMonth;


    public CustomPopup screenPopup;
    //弹窗分行的列表
    public List<ScreenLefgerModel> shopList = new ArrayList<>();
    public ScreenLedgerAdapter shopAdapter;
    public int selectedShopIndex = -1;
    public boolean reloadingShopInfo;
    public boolean hasShopData;
    public DateRangeDialog datePicker;

    // 交易构成视图
    @BindView(2131362890)
    public IconFontTextView numberOfCollections;
    @BindView(2131363487)
    public IconFontTextView totalCollection; //--收款总数
    @BindView(2131363109)
    public IconFontTextView refundAmount; //退款
    @BindView(2131362963)
    public IconFontTextView perCustomer; //客单价

    // 新增客户视图
    @BindView(2131362870)
    public IconFontTextView newClient; //新增

    @BindView(2131363137)
    public IconFontTextView returnedCustomer; //---返回


    @BindView(2131362765)
    public View mask;

    @BindView(2131363481)
    public SkinCompatTextView topView;

    @BindView(2131363482)
    public LinearLayout topViewLin;

    private void onRefresh() {
        requestAll(false);
    }


    // NestedScrollView 的滚动事件
    private void onScrollChanged() {
        // 判断滚动到顶部
        refreshLayout.setEnabled(nestScrollview.getScrollY() == 0);
        scrollY = nestScrollview.getScrollY();
    }

    @Override
    public int getLayoutId() {
        return 2131558635;
    }

    public int scrollY = 0;


    @Override
    public void onViewBound(View root) {
        super.onViewBound(root);
        EventBus.getDefault().register(this);
        datePicker = new DateRangeDialog();

        merchantId = PrefsStore.getString("merchantId");
        presenter.loadWithCode100(); //查询商户信息
        requestAll(true);
        setupRefresh();
    }

    public final void setupRefresh() {

        refreshLayout.setColorSchemeResources(2131099713, 2131100495);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        nestScrollview.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);
    }

    public final void requestAll(boolean showLoading) {
        requestDataSummary(showLoading);
        requestManagementTrend(showLoading);
        presenter.loadWithCode107(turnoverTimeType, merchantId, showLoading);
        presenter.loadWithCode106(perCustomerTimeType, merchantId, showLoading);
    }

    public final void requestDataSummary(boolean showLoading) {
        HttpParams params = new HttpParams();
        params.put("timeType", dataType, new boolean[0]);
        if (!TextUtils.isEmpty(merchantId)) {
            params.put("shopMerchantId", merchantId, new boolean[0]);
        }
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDateTime", startDate, new boolean[0]);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDateTime", endDate, new boolean[0]);
        }
        presenter.loadWithCode103(params, showLoading);
        if (dataType == 1) {
            presenter.loadWithCode104(params, showLoading);
        }
    }

    public final void requestManagementTrend(boolean showLoading) {
        HttpParams params = new HttpParams();
        params.put("timeType", manageType, new boolean[0]);
        if (!TextUtils.isEmpty(merchantId)) {
            params.put("shopMerchantId", merchantId, new boolean[0]);
        }
        presenter.loadWithCode105(params, showLoading);
    }

    @Override
    public void showMessage(String s) {
        showLoading(s);
    }

    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.setRefreshing(false);
        reloadingShopInfo = false;
    }


    @Override
    public void showStatus(int w, String s) {
        switch (w) {
            case 101:
                parseShops(s);
                break;
            case 100:
                GMerchantInfoModel merchantInfo = JSON.parseObject(s, GMerchantInfoModel.class);
                title.setText(merchantInfo.getShopName());
                merchantId = merchantInfo.getMerchantId();
                if (merchantInfo.getShopType() == 1 && merchantInfo.getIsFlagBranchShop() == 1) {
                    if (PrefsStore.getString("channelCode").equals("UMPAY")) {
                        canSwitchShop = true;
                    } else if (merchantInfo.getMerchantType() != 1) {
                        canSwitchShop = true;
                    }
                }

                downImg.setVisibility(canSwitchShop ? View.VISIBLE : View.GONE);
                break;
            case 103:
                GDataSummaryModel summary = JSON.parseObject(s, GDataSummaryModel.class);
                totalCollection.setText(CommonUtils.formatMoney(summary.getTotalTransAmount()));
                numberOfCollections.setText(summary.getTotalTransNum() + "");
                refundAmount.setText(CommonUtils.formatMoney(summary.getTotalRefundAmount()));
                perCustomer.setText(CommonUtils.formatMoney(summary.getCustomTransAmount()));
                topView.setText(summary.getStartDateTime() + "" + summary.getEndDateTime());
                break;
            case 104:
                GReturnedCustomerModel retained = JSON.parseObject(s, GReturnedCustomerModel.class);
                newClient.setText(retained.getNewCustomerNum() + "");
                returnedCustomer.setText(retained.getBackCustomerNum() + "");
                break;
            case 105:
                applyManagementTrend(JSON.parseObject(s, GManagementTrendModel.class));

                drawChart(w);
                break;
            case 106:
                List<GAverageModel> avg = JSON.parseArray(s, GAverageModel.class);
                applyAverageChart(avg);
                drawChart(w);
                break;
            case 107:
                List<GAmountChartModel> turnover = JSON.parseArray(s, GAmountChartModel.class);
                applyTurnoverChart(turnover);
                drawChart(w);
                break;
        }
    }

    public final void applyManagementTrend(GManagementTrendModel data) {
        List<GManagementTrendModel.ItemsDTO> items = data.getItems();
        Collections.reverse(items);
        trendLabels = new String[items.size()];
        trendAmounts = new Object[items.size()];
        trendCounts = new Object[items.size()];
        trendTimeNums = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            trendAmounts[i] = items.get(i).getTotalAmount();
            trendCounts[i] = items.get(i).getTotalCount();
            trendLabels[i] = items.get(i).getTimeStr();
            trendTimeNums[i] = items.get(i).getTimeNum();
        }
        allManage.setVisibility(items.size() > 5 ? View.VISIBLE : View.GONE);
        int count = items.size() < 5 ? items.size() : 5;
        manageChartLabels = new String[count];
        manageChartAmounts = new Object[count];
        manageTimeLabels = new String[count];
        manageChartCounts = new Object[count];
        manageTimeNums = new int[count];
        for (int i = 0; i < count; i++) {
            items.get(i).getTotalAmount();
            manageChartAmounts[i] = items.get(i).getTotalAmount();
            manageChartCounts[i] = items.get(i).getTotalCount();
            manageChartLabels[i] = items.get(i).getTimeStr();
            manageTimeLabels[i] = items.get(i).getTimeStr();
            manageTimeNums[i] = items.get(i).getTimeNum();
        }
    }

    public final void applyTurnoverChart(List<GAmountChartModel> data) {
        turnoverLabels = new String[data.size()];
        turnoverAmounts = new Object[data.size()];
        turnoverCounts = new Object[data.size()];
        for (int i = 0; i < data.size(); i++) {
            double amt = data.get(i).getTransAmount().doubleValue();
            turnoverLabels[i] = data.get(i).getTimeStr2();
            turnoverAmounts[i] = data.get(i).getTransAmount();
            turnoverCounts[i] = data.get(i).getTransNum();
        }
    }

    public final void applyAverageChart(List<GAverageModel> data) {
        averageLabels = new String[data.size()];
        averageAmounts = new Object[data.size()];
        averageCounts = new Object[data.size()];
        for (int i = 0; i < data.size(); i++) {
            averageLabels[i] = data.get(i).getTimeStr2();
            averageAmounts[i] = data.get(i).getAverageAmount();
            averageCounts[i] = data.get(i).getAverageNum();
        }
    }

    @Override
    public BusinessActionPresenter createPresenter() {
        return new BusinessActionPresenter();
    }


    // 按请求码绘制对应的图表
    public final void drawChart(int type) {
        if (type == 105) {
            if (manageChartLabels.length == 0) {
                return;
            }

            chant.aa_drawChartWithChartOptions(ChartOptions.barChartOptionsWithColor(manageChartLabels, transactionType == 0 ? manageChartAmounts : manageChartCounts, transactionType == 0 ? "" : "", true));

            List<GManagementTrendModel.ItemsDTO> infos = new ArrayList<>();

            for (int i = 0; i < trendLabels.length; i++) {
                GManagementTrendModel.ItemsDTO item = new GManagementTrendModel.ItemsDTO();
                item.setTimeStr(trendLabels[i]);
                item.setTotalAmount((Double) trendAmounts[i]);
                item.setTotalCount((Integer) trendCounts[i]);
                item.setTimeNum(trendTimeNums[i]);
                infos.add(item);
            }
            infos = sortTrendItems(infos, transactionType == 0);
            if (infos.size() != 0) {
                int v = infos.get(0).getTimeNum();
                if (manageType == 1) {
                    time.setText(infos.get(0).getTimeStr() + "~" + (v + 1) + "");
                } else if (manageType == 2) {
                    time.setText((infos.get(0).getTimeStr()));
                } else {
                    time.setText((infos.get(0).getTimeStr()));
                }
                date.setText(manageType == 1 ? "" : manageType == 2 ? "" : "");
                content.setText(transactionType == 0 ? "" : "");
                amount.setText(transactionType == 0 ? (CommonUtils.formatMoney(infos.get(0).getTotalAmount()) + "") : (infos.get(0).getTotalCount() + ""));
            }

        }
        if (type == 107) {
            if (turnoverLabels.length == 0) {
                return;
            }
            turnoverChart.aa_drawChartWithChartOptions(ChartOptions.columnChartOptions(turnoverLabels, turnoverType == 0 ? turnoverAmounts : turnoverCounts, turnoverType == 0 ? "" : "", turnoverType == 0 ? "" : ""));
        }
        if (type == 106) {
            if (averageLabels.length == 0) {
                return;
            }
            perCustomerChart.aa_drawChartWithChartOptions(ChartOptions.columnChartOptions(averageLabels, perCustomerType == 0 ? averageAmounts : averageCounts, perCustomerType == 0 ? "" : "", perCustomerType == 0 ? "" : ""));
        }
    }

    public static List<GManagementTrendModel.ItemsDTO> sortTrendItems(List<GManagementTrendModel.ItemsDTO> infos, boolean byAmount) {
        Collections.sort(infos, (a, b) -> compareTrendItems(byAmount, a, b));
        return infos;
    }

    public static int compareTrendItems(boolean byAmount, GManagementTrendModel.ItemsDTO a, GManagementTrendModel.ItemsDTO b) {
        boolean larger = byAmount ? a.getTotalAmount() < b.getTotalAmount() : a.getTotalCount() < b.getTotalCount();
        return larger ? 1 : -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("reflashShopInfo")) {
            reloadingShopInfo = true;
            presenter.loadWithCode100();
            presenter.loadWithCode101();
        }
    }

    public final void parseShops(String s) {
        //初始化分行数据
        shopList.clear();
        hasShopData = true;
        shopList = JSON.parseArray(s, ScreenLefgerModel.class);
        if (!reloadingShopInfo) {
            showShopScreen();
        } else {
            reloadingShopInfo = false;
        }
    }

    public final void showShopScreen() {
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
        View contentView = View.inflate(getActivity(), 2131558797, null);
        screenPopup = new CustomPopup.Builder(getActivity())
                .setContentView(contentView)
                .setFocusable(false)
                .setAnimationStyle(2130771999)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 467))
                .show(titleRel);
        RecyclerView recyclerView = contentView.findViewById(2131363086);
        TextView confirm = contentView.findViewById(2131362190);
        TextView close = contentView.findViewById(2131362098);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new ScreenLedgerAdapter(getActivity(), 2131558676, shopList);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setListener(this::selectShop);
        close.setOnClickListener(this::dismissScreen);
        confirm.setOnClickListener(this::confirmShop);
        screenPopup.getPopupWindow().setOnDismissListener(this::onScreenDismissed);
        mask.setVisibility(View.VISIBLE);
    }

    private void selectShop(View view, int position) {
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setSelect(position == i);
        }
        selectedShopIndex = position;
        shopAdapter.notifyDataSetChanged();
    }

    private void dismissScreen(View view) {
        screenPopup.dismiss();
    }

    private void confirmShop(View view) {
        screenPopup.dismiss();
        if (selectedShopIndex == -1) return; // nothing selected: the shop stays as it is
        merchantId = shopList.get(selectedShopIndex).getMerchantId();
        title.setText(shopList.get(selectedShopIndex).getShopName());
        requestAll(true);
    }

    private void onScreenDismissed() {
        mask.setVisibility(View.GONE);
        downImg.setRotation(0);
    }

    @Override
    public void getError(String info) {
        ToastUtils2.showToast(info, ToastUtils2.ToastType.POINT);
    }

    public final void onDataTimeClick(int id) {
        if (id == 2131362243 && dataType == 1) {
            return;
        }
        if (id == 2131362246 && dataType == 2) {
            return;
        }
        if (id == 2131362245 && dataType == 3) {
            return;
        }
        if (id == 2131362243) {
            dataType = 1;
        } else if (id == 2131362246) {
            dataType = 2;
        } else if (id == 2131362245) {
            dataType = 3;
        }
        refreshDataTimeButtons();
        if (id == 2131362242) {
            showDatePicker();
        } else {
            dataCustom.setBackgroundResource(dataType == 4 ? 2131230962 : 2131231226);
            dataCustom.setTextColor(ResUtils.getColor(dataType == 4 ? 2131100495 : 2131100454));
            requestDataSummary(true);
        }
    }

    public final void refreshDataTimeButtons() {
        dataDay.setBackgroundResource(dataType == 1 ? 2131230962 : 2131231226);
        dataDay.setTextColor(ResUtils.getColor(dataType == 1 ? 2131100495 : 2131100454));
        dataWeek.setBackgroundResource(dataType == 2 ? 2131230962 : 2131231226);
        dataWeek.setTextColor(ResUtils.getColor(dataType == 2 ? 2131100495 : 2131100454));
        dataMonth.setBackgroundResource(dataType == 3 ? 2131230962 : 2131231226);
        dataMonth.setTextColor(ResUtils.getColor(dataType == 3 ? 2131100495 : 2131100454));
    }

    public final void showDatePicker() {
        datePicker.setListener(new DateRangeDialog.DateRangeListener() {
            @Override
            public void onRangeConfirmed(String startDate2, String endDate2, boolean dateTime, View view) {
                LogUtils.debug("startDate " + startDate2 + "  endDate " + endDate2);
                dataType = 4;
                startDate = startDate2;
                endDate = endDate2;
                dataCustom.setBackgroundResource(dataType == 4 ? 2131230962 : 2131231226);
                dataCustom.setTextColor(ResUtils.getColor(dataType == 4 ? 2131100495 : 2131100454));
                refreshDataTimeButtons();
                requestDataSummary(true);
            }

            @Override
            public void reset() {

            }
        });
        datePicker.show(activity, 2131558864, 1);
        DateRangeDialog picker = datePicker;
        // 关闭日历后恢复原来的滚动位置
        picker.picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object result) {
                nestScrollview.scrollTo(0, scrollY);
            }
        });
    }

    @OnClick({2131363461, 2131363492, 2131363495,
            2131363513, 2131363516,
            2131362243, 2131362246, 2131362245, 2131362242,
            2131362754, 2131362756, 2131362755,
            2131363510, 2131363519, 2131363511,
            2131362965, 2131362975, 2131362966,
            2131362969, 2131362972, 2131362244, 2131362234, 2131361954})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362234:
                showTipDialog("", 2);
                break;

            case 2131361954:
                IntentBuilder.with(activity).putInt2("managementTrend", transactionType).putInt2("manageType", manageType)
                        .putString2("popuMerchantId", merchantId)
                        .setTargetClass(ManagementTrendActivity.class)
                        .start();
                break;

            case 2131362244:
                showTipDialog("", 1);
                break;
            case 2131363461:
                if (!canSwitchShop) {
                    return;
                }
                if (hasShopData) {
                    showShopScreen();
                    return;
                }
                presenter.loadWithCode101();
                break;
            case 2131362243:
            case 2131362246:
            case 2131362245:
            case 2131362242:
                onDataTimeClick(v.getId());
                break;
            case 2131363492:
            case 2131363495:
                if (v.getId() == 2131363492 && transactionType == 0) {
                    return;
                }
                if (v.getId() == 2131363495 && transactionType == 1) {
                    return;
                }
                transactionType = v.getId() == 2131363492 ? 0 : 1;
                refreshTransactionButtons();
                break;
            case 2131362754:
            case 2131362756:
            case 2131362755:
                onManageTypeClick(v.getId());
                break;
            case 2131363513:
            case 2131363516:
                if (v.getId() == 2131363513 && turnoverType == 0) {
                    return;
                }
                if (v.getId() == 2131363516 && turnoverType == 1) {
                    return;
                }
                turnoverType = v.getId() == 2131363513 ? 0 : 1;
                refreshTurnoverButtons();
                break;
            case 2131363510:
            case 2131363519:
            case 2131363511:
                onTurnoverTypeClick(v.getId());
                break;
            case 2131362965:
            case 2131362975:
            case 2131362966:
                onPerCustomerTypeClick(v.getId());
                break;
            case 2131362969:
            case 2131362972:
                if (v.getId() == 2131362969 && perCustomerType == 0) {
                    return;
                }
                if (v.getId() == 2131362972 && perCustomerType == 1) {
                    return;
                }
                perCustomerType = v.getId() == 2131362969 ? 0 : 1;
                refreshPerCustomerButtons();
                break;
        }
    }

    public final void refreshTransactionButtons() {
        transactionAmount.setTextColor(ResUtils.getColor(transactionType == 0 ? 2131099875 : 2131100454));
        transactionAmountLine.setVisibility(transactionType == 0 ? View.VISIBLE : View.INVISIBLE);
        transactionAmount.setTypeface(transactionType == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        transactionFrequency.setTextColor(ResUtils.getColor(transactionType == 1 ? 2131099875 : 2131100454));
        transactionFrequencyLine.setVisibility(transactionType == 1 ? View.VISIBLE : View.INVISIBLE);
        transactionFrequency.setTypeface(transactionType == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        drawChart(105);
    }


    public final void onManageTypeClick(int id) {
        if (id == 2131362754 && manageType == 1) {
            return;
        }
        if (id == 2131362756 && manageType == 2) {
            return;
        }
        if (id == 2131362755 && manageType == 3) {
            return;
        }
        if (id == 2131362754) {
            manageType = 1;
        } else if (id == 2131362756) {
            manageType = 2;
        } else {
            manageType = 3;
        }
        manageDay.setBackgroundResource(manageType == 1 ? 2131230962 : 2131231226);
        manageDay.setTextColor(ResUtils.getColor(manageType == 1 ? 2131100495 : 2131100454));
        manageWeek.setBackgroundResource(manageType == 2 ? 2131230962 : 2131231226);
        manageWeek.setTextColor(ResUtils.getColor(manageType == 2 ? 2131100495 : 2131100454));
        manageMonth.setBackgroundResource(manageType == 3 ? 2131230962 : 2131231226);
        manageMonth.setTextColor(ResUtils.getColor(manageType == 3 ? 2131100495 : 2131100454));
        requestManagementTrend(true);
    }

    // 交易构成
    @BindView(2131363510)
    public TextView turnoverDay;
    @BindView(2131363511)
    public TextView turnoverMonth;
    @BindView(2131363519)
    public TextView turnoverWeek;

    @BindView(2131363512)
    public TextView turnoverTransactionAmount;

    @BindView(2131363515)
    public TextView turnoverTransactionFrequency;

    @BindView(2131363514)
    public TextView turnoverTransactionAmountLine;

    @BindView(2131363517)
    public TextView turnoverTransactionFrequencyLine;


    public final void onTurnoverTypeClick(int id) {
        if (id == 2131363510 && turnoverTimeType == 1) {
            return;
        }
        if (id == 2131363519 && turnoverTimeType == 2) {
            return;
        }
        if (id == 2131363511 && turnoverTimeType == 3) {
            return;
        }
        if (id == 2131363510) {
            turnoverTimeType = 1;
        } else if (id == 2131363519) {
            turnoverTimeType = 2;
        } else {
            turnoverTimeType = 3;
        }
        turnoverDay.setBackgroundResource(turnoverTimeType == 1 ? 2131230962 : 2131231226);
        turnoverDay.setTextColor(ResUtils.getColor(turnoverTimeType == 1 ? 2131100495 : 2131100454));
        turnoverWeek.setBackgroundResource(turnoverTimeType == 2 ? 2131230962 : 2131231226);
        turnoverWeek.setTextColor(ResUtils.getColor(turnoverTimeType == 2 ? 2131100495 : 2131100454));
        turnoverMonth.setBackgroundResource(turnoverTimeType == 3 ? 2131230962 : 2131231226);
        turnoverMonth.setTextColor(ResUtils.getColor(turnoverTimeType == 3 ? 2131100495 : 2131100454));
        presenter.loadWithCode107(turnoverTimeType, merchantId, true);
    }

    public final void refreshTurnoverButtons() {
        turnoverTransactionAmount.setTextColor(ResUtils.getColor(turnoverType == 0 ? 2131099875 : 2131100454));
        turnoverTransactionAmountLine.setVisibility(turnoverType == 0 ? View.VISIBLE : View.INVISIBLE);
        turnoverTransactionAmount.setTypeface(turnoverType == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        turnoverTransactionFrequency.setTextColor(ResUtils.getColor(turnoverType == 1 ? 2131099875 : 2131100454));
        turnoverTransactionFrequencyLine.setVisibility(turnoverType == 1 ? View.VISIBLE : View.INVISIBLE);
        turnoverTransactionFrequency.setTypeface(turnoverType == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        drawChart(107);
    }

    // 客户人均
    @BindView(2131362965)
    public TextView perCustomerDay;
    @BindView(2131362966)
    public TextView perCustomerMonth;
    @BindView(2131362975)
    public TextView perCustomerWeek;

    @BindView(2131362968)
    public TextView perCustomerTransactionAmount;

    @BindView(2131362971)
    public TextView perCustomerTransactionFrequency;

    @BindView(2131362970)
    public TextView perCustomerTransactionAmountLine;

    @BindView(2131362973)
    public TextView perCustomerTransactionFrequencyLine;

    public String[] trendLabels;
    public Object[] trendAmounts;
    public Object[] trendCounts;

    public String[] manageChartLabels;


    public String[] averageLabels;
    public Object[] averageAmounts;
    public Object[] averageCounts;

    @BindView(2131363391)
    public SwipeRefreshLayout refreshLayout;

    //经营趋势图
    @BindView(2131362140)
    public AAChartView chant;


    @BindView(2131363509)
    public AAChartView turnoverChart;

    @BindView(2131362964)
    public AAChartView perCustomerChart;

    public Object[] manageChartAmounts;
    public Object[] manageChartCounts;
    public String[] manageTimeLabels;

    public int[] manageTimeNums;
    public int[] trendTimeNums;
    public Object[] turnoverAmounts;
    public Object[] turnoverCounts;

    public String[] turnoverLabels;


    @BindView(2131362236)
    public LinearLayout customerStatisticsRootLin;

    public ConfirmDialog2 tipDialog;


    public final void showTipDialog(String message, int type) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(activity, message, "", 19, type);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        tipDialog.showDialog();
    }

    public final void onPerCustomerTypeClick(int id) {
        if (id == 2131362965 && perCustomerTimeType == 1) {
            return;
        }
        if (id == 2131362975 && perCustomerTimeType == 2) {
            return;
        }
        if (id == 2131362966 && perCustomerTimeType == 3) {
            return;
        }
        if (id == 2131362965) {
            perCustomerTimeType = 1;
        } else if (id == 2131362975) {
            perCustomerTimeType = 2;
        } else {
            perCustomerTimeType = 3;
        }
        perCustomerDay.setBackgroundResource(perCustomerTimeType == 1 ? 2131230962 : 2131231226);
        perCustomerDay.setTextColor(ResUtils.getColor(perCustomerTimeType == 1 ? 2131100495 : 2131100454));
        perCustomerWeek.setBackgroundResource(perCustomerTimeType == 2 ? 2131230962 : 2131231226);
        perCustomerWeek.setTextColor(ResUtils.getColor(perCustomerTimeType == 2 ? 2131100495 : 2131100454));
        perCustomerMonth.setBackgroundResource(perCustomerTimeType == 3 ? 2131230962 : 2131231226);
        perCustomerMonth.setTextColor(ResUtils.getColor(perCustomerTimeType == 3 ? 2131100495 : 2131100454));
        presenter.loadWithCode106(perCustomerTimeType, merchantId, true);
    }

    public final void refreshPerCustomerButtons() {
        perCustomerTransactionAmount.setTextColor(ResUtils.getColor(perCustomerType == 0 ? 2131099875 : 2131100454));
        perCustomerTransactionAmountLine.setVisibility(perCustomerType == 0 ? View.VISIBLE : View.INVISIBLE);
        perCustomerTransactionAmount.setTypeface(perCustomerType == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        perCustomerTransactionFrequency.setTextColor(ResUtils.getColor(perCustomerType == 1 ? 2131099875 : 2131100454));
        perCustomerTransactionFrequencyLine.setVisibility(perCustomerType == 1 ? View.VISIBLE : View.INVISIBLE);
        perCustomerTransactionFrequency.setTypeface(perCustomerType == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        drawChart(106);

    }
}
