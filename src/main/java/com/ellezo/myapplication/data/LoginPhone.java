/*
 * Exposes a user type and a phone as public fields with no accessors.
 */
package com.ellezo.myapplication.data;

public class LoginPhone {
    public String userType;


    public String iphone;

}
