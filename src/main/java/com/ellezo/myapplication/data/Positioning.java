/*
 * Holds a business id, coordinates and an address, all as strings and set only through the
 * constructor.
 */
package com.ellezo.myapplication.data;

public class Positioning {

    private String businessId;
    private String latitude;
    private String longitude;
    private String address;

    public Positioning(String businessId, String latitude, String longitude, String address) {
        this.businessId = businessId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
