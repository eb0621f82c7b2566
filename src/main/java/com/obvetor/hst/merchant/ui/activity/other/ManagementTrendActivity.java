/*
 * Shows a bar chart of the merchant's transaction amounts or transaction counts over time,
 * switchable between two tabs. initView reads the period type, starting tab and optional shop
 * merchant id from the intent and posts a request through ParamsPresenter. The reply arrives in
 * showStatus, which fills the label and value arrays, sizes the chart to the number of items and
 * draws it through updateTabView. Tab clicks only change selectedTab and redraw from the arrays
 * already held; they send no new request.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.ParamsPresenter;

import app.contract.ResultView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.DensityUtils;
import app.util.ResUtils;
import app.util.StatusBarUtils2;

import app.iot.ChartOptions;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.hst.merchant.model.GManagementTrendModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.Collections;
import java.util.List;

public class ManagementTrendActivity extends BaseActivity<ResultView, ParamsPresenter> implements ResultView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.chant)
    public AAChartView chant;
    @BindView(R.id.transaction_amount)
    public TextView transactionAmount;
    @BindView(R.id.transaction_amount_line)
    public TextView transactionAmountLine;
    @BindView(R.id.transaction_frequency)
    public TextView transactionFrequency;
    @BindView(R.id.transaction_frequency_line)
    public TextView transactionFrequencyLine;
    /**
     * Sent as "timeType"; defaults to 1 when the intent has no "manageType".
     */
    public int manageType = 1;
    public String popupMerchantId = "";
    /**
     * 0 shows the amount chart; any other value shows the count chart, and the count tab is
     * highlighted only when the value is exactly 1.
     */
    public int selectedTab;
    public String[] timeStrings;
    /**
     * Parallel arrays indexed by item, rebuilt on each response and null until the first one
     * arrives.
     */
    public Object[] amountValues;
    public Object[] countValues;
    public String[] chartLabels;

    @Override
    public void showProgress() {
        hideLoading();
    }

    @Override
    public void showLoadingMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public int getLayoutId() {
        return 2131558469;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(ManagementTrendActivity.this);
        StatusBarUtils2.setDarkStatusBar(ManagementTrendActivity.this, true, true);
        titlebarView.setOnViewClick(this);
        manageType = getIntent().getIntExtra("manageType", 1);
        selectedTab = getIntent().getIntExtra("managementTrend", 1);
        // May be null, in which case requestTrendData leaves out the shop filter.
        popupMerchantId = getIntent().getStringExtra("popuMerchantId");
        requestTrendData();


    }

    @Override
    public void getError(String message) {
        ToastUtils2.showToast(message, ToastUtils2.ToastType.POINT);
    }

    @Override
    public ParamsPresenter createPresenter() {
        return new ParamsPresenter();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void showStatus(int tag, String result) {
        // Only responses tagged 105 are handled; any other tag is ignored.
        if (tag != 105) {
            return;
        }
        GManagementTrendModel trendModel = JSON.parseObject(result, GManagementTrendModel.class);
        List<GManagementTrendModel.ItemsDTO> trendModelItems = trendModel.getItems();
        // Reverses the parsed list in place, so the arrays below hold items in the reverse of
        // server order.
        Collections.reverse(trendModelItems);
        amountValues = new Object[trendModelItems.size()];
        chartLabels = new String[trendModelItems.size()];
        timeStrings = new String[trendModelItems.size()];
        countValues = new Object[trendModelItems.size()];
        for (int item = 0; item < trendModelItems.size(); item++) {
            amountValues[item] = (trendModelItems.get(item).getTotalAmount());
            countValues[item] = (trendModelItems.get(item).getTotalCount());
            chartLabels[item] = (trendModelItems.get(item).getTimeStr());
            timeStrings[item] = (trendModelItems.get(item).getTimeStr());

        }
        // Height grows by 35 dp per item: 12 items give 420 dp, which is converted to pixels
        // before use. An empty list gives zero height.
        int height = amountValues.length * 35;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) chant.getLayoutParams(); //获取图表当前的布局参数
        linearParams.height = DensityUtils.dp2px(context, height);// 按数据条数设置图表高度
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;// 宽度占满父布局
        chant.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        // Draws only after the arrays are filled, since updateTabView reads them.
        updateTabView();

    }

    public final void updateTabView() {
        // The selected tab gets the first color resource, bold text and a visible underline; the
        // other tab gets the second color, normal text and a hidden underline.
        transactionAmount.setTextColor(ResUtils.getColor2(selectedTab == 0 ? 2131099875 : 2131100454));
        transactionAmountLine.setVisibility(selectedTab == 0 ? View.VISIBLE : View.INVISIBLE);
        transactionAmount.setTypeface(selectedTab == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); // 字体加粗

        transactionFrequency.setTextColor(ResUtils.getColor2(selectedTab == 1 ? 2131099875 : 2131100454));
        transactionFrequencyLine.setVisibility(selectedTab == 1 ? View.VISIBLE : View.INVISIBLE);
        transactionFrequency.setTypeface(selectedTab == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); // 字体加粗

        // Amount values carry the unit "元" and count values "笔"; both charts use chartLabels for
        // the axis.
        chant.aa_drawChartWithChartOptions(selectedTab == 0 ? ChartOptions.barChartOptionsWithColor(chartLabels, amountValues, "元", false) : ChartOptions.barChartOptionsWithColor(chartLabels, countValues, "笔", false));
    }

    public final void requestTrendData() {
        HttpParams params = new HttpParams();
        params.put("timeType", manageType);
        // A null or empty id sends no "shopMerchantId" param.
        if (!TextUtils.isEmpty(popupMerchantId)) {
            params.put("shopMerchantId", popupMerchantId);
        }
        presenter.postParams(params);
    }

    @OnClick({R.id.transaction_amount_layout, R.id.transaction_frequency_layout})
    public void onClick(View view) {
        // Switching tabs reuses the arrays from the last response; before any response they are
        // still null when passed to the chart options.
        switch (view.getId()) {
            case R.id.transaction_amount_layout:
                selectedTab = 0;
                updateTabView();
                break;
            case R.id.transaction_frequency_layout:
                selectedTab = 1;
                updateTabView();
                break;
        }
    }
}
