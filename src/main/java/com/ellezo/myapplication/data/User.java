/*
 * Serializable user record in which token is the only field with a setter; every other field has
 * only a getter and is filled through reflection or deserialization.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;

/**
 * The logged-in user, saved as "User"; token is set locally from the request header.
 */
public class User implements Serializable {

    /**
     * Starts null until setToken runs, so callers reading it earlier must handle null.
     */
    private String token;
    private int userType;
    private String image;
    private String username;
    private String iphone;
    private String note;
    private String promotionCode;

    public String getToken() {
        return token;
    }

    /**
     * Being the only setter, this lets the token be attached after the rest of the record is
     * already filled.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public String getImage() {
        return image;
    }

    public String getUsername() {
        return username;
    }

    public String getIphone() {
        return iphone;
    }

    public String getNote() {
        return note;
    }

    public String getPromotionCode() {
        return promotionCode;
    }
}
