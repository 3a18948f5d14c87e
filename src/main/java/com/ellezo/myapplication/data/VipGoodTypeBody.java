/*
 * Holds a business id and, optionally, paging values and a type detail id, fixed at construction
 * with no getters.
 */
package com.ellezo.myapplication.data;

public class VipGoodTypeBody {

    private int businessId;
    private int pageNum;
    private int pageSize;
    private int typeDetailId;

    /**
     * Use when only the business id matters; pageNum, pageSize and typeDetailId stay 0.
     */
    public VipGoodTypeBody(int businessId) {
        this.businessId = businessId;
    }

    /**
     * Sets all four values; nothing checks them, so a 0 or negative page size is stored as given.
     */
    public VipGoodTypeBody(int businessId, int pageNum, int pageSize, int typeDetailId) {
        this.businessId = businessId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.typeDetailId = typeDetailId;
    }
}
