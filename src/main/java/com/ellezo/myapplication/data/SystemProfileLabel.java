/*
 * Read-only list of labels, each with id, name, colours, a type code and binding flags. Every
 * field is private and has only a getter, so values can be filled in only through reflection.
 * Callers reach the labels through the outer object's items list.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * Feature/merchant labels; type 2 = the merchant's own label.
 */
public class SystemProfileLabel {

    /**
     * Null if never filled; the getter returns this same list reference, so a caller's changes to
     * the list show up here.
     */
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * Colours default to transparent so a blank label (no-arg constructor) still parses.
     */
    public static class ItemsDTO {

        /**
         * Int fields left unset read as 0, so a 0 id, type or flag cannot be told apart from a
         * missing one.
         */
        private int id;
        private String name;
        private String fontColor = "#00000000";
        private String frameColor = "#00000000";
        private int type;
        private int isBind;
        private int isBindBybusinessId;
        /**
         * bindId is a plain int with no link checked against id or the flags; callers decide when
         * it applies.
         */
        private int bindId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public int getType() {
            return type;
        }

        public int getIsBind() {
            return isBind;
        }

        public int getIsBindBybusinessId() {
            return isBindBybusinessId;
        }

        public int getBindId() {
            return bindId;
        }
    }
}
