/*
 * Holds one page of goods with an overall count and page count. Each good carries its name, price,
 * image, specs, business name, stock, sales, a stop flag and three label lists. Profile and
 * business labels carry a frame colour and a font colour, while title labels carry only a
 * background colour. Most fields are read-only; the few setters cover xiaoNumber, position and two
 * of the label lists.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * A page of goods; the client adds header rows (realistic = true) between sub-categories.
 */
public class ProductItem {

    private int total;
    private int totalPage;
    /**
     * Returned directly, so any row added through getItems changes this page itself.
     */
    private List<ItemsDTO> items;

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        /**
         * Defaults to false, so any row not built with true counts as a good.
         */
        private boolean realistic;
        private int xiaoNumber;
        private int position;
        private int id;
        private String productName;
        private double productPrice;
        private String productImg;
        private String specs;
        private String businessName;
        private int inventory;
        private int soldNum;
        /**
         * An int flag rather than a boolean; its values are not limited here.
         */
        private int isStop;
        /**
         * The three label lists use distinct classes, so they cannot be swapped even where shapes
         * match.
         */
        private List<ProfileLabelDTO> profileLabel;
        private List<TitleLabelDTO> titleLabel;
        private List<BusinessLabelDTO> businessLabelList;

        /**
         * Written out because declaring the one-argument constructor removes the implicit
         * no-argument one.
         */
        public ItemsDTO() {
        }

        /**
         * Makes a row with only this flag set: id 0, name null, price 0.0 and all label lists
         * null.
         */
        public ItemsDTO(boolean realistic) {
            this.realistic = realistic;
        }

        public boolean isRealistic() {
            return realistic;
        }

        public int getXiaoNumber() {
            return xiaoNumber;
        }

        /**
         * One of the few setters, so xiaoNumber can change after the row is built.
         */
        public void setXiaoNumber(int xiaoNumber) {
            this.xiaoNumber = xiaoNumber;
        }

        /**
         * Has no getter; nothing in this class reads position back.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getSpecs() {
            return specs;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getInventory() {
            return inventory;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public int getIsStop() {
            return isStop;
        }

        public List<ProfileLabelDTO> getProfileLabel() {
            return profileLabel;
        }

        /**
         * Replaces the list reference; the old list is neither merged nor copied.
         */
        public void setProfileLabel(List<ProfileLabelDTO> profileLabel) {
            this.profileLabel = profileLabel;
        }

        public List<TitleLabelDTO> getTitleLabel() {
            return titleLabel;
        }

        public List<BusinessLabelDTO> getBusinessLabelList() {
            return businessLabelList;
        }

        public void setBusinessLabelList(List<BusinessLabelDTO> businessLabelList) {
            this.businessLabelList = businessLabelList;
        }

        /**
         * Colours default to transparent so a blank label (no-arg constructor) still parses.
         */
        public static class ProfileLabelDTO {

            /**
             * No initializer, so a blank label has a null name next to its non-null colours.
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

        public static class TitleLabelDTO {

            private String name;
            /**
             * Unlike the other two label kinds, it has no default colour, so an unset value is
             * null.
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
        public static class BusinessLabelDTO {

            /**
             * Same shape as ProfileLabelDTO but a separate type, so a list of one cannot be
             * assigned to a list of the other.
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
    }
}
