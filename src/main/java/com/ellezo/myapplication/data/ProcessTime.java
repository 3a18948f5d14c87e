/*
 * Read-only holder of four timestamps; any one left unset reads as null.
 */
package com.ellezo.myapplication.data;

/**
 * Delivery timeline, "yyyy-MM-dd HH:mm:ss" strings.
 */
public class ProcessTime {

    /**
     * In this fixed-width, zero-padded format, string comparison orders times correctly, so
     * compareTo works without parsing.
     */
    private String createTime;
    private String busShipmentTime;
    private String signingTime;
    private String destinationTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getBusShipmentTime() {
        return busShipmentTime;
    }

    public String getSigningTime() {
        return signingTime;
    }

    public String getDestinationTime() {
        return destinationTime;
    }
}
