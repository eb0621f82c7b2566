/*
 * Renders an AAOptions on a Canvas. onDraw filters the series, finds the category count and the
 * value range, lays out a plot rectangle, then draws grid lines, the zero axis line, category
 * labels, bars or line segments with value labels, and a tooltip box. onDraw saves the plot
 * rectangle and the category count in fields. onTouchEvent reads those fields to turn a touch
 * position into a category index, stores it in touchedIndex and calls invalidate, so the next
 * onDraw highlights that index. Until a draw has found at least one category, touches go to the
 * default View handling.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.hst.merchant.AAChartCoreLib.AAOptionsModel.AAStyle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the chart described by an AAOptions natively (the vendored library drew it in a WebView with a chart script):
 * "column" as upright bars, "bar" as horizontal bars, any other type as lines over the categories, with category
 * labels, value labels, the axis line and grid lines as the options ask. When touch is on, touching a point colours
 * it with its series' selected colour and shows a "category: value" box.
 */
public class AAChartView extends View {

    /**
     * This colour is used when a series colour is missing or cannot be parsed.
     */
    private static final int DEFAULT_COLOR = 0xFF3A8CFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private AAOptions options;
    /**
     * -1 means no category is touched.
     */
    private int touchedIndex = -1;
    /**
     * Both fields are written by onDraw and read by onTouchEvent, so touch mapping always uses the
     * layout of the last draw.
     */
    private RectF plot = new RectF();
    private int categoryCount;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the options and draws them. */
    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        this.options = chartOptions;
        // The highlight is cleared because the old index may not exist in the new data.
        touchedIndex = -1;
        invalidate();
    }

    /** The options last given to aa_drawChartWithChartOptions. */
    public AAOptions getChartOptions() {
        return options;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for 200dp. resolveSize keeps that under an AT_MOST spec only if it fits, and
        // takes the spec's size when the spec is EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(200), heightMeasureSpec));
    }

    /**
     * Entries that are not AASeriesElement are skipped. With no options or no series array the
     * list is empty, and onDraw then draws nothing.
     */
    private List<AASeriesElement> series() {
        List<AASeriesElement> list = new ArrayList<>();
        if (options != null && options.series != null) {
            for (Object o : options.series) {
                if (o instanceof AASeriesElement) {
                    list.add((AASeriesElement) o);
                }
            }
        }
        return list;
    }

    /**
     * Numbers and numeric strings both pass through String.valueOf and parseDouble. For example,
     * Integer 3 gives 3.0 and "12.5" gives 12.5. Null or unparseable text counts as 0.
     */
    private static double value(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rounds half-up to two decimals and drops trailing zeros. For example, 3.456 gives "3.46",
     * 2.50 gives "2.5", and 100.0 gives "100", because toPlainString avoids the "1E+2" form that
     * stripTrailingZeros would otherwise print.
     */
    private static String format(double v) {
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Only String values are parsed. Color.parseColor throws on an unknown format, which is caught
     * here, and any non-string value also returns the fallback.
     */
    private static int color(Object c, int fallback) {
        if (c instanceof String) {
            try {
                return Color.parseColor(((String) c).trim());
            } catch (RuntimeException ignored) {
                // not a colour string
            }
        }
        return fallback;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * textPaint is shared by every kind of text, so this must run before each kind is measured or
     * drawn. A style or its fields that are null use the given defaults.
     */
    private void applyStyle(AAStyle style, float defaultSp, int defaultColor) {
        float sp = style != null && style.fontSize != null ? style.fontSize : defaultSp;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        textPaint.setColor(style != null ? color(style.color, defaultColor) : defaultColor);
        textPaint.setFakeBoldText(style != null && "bold".equals(style.fontWeight));
    }

    private String category(int i) {
        String[] categories = options.xAxis != null ? options.xAxis.categories : null;
        // n can exceed the number of categories when a series is longer than the list, so a
        // missing or null name gives "".
        return categories != null && i < categories.length && categories[i] != null ? categories[i] : "";
    }

    private boolean labelsShown(AALabels labels) {
        // Only an explicit FALSE hides labels.
        return labels == null || !Boolean.FALSE.equals(labels.enabled);
    }

    private boolean dataLabelsShown(AASeriesElement s) {
        AADataLabels own = s.dataLabels;
        // The series' own non-null setting wins. Otherwise labels show only when the chart-wide
        // setting is explicitly TRUE.
        if (own != null && own.enabled != null) {
            return own.enabled;
        }
        return options.dataLabels != null && Boolean.TRUE.equals(options.dataLabels.enabled);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<AASeriesElement> series = series();
        if (options == null || series.isEmpty()) {
            return;
        }
        String type = options.chart != null && options.chart.type != null ? options.chart.type : "line";
        boolean horizontal = "bar".equals(type);
        boolean bars = horizontal || "column".equals(type);
        // n becomes the larger of the category count and the longest series. min and max start at
        // 0, so the range always includes zero: data {5, 20} gives 0..20, and {-4, 10} gives
        // -4..10.
        int n = options.xAxis != null && options.xAxis.categories != null ? options.xAxis.categories.length : 0;
        double max = 0, min = 0;
        for (AASeriesElement s : series) {
            int len = s.data == null ? 0 : s.data.length;
            n = Math.max(n, len);
            for (int i = 0; i < len; i++) {
                max = Math.max(max, value(s.data[i]));
                min = Math.min(min, value(s.data[i]));
            }
        }
        // Saved for onTouchEvent.
        categoryCount = n;
        if (n == 0) {
            return;
        }
        // When every value is 0 the range would be 0. Using 1 avoids dividing by zero in the
        // position formulas below.
        double range = max - min == 0 ? 1 : max - min;
        // Category labels need an xAxis with a non-null labels object that is not explicitly
        // disabled.
        boolean xLabels = options.xAxis != null && options.xAxis.labels != null && labelsShown(options.xAxis.labels);
        AAStyle xStyle = options.xAxis != null && options.xAxis.labels != null ? options.xAxis.labels.style : null;
        // The label style is applied first so that the measurements below use the label font.
        applyStyle(xStyle, 10, 0xFF666666);
        float pad = dp(8);
        float labelRoom = 0;
        // Horizontal charts reserve the widest category name plus 4dp at the left. Vertical charts
        // reserve one text height plus 4dp at the bottom.
        if (xLabels) {
            if (horizontal) {
                for (int i = 0; i < n; i++) {
                    labelRoom = Math.max(labelRoom, textPaint.measureText(category(i)));
                }
                labelRoom += dp(4);
            } else {
                labelRoom = textPaint.getTextSize() + dp(4);
            }
        }
        if (horizontal) {
            // Horizontal charts keep 48dp free at the right, where value labels past the bar ends
            // are drawn. Vertical charts keep 16dp above the plot.
            plot = new RectF(pad + labelRoom, pad, getWidth() - pad - dp(48), getHeight() - pad);
        } else {
            plot = new RectF(pad, pad + dp(16), getWidth() - pad, getHeight() - pad - labelRoom);
        }
        // This is the size of one category's band along the category axis. For example, a 300px
        // plot width with 4 categories gives 75px per slot.
        float slot = (horizontal ? plot.height() : plot.width()) / n;

        // grid lines and axis line
        if (options.yAxis != null && options.yAxis.gridLineWidth != null && options.yAxis.gridLineWidth > 0
                && !Boolean.FALSE.equals(options.yAxis.visible)) {
            // Grid lines are drawn only when yAxis is present, its gridLineWidth is positive and
            // visible is not FALSE. Five lines sit at quarters of the value axis.
            paint.setColor(0xFFE8E8E8);
            paint.setStrokeWidth(dp(options.yAxis.gridLineWidth));
            for (int g = 0; g <= 4; g++) {
                if (horizontal) {
                    float x = plot.left + plot.width() * g / 4f;
                    canvas.drawLine(x, plot.top, x, plot.bottom, paint);
                } else {
                    float y = plot.top + plot.height() * g / 4f;
                    canvas.drawLine(plot.left, y, plot.right, y, paint);
                }
            }
        }
        // This is the pixel position of value 0, at the fraction -min/range along the value axis.
        // For example, with min -4, max 10, a 280px plot height and bottom at 300: 300 - 280*4/14
        // = 220. Bars grow from here.
        float zero = horizontal ? (float) (plot.left + plot.width() * (-min / range))
                : (float) (plot.bottom - plot.height() * (-min / range));
        // The axis line is drawn along the zero position, and only for a positive xAxis.lineWidth.
        if (options.xAxis != null && options.xAxis.lineWidth != null && options.xAxis.lineWidth > 0) {
            paint.setColor(color(options.xAxis.lineColor, 0xFFE8E8E8));
            paint.setStrokeWidth(dp(options.xAxis.lineWidth));
            if (horizontal) {
                canvas.drawLine(zero, plot.top, zero, plot.bottom, paint);
            } else {
                canvas.drawLine(plot.left, zero, plot.right, zero, paint);
            }
        }

        // category labels
        if (xLabels) {
            applyStyle(xStyle, 10, 0xFF666666);
            // Horizontal labels are right-aligned 4dp left of the plot, lowered by a third of the
            // text size toward the slot centre. Vertical labels are centred under each slot on the
            // bottom padding.
            for (int i = 0; i < n; i++) {
                String text = category(i);
                if (horizontal) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, plot.left - dp(4), plot.top + slot * (i + 0.5f) + textPaint.getTextSize() / 3f, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, plot.left + slot * (i + 0.5f), getHeight() - pad, textPaint);
                }
            }
        }

        // series
        int count = series.size();
        for (int si = 0; si < count; si++) {
            AASeriesElement s = series.get(si);
            // The touched colour prefers states.select over states.hover and falls back to the
            // series colour.
            int base = color(s.color, DEFAULT_COLOR);
            int touched = base;
            if (s.states != null && s.states.select != null) {
                touched = color(s.states.select.color, base);
            } else if (s.states != null && s.states.hover != null) {
                touched = color(s.states.hover.color, base);
            }
            int len = s.data == null ? 0 : s.data.length;
            float prevX = 0, prevY = 0;
            for (int i = 0; i < len; i++) {
                double v = value(s.data[i]);
                // The value maps to the same fraction scale as zero. In the example above, v = 10
                // gives 300 - 280*14/14 = 20.
                float end = horizontal ? (float) (plot.left + plot.width() * ((v - min) / range))
                        : (float) (plot.bottom - plot.height() * ((v - min) / range));
                paint.setColor(i == touchedIndex ? touched : base);
                float labelX, labelY;
                if (bars) {
                    // A category's bars take the middle 60% of its slot, split evenly among the
                    // series in list order. For example, slot 75 with 2 series gives group 45 and
                    // thick 22.5, so series 1 at category 0 starts at 15 + 22.5 = 37.5.
                    float group = slot * 0.6f;
                    float thick = group / count;
                    float start = slot * i + (slot - group) / 2f + thick * si;
                    if (horizontal) {
                        // Taking min and max of zero and end lets negative values extend from the
                        // zero line the other way.
                        rect.set(Math.min(zero, end), plot.top + start, Math.max(zero, end), plot.top + start + thick);
                        labelX = rect.right + dp(4);
                        labelY = rect.centerY() + dp(3);
                    } else {
                        rect.set(plot.left + start, Math.min(zero, end), plot.left + start + thick, Math.max(zero, end));
                        labelX = rect.centerX();
                        labelY = rect.top - dp(4);
                    }
                    canvas.drawRect(rect, paint);
                } else {
                    // Lines place each point at its slot centre and join it to the previous point
                    // of the same series. Segments always use the base colour, and no point
                    // markers are drawn.
                    float x = plot.left + slot * (i + 0.5f);
                    // Stroke width is the series lineWidth in dp, 2dp by default.
                    paint.setStrokeWidth(dp(s.lineWidth != null ? s.lineWidth : 2f));
                    if (i > 0) {
                        paint.setColor(base);
                        canvas.drawLine(prevX, prevY, x, end, paint);
                    }
                    prevX = x;
                    prevY = end;
                    labelX = x;
                    labelY = end - dp(6);
                }
                if (dataLabelsShown(s)) {
                    AADataLabels dl = s.dataLabels;
                    // The text style comes from the series' own dataLabels even when the
                    // chart-wide switch enabled them.
                    applyStyle(dl != null ? dl.style : null, 9, 0xFF333333);
                    textPaint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
                    String fmt = dl != null && dl.format != null ? dl.format : "{y}";
                    float shift = dl != null && dl.x != null ? dp(dl.x) : 0;
                    // "{y}" is replaced with the formatted value. For example, format "{y}%" with
                    // v 12.345 gives "12.35%", shifted by x dp.
                    canvas.drawText(fmt.replace("{y}", format(v)), labelX + shift, labelY, textPaint);
                }
            }
        }

        // tooltip for the touched point
        if (touchedIndex >= 0 && touchedIndex < n && options.tooltip != null && !Boolean.FALSE.equals(options.tooltip.enabled)) {
            // The box needs a touched index below n and a tooltip that is not explicitly disabled.
            // It reads "category:" followed by one value for each series that is long enough, for
            // example "Mon: 5 12.5".
            StringBuilder text = new StringBuilder(category(touchedIndex)).append(':');
            for (AASeriesElement s : series) {
                if (s.data != null && touchedIndex < s.data.length) {
                    text.append(' ').append(format(value(s.data[touchedIndex])));
                }
            }
            applyStyle(null, 10, 0xFF1D2129);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float w = textPaint.measureText(text.toString()) + dp(12);
            float h = textPaint.getTextSize() + dp(10);
            // The box is centred over the touched slot, or over the plot centre for horizontal
            // charts, then clamped to the view's left and right edges.
            float x = Math.min(Math.max(0, (horizontal ? plot.centerX() : plot.left + slot * (touchedIndex + 0.5f)) - w / 2), getWidth() - w);
            rect.set(x, 0, x + w, h);
            // The background is filled first, then the border is stroked at least 1px wide.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color(options.tooltip.backgroundColor, Color.WHITE));
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, dp(options.tooltip.borderWidth != null ? options.tooltip.borderWidth : 1f)));
            paint.setColor(color(options.tooltip.borderColor, 0xFFE5E6EB));
            canvas.drawRect(rect, paint);
            // The paint is shared, so its style is set back to FILL, which the next draw's bars
            // rely on.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text.toString(), x + dp(6), h - dp(5) - textPaint.descent(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only when chart.touchEventEnabled is explicitly TRUE and the last
        // draw found categories.
        if (options == null || options.chart == null || !Boolean.TRUE.equals(options.chart.touchEventEnabled)
                || categoryCount == 0) {
            return super.onTouchEvent(event);
        }
        boolean horizontal = "bar".equals(options.chart.type);
        float pos = horizontal ? event.getY() - plot.top : event.getX() - plot.left;
        float size = horizontal ? plot.height() : plot.width();
        // The index is the offset along the category axis divided by the slot size. For example,
        // plot.left 8, slot 75 and touch x 160 give 152/75, which is index 2. Positions that map
        // past the last category clear the highlight.
        int index = size <= 0 ? -1 : (int) (pos / (size / categoryCount));
        // Every touch event updates the index. It stays set after the finger lifts, until the next
        // touch or new options.
        touchedIndex = index >= 0 && index < categoryCount ? index : -1;
        invalidate();
        // Calling performClick on lift keeps click listeners and accessibility clicks working,
        // since this method consumes the events.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true keeps later move and up events of the gesture coming here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
