/*
 * Holds a business-name filter and paging values, fixed at construction with no getters; a null
 * name is stored as given.
 */
package com.ellezo.myapplication.data;

public class VipBusinessBody {

    private String businessName;
    private int pageNum;
    private int pageSize;

    public VipBusinessBody(String businessName, int pageNum, int pageSize) {
        this.businessName = businessName;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
