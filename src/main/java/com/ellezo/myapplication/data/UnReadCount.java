/*
 * Reports the unread count for one push type, with the type's display name and the latest alert
 * text. No constructor is declared, so the fields start at 0 and null.
 */
package com.ellezo.myapplication.data;

public class UnReadCount {


    /**
     * jpushType : 0
     * jpushTypeName : 平台公告
     * count : 1
     * alertLast : 数据
     */

    private int jpushType;
    private String jpushTypeName;
    /**
     * Number of unread items for this jpushType; stored as given, with no lower bound.
     */
    private int count;
    private String alertLast;




    public int getJpushType() {
        return jpushType;
    }

    public void setJpushType(int jpushType) {
        this.jpushType = jpushType;
    }

    public String getJpushTypeName() {
        return jpushTypeName;
    }

    public void setJpushTypeName(String jpushTypeName) {
        this.jpushTypeName = jpushTypeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAlertLast() {
        return alertLast;
    }

    public void setAlertLast(String alertLast) {
        this.alertLast = alertLast;
    }

}
