/*
 * Shows a bottom sheet holding a CalendarSelectView and reports the confirmed date range as
 * year-month-day strings. The constructor only stores the start, end and default date strings.
 * onCreate inflates the layout and sizes the window, then initCalendar turns those strings into
 * Calendar and DayTimeEntity values, and bindRangeListener attaches rangeListener. That order
 * matters because the calendar field is assigned inside initCalendar. Callers register a
 * DateRangeListener through onOnclickListener, and rangeListener checks for it on each
 * confirmation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import calendar.DateSelectCallback;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.utils.DateUtils2;

import java.util.Calendar;

public class CalendarDialog extends Dialog {

    public CalendarSelectView calendar;
    public DateRangeListener callback;
    public String startDate;
    public String endDate, defaultDate;
    public boolean nitCrossMonth = false;

    /**
     * defaultDate must be non-null because it is rewritten here. Dots become dashes, so a value
     * shaped YYYY.MM.DD is parsed later as YYYY-MM-DD.
     */
    public CalendarDialog(Context context, String startDate, String endDate, String defaultDate, boolean nitCrossMonth, int themeResId) {
        super(context, themeResId);
        this.startDate = startDate;
        this.endDate = endDate;
        this.nitCrossMonth = nitCrossMonth;
        this.defaultDate = defaultDate.replaceAll("\\.", "-");
    }


    public final void bindRangeListener() {
        calendar.setConfirmCallback(rangeListener);
    }

    /**
     * With both start and end dates present, they become the preselected range. Otherwise the
     * current day from DateUtils2 is preselected as both ends. In both branches startCalendar
     * comes from defaultDate when it is present, and endCalendar stays at the current moment from
     * Calendar.getInstance.
     */
    public final void initCalendar() {

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        calendar = findViewById(R.id.calendar);

        calendar.setNitCrossMonth(nitCrossMonth);

        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            int startYear = 0;
            int startMonth = 0;
            int startDay = 0;
            // A date that does not split into exactly three dash-separated parts leaves year,
            // month and day at zero. A three-part date with a non-numeric part throws
            // NumberFormatException.
            if (startDate.split("-").length == 3) {
                startYear = Integer.parseInt(startDate.split("-")[0]);
                startMonth = Integer.parseInt(startDate.split("-")[1]);
                startDay = Integer.parseInt(startDate.split("-")[2]);
            }

            int endYear = 0;
            int endMonth = 0;
            int endDay = 0;
            if (endDate.split("-").length == 3) {
                endYear = Integer.parseInt(endDate.split("-")[0]);
                endMonth = Integer.parseInt(endDate.split("-")[1]);
                endDay = Integer.parseInt(endDate.split("-")[2]);
            }

            // DayTimeEntity months are zero-based, as the +1 in rangeListener shows, so a parsed
            // month 5 is stored as 4.
            DayTimeEntity start = new DayTimeEntity(startYear, startMonth - 1, startDay, -1, -1);
            DayTimeEntity end = new DayTimeEntity(endYear, endMonth - 1, endDay, -1, -1);

            if (TextUtils.isEmpty(defaultDate)) {
                // With no default date, the calendar starts at a fixed date instead.
                startCalendar.set(2020, 9, 1);
            } else {
                // A non-empty defaultDate must have three numeric dash-separated parts here;
                // otherwise split indexing or parseInt throws.
                int defaultYear = Integer.parseInt(defaultDate.split("-")[0]);
                int defaultMonth = Integer.parseInt(defaultDate.split("-")[1]);
                int defaultDay = Integer.parseInt(defaultDate.split("-")[2]);
                startCalendar.set(defaultYear, defaultMonth - 1, defaultDay);
            }

            // The final flag is false when an explicit range is passed and true in the other
            // branch, where only today is preselected.
            calendar.setCalendarRange(startCalendar, endCalendar, start, end, false);
        } else {
            if (TextUtils.isEmpty(defaultDate)) {
                startCalendar.set(2022, 9, 1);
            } else {
                int defaultYear = Integer.parseInt(defaultDate.split("-")[0]);
                int defaultMonth = Integer.parseInt(defaultDate.split("-")[1]);
                int defaultDay = Integer.parseInt(defaultDate.split("-")[2]);
                startCalendar.set(defaultYear, defaultMonth - 1, defaultDay);
            }


            // Builds today's date from the DateUtils2 strings, converts the month to zero-based as
            // above, and uses the same entity for both ends of the selection.
            DayTimeEntity selectStart = new DayTimeEntity(Integer.parseInt(DateUtils2.getCurrentYear()), Integer.parseInt(DateUtils2.getCurrentMonth()) - 1, Integer.parseInt(DateUtils2.getCurrentDay()), -1, -1);

            calendar.setCalendarRange(startCalendar, endCalendar, selectStart, selectStart, true);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initCalendar, which looks up R.id.calendar in it.
        setContentView(R.layout.dialog_calendar);

        setCanceledOnTouchOutside(true);
        // Copies the current window attributes so only the size and gravity change: full width,
        // content height, pinned to the bottom, with the bottom animation style.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.dialogWindowBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);

        initCalendar();
        bindRangeListener();
    }

    public void onOnclickListener(DateRangeListener callback) {
        this.callback = callback;
    }

    /**
     * Attached to the calendar in bindRangeListener. Picking only a start day does nothing here; a
     * result goes out only on confirmation.
     */
    public DateSelectCallback rangeListener = new DateSelectCallback() {
        @Override
        public void onBeginSelected(DayTimeEntity beginEntity) {

        }
        @Override
        public void onRangeConfirmed(final DayTimeEntity startDayTimeEntity, final DayTimeEntity endDayTimeEntity) {
            if (callback != null) {
                // An all-zero start and end, or a start year of zero, reports two empty strings,
                // so the listener sees "no range" rather than a zero date.
                if (startDayTimeEntity.year == 0 && startDayTimeEntity.month == 0 && startDayTimeEntity.day == 0 && endDayTimeEntity.year == 0 && endDayTimeEntity.month == 0 && endDayTimeEntity.day == 0) {
                    callback.onRangeSelected("", "");
                } else if (startDayTimeEntity.year == 0) {
                    callback.onRangeSelected("", "");
                } else {
                    String year = startDayTimeEntity.year + "";
                    // Converts the zero-based month back to 1..12 and zero-pads it: month=4 gives
                    // "05", month=10 gives "11".
                    String month = ((startDayTimeEntity.month + 1) + "").length() == 1 ? "0" + (startDayTimeEntity.month + 1) + "" : (startDayTimeEntity.month + 1) + "";
                    // Day is already one-based and is only padded: day 7 gives "07", day 23 stays
                    // "23".
                    String day = (startDayTimeEntity.day + "").length() == 1 ? "0" + startDayTimeEntity.day + "" : startDayTimeEntity.day + "";

                    // The end date is formatted the same way as the start, but its year is not
                    // checked for zero.
                    String endYear = endDayTimeEntity.year + "";
                    String endMonth = ((endDayTimeEntity.month + 1) + "").length() == 1 ? "0" + (endDayTimeEntity.month + 1) + "" : (endDayTimeEntity.month + 1) + "";
                    String endDay = (endDayTimeEntity.day + "").length() == 1 ? "0" + endDayTimeEntity.day + "" : endDayTimeEntity.day + "";
                    callback.onRangeSelected(year + "-" + month + "-" + day, endYear + "-" + endMonth + "-" + endDay);
                }
            }
        }
    };

    public interface DateRangeListener {
        void onRangeSelected(String startDate, String endDate);
    }
}
