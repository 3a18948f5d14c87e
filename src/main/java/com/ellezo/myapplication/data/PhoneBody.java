/*
 * Wraps one phone number, set by the constructor, with no getter.
 */
package com.ellezo.myapplication.data;

public class PhoneBody {

    private String iphone;

    public PhoneBody(String iphone) {
        this.iphone = iphone;
    }
}
