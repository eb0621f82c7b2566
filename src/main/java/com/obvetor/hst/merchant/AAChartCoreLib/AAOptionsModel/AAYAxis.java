package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * The value axis: shown or not, whole numbers only, grid line width and its labels.
 */
public class AAYAxis {
    /**
     * An explicit false also hides the grid lines.
     */
    public Boolean visible;
    public Boolean allowDecimals;
    /**
     * Width in dp; null or 0 draws no grid lines.
     */
    public Float gridLineWidth;
    public AALabels labels;

    public AAYAxis visible(boolean prop) {
        visible = prop;
        return this;
    }

    public AAYAxis allowDecimals(boolean prop) {
        allowDecimals = prop;
        return this;
    }

    public AAYAxis gridLineWidth(float prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
