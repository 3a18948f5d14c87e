/*
 * Set once by the constructor, it pairs a delivery id with a list of image strings and a latitude
 * and longitude given as text.
 */
package com.ellezo.myapplication.data;

import java.util.ArrayList;

public class PickupCheck {

    private int deliveryId;
    private ArrayList<String> imageList;
    private String latitude;
    private String longitude;

    public PickupCheck(int deliveryId, ArrayList<String> imageList, String latitude, String longitude) {
        this.deliveryId = deliveryId;
        this.imageList = imageList;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
