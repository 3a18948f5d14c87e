package com.ellezo.myapplication.data;

/**
 * Latest app release; appurl has no scheme ("http://" is prepended).
 */
public class Replace {

    private String appurl;
    private String versioncode;
    private String notes;

    public String getAppurl() {
        return appurl;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public String getNotes() {
        return notes;
    }
}
