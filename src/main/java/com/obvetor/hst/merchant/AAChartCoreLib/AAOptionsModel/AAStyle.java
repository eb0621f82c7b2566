package com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel;

/**
 * Text style of chart labels: colour (a "#RRGGBB" string), font size in sp and weight.
 */
public class AAStyle {
    /**
     * A colour that cannot be parsed falls back to the label's default.
     */
    public String color;
    public Float fontSize;
    /**
     * Only exactly "bold" makes text bold.
     */
    public String fontWeight;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(float prop) {
        fontSize = prop;
        return this;
    }

    public AAStyle fontWeight(String prop) {
        fontWeight = prop;
        return this;
    }
}
