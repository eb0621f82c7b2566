package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Look of a point while it is touched.
 */
public class AAHover {
    /**
     * Used only when the series has no select state.
     */
    public String color;

    public AAHover color(String prop) {
        color = prop;
        return this;
    }
}
