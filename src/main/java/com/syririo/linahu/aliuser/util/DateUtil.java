/*
 * Static helpers around Calendar and SimpleDateFormat for reading parts of dates, converting
 * strings between formats and measuring day or minute gaps. Each call builds a fresh formatter or
 * calendar in the default locale and time zone, so no state is shared between calls. Parsing comes
 * in two styles: parseDate prints the ParseException and returns null, while parseDateTime and
 * parseDateWithFormat use a ParsePosition and return null on failure without throwing.
 */
package com.syririo.linahu.aliuser.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so one is added to give 1 to 12; getMonth(Calendar) below
        // returns the raw 0-based value.
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获取今天是本月的第几天
     */
    public static int getDayOfMonth() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.DAY_OF_MONTH); //获取月份中的某一天
        return month;
    }

    /**
     * 获取年份
     *
     * @return
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取日期是所在月的第几天
     */
    public static int getDayOfMonth(Calendar c) {
        int month = c.get(Calendar.DAY_OF_MONTH); //获取月份中的某一天
        return month;
    }

    public static int getDay(Calendar c) {
        return getDayOfMonth(c);
    }

    /**
     * 格式成两位数的日期
     *
     * @return
     */
    public static String formatTwoDigits(int dayOfMonth) {
        // Pads to at least two digits, e.g. 7 becomes "07" and 12 stays "12".
        return String.format("%02d", dayOfMonth);
    }

    public static Date parseDate(String format, String date1) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);//把字符串转成相应格式的Date
        Date date = null;
        try {
            date = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }


    public static String formatDate(String format, Date month) {
        //把Date转成相应格式的字符串。
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(month);

    }

    /**
     * 把一个格式化的日期字符串，转换成另一个格式化的日期字符串
     *
     * @param oldFormat
     * @param newFormat
     * @param date
     * @return
     */
    public static String convertDateFormat(String oldFormat, String newFormat, String date) {
        // If the text does not match oldFormat the parse returns null, and that null is passed
        // straight on to formatDate.
        Date date1 = parseDateWithFormat(date, oldFormat);
        return formatDate(newFormat, date1);
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing stops at the end of the matched pattern, so any text after the seconds is
        // ignored.
        return sdf.parse(dateTime, new ParsePosition(0));
    }

    public static Date parseDateWithFormat(String dateTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(dateTime, new ParsePosition(0));
    }


    /**
     * 两个日期之间的天数
     *
     * @param before
     * @param after
     * @return
     */
    public static int daysBetween(Date before, Date after) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(before);
        long time1 = cal.getTimeInMillis();
        cal.setTime(after);
        long time2 = cal.getTimeInMillis();
        // Integer division truncates toward zero: 36 hours apart gives 1, a 23-hour span gives 0,
        // and an after earlier than before gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // The round trip through a String throws NumberFormatException if the day count does not
        // fit in an int.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String getNextDay(String dateTime, String format) {
        Date date = parseDateWithFormat(dateTime, format);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year, so the last day of a month yields the
        // first day of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);// 今天+1天
        return formatDate(format, c.getTime());
    }

    public static int getHour(Calendar calendar) {
        Date date = calendar.getTime();


        // Reads the hour, 0 to 23, of the calendar's instant through Date, which uses the default
        // time zone.
        return date.getHours();
    }

    public static int getMinute(Calendar calendar) {

        Date date = calendar.getTime();

        return date.getMinutes();
    }

    /**
     * 计算两个时间的分钟差
     *
     * @param before
     * @param after
     * @return
     */
    public static long minutesBetween(String before, String after) {

        long min = 0;

        String dateNow = formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());

        // Both arguments are expected as "HH:mm"; ":00" and today's date are added so they parse
        // as full timestamps, e.g. "09:30" and "11:00" give 90, and a before later than after
        // gives a negative result.
        Date date1 = parseDateWithFormat(dateNow + " " + before + ":00", "yyyy-MM-dd HH:mm:ss");

        Date date2 = parseDateWithFormat(dateNow + " " + after + ":00", "yyyy-MM-dd HH:mm:ss");


        min = (date2.getTime() - date1.getTime()) / (1000 * 60);

        return min;

    }

    /**
     * 是否同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {

        Calendar calendar1 = Calendar.getInstance();

        calendar1.setTime(date1);


        Calendar calendar2 = Calendar.getInstance();

        calendar2.setTime(date2);


        // Compares calendar fields rather than millis, so two different times on the same local
        // day count as the same day.
        return (

                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&

                        calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&

                        calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
        );
    }
}
