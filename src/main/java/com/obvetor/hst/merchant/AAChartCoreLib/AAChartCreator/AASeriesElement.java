/*
 * Holds one series for AAChartView. Each setter stores a value and returns this, for chaining. The
 * view reads data through its number parsing, lineWidth only for line charts, dataLabels ahead of
 * the chart-wide switch, and states to pick the touched colour, with select ahead of hover.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator;

import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAStates;

/**
 * One data series: its values (numbers or numeric strings), colour ("#RRGGBB"), line width, value labels and
 * touched/selected looks.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;
    /**
     * The view parses this only when it is a String. Any other type uses the view's default
     * colour.
     */
    public Object color;
    public Float lineWidth;
    public AADataLabels dataLabels;
    public AAStates states;

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement lineWidth(float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement states(AAStates prop) {
        states = prop;
        return this;
    }
}
