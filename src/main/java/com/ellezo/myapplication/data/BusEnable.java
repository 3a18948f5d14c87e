/*
 * Holds a business id and an enable flag as one request body, built through the two-argument
 * constructor or changed through setters.
 */
package com.ellezo.myapplication.data;

public class BusEnable {

    private int businessId;  // int 必填
    /**
     * Per the note, 1 enables and 0 disables; the int is stored as given, with no range check.
     */
    private int isEnable;   // int 1 启用 0 不启用


    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }


    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public BusEnable(int businessId, int isEnable) {
        this.businessId = businessId;
        this.isEnable = isEnable;
    }

}
