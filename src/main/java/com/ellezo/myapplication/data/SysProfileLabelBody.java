/*
 * Holds a business id, goods id and paging values that nothing in the class changes after
 * construction; with no getters, the private fields can be read only through reflection.
 */
package com.ellezo.myapplication.data;

public class SysProfileLabelBody {

    private int businessId;
    private int goodId;
    private int pageNum;
    private int pageSize;

    public SysProfileLabelBody(int businessId, int goodId, int pageNum, int pageSize) {
        this.businessId = businessId;
        this.goodId = goodId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
