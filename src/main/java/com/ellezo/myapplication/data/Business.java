/*
 * Serializable merchant record with display fields, phone, address, region and region code,
 * licence image URL, licence state and job times. Name, phone, address, region, region code and
 * licence URL have setters; id, enable flag, licence state, image, notes and job times are
 * read-only here.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;

/**
 * Merchant record; licenseState "1" pending, "2" approved, null none; job times "HH:mm:ss".
 */
public class Business implements Serializable {

    private int id;
    private int isEnable;
    /**
     * A String that may be null, so "1".equals(licenseState) does not throw, while
     * licenseState.equals("1") throws NullPointerException on null.
     */
    private String licenseState;
    private String image;
    private String businessName;
    private String businessNotes;
    private String phone;
    private String address;
    /**
     * region and regionCode have separate setters, so updating one without the other leaves the
     * pair mismatched.
     */
    private String region;
    private String regionCode;
    private String imagelicenseUrl;
    private String startJobTime;
    private String endJobTime;

    public int getId() {
        return id;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getLicenseState() {
        return licenseState;
    }

    public String getImage() {
        return image;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNotes() {
        return businessNotes;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getImagelicenseUrl() {
        return imagelicenseUrl;
    }

    public void setImagelicenseUrl(String imagelicenseUrl) {
        this.imagelicenseUrl = imagelicenseUrl;
    }

    public String getStartJobTime() {
        return startJobTime;
    }

    public String getEndJobTime() {
        return endJobTime;
    }
}
