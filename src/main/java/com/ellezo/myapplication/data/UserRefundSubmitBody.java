/*
 * Write-only holder for a refund request: callers fill it field by field through setters, and
 * nothing reads the values back, so only reflection sees them. Any field left unset stays 0 or
 * null. The nested PositiVoDTO has the same fields as the one in UserRefundInfo but is a separate
 * type, so one cannot be passed where the other is wanted.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class UserRefundSubmitBody {

    private int type;
    private String orderId;
    private int goodId;
    private int goodNum;
    /**
     * A double, so a value such as 0.1 is not held exactly; any rounding to cents has to be done
     * before it is set.
     */
    private double money;
    private String refundReason;
    private String refundDescribe;
    private String todoorTime;
    private List<String> imageList;
    /**
     * Left null unless setPositiVo is called.
     */
    private PositiVoDTO positiVo;

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundDescribe(String refundDescribe) {
        this.refundDescribe = refundDescribe;
    }

    public void setTodoorTime(String todoorTime) {
        this.todoorTime = todoorTime;
    }

    /**
     * The caller's list reference is stored as given, not copied, so later changes to that list
     * show up here.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPositiVo(PositiVoDTO positiVo) {
        this.positiVo = positiVo;
    }

    /**
     * Setters only, mirroring the outer class, so a contact block is built up one field at a time
     * before being passed to setPositiVo.
     */
    public static class PositiVoDTO {

        private String name;
        private String iphone;
        private String address;
        private String houseNumber;
        private String latitude;
        private String longitude;

        public void setName(String name) {
            this.name = name;
        }

        public void setIphone(String iphone) {
            this.iphone = iphone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
