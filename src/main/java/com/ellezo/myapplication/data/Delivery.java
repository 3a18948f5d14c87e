/*
 * Latitude and longitude strings plus page number, page size and a state int, all fixed at
 * construction.
 */
package com.ellezo.myapplication.data;

public class Delivery {

    private String latitude;
    private String longitude;
    private int pageNum;
    private int pageSize;
    private int state;

    public Delivery(String latitude, String longitude, int pageNum, int pageSize, int state) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.state = state;
    }
}
