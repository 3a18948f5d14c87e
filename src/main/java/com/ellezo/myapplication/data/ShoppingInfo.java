/*
 * Groups one business's cart lines with its name, image, work hours, a checked flag, delivery
 * text, distance and a stored total. Each line keeps its own price, quantity, label text, label
 * price, label ids and checked flag. The business-level flag and total are independent fields.
 * Nothing here ties checked to the lines' flags or recomputes total from them, so code that
 * changes lines has to refresh both.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.List;

/**
 * One shop's cart block; also built locally for a single-good order and deep-copied through Gson.
 */
public class ShoppingInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the fields; changing them breaks
     * reading older serialized copies.
     */
    private int businessId;
    private String businessName;
    private String image;
    private String startJobTime;
    private String endJobTime;
    /**
     * Stored as given, not copied, so later changes to the caller's list show here too.
     */
    private List<ImageDtoListDTO> imageDtoList;
    private boolean checked;
    /**
     * Not set by the constructor; delivery, distance, total and checked stay null, null, 0.0 and
     * false until their setters run.
     */
    private String delivery;
    private String distance;
    private double total;

    /**
     * The only constructor takes six values; there is no no-argument form.
     */
    public ShoppingInfo(int businessId, String businessName, String image, String startJobTime, String endJobTime, List<ImageDtoListDTO> imageDtoList) {
        this.businessId = businessId;
        this.businessName = businessName;
        this.image = image;
        this.startJobTime = startJobTime;
        this.endJobTime = endJobTime;
        this.imageDtoList = imageDtoList;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getImage() {
        return image;
    }

    public String getStartJobTime() {
        return startJobTime;
    }

    public String getEndJobTime() {
        return endJobTime;
    }

    public List<ImageDtoListDTO> getImageDtoList() {
        return imageDtoList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public static class ImageDtoListDTO implements Serializable {

        private int id;
        private int businessId;
        private String productImg;
        private String productName;
        private String specs;
        private double productPrice;
        /**
         * Quantity with a setter and no bounds check, so 0 or negative values are kept as given.
         */
        private int preQuantity;
        private String labelString;
        /**
         * Stored apart from productPrice and never added to it here.
         */
        private double labelPrice;
        /**
         * Text, unlike the int id; its inner format is not checked here.
         */
        private String labelIds;
        private boolean checked;

        /**
         * Leaves labelString, labelPrice, labelIds and checked at null, 0.0, null and false.
         */
        public ImageDtoListDTO(int id, int businessId, String productImg, String productName, String specs, double productPrice, int preQuantity) {
            this.id = id;
            this.businessId = businessId;
            this.productImg = productImg;
            this.productName = productName;
            this.specs = specs;
            this.productPrice = productPrice;
            this.preQuantity = preQuantity;
        }

        public int getId() {
            return id;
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

        public double getProductPrice() {
            return productPrice;
        }

        /**
         * Overwrites the price in place; the business total is not updated with it.
         */
        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getPreQuantity() {
            return preQuantity;
        }

        public void setPreQuantity(int preQuantity) {
            this.preQuantity = preQuantity;
        }

        public String getLabelString() {
            return labelString;
        }

        public void setLabelString(String labelString) {
            this.labelString = labelString;
        }

        public double getLabelPrice() {
            return labelPrice;
        }

        public void setLabelPrice(double labelPrice) {
            this.labelPrice = labelPrice;
        }

        public String getLabelIds() {
            return labelIds;
        }

        public void setLabelIds(String labelIds) {
            this.labelIds = labelIds;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
