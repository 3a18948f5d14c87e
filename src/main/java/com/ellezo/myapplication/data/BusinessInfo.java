/*
 * Merchant name, notes, id, image and phone, all set once in the constructor; the class has no
 * getters.
 */
package com.ellezo.myapplication.data;

public class BusinessInfo {

    private String businessName;
    private String businessNotes;
    private int id;
    private String image;
    private String phone;

    public BusinessInfo(String businessName, String businessNotes, int id, String image, String phone) {
        this.businessName = businessName;
        this.businessNotes = businessNotes;
        this.id = id;
        this.image = image;
        this.phone = phone;
    }
}
