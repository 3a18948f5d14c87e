/*
 * Holds either a list of order ids or a time range with page number, page size and a state string.
 */
package com.ellezo.myapplication.data;

import java.util.ArrayList;

public class OrderPrintBody {

    private ArrayList<String> orderIds;
    private String startTime;
    private String endTime;
    private int pageNum;
    private int pageSize;
    private String state;

    /**
     * Leaves the range, paging and state fields at null or 0.
     */
    public OrderPrintBody(ArrayList<String> orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * Leaves orderIds null; state is a String here.
     */
    public OrderPrintBody(String startTime, String endTime, int pageNum, int pageSize, String state) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.state = state;
    }
}
