package calendar;

import com.rich.library.DayTimeEntity;

/**
 * The app's name for the selection callback of CalendarSelectView (com.rich.library): told when a first day is
 * tapped, and given the chosen range when the calendar's confirm button is pressed.
 */
public interface DateSelectCallback {
    /**
     * Only the first day is given; the end day comes with the confirm.
     */
    void onBeginSelected(DayTimeEntity beginEntity);

    /**
     * Both ends of the chosen range, given when confirm is pressed.
     */
    void onRangeConfirmed(DayTimeEntity startDayTimeEntity, DayTimeEntity endDayTimeEntity);
}
