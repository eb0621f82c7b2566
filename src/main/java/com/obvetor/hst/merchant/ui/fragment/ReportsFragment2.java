/*
 * Draws a bar chart of transaction amounts per period in an AAChartView once the view is bound. A
 * JSON array of GAmountChartModel records is parsed with fastjson. Each record gives a label, an
 * amount and a proportion, filled into three parallel arrays by index. The labels and amounts then
 * go to ChartOptions.barChartOptions.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.hst.merchant.model.GAmountChartModel;

import java.util.List;

import app.iot.ChartOptions;

import dialog.MvpFragment;
import dialog.ViewPresenter;

public class ReportsFragment2 extends MvpFragment {

    @BindView(2131362140)
    public AAChartView chant;
    ///x轴单位是月
    public String[] timeLabels;
    //        交易总额;
    public Object[] amounts;
    /**
     * Filled index for index with the amounts from each record's proportion value.
     */
    public Object[] proportions;

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558636;
    }

    @Override
    public void onViewBound(View view) {
        // The base class's onViewBound runs before the chart is drawn.
        super.onViewBound(view);

        String json = "[{\"transAmount\":\"120\",\"proportion\":10,\"timeStr\":\"202303\"},{\"transAmount\":\"10.04\",\"proportion\":100,\"timeStr\":\"202304\"},{\"transAmount\":\"10\",\"proportion\":-100,\"timeStr\":\"202305\"},{\"transAmount\":\"10\",\"proportion\":0,\"timeStr\":\"202306\"},{\"transAmount\":\"30.01\",\"proportion\":100,\"timeStr\":\"202307\"},{\"transAmount\":\"20.01\",\"proportion\":0,\"timeStr\":\"202308\"}]\n";
        // parseArray maps each JSON object onto a GAmountChartModel by its transAmount, proportion
        // and timeStr keys.
        List<GAmountChartModel> models = JSON.parseArray(json, GAmountChartModel.class);

        // All three arrays are sized to the record count, so index i in each refers to the same
        // record.
        timeLabels = new String[models.size()];
        amounts = new Object[models.size()];
        proportions = new Object[models.size()];
        for (int i = 0; i < models.size(); i++) {
            // Dashes and tildes are removed first, so both "1234-56" and "123456" end up as the
            // same six-character string.
            String timeLabel = models.get(i).getTimeStr()
                    .replaceAll("-", "").replaceAll("~", "");
            // Inserts a dash after the first four characters, for example "123456" becomes
            // "1234-56". A timeStr shorter than six characters after stripping makes substring
            // throw.
            timeLabels[i] = timeLabel.substring(0, 4) + "-" + timeLabel.substring(4, 6);
            amounts[i] = models.get(i).getTransAmount();
            proportions[i] = models.get(i).getProportion();
        }
        // Only the labels and amounts are charted, with a fixed unit label appended to the values.
        chant.aa_drawChartWithChartOptions(ChartOptions.barChartOptions(timeLabels, amounts, "元"));
    }

}
