/*
 * Holds a list of orders, each with a state code, amounts, distance and delivery text, a contact
 * number and a list of entries with business names, phones and product images. The data nests
 * three levels deep: order, then entry, then image. Every list getter returns its field directly
 * and reads null when unset.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class OrderByUser {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * createTime is "yyyy-MM-dd HH:mm:ss"; mergeId and orderId are strings.
     */
    public static class ItemsDTO {

        private String orderId;
        private String mergeId;
        /**
         * Int code only; no constants or bounds are defined here.
         */
        private int state;
        private String createTime;
        private double money;
        private double expressFee;
        /**
         * Kept as text, with no parsing or unit attached here.
         */
        private String distance;
        private String delivery;
        private String iphone;
        /**
         * Each entry carries its own business name and phone, so one order can list several
         * businesses.
         */
        private List<ListDTO> list;

        public String getOrderId() {
            return orderId;
        }

        public String getMergeId() {
            return mergeId;
        }

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getMoney() {
            return money;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public String getDistance() {
            return distance;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getIphone() {
            return iphone;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            private String image;
            private String businessName;
            private String phone;
            /**
             * A list nested inside a list nested inside a list; each level can be null and needs
             * checking before iterating.
             */
            private List<ImageListDTO> imageList;

            public String getImage() {
                return image;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getPhone() {
                return phone;
            }

            public List<ImageListDTO> getImageList() {
                return imageList;
            }

            public static class ImageListDTO {

                private String productImg;

                public String getProductImg() {
                    return productImg;
                }
            }
        }
    }
}
