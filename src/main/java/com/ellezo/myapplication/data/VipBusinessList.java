/*
 * Read-only list of businesses, each with id, image, name and a list of labels that carry a name
 * and two colours. The label list is the one field with a setter, so callers can replace it after
 * an item has been filled; all other fields are set only through reflection.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class VipBusinessList {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private int id;
        private String image;
        private String businessName;
        /**
         * Null until filled or set, so callers must check before iterating.
         */
        private List<BusinessLabelDTO> businessLabelList;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getBusinessName() {
            return businessName;
        }

        public List<BusinessLabelDTO> getBusinessLabelList() {
            return businessLabelList;
        }

        /**
         * Stores the reference as given, so later changes to the caller's list also show here.
         */
        public void setBusinessLabelList(List<BusinessLabelDTO> businessLabelList) {
            this.businessLabelList = businessLabelList;
        }

        /**
         * Colours default to transparent so a blank label (no-arg constructor) still parses.
         */
        public static class BusinessLabelDTO {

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
