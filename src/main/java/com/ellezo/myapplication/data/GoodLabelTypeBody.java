/*
 * Carries the fields for a label type under a business: business id, an isFull int, the label type
 * id and a name.
 */
package com.ellezo.myapplication.data;

public class GoodLabelTypeBody {

    /**
     * businessId : 0
     * isFull : 0
     * labelTypeId : string
     * name : string
     */

    private int businessId;
    private int isFull;
    private String labelTypeId;
    private String name;

    /**
     * Only constructor, so all four values must be given; ints are stored without range checks and
     * Strings may be null.
     */
    public GoodLabelTypeBody(int businessId, int isFull, String labelTypeId, String name) {
        this.businessId = businessId;
        this.isFull = isFull;
        this.labelTypeId = labelTypeId;
        this.name = name;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public String getLabelTypeId() {
        return labelTypeId;
    }

    public void setLabelTypeId(String labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
