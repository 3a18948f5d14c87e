/*
 * Read-only view of one refund request: goods, amount, quantity, reason, pickup time, images, the
 * timeline of order, request, merchant handling and completion, and a nested contact and location
 * block. All fields are private with getters only, so reflection fills them. The nested
 * PositiVoDTO has the same fields as the one in UserRefundSubmitBody but is a separate type with
 * getters instead of setters.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * A refund request; times are "yyyy-MM-dd HH:mm:ss" strings, empty until reached.
 */
public class UserRefundInfo {

    private int refundId;
    /**
     * Stored as a double, so amounts carry binary rounding, for example 0.1 plus 0.2 gives
     * 0.30000000000000004; format before display and avoid exact equality tests.
     */
    private double money;
    private int goodNum;
    private String productImg;
    private String productName;
    private String specs;
    private String refundReason;
    private String refundDescribe;
    private String todoorTime;
    /**
     * Null when never filled, which callers must tell apart from an empty list.
     */
    private List<String> imageList;
    private String orderTime;
    private String createTime;
    private String busRefundTime;
    private String okRefundTime;
    /**
     * Null when the request has no contact block, so callers must check before reading its fields.
     */
    private PositiVoDTO positiVo;

    public int getRefundId() {
        return refundId;
    }

    public double getMoney() {
        return money;
    }

    public int getGoodNum() {
        return goodNum;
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

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public String getTodoorTime() {
        return todoorTime;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBusRefundTime() {
        return busRefundTime;
    }

    public String getOkRefundTime() {
        return okRefundTime;
    }

    public PositiVoDTO getPositiVo() {
        return positiVo;
    }

    /**
     * A separate class from UserRefundSubmitBody.PositiVoDTO despite the same fields, so a value
     * cannot be passed from one to the other without copying.
     */
    public static class PositiVoDTO {

        private String name;
        private String iphone;
        private String address;
        private String houseNumber;
        /**
         * Latitude and longitude are strings here too and must be parsed before use as numbers.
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
}
