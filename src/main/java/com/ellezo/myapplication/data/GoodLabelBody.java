/*
 * Label fields set through one of two constructors; the class has no getters.
 */
package com.ellezo.myapplication.data;

public class GoodLabelBody {

    private String labelId;
    private int businessId;
    private String labelTypeId;
    private String name;
    private String operate;
    private String price;

    /**
     * Sets only labelId; businessId stays 0 and the other strings stay null.
     */
    public GoodLabelBody(String labelId) {
        this.labelId = labelId;
    }

    /**
     * labelId comes third among the parameters here but fills the same field as the one-argument
     * form.
     */
    public GoodLabelBody(int businessId, String labelTypeId, String labelId, String name, String operate, String price) {
        this.businessId = businessId;
        this.labelTypeId = labelTypeId;
        this.labelId = labelId;
        this.name = name;
        this.operate = operate;
        this.price = price;
    }
}
