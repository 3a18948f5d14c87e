/*
 * Page of spec groups: a total plus items, each with a label type id, a type name, a bind id, an
 * int marker for binding by good, a spread flag and its labels.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * The merchant's spec groups; a price of "0.0" means no surcharge.
 */
public class BusLabel {

    /**
     * Stored separately, not computed from the size of items.
     */
    private int total;
    private List<ItemsDTO> items;

    public int getTotal() {
        return total;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private int labelTypeId;
        private String typeName;
        private int bindId;
        private int isBindByGoodId;
        /**
         * The only field with a setter, so it is the one value callers change after loading.
         */
        private boolean spread;
        private List<LabelListDTO> labelList;

        public int getLabelTypeId() {
            return labelTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getBindId() {
            return bindId;
        }

        public int getIsBindByGoodId() {
            return isBindByGoodId;
        }

        public boolean isSpread() {
            return spread;
        }

        public void setSpread(boolean spread) {
            this.spread = spread;
        }

        public List<LabelListDTO> getLabelList() {
            return labelList;
        }

        public static class LabelListDTO {

            private int labelId;
            private String name;
            private int operate;
            /**
             * Kept as a String, so it must be parsed before arithmetic, and a text check against
             * "0.0" would not match "0" or "0.00".
             */
            private String price;

            public int getLabelId() {
                return labelId;
            }

            public String getName() {
                return name;
            }

            public int getOperate() {
                return operate;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
