package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Value labels drawn at each point: format is the text with "{y}" standing for the value, x a horizontal shift in
 * dp. enabled null means "as the chart says".
 */
public class AADataLabels {
    /**
     * On a series, a non-null value overrides the chart-wide switch. Chart-wide null counts as
     * off.
     */
    public Boolean enabled;
    public AAStyle style;
    public Float x;
    /**
     * A null format means "{y}", the bare value.
     */
    public String format;

    public AADataLabels enabled(boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AADataLabels x(float prop) {
        x = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }
}
