// Stand-in for CalendarSelectView's DayTimeEntity (library not served here): one day of the calendar; month is
// zero-based as in java.util.Calendar, and the positions are the month's and the day's places in the view (-1: none).
package com.rich.library;

public class DayTimeEntity {
    public int year;
    public int month;
    public int day;
    public int monthPosition;
    public int dayPosition;

    public DayTimeEntity(int year, int month, int day, int monthPosition, int dayPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthPosition = monthPosition;
        this.dayPosition = dayPosition;
    }

    long key() {
        return year * 10000L + month * 100L + day;
    }
}
