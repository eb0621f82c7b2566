/*
 * Stores an axis label's on/off switch, HTML flag and text style, each through a setter that
 * returns this for chaining.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Axis labels; enabled null counts as shown.
 */
public class AALabels {
    public Boolean enabled;
    public Boolean useHTML;
    public AAStyle style;

    public AALabels enabled(boolean prop) {
        enabled = prop;
        return this;
    }

    public AALabels useHTML(boolean prop) {
        useHTML = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}
