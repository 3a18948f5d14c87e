package com.ellezo.myapplication.uitls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Opening-hours checks and delivery time slots.
 */
public class DeliveryTimeUtils {
    /** Time to prepare an order before it leaves the shop. */
    private static final long PREPARE_MILLIS = 30 * 60 * 1000L;
    /** Riding time per kilometre (20 km/h). */
    private static final long MILLIS_PER_KM = 3 * 60 * 1000L;

    /**
     * Whether now lies in [startHour:startMinute, endHour:endMinute).
     */
    public static boolean atTheCurrentTime(int startHour, int startMinute, int endHour, int endMinute) {
        return atTheCurrentTime(startHour, startMinute, endHour, endMinute, System.currentTimeMillis());
    }

    /**
     * Whether the time of day of the given moment (ms) lies in [start, end); when end is not after
     * start the range runs over midnight.
     */
    public static boolean atTheCurrentTime(int startHour, int startMinute, int endHour, int endMinute, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        int start = startHour * 3600 + startMinute * 60;
        int end = endHour * 3600 + endMinute * 60;
        if (end > start) {
            return now >= start && now < end;
        }
        return now >= start || now < end;
    }

    /**
     * Estimated delivery time in ms for a distance in km: preparation plus riding time.
     */
    public static long getTiment(double kilometer) {
        return PREPARE_MILLIS + (long) Math.ceil(kilometer * MILLIS_PER_KM);
    }

    /**
     * Slots of the given minutes from start up to end: one per start time, start, start + minutes,
     * ... while before end. Null when end is not after start.
     */
    public static List<DateSplit> splitByMinute(Date start, Date end, int minutes) {
        if (!end.after(start)) {
            return null;
        }
        List<DateSplit> list = new ArrayList<>();
        for (long t = start.getTime(); t < end.getTime(); t += minutes * 60 * 1000L) {
            list.add(new DateSplit(new Date(t)));
        }
        return list;
    }

    public static class DateSplit {
        private final Date startDateTime;

        public DateSplit(Date startDateTime) {
            this.startDateTime = startDateTime;
        }

        public Date getStartDateTime() {
            return startDateTime;
        }

        /**
         * "HH:mm".
         */
        public String getStartDateTimeStr() {
            return new SimpleDateFormat("HH:mm").format(startDateTime);
        }
    }
}
