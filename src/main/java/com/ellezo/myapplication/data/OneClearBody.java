/*
 * Pairs an int id with a labelIds string, set through the constructor or the setters. The string
 * is stored as given, with no parsing.
 */
package com.ellezo.myapplication.data;

public class OneClearBody {

    /**
     * id : 0
     * labelIds : string
     */

    private int id;
    private String labelIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public OneClearBody(int id, String labelIds) {
        this.id = id;
        this.labelIds = labelIds;
    }

}
