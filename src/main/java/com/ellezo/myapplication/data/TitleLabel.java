/*
 * Read-only list of title labels, each with id, name, background colour and a goods-binding flag;
 * having no setters, its items are filled only through reflection.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class TitleLabel {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private int id;
        private String name;
        /**
         * Unlike the label colours in SystemProfileLabel this one has no default, so it stays null
         * when never set.
         */
        private String backgroundColor;
        private int isBindByGoodId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public int getIsBindByGoodId() {
            return isBindByGoodId;
        }
    }
}
