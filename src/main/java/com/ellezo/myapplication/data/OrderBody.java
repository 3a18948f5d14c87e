/*
 * Carries one order id, set by the constructor, with no getter to read it back.
 */
package com.ellezo.myapplication.data;

public class OrderBody {

    private String orderId;

    public OrderBody(String orderId) {
        this.orderId = orderId;
    }
}
