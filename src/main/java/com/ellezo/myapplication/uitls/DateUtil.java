package com.ellezo.myapplication.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts for the screens. Server times are "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long ONE_HOUR = 60 * 60 * 1000L;

    public static Date getDateTimestamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * "HH:mm".
     */
    public static String getTimeHs(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * "MM-dd".
     */
    public static String getTimeMD(Date date) {
        return new SimpleDateFormat("MM-dd").format(date);
    }

    /**
     * The weekday ("星期一") of a server time.
     */
    public static String Week(String time) {
        return week(getDateTimestamp(time));
    }

    /**
     * Today plus the given number of days, "yyyy-MM-dd".
     */
    public static String getOldDate(int distanceDay) {
        return new SimpleDateFormat("yyyy-MM-dd").format(addDays(distanceDay));
    }

    /**
     * The weekday ("星期一") of today plus the given number of days.
     */
    public static String getOldDateWeek(int distanceDay) {
        return week(addDays(distanceDay));
    }

    /**
     * The time one hour after date, "HH:mm".
     */
    public static String afterOneHourToNowDate(Date date) {
        return getTimeHs(new Date(date.getTime() + ONE_HOUR));
    }

    /**
     * The time one hour after date, in milliseconds.
     */
    public static long afterOneHourToNowlong(Date date) {
        return date.getTime() + ONE_HOUR;
    }

    private static Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static String week(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
