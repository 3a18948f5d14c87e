/*
 * Holds a business id and a start and an end job time as plain strings for a request. They can be
 * read directly or through the getters and setters.
 */
package com.ellezo.myapplication.dialog;

// 定义请求参数的数据类
public class BusJobTimeBody {

    public String businessId;
    public String endJobTime;
    public String startJobTime;

    /**
     * Takes the end time before the start time, so call sites must pass the two in that order.
     */
    public BusJobTimeBody(String businessId, String endJobTime, String startJobTime) {
        this.businessId = businessId;
        this.endJobTime = endJobTime;
        this.startJobTime = startJobTime;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getEndJobTime() {
        return endJobTime;
    }

    public void setEndJobTime(String endJobTime) {
        this.endJobTime = endJobTime;
    }

    public String getStartJobTime() {
        return startJobTime;
    }

    public void setStartJobTime(String startJobTime) {
        this.startJobTime = startJobTime;
    }
}
