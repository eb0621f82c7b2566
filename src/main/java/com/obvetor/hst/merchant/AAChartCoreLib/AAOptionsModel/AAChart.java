package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * The chart's kind ("column", "bar", "line", ...) and whether touching it highlights a point.
 */
public class AAChart {
    public String type;
    /**
     * Only Boolean.TRUE turns touch on; null leaves it off.
     */
    public Boolean touchEventEnabled;

    public AAChart type(String prop) {
        type = prop;
        return this;
    }

    public AAChart touchEventEnabled(boolean prop) {
        touchEventEnabled = prop;
        return this;
    }
}
