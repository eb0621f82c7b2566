package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * The box shown for a touched point. formatter is the chart script's formatter source; the native chart view draws
 * "category: value" instead of running it.
 */
public class AATooltip {
    /**
     * Only an explicit false hides the box; null shows it.
     */
    public Boolean enabled;
    public Boolean shared;
    public Boolean useHTML;
    public String formatter;
    /**
     * Null or unparseable means white.
     */
    public String backgroundColor;
    /**
     * Null or unparseable falls back to a light grey.
     */
    public String borderColor;
    /**
     * Width in dp, default 1, and never drawn thinner than one pixel.
     */
    public Float borderWidth;

    public AATooltip enabled(boolean prop) {
        enabled = prop;
        return this;
    }

    public AATooltip shared(boolean prop) {
        shared = prop;
        return this;
    }

    public AATooltip useHTML(boolean prop) {
        useHTML = prop;
        return this;
    }

    public AATooltip formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AATooltip backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AATooltip borderColor(String prop) {
        borderColor = prop;
        return this;
    }

    public AATooltip borderWidth(float prop) {
        borderWidth = prop;
        return this;
    }
}
