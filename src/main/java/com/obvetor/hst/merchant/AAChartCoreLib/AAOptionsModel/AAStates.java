package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * The touched (hover) and selected looks of a series' points.
 */
public class AAStates {
    /**
     * When both are set, select's colour is the one used.
     */
    public AAHover hover;
    public AASelect select;

    public AAStates hover(AAHover prop) {
        hover = prop;
        return this;
    }

    public AAStates select(AASelect prop) {
        select = prop;
        return this;
    }
}
