package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Everything a chart view draws: the kind of chart, titles, both axes, the tooltip, the chart-wide data label and
 * legend switches, and the series (AASeriesElement objects).
 */
public class AAOptions {
    public AAChart chart;
    public String title;
    public String subtitle;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    /**
     * Null means a touched point gets no box.
     */
    public AATooltip tooltip;
    public AADataLabels dataLabels;
    public Boolean legendEnabled;
    /**
     * Any object fits, but the view draws only AASeriesElement entries.
     */
    public Object[] series;

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }
}
