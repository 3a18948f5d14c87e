/*
 * Read-only time slot: start and end as text plus an int sort value, 0 when unset.
 */
package com.ellezo.myapplication.data;

public class ReservationTime {

    private String startTime;
    private String endTime;
    private int sort;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSort() {
        return sort;
    }
}
