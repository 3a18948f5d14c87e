/*
 * Wraps a list of delivery jobs. Each job has order and delivery ids, delivery text, an amount, a
 * minimum fee, the business name, phone and address, two distances, and a second address with
 * house number, name and phone.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable, only its items are, so where Java serialization is used pass
 * single items, not this holder.
 */
public class ReceivingOrder {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * A delivery job; distances are display strings.
     */
    public static class ItemsDTO implements Serializable {

        private String orderId;
        /**
         * An int id beside the String orderId; an unset id reads as 0.
         */
        private int deliveryId;
        private String delivery;
        private double money;
        /**
         * A double, so an absent value reads as 0.0 rather than null.
         */
        private double expressFeeMin;
        private String businessName;
        private String businessPhone;
        private String address;
        private String startDistance;
        private String endDistance;
        /**
         * The end-prefixed fields and houseNumber describe a second address, separate from the
         * business address above.
         */
        private String endAddress;
        private String houseNumber;
        private String endName;
        private String endIphone;

        public String getOrderId() {
            return orderId;
        }

        public int getDeliveryId() {
            return deliveryId;
        }

        public String getDelivery() {
            return delivery;
        }

        public double getMoney() {
            return money;
        }

        public double getExpressFeeMin() {
            return expressFeeMin;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getStartDistance() {
            return startDistance;
        }

        public String getEndDistance() {
            return endDistance;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getEndName() {
            return endName;
        }

        public String getEndIphone() {
            return endIphone;
        }
    }
}
