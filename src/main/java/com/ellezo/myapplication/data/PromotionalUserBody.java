/*
 * Holds text coordinates and the int tid, all set once by the constructor.
 */
package com.ellezo.myapplication.data;

public class PromotionalUserBody {

    private String latitude;
    private String longitude;
    private int tid;

    public PromotionalUserBody(String latitude, String longitude, int tid) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.tid = tid;
    }
}
