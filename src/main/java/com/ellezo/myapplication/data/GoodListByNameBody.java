/*
 * Page number, page size and a good name to match, all fixed at construction.
 */
package com.ellezo.myapplication.data;

public class GoodListByNameBody {

    private int pageNum;
    private int pageSize;
    private String goodName;

    public GoodListByNameBody(int pageNum, int pageSize, String goodName) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.goodName = goodName;
    }
}
