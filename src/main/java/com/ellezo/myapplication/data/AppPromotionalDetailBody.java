/*
 * Pairs a page number with a promotion id, both set only by the constructor.
 */
package com.ellezo.myapplication.data;

public class AppPromotionalDetailBody {

    private int pageNum;
    private int promoId;

    public AppPromotionalDetailBody(int pageNum, int promoId) {
        this.pageNum = pageNum;
        this.promoId = promoId;
    }
}
