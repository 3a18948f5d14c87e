/*
 * Shop location record: address and coordinates can be read and written, businessId and
 * positioningId can only be written, and id can only be read.
 */
package com.ellezo.myapplication.data;

/**
 * The shop's saved location; sent back to savePositioning. id is null when none is saved.
 */
public class FindBusPositioning {

    /**
     * Boxed so a missing id stays null instead of 0; unboxing it without a null check throws
     * NullPointerException.
     */
    private Integer id;
    private int businessId;
    private Integer positioningId;
    private String address;
    private String latitude;
    private String longitude;

    public Integer getId() {
        return id;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setPositioningId(Integer positioningId) {
        this.positioningId = positioningId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
