/*
 * Wraps a list of AppPromotionByDate entries, read through getItems.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class AppHistoryPromotion {

    private List<AppPromotionByDate> items;

    public List<AppPromotionByDate> getItems() {
        return items;
    }
}
