/*
 * Reports whether a phone is registered, along with the mobile string; registerBool defaults to
 * false and mobile to null until set.
 */
package com.ellezo.myapplication.data;

public class PhoneExistByToken {

    /**
     * registerBool : true
     * mobile : string
     */

    private boolean registerBool;
    private String mobile;

    public boolean isRegisterBool() {
        return registerBool;
    }

    public void setRegisterBool(boolean registerBool) {
        this.registerBool = registerBool;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
