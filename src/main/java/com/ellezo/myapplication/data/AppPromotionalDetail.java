/*
 * Page of promotion items, each linking a good id and state with the product's image, name and
 * price, an end time and a reservation marker, all read-only.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class AppPromotionalDetail {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * endTime is "yyyy-MM-dd'T'HH:mm:ss".
     */
    public static class ItemsDTO {

        private int id;
        private int goodId;
        private int state;
        private String endTime;
        /**
         * An int rather than a boolean, so callers compare it with numbers.
         */
        private int isReservation;
        private String productImg;
        private String productName;
        /**
         * A double, so a sum of several prices can carry binary rounding error and should be
         * rounded before display.
         */
        private double productPrice;

        public int getId() {
            return id;
        }

        public int getGoodId() {
            return goodId;
        }

        public int getState() {
            return state;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getIsReservation() {
            return isReservation;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public double getProductPrice() {
            return productPrice;
        }
    }
}
