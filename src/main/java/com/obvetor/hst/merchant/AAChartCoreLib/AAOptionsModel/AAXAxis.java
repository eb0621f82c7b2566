/*
 * Stores the category axis settings through chained setters. AAChartView reads categories for
 * names and count, a positive lineWidth with lineColor for the zero line, and labels to show and
 * style category text.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * The category axis: the category names, its line and grid lines, and its labels.
 */
public class AAXAxis {
    /**
     * The view uses the larger of this length and the longest series as its category count.
     */
    public String[] categories;
    public Float lineWidth;
    public String lineColor;
    public Float gridLineWidth;
    public AALabels labels;

    public AAXAxis categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAXAxis lineWidth(float prop) {
        lineWidth = prop;
        return this;
    }

    public AAXAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAXAxis gridLineWidth(float prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
