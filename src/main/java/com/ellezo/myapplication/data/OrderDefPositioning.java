/*
 * Read-only view of a saved address: id, coordinate text, address, house number, contact name and
 * phone.
 */
package com.ellezo.myapplication.data;

/**
 * The default address; a null latitude means none is set.
 */
public class OrderDefPositioning {

    /**
     * An int, so an unset id reads as 0, not null; test latitude, not id, to see whether an
     * address exists.
     */
    private int id;
    private String latitude;
    private String address;
    private String houseNumber;
    private String name;
    private String iphone;

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getName() {
        return name;
    }

    public String getIphone() {
        return iphone;
    }
}
