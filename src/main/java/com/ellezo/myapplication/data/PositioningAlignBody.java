/*
 * Combines an int check type code and a delivery id with text coordinates, each set once by the
 * constructor.
 */
package com.ellezo.myapplication.data;

public class PositioningAlignBody {

    private int checkType;
    private int deliveryId;
    private String latitude;
    private String longitude;

    public PositioningAlignBody(int checkType, int deliveryId, String latitude, String longitude) {
        this.checkType = checkType;
        this.deliveryId = deliveryId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
