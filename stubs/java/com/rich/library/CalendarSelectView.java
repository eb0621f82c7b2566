// Stand-in for CalendarSelectView (library not served here): a scrolling list of month grids between two months; tap a
// first and a last day to mark a range, then the confirm button hands the range to the DateSelectCallback.
// setCalendarRange is this stand-in's name for the view's range setter (the library's own name is not known).
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendar.DateSelectCallback;

public class CalendarSelectView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFF3A8CFF;
    private static final int IN_RANGE = 0xFFD6E6FF;

    private final LinearLayout months;
    private final List<DayTimeEntity> dayEntities = new ArrayList<>();
    private final List<TextView> dayViews = new ArrayList<>();
    private DayTimeEntity begin;
    private DayTimeEntity end;
    private boolean nitCrossMonth;
    private DateSelectCallback confirmCallback;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            week.addView(cell(w), new LayoutParams(0, dp(36), 1f));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        months = new LinearLayout(context);
        months.setOrientation(VERTICAL);
        scroll.addView(months);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));
        TextView confirm = cell("确定");
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(SELECTED);
        confirm.setOnClickListener(v -> confirm());
        addView(confirm, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
    }

    /** When true a range must stay inside one month: a last day in another month starts a new range. */
    public void setNitCrossMonth(boolean nitCrossMonth) {
        this.nitCrossMonth = nitCrossMonth;
    }

    public void setConfirmCallback(DateSelectCallback callback) {
        this.confirmCallback = callback;
    }

    /**
     * Shows the months from firstMonth's month to lastMonth's month and marks the given selection; with
     * onlyBeginSelected the selection is just its first day (selectStart) and the last day is still to be tapped.
     */
    public void setCalendarRange(Calendar firstMonth, Calendar lastMonth, DayTimeEntity selectStart,
                                 DayTimeEntity selectEnd, boolean onlyBeginSelected) {
        months.removeAllViews();
        dayEntities.clear();
        dayViews.clear();
        Calendar from = (Calendar) firstMonth.clone();
        Calendar to = (Calendar) lastMonth.clone();
        if (from.after(to)) {
            Calendar t = from;
            from = to;
            to = t;
        }
        from.set(Calendar.DAY_OF_MONTH, 1);
        int monthPosition = 0;
        while (from.get(Calendar.YEAR) * 12 + from.get(Calendar.MONTH) <= to.get(Calendar.YEAR) * 12 + to.get(Calendar.MONTH)) {
            addMonth(from, monthPosition++);
            from.add(Calendar.MONTH, 1);
        }
        begin = selectStart;
        end = onlyBeginSelected ? null : selectEnd;
        refresh();
    }

    private void addMonth(Calendar month, int monthPosition) {
        int year = month.get(Calendar.YEAR);
        int m = month.get(Calendar.MONTH);
        TextView title = cell(year + "年" + (m + 1) + "月");
        title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        title.setPadding(dp(16), 0, 0, 0);
        months.addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                months.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            }
            if (i < lead) {
                row.addView(cell(""), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                continue;
            }
            int day = i - lead + 1;
            final DayTimeEntity entity = new DayTimeEntity(year, m, day, monthPosition, day - 1);
            TextView view = cell(String.valueOf(day));
            view.setOnClickListener(v -> onDayClicked(entity));
            row.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            dayEntities.add(entity);
            dayViews.add(view);
        }
        if (row != null) {
            while (row.getChildCount() < 7) {
                row.addView(cell(""), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    private void onDayClicked(DayTimeEntity day) {
        boolean otherMonth = begin != null && (begin.year != day.year || begin.month != day.month);
        if (begin == null || end != null || day.key() < begin.key() || (nitCrossMonth && otherMonth)) {
            begin = day;
            end = null;
            if (confirmCallback != null) {
                confirmCallback.onBeginSelected(day);
            }
        } else {
            end = day;
        }
        refresh();
    }

    private void confirm() {
        if (confirmCallback == null) {
            return;
        }
        DayTimeEntity none = new DayTimeEntity(0, 0, 0, -1, -1);
        DayTimeEntity start = begin != null ? begin : none;
        confirmCallback.onRangeConfirmed(start, end != null ? end : start);
    }

    private void refresh() {
        long from = begin == null ? Long.MAX_VALUE : begin.key();
        long to = end == null ? from : end.key();
        for (int i = 0; i < dayViews.size(); i++) {
            long k = dayEntities.get(i).key();
            TextView v = dayViews.get(i);
            boolean edge = k == from || k == to;
            v.setBackgroundColor(edge ? SELECTED : (k > from && k < to ? IN_RANGE : Color.TRANSPARENT));
            v.setTextColor(edge ? Color.WHITE : 0xFF333333);
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
