/*
 * Describes a checkout: creation time, notes, payment type, a minimum delivery fee, the delivery
 * address with coordinates, a start point with business name and coordinates, and a list of
 * per-business orders with their cart lines. Only an order's total and a cart line's quantity have
 * setters. Those two fields are the only ones that can change after the object is filled.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.List;

/**
 * Order details; travels in a Bundle, so every part is Serializable. createTime is "yyyy-MM-dd HH:mm:ss"; payType 1 = Alipay.
 */
public class PaymentDetails implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field makes earlier serialized copies fail to read back with
     * InvalidClassException.
     */
    private String createTime;
    private String notes;
    private int payType;
    private double expressFeeMin;
    private PositioningDTO positioning;
    private StartPositioningDTO startPositioning;
    /**
     * Declared as List, which is not itself Serializable; writing this object throws
     * NotSerializableException if the runtime list class is not Serializable, as ArrayList is.
     */
    private List<OrderListDTO> orderList;

    public String getCreateTime() {
        return createTime;
    }

    public String getNotes() {
        return notes;
    }

    public int getPayType() {
        return payType;
    }

    public double getExpressFeeMin() {
        return expressFeeMin;
    }

    public PositioningDTO getPositioning() {
        return positioning;
    }

    public StartPositioningDTO getStartPositioning() {
        return startPositioning;
    }

    public List<OrderListDTO> getOrderList() {
        return orderList;
    }

    /**
     * Static nested, so each nested class serializes on its own without an outer instance.
     */
    public static class PositioningDTO implements Serializable {

        private String name;
        private String iphone;
        private String address;
        private String houseNumber;
        /**
         * Coordinates are text and unchecked here; parse them before any distance maths.
         */
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getIphone() {
            return iphone;
        }

        public String getAddress() {
            return address;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    public static class StartPositioningDTO implements Serializable {

        private String businessName;
        private String latitude;
        private String longitude;

        public String getBusinessName() {
            return businessName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    public static class OrderListDTO implements Serializable {

        private String orderId;
        private String image;
        private String businessName;
        /**
         * Stored, not derived: nothing here sums cartList into it, so after setGoodNum the total
         * has to be set again to keep the two in step.
         */
        private double total;
        private List<CartListDTO> cartList;

        public String getOrderId() {
            return orderId;
        }

        public String getImage() {
            return image;
        }

        public String getBusinessName() {
            return businessName;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public List<CartListDTO> getCartList() {
            return cartList;
        }

        public static class CartListDTO implements Serializable {

            private int goodId;
            private String productImg;
            private String productName;
            private String specs;
            private String labelString;
            private double money;
            /**
             * Changed through setGoodNum with no bounds check, so 0 or a negative count is
             * accepted.
             */
            private int goodNum;

            public int getGoodId() {
                return goodId;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecs() {
                return specs;
            }

            public String getLabelString() {
                return labelString;
            }

            public double getMoney() {
                return money;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }
        }
    }
}
