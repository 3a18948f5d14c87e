/*
 * A named spec group and its options, each with an id, a name, an operate code, a double price and
 * a selected flag.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * One spec group of a good; operate 1 adds price, otherwise subtracts it.
 */
public class GoodLabelListById {

    private String name;
    private List<LabelListDTO> labelList;

    public String getName() {
        return name;
    }

    public List<LabelListDTO> getLabelList() {
        return labelList;
    }

    public static class LabelListDTO {

        private int id;
        private String name;
        /**
         * With a base of 10.0 and an option price of 2.0, operate 1 gives 12.0 and any other value
         * gives 8.0.
         */
        private int operate;
        private double price;
        /**
         * The only field with a setter; it starts false, so nothing is selected until a caller
         * sets it.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOperate() {
            return operate;
        }

        public double getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
