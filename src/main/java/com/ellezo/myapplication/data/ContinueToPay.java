/*
 * Carries an order id and an order string. No constructor is declared, so both start null until
 * the setters fill them.
 */
package com.ellezo.myapplication.data;

public class ContinueToPay {

    /**
     * orderId : string
     * orderStr : string
     */

    private String orderId;
    private String orderStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

}
