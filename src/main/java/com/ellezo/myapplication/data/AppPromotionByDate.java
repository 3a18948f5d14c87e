/*
 * Read-only promotion record: id, name, image, notice, inventory count, and start and end times,
 * all exposed only through getters.
 */
package com.ellezo.myapplication.data;

public class AppPromotionByDate {

    private int id;
    private String name;
    private String activityImg;
    private String notice;
    private int inventory;
    /**
     * Times are raw strings, so callers must parse them before comparing.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getNotice() {
        return notice;
    }

    public int getInventory() {
        return inventory;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
