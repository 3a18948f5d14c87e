/*
 * Read-only list of order rows with ids, delivery text, amount, business name, update time and a
 * state code.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class OrderPrintList {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private String orderId;
        private String mergeId;
        private String delivery;
        private double money;
        private String businessName;
        /**
         * Plain text; nothing here parses it or fixes its format.
         */
        private String updateTime;
        /**
         * An int here, while the state filter in OrderPrintBody is a String, so comparing the two
         * needs a conversion.
         */
        private int state;

        public String getOrderId() {
            return orderId;
        }

        public String getMergeId() {
            return mergeId;
        }

        public String getDelivery() {
            return delivery;
        }

        public double getMoney() {
            return money;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getState() {
            return state;
        }
    }
}
