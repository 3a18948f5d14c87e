/*
 * Assembles an order request from a list of line items, notes, a payment type and a reservation
 * block. The constructor takes the items, notes and pay type. The reservation is created when the
 * object is built, so an Order holds a non-null reservation unless setReservationVo replaces it.
 * Each DetailVoListDTO line item carries the business, good, location, quantity, fee, price and
 * label data for one good, all passed through its eleven-argument constructor.
 */
package com.ellezo.myapplication.data;

public class Order {

    /**
     * detailVoList : [{"businessId":"","expressFee":"","goodId":"","positioningId":"","preQuantity":""}]
     * notes :
     * payType : 1
     * reservationVo : {"realDate":"string","realDateStr":"string","reservationTime":"string"}
     */

    private String notes;
    /**
     * Set only by the constructor; the class has no getter or setter for it.
     */
    private String payType;
    /**
     * Created at field initialization, before the constructor body runs, so every new Order starts
     * with the ReservationVoDTO defaults.
     */
    private ReservationVoDTO reservationVo = new ReservationVoDTO();
    /**
     * Stored by reference, so later changes to the caller's list show up in this order.
     */
    private java.util.List<DetailVoListDTO> detailVoList;

    public Order(java.util.List<DetailVoListDTO> detailVoList, String notes, String payType) {
        this.detailVoList = detailVoList;
        this.notes = notes;
        this.payType = payType;
    }

    public ReservationVoDTO getReservationVo() {
        return reservationVo;
    }

    public void setReservationVo(ReservationVoDTO reservationVo) {
        this.reservationVo = reservationVo;
    }

    public java.util.List<DetailVoListDTO> getDetailVoList() {
        return detailVoList;
    }

    public void setDetailVoList(java.util.List<DetailVoListDTO> detailVoList) {
        this.detailVoList = detailVoList;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Static nested class holding the reservation date strings. Its fields begin with preset
     * strings rather than null, so a reservation can be used without calling any setter.
     */
    public static class ReservationVoDTO {
        /**
         * realDate : string
         * realDateStr : string
         * reservationTime : string
         */

        private String realDate = "2024-02-02";
        private String realDateStr = "2/2";
        private String reservationTime = "2/2";

        public String getRealDate() {
            return realDate;
        }

        public void setRealDate(String realDate) {
            this.realDate = realDate;
        }

        public String getRealDateStr() {
            return realDateStr;
        }

        public void setRealDateStr(String realDateStr) {
            this.realDateStr = realDateStr;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }
    }

    /**
     * One ordered good. It has no no-argument constructor, so every field must be supplied when it
     * is created.
     */
    public static class DetailVoListDTO {
        /**
         * businessId :
         * expressFee :
         * goodId :
         * positioningId :
         * preQuantity :
         */

        private int businessId;
        private double expressFee;
        private String goodId;
        private int positioningId;
        /**
         * Quantity of this good; stored as given, with no check for zero or negative values.
         */
        private int preQuantity;
        private String delivery;

        /**
         * Kept as a String, unlike the double fee and price fields, so callers pass it already
         * formatted.
         */
        private String distance;  // 锁定定位时会传参  距离 单位km

        private double productPrice; // 商品的价格
        private String labelString;

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getLabelString() {
            return labelString;
        }

        public void setLabelString(String labelString) {
            this.labelString = labelString;
        }

        private double labelPrice;  //商品标签价钱 如没有则为0

        private String labelIds;  // 商品标签id  多个以逗号分隔，如没有传0

        /**
         * Arguments map one-to-one to the fields in declaration order. delivery, distance,
         * labelPrice and labelIds have no accessors, so they can only be set here.
         */
        public DetailVoListDTO(int businessId, double expressFee, String goodId, int positioningId, int preQuantity, String delivery, String distance, double productPrice, String labelString, double labelPrice, String labelIds) {
            this.businessId = businessId;
            this.expressFee = expressFee;
            this.goodId = goodId;
            this.positioningId = positioningId;
            this.preQuantity = preQuantity;
            this.delivery = delivery;
            this.distance = distance;
            this.productPrice = productPrice;
            this.labelString = labelString;
            this.labelPrice = labelPrice;
            this.labelIds = labelIds;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public int getPositioningId() {
            return positioningId;
        }

        public void setPositioningId(int positioningId) {
            this.positioningId = positioningId;
        }

        public int getPreQuantity() {
            return preQuantity;
        }

        public void setPreQuantity(int preQuantity) {
            this.preQuantity = preQuantity;
        }
    }
}
