/*
 * Write-only address form: each field has a setter and none has a getter. Values set here are read
 * back only through reflection, such as by a JSON serializer.
 */
package com.ellezo.myapplication.data;

/**
 * Address form; id is left null when adding.
 */
public class SaveUserPositioning {

    private String id;
    private String name;
    private String iphone;
    private String address;
    /**
     * Held apart from address, so the two strings can differ; neither is derived from the other
     * here.
     */
    private String addressPositioning;
    private String houseNumber;
    private String label;
    /**
     * Text coordinates, neither parsed nor checked.
     */
    private String latitude;
    private String longitude;
    /**
     * An int flag; left unset it stays 0.
     */
    private int isDefault;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressPositioning(String addressPositioning) {
        this.addressPositioning = addressPositioning;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
