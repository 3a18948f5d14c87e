/*
 * Good id, page number and page size, all ints set only by the constructor.
 */
package com.ellezo.myapplication.data;

public class BusLabelBody {

    private int goodId;
    private int pageNum;
    private int pageSize;

    public BusLabelBody(int goodId, int pageNum, int pageSize) {
        this.goodId = goodId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
