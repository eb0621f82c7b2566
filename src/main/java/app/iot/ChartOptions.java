/*
 * Builds chart options for a column chart and two horizontal bar charts from category labels and
 * parallel value arrays. Each builder sets up a series and a chart model and converts it with
 * aa_toAAOptions. It then attaches a tooltip whose formatter is JavaScript source, with the
 * category and value arrays spliced in through toJsArray, and restyles the x axis. unitMultiplier
 * turns a Chinese magnitude word in a title into a factor, and both bar formatters multiply values
 * by it. The colored bar variant greys out the series when no value is above zero.
 */
package app.iot;

import app.util.ResourceUtil;
import util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAHover;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AASelect;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAStates;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.obvetor.hst.merchant.app.App;

public class ChartOptions {

    /**
     * Returns the factor for the first magnitude word found, testing longer words before the
     * single 万 they contain, so "千万元" yields 10000000 rather than 10000. A string with none of
     * these words gives 1, and a null value throws NullPointerException.
     */
    public static long unitMultiplier(String value) {
        if (value.contains("亿")) {
            return 100000000L;
        } else if (value.contains("千万")) {
            return 10000000L;
        } else if (value.contains("百万")) {
            return 1000000L;
        } else if (value.contains("十万")) {
            return 100000L;
        } else if (value.contains("万")) {
            return 10000L;
        } else {
            return 1L;
        }
    }

    /**
     * 柱状图配置
     */
    public static AAOptions columnChartOptions(String[] categories, Object[] data, String unit, String title) {
        // "{y}" is the chart's placeholder for the point value, so the unit is appended to it
        // suffix, e.g. "{y}元".
        String outputFormat = String.format("{y}%s", unit);
        AADataLabels dataLabels = new AADataLabels()
                .style(new AAStyle().color("#4E5969").fontSize(9));
        // Hover and select colors both come from App.appName, while the bar fill set below uses
        // App.appTag.
        AAStates states = new AAStates()
                .hover(new AAHover().color(App.appName))
                .select(new AASelect().color(App.appName));
        AASeriesElement column = new AASeriesElement()
                .lineWidth(1.7f)
                .dataLabels(dataLabels)
                .states(states)
                .color(App.appTag)
                .data(data);
        // The model hides axis labels, legend and y grid lines. The same categories feed the chart
        // and, through toJsArray, the tooltip lookup by point index.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .categories(categories)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .yAxisLabelsEnabled(false)
                .xAxisLabelsEnabled(false)
                .touchEventEnabled(true)
                .yAxisGridLineWidth(0f)
                .markerSymbolStyle("borderBlank")
                .markerRadius(0f)
                .series(new AASeriesElement[]{
                        column,
                });

        // Both arrays become JavaScript array literals so the formatter can index them with
        // this.point.index. Categories and data therefore need the same length and order for the
        // tooltip to pair a label with its value.
        String categoriesOfStringType = toJsArray(categories);
        String series1DataArr = toJsArray(data);
        // The formatter is JavaScript run in the chart web view; unit and title are spliced in as
        // literals, so quotes in them break the script.
        String textData = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let fh2 = \"" + unit + "\";" +
                "        let time ='<span style=color:#1D2129;font-size:9px>时间：' + xarray[this.point.index]+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let amount ='</br><span style=color:#1D2129;>' + '" + title + "' + '</span>'+'<span style=' + 'color:#1D2129>' +  parseFloat(yarray[this.point.index]).toFixed(" + (unit.equals("元") ? 2 : 0) + ") + fh2 + '</span>';" +
                "        let wholeContentString = time+ amount;" +
                "        return wholeContentString;" +
                "        }";
        // The literal "(data)" does not match "(data2)", so the first replace leaves the second
        // placeholder intact for the next call.
        textData = textData
                .replace("(data)", categoriesOfStringType)
                .replace("(data2)", series1DataArr);

        // The formatter prints two decimals when unit is "元" and none otherwise. For example,
        // '12.5' with "元" shows 12.50元, and '12.4' with "台" shows 12台.
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(textData)
                .backgroundColor("#ffffff")
                .borderColor("#E5E6EB")
                .borderWidth(0.3f);
        // Tooltip and x-axis styling are applied to the converted options rather than to the
        // model, so these steps have to come after this conversion.
        AAOptions tempAAOptions = aaChartModel.aa_toAAOptions();
        tempAAOptions.tooltip(tooltip);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8).fontWeight("regular").color("#000000"));
        // Draws a 1-wide light grey x-axis line with no grid lines; the axis labels use 8-size
        // black HTML text.
        tempAAOptions.xAxis.lineWidth(1f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        return tempAAOptions;
    }


    /**
     * 横向柱状图配置
     */
    public static AAOptions barChartOptions(String[] categories, Object[] data1, String title) {
        AADataLabels dataLabels = new AADataLabels()
                .style(new AAStyle().color("#4E5969").fontSize(9));
        AAStates states = new AAStates()
                .hover(new AAHover().color(App.appName))
                .select(new AASelect().color(App.appName));
        // Same series and hover/select setup as the column chart, using the same App color values.
        AASeriesElement element1 = new AASeriesElement()
                .lineWidth(1.7f)
                .dataLabels(dataLabels)
                .states(states)
                .color(App.appTag)
                .data(data1);
        // Unlike the column chart, data labels are on here, and the y-axis grid line width keeps
        // its default.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("bar")
                .title("")
                .subtitle("")
                .categories(categories)
                .dataLabelsEnabled(true)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .yAxisLabelsEnabled(false)
                .xAxisLabelsEnabled(false)
                .touchEventEnabled(true)
                .markerSymbolStyle("borderBlank")
                .markerRadius(0f)
                .series(new AASeriesElement[]{
                        element1,
                });

        String categoriesOfStringType = toJsArray(categories);
        String series1DataArr = toJsArray(data1);
        // The formatter multiplies each value by unitMultiplier(title) and appends 元. With title
        // "万元", the value '3' becomes 3*10000 = 30000元, because JavaScript converts the quoted
        // string to a number for the multiplication.
        String textData = "function () {\n" +
                "        let Xarray = (data);" +
                "        let yarray = (data2);" +
                "        let fh1 = \"\";" +
                "        let fh2 = \"元\";" +
                "        let time ='<span style=color:#4E5969;font-size:9px>' + Xarray[this.point.index]+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let amount ='</br><span style=font-weight:bold;color:#FF3434;font-size:13px>' + '•  ' + '</span>'+'<span style=' + 'font-weight:bold;color:#1D2129;font-size:11px>' +  yarray[this.point.index]*" + unitMultiplier(title) + " + fh2 + '</span>';" +
                "        let wholeContentString = time+ amount;" +
                "        return wholeContentString;" +
                "        }";
        textData = textData
                .replace("(data)", categoriesOfStringType)
                .replace("(data2)", series1DataArr);

        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .enabled(false)
                .formatter(textData)
                .backgroundColor("#ffffff")
                .borderColor("#E5E6EB")
                .borderWidth(0.3f);
        AAOptions tempAAOptions = aaChartModel.aa_toAAOptions();
        tempAAOptions.tooltip(tooltip);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8).fontWeight("regular").color("#000000"));
        // The x-axis line width is zero here, so no axis line is drawn, unlike the other two
        // builders.
        tempAAOptions.xAxis.lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        return tempAAOptions;
    }

    /**
     * 横向柱状图配置，数据全部不大于0时显示灰色
     *
     * @param isOpen 为true时按下使用高亮色
     */
    public static AAOptions barChartOptionsWithColor(String[] categories, Object[] data1, String title, boolean isOpen) {
        //  判断数据是否全部不大于0
        boolean isEmpty = true;
        // Stops at the first value above zero. An empty array, or one whose values are all at or
        // below zero, leaves isEmpty true. Each element's string form must parse as a double, or
        // NumberFormatException leaves the method.
        for (int i = 0; i < data1.length; i++) {
            if(Double.parseDouble(String.valueOf(data1[i]))>0){
                isEmpty = false;
                break;
            }
        }
        //颜色默认
        String colorOpen = App.appTag;
        if(isEmpty){
            //全部不大于0时设置灰色
            colorOpen = ResourceUtil.getColorString(R.color.color_C9CDD4);
        }
        //颜色按下
        String colorClick = isOpen ? App.appName : colorOpen;
        // At this point colorClick is App.appName when isOpen is true; otherwise it equals the
        // fill color, so a press shows no change. The empty case below overrides both with grey.
        if(isEmpty){
            //全部不大于0时按下颜色也设置灰色
            colorClick = ResourceUtil.getColorString(R.color.color_C9CDD4);
        }
        //显示的字体
        String dataLabelsText = String.format("{y}%s", title);

        // Data labels show the value followed by title, e.g. '5' with title "万元" reads 5万元, offset
        // by x -40 in red 9-size text.
        AASeriesElement element1 = new AASeriesElement()
                .lineWidth(1.7f)
                .dataLabels(new AADataLabels().x(-40f).format(dataLabelsText).style(new AAStyle().color("#FF3434").fontSize(9)))
                .states(new AAStates().hover(new AAHover().color(colorClick)).select(new AASelect().color(colorClick)))
                .color(colorOpen)
                .data(data1);
        // Touch events are disabled and the y axis is hidden, unlike barChartOptions.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("bar")
                .title("")
                .subtitle("")
                .categories(categories)
                .dataLabelsEnabled(true)
                .legendEnabled(false)
                .yAxisVisible(false)
                .yAxisAllowDecimals(false)
                .yAxisLabelsEnabled(false)
                .xAxisLabelsEnabled(false)
                .touchEventEnabled(false)
                .markerRadius(0f)
                .series(new AASeriesElement[]{
                        element1,
                });

        String categoriesOfStringType = toJsArray(categories);
        String series1DataArr = toJsArray(data1);
        // Same formatter as barChartOptions, scaling values by unitMultiplier(title) and appending
        // 元.
        String textData = "function () {\n" +
                "        let Xarray = (data);" +
                "        let yarray = (data2);" +
                "        let fh1 = \"\";" +
                "        let fh2 = \"元\";" +
                "        let time ='<span style=color:#4E5969;font-size:9px>' + Xarray[this.point.index]+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let amount ='</br><span style=font-weight:bold;color:#FF3434;font-size:13px>' + '•  ' + '</span>'+'<span style=' + 'font-weight:bold;color:#1D2129;font-size:11px>' +  yarray[this.point.index]*" + unitMultiplier(title) + " + fh2 + '</span>';" +
                "        let wholeContentString = time+ amount;" +
                "        return wholeContentString;" +
                "        }";
        textData = textData
                .replace("(data)", categoriesOfStringType)
                .replace("(data2)", series1DataArr);

        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .enabled(false)
                .formatter(textData)
                .backgroundColor("#ffffff")
                .borderColor("#E5E6EB")
                .borderWidth(0.3f);
        AAOptions tempAAOptions = aaChartModel.aa_toAAOptions();
        tempAAOptions.tooltip(tooltip);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8).fontWeight("regular").color("#000000"));
        // Draws a 1-wide x-axis line, as the column chart does.
        tempAAOptions.xAxis.lineWidth(1f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        return tempAAOptions;
    }



    /**
     * Wraps each element's toString in single quotes and follows it with a comma, e.g. {"Mon", 3}
     * gives ['Mon','3',], which JavaScript accepts as an array literal. An empty array gives [].
     */
    public static String toJsArray(Object[] javaArray) {
        try {
            String javaScriptArrayString = "";
            for (int i = 0; i < javaArray.length; i++) {
                javaScriptArrayString += "'" + javaArray[i].toString() + "'" + ",";
            }
            javaScriptArrayString = "[" + javaScriptArrayString + "]";
            return javaScriptArrayString;
        } catch (Exception e) {
            LogUtils.log("javaArray="+JSON.toJSONString(javaArray));
            LogUtils.log("javaScriptArrayStringWithJavaArray异常 " + e.getMessage());
        }
        return "";
    }

}
