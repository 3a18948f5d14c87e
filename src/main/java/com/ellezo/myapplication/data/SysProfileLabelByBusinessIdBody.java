/*
 * Carries one business id, fixed at construction and readable only through reflection.
 */
package com.ellezo.myapplication.data;

public class SysProfileLabelByBusinessIdBody {

    private int businessId;

    public SysProfileLabelByBusinessIdBody(int businessId) {
        this.businessId = businessId;
    }
}
