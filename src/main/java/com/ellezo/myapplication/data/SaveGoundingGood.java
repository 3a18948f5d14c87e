/*
 * The constructor fills ten fields. The others, such as id, type names, work hours, flags, labels
 * and the fee rule, are only read through getters. Among them only id, isCart and isFavorite have
 * setters, so everything else stays as first filled.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * A good: sent to saveGoundingGood and read back from findGoodById; productPrice is a decimal string.
 */
public class SaveGoundingGood {

    /**
     * Stays 0 after the constructor, which takes no id; setId is the only way to give one.
     */
    private int id;
    private int businessId;
    private String description;
    /**
     * Set only by the constructor and has no getter; images that can be read come through
     * imageDtoList as ImgData objects.
     */
    private List<String> imageList;
    private int inventory;
    private String productImg;
    private String productName;
    private String productPrice;
    private String specs;
    /**
     * Text here, although the ids beside it are ints.
     */
    private String typeId;
    private String producer;
    private String typeName;
    private String typeDetailName;
    private String businessName;
    private String image;
    private String startJobTime;
    private String endJobTime;
    private List<ImgData> imageDtoList;
    /**
     * The flags are ints, not booleans, and none is range-checked.
     */
    private int isCart;
    private int isFavorite;
    private int isLabel;
    private int isStop;
    private int isEnable;
    private List<TitleLabelDTO> titleLabel;
    private List<ProfileLabelDTO> profileLabel;
    /**
     * Null when unset; test for it before reading the fee rule.
     */
    private ProfitDtoDTO profitDto;

    /**
     * No no-argument constructor is declared, so new SaveGoundingGood() does not compile and code
     * must supply all ten values.
     */
    public SaveGoundingGood(int businessId, String description, List<String> imageList, int inventory, String productImg, String productName, String productPrice, String specs, String typeId, String producer) {
        this.businessId = businessId;
        this.description = description;
        this.imageList = imageList;
        this.inventory = inventory;
        this.productImg = productImg;
        this.productName = productName;
        this.productPrice = productPrice;
        this.specs = specs;
        this.typeId = typeId;
        this.producer = producer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getDescription() {
        return description;
    }

    public int getInventory() {
        return inventory;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getSpecs() {
        return specs;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getProducer() {
        return producer;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeDetailName() {
        return typeDetailName;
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

    public List<ImgData> getImageDtoList() {
        return imageDtoList;
    }

    public int getIsCart() {
        return isCart;
    }

    public void setIsCart(int isCart) {
        this.isCart = isCart;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsLabel() {
        return isLabel;
    }

    public int getIsStop() {
        return isStop;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public List<TitleLabelDTO> getTitleLabel() {
        return titleLabel;
    }

    public List<ProfileLabelDTO> getProfileLabel() {
        return profileLabel;
    }

    public ProfitDtoDTO getProfitDto() {
        return profitDto;
    }

    /**
     * Object wrapper around a single image URL string, unlike the bare strings in imageList.
     */
    public static class ImgData {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Separate from ProductItem's TitleLabelDTO despite the same shape, so the two cannot share
     * one typed list.
     */
    public static class TitleLabelDTO {

        private String name;
        /**
         * No default, so an unset colour is null, unlike the profile label colours below.
         */
        private String backgroundColor;

        public String getName() {
            return name;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }
    }

    /**
     * Colours default to transparent so a blank label (no-arg constructor) still parses.
     */
    public static class ProfileLabelDTO {

        /**
         * No initializer, so a blank label has a null name.
         */
        private String name;
        private String frameColor = "#00000000";
        private String fontColor = "#00000000";

        public String getName() {
            return name;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public String getFontColor() {
            return fontColor;
        }
    }

    /**
     * Service fee: type 1 = percentage (profitValue), otherwise a flat profitAmount per item.
     */
    public static class ProfitDtoDTO {

        /**
         * An absent type reads as 0, which falls to the flat-amount case.
         */
        private int type;
        /**
         * Only one of profitValue and profitAmount applies for a given type; both read 0.0 when
         * unset.
         */
        private double profitValue;
        private double profitAmount;

        public int getType() {
            return type;
        }

        public double getProfitValue() {
            return profitValue;
        }

        public double getProfitAmount() {
            return profitAmount;
        }
    }
}
