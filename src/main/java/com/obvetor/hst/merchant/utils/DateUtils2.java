package com.obvetor.hst.merchant.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. Server times come as text ("yyyy-MM-dd HH:mm:ss", dotted or slashed dates, a date
 * alone, or epoch milliseconds); parse() reads all of them. A text that can't be read is handed
 * back unchanged by the formatting methods.
 */
public class DateUtils2 {

    public static final String DASHED_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DOTTED_DATE_TIME = "yyyy.MM.dd HH:mm:ss";

    /**
     * A new SimpleDateFormat is made on each call because that class is not thread-safe. The
     * result uses the device's locale and time zone.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateByPattern(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * The time in the text as a Date, or null when the text holds no date.
     */
    public static Date parse(String text) {
        // Null or empty text gives null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String s = text.trim();
        // Thirteen digits are read as epoch milliseconds and ten as epoch seconds, so "1700000000"
        // is multiplied by 1000.
        if (s.matches("\\d{13}")) {
            return new Date(Long.parseLong(s));
        }
        if (s.matches("\\d{10}")) {
            return new Date(Long.parseLong(s) * 1000L);
        }
        List<Integer> parts = new ArrayList<>();
        // Compact dates are cut by width. "20240305" gives 2024, 3 and 5, "202403051230" adds 12
        // and 30, and fourteen digits add the seconds.
        if (s.matches("\\d{8}|\\d{12}|\\d{14}")) {
            int[] widths = {4, 2, 2, 2, 2, 2};
            int pos = 0;
            for (int w : widths) {
                // The loop stops at the end of the text, so 8 digits give three parts and 12 give
                // five.
                if (pos + w > s.length()) {
                    break;
                }
                parts.add(Integer.parseInt(s.substring(pos, pos + w)));
                pos += w;
            }
        } else {
            // Any run of non-digits separates the numbers, so "2024/3/5 9:07" gives 2024, 3, 5, 9
            // and 7. Only six numbers are kept, so fractions after the seconds are dropped.
            for (String p : s.split("\\D+")) {
                if (p.length() > 0 && parts.size() < 6) {
                    parts.add(Integer.parseInt(p));
                }
            }
        }
        // A first number under 1000 is not taken as a year, so "05-03-2024" gives null. "12:30"
        // also gives null because it has fewer than three parts.
        if (parts.size() < 3 || parts.get(0) < 1000) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's milliseconds and other fields, so equal texts give
        // equal Dates.
        calendar.clear();
        // Calendar months count from 0. The calendar is lenient, so out-of-range values roll over:
        // month 13 becomes January of the next year.
        calendar.set(parts.get(0), parts.get(1) - 1, parts.get(2),
                parts.size() > 3 ? parts.get(3) : 0,
                parts.size() > 4 ? parts.get(4) : 0,
                parts.size() > 5 ? parts.get(5) : 0);
        return calendar.getTime();
    }

    /**
     * The text's time in the pattern, or the text itself when it holds no date.
     */
    public static String reformat(String text, String pattern) {
        Date date = parse(text);
        // Unreadable text comes back unchanged, and null stays null.
        return date == null ? text : formatDate(date, pattern);
    }

    public static String normalizeDottedDateTime(String text) {
        return reformat(text, DOTTED_DATE_TIME);
    }

    public static String toDottedDateTime(String text) {
        return reformat(text, DOTTED_DATE_TIME);
    }

    public static String normalizeDashedDateTime(String text) {
        return reformat(text, DASHED_DATE_TIME);
    }

    public static String toDashedDateTime(String text) {
        return reformat(text, DASHED_DATE_TIME);
    }

    public static String formatDateTime(String text) {
        return reformat(text, DASHED_DATE_TIME);
    }

    public static String formatCompactDateTime(String text) {
        return reformat(text, "yyyy-MM-dd HH:mm");
    }

    public static String toShortDateTime(String text) {
        return reformat(text, "MM-dd HH:mm");
    }

    public static String toDashedDate(String text) {
        return reformat(text, "yyyy-MM-dd");
    }

    public static String toDottedDate(String text) {
        return reformat(text, "yyyy.MM.dd");
    }

    /**
     * The date part alone, for comparing two times by day.
     */
    public static String formatDate(String text) {
        return reformat(text, "yyyy-MM-dd");
    }

    public static String toChineseDate(String text) {
        return reformat(text, "yyyy年MM月dd日");
    }

    public static String toChineseMonthDay(String text) {
        return reformat(text, "MM月dd日");
    }

    public static String formatDay(String text) {
        return toChineseMonthDay(text);
    }

    public static String formatTime(String text) {
        return reformat(text, "HH:mm:ss");
    }

    public static String extractTimeOfDay(String text) {
        return formatTime(text);
    }

    /**
     * Epoch milliseconds of the text's time, 0 when it holds no date.
     */
    public static long parseDateTimeMillis(String text) {
        Date date = parse(text);
        // 0 stands both for an unreadable text and for the epoch start itself.
        return date == null ? 0L : date.getTime();
    }

    /**
     * Epoch milliseconds (as text) in the pattern.
     */
    public static String formatTimeMillis(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        // Unlike the other methods, text that is not a whole number throws NumberFormatException
        // here.
        return formatDate(new Date(Long.parseLong(millis.trim())), pattern);
    }

    public static boolean isToday(long millis) {
        // Both days are compared as text in the device's time zone.
        return formatDate(new Date(millis), "yyyy-MM-dd").equals(getCurrentDate());
    }

    public static boolean isSameYear(long millis) {
        return formatDate(new Date(millis), "yyyy").equals(getCurrentYear());
    }

    /**
     * "今天 HH:mm:ss", "昨天 HH:mm:ss", "MM-dd HH:mm:ss" this year, else the full time.
     */
    public static String formatSmartTime(Context context, String text) {
        Date date = parse(text);
        if (date == null) {
            return text;
        }
        // Yesterday is computed by the calendar, so it crosses month and year ends: on 1 March it
        // is the last day of February.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String day = formatDate(date, "yyyy-MM-dd");
        if (day.equals(getCurrentDate())) {
            return "今天 " + formatDate(date, "HH:mm:ss");
        }
        if (day.equals(formatDate(yesterday.getTime(), "yyyy-MM-dd"))) {
            return "昨天 " + formatDate(date, "HH:mm:ss");
        }
        if (isSameYear(date.getTime())) {
            return formatDate(date, "MM-dd HH:mm:ss");
        }
        return formatDate(date, DASHED_DATE_TIME);
    }

    public static String getCurrentDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    public static String getNowDate() {
        return getCurrentDate();
    }

    public static String getNowDateTime() {
        return formatDate(new Date(), DASHED_DATE_TIME);
    }

    public static String getCurrentYear() {
        return formatDate(new Date(), "yyyy");
    }

    public static String getCurrentMonth() {
        return formatDate(new Date(), "MM");
    }

    public static String getCurrentDay() {
        return formatDate(new Date(), "dd");
    }

    public static String getCurrentHourMinute() {
        return formatDate(new Date(), "HH:mm");
    }

    /**
     * The digits of the text alone: "2024-03-05 00:00:00" gives "20240305000000".
     */
    public static String stripDateSeparatorsSimple(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * Whole days from the start's date to the end's date (negative when the end is earlier).
     */
    public static long daysBetween(String start, String end) {
        // Both times are cut to their dates first, so 23:00 to 01:00 the next day counts as 1 day.
        Date startDate = parse(formatDate(start));
        Date endDate = parse(formatDate(end));
        if (startDate == null || endDate == null) {
            return 0L;
        }
        // Rounded, so a daylight-saving hour does not cut a day off.
        return Math.round((endDate.getTime() - startDate.getTime()) / 86400000.0);
    }

    /**
     * The end (23:59:59) of the day one unit before the text's time; the unit is the Calendar
     * field whose number the digit names: '5' is Calendar.DATE (the day before), '8' is
     * Calendar.DAY_OF_WEEK_IN_MONTH (a week before).
     */
    public static String getDayRangeEnd(char field, String text) {
        Date date = parse(text);
        if (date == null) {
            return text;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtracting '0' turns the digit into a Calendar field number, so only fields 0 to 9 can
        // be named. '1' goes back a year and '2' a month.
        calendar.add(field - '0', -1);
        return formatDate(calendar.getTime(), "yyyy-MM-dd") + " 23:59:59";
    }

    /**
     * A query's start time: the text's time, from 00:00:00 when it names only a day.
     */
    public static String toQueryStartTime(String text) {
        Date date = parse(text);
        if (date == null) {
            return text;
        }
        // Eight digits or fewer means the text names only a day. "2024-03-05" becomes "2024-03-05
        // 00:00:00", while "2024-03-05 08:30" keeps its time with seconds 00.
        return stripDateSeparatorsSimple(text).length() <= 8 ? toDayStartTimestamp(text) : formatDate(date, DASHED_DATE_TIME);
    }

    /**
     * A query's end time: the text's time, to 23:59:59 when it names only a day.
     */
    public static String toQueryEndTime(String text) {
        Date date = parse(text);
        if (date == null) {
            return text;
        }
        return stripDateSeparatorsSimple(text).length() <= 8 ? toDayEndTimestamp(text) : formatDate(date, DASHED_DATE_TIME);
    }

    /**
     * The start (00:00:00) of the text's day.
     */
    public static String toDayStartTimestamp(String text) {
        Date date = parse(text);
        // Only the date of a full time is kept, and its time of day is replaced.
        return date == null ? text : formatDate(date, "yyyy-MM-dd") + " 00:00:00";
    }

    /**
     * The end (23:59:59) of the text's day.
     */
    public static String toDayEndTimestamp(String text) {
        Date date = parse(text);
        return date == null ? text : formatDate(date, "yyyy-MM-dd") + " 23:59:59";
    }
}
