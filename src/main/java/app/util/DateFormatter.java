/*
 * Formats timestamps as strings. It offers a relative label whose pattern depends on the distance
 * from today, plain pattern formatting of a Date or of epoch millis, and a same-day check that
 * compares two formatted strings. Each call builds a new SimpleDateFormat, while formatMillis
 * reuses a per-thread Date.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    /**
     * Each thread reuses one Date; formatMillis changes it. A null in formatDate formats the
     * current time.
     */
    public static ThreadLocal<Date> threadLocalDate = new ThreadLocal<Date>() {
        @Override
        public Date initialValue() {
            return new Date();
        }
    };

    /**
     * Holds one Calendar per thread, fixed to the GMT+8 zone.
     */
    public static ThreadLocal<Calendar> threadLocalCalendar = new ThreadLocal<Calendar>() {
        @Override
        public Calendar initialValue() {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
    };

    public static String formatRelativeTime(long time) {

        // Both calendars use the default time zone, so the day comparison follows local dates.
        Calendar changeDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        changeDate.setTimeInMillis(time);

        String addtional = null;
        String simpleformat = "HH:mm";
        if (now.get(Calendar.YEAR) == changeDate.get(Calendar.YEAR)) {
            // The day-of-year difference only means something within one year, which is why the
            // year is checked first. Yesterday gives 1, tomorrow -1 and today 0; any other day
            // falls to the full date pattern.
            int day = (now.get(Calendar.DAY_OF_YEAR) - changeDate.get(Calendar.DAY_OF_YEAR));
            switch (day) {
                case -1:
                    addtional = "\u660e\u65e5";
                    break;
                case 0:
                    addtional = "";
                    break;

                case 1:
                    addtional = "\u6628\u65e5";
                    break;
                default:
                    addtional = null;
                    simpleformat = "yyyy-MM-dd HH:mm";
                    break;
            }
        } else {
            // Times in other years include seconds and get no label.
            simpleformat = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat(simpleformat, Locale.getDefault());
        String result = timeFormat.format(changeDate.getTime());
        // Today's empty label and the default null both leave the time unprefixed; otherwise the
        // label and a space go before it.
        result = (StringUtils.isEmpty(addtional)) ? result : addtional + " " + result;
        return result;
    }

    public static String formatDate(Date date, String pattern) throws Exception {
        if (date == null) {
            date = new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String result = sdf.format(date);
        return result;
    }

    public static String formatMillis(long times, String pattern) throws Exception {
        Date date = threadLocalDate.get();
        // A zero time leaves the thread's Date as it is, which is either the moment of first use
        // on that thread or the last value set.
        if (times != 0) {
            date.setTime(times);
        }
        return formatDate(date, pattern);
    }

    public static int currentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    public static boolean isToday(long times) {
        return isSameDay(times, "yyyy-MM-dd");
    }

    /**
     * Two times match when both render to the same string under the pattern, so "yyyy-MM-dd"
     * compares calendar days in the default zone.
     */
    public static boolean isSameDay(long times, String pattern) {
        Date differ = new Date(times);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String a = format.format(differ);
        String b = format.format(new Date());
        if (a.equals(b))
            return true;
        else
            return false;
    }
}
