/*
 * Holds a courier fee for the current business plus a list of per-business entries. Each entry
 * pairs a business id with a distance and its own courier fee. No constructors are declared, so
 * fields start at 0.0 and null until the setters fill them.
 */
package com.ellezo.myapplication.data;

public class ExpressCost {

    /**
     * list : [{"businessId":"","courierFee":"","kilometer":""}]
     * courierFee : currentBusCourierFee
     */

    private double courierFee;
    /**
     * Stays null until setList runs; callers must check it before iterating.
     */
    private java.util.List<ListDTO> list;

    public double getCourierFee() {
        return courierFee;
    }

    public void setCourierFee(double courierFee) {
        this.courierFee = courierFee;
    }

    public java.util.List<ListDTO> getList() {
        return list;
    }

    public void setList(java.util.List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an ExpressCost instance; its fields
     * default to 0 and 0.0.
     */
    public static class ListDTO {
        /**
         * businessId :
         * courierFee :
         * kilometer :
         */

        private int businessId;
        private double kilometer;
        private double courierFee;

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public double getKilometer() {
            return kilometer;
        }

        public void setKilometer(double kilometer) {
            this.kilometer = kilometer;
        }

        public double getCourierFee() {
            return courierFee;
        }

        public void setCourierFee(double courierFee) {
            this.courierFee = courierFee;
        }
    }
}
