// Stand-in for Android-PickerView's TimePickerView (library not served here): year/month/day/hour/minute/second
// wheels (those setType shows) kept inside the builder's date range; returnData() hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews("timepicker");
        initWheels();
    }

    private void initWheels() {
        PickerOptions o = mPickerOptions;
        if (o.startDate != null) {
            start.setTimeInMillis(o.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (o.endDate != null) {
            end.setTimeInMillis(o.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (o.date != null) {
            selected.setTimeInMillis(o.date.getTimeInMillis());
        }
        clampToRange();

        boolean[] type = o.type != null && o.type.length == 6 ? o.type : new boolean[]{true, true, true, true, true, true};
        String[] labels = {o.labelYear, o.labelMonth, o.labelDay, o.labelHours, o.labelMinutes, o.labelSeconds};
        boolean bySlot = layoutWheels.size() == 6;
        int shown = 0;
        for (int i = 0; i < 6; i++) {
            if (!type[i] && !bySlot) {
                continue;
            }
            WheelView wheel = wheelAt(bySlot ? i : shown++);
            if (!type[i]) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            wheel.setCyclic(o.cyclic);
            wheel.setLabel(labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field, index));
            wheels[i] = wheel;
        }
        refreshWheels();
    }

    private void onWheelChanged(int field, int index) {
        int value = mins[field] + index;
        if (field == 2) {
            selected.set(Calendar.DAY_OF_MONTH, value);
        } else {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[field], field == 1 ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private void clampToRange() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's range from the selected date and the date range, and points it at the selected value. */
    private void refreshWheels() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int atStartYear = year == start.get(Calendar.YEAR) ? 1 : 0;
        int atEndYear = year == end.get(Calendar.YEAR) ? 1 : 0;
        boolean atStartMonth = atStartYear == 1 && month == start.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear == 1 && month == end.get(Calendar.MONTH) + 1;
        int[][] ranges = {
                {start.get(Calendar.YEAR), end.get(Calendar.YEAR)},
                {atStartYear == 1 ? start.get(Calendar.MONTH) + 1 : 1, atEndYear == 1 ? end.get(Calendar.MONTH) + 1 : 12},
                {atStartMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                        atEndMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        int[] values = {year, month, selected.get(Calendar.DAY_OF_MONTH), selected.get(Calendar.HOUR_OF_DAY),
                selected.get(Calendar.MINUTE), selected.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            mins[i] = ranges[i][0];
            if (wheels[i] != null) {
                wheels[i].setAdapter(new NumberAdapter(ranges[i][0], ranges[i][1]));
                wheels[i].setCurrentItem(values[i] - ranges[i][0]);
            }
        }
    }

    /** The date the wheels show now (fields whose wheel is hidden keep the starting date's value). */
    public Date getDate() {
        return selected.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }

    private static final class NumberAdapter implements WheelAdapter<Integer> {
        private final int min, max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
