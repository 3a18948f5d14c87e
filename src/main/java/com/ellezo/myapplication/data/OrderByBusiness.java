/*
 * Holds a list of orders, each with a state code, amount, express fee, buyer name, an image and
 * the product image of each line. Nothing in these classes assigns a field. Every getter therefore
 * returns the Java default (null, 0 or 0.0) unless the object is filled from outside.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class OrderByBusiness {

    /**
     * Returned as is, not copied, so edits made through getItems change this object; it is null
     * rather than empty when never set.
     */
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * createTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ItemsDTO {

        private String orderId;
        /**
         * Raw int code; nothing here limits its range.
         */
        private int state;
        private String createTime;
        private String image;
        private String username;
        private double money;
        private double expressFee;
        private List<DetailDtoListDTO> detailDtoList;

        public String getOrderId() {
            return orderId;
        }

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public double getMoney() {
            return money;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public List<DetailDtoListDTO> getDetailDtoList() {
            return detailDtoList;
        }

        public static class DetailDtoListDTO {

            private String productImg;

            public String getProductImg() {
                return productImg;
            }
        }
    }
}
