/*
 * Read-only image, name and notes of one merchant, the same display fields that Business holds.
 */
package com.ellezo.myapplication.data;

public class BusinessById {

    private String image;
    private String businessName;
    private String businessNotes;

    public String getImage() {
        return image;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessNotes() {
        return businessNotes;
    }
}
