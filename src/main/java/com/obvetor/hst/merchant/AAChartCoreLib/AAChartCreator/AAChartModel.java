/*
 * Describes a chart through flat fields with defaults and turns it into the nested options a chart
 * view draws. Each setter stores one value and returns this, so a caller can chain calls such as
 * new AAChartModel().chartType("column").categories(names).series(items). The caller then passes
 * aa_toAAOptions() to AAChartView.aa_drawChartWithChartOptions. The fields are read only when
 * aa_toAAOptions runs, so a setter called after that has no effect on options already built.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator;

import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAChart;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAYAxis;

/**
 * The short way to describe a chart; aa_toAAOptions turns it into the AAOptions a chart view draws.
 */
public class AAChartModel {
    /**
     * AAChartView draws "column" as upright bars and "bar" as horizontal bars. Any other string,
     * including this default, is drawn as lines.
     */
    public String chartType = "line";
    public String title = "";
    public String subtitle = "";
    public String[] categories;
    public Object[] series;
    /**
     * These are Boolean objects, but every setter takes a primitive, so a value stays non-null
     * unless the public field is written directly.
     */
    public Boolean dataLabelsEnabled = false;
    public Boolean legendEnabled = true;
    public Boolean touchEventEnabled = true;
    public Boolean xAxisLabelsEnabled = true;
    public Boolean yAxisLabelsEnabled = true;
    public Boolean yAxisVisible = true;
    public Boolean yAxisAllowDecimals = true;
    /**
     * AAChartView reads this as a width in dp. Zero or less turns the grid lines off.
     */
    public Float yAxisGridLineWidth = 1f;
    public String markerSymbolStyle;
    public Float markerRadius;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(boolean prop) {
        xAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(boolean prop) {
        yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisVisible(boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(boolean prop) {
        yAxisAllowDecimals = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerRadius(float prop) {
        markerRadius = prop;
        return this;
    }

    /**
     * Each call builds new AAOptions, AAChart, axis, label and data label objects, so changing the
     * result leaves this model untouched. The categories and series arrays are handed on by
     * reference, not copied. No tooltip and no x axis line width are set here, so the view draws
     * neither unless the caller adds them to the returned options.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chart = new AAChart().type(chartType).touchEventEnabled(touchEventEnabled);
        options.title = title;
        options.subtitle = subtitle;
        options.xAxis = new AAXAxis()
                .categories(categories)
                .labels(new AALabels().enabled(xAxisLabelsEnabled));
        options.yAxis = new AAYAxis()
                .visible(yAxisVisible)
                .allowDecimals(yAxisAllowDecimals)
                .gridLineWidth(yAxisGridLineWidth)
                .labels(new AALabels().enabled(yAxisLabelsEnabled));
        // This is the chart-wide switch for value labels. In AAChartView, a series whose own
        // dataLabels.enabled is non-null overrides it.
        options.dataLabels = new AADataLabels().enabled(dataLabelsEnabled);
        options.legendEnabled = legendEnabled;
        options.series = series;
        return options;
    }
}
