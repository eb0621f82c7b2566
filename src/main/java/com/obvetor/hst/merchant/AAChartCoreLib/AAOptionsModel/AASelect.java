package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Look of a selected point.
 */
public class AASelect {
    /**
     * Wins over the hover colour when both are set.
     */
    public String color;

    public AASelect color(String prop) {
        color = prop;
        return this;
    }
}
