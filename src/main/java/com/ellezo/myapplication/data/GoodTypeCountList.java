/*
 * Three counts (sumCunt, soldOutCount, removedShelvesCount) plus a list of sub-category entries,
 * each with a type detail id, a name and a checked flag; the flag is the only field that can
 * change after loading.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * Product counts of the merchant's tabs and the sub-categories holding goods.
 */
public class GoodTypeCountList {

    private int sumCunt;
    private int soldOutCount;
    private int removedShelvesCount;
    private List<TypeListDTO> typeList;

    public int getSumCunt() {
        return sumCunt;
    }

    public int getSoldOutCount() {
        return soldOutCount;
    }

    public int getRemovedShelvesCount() {
        return removedShelvesCount;
    }

    public List<TypeListDTO> getTypeList() {
        return typeList;
    }

    public static class TypeListDTO {

        private int typeDetailId;
        private String name;
        /**
         * Starts false for every entry; when only one choice is wanted, callers clear the others
         * themselves.
         */
        private boolean checked;

        public int getTypeDetailId() {
            return typeDetailId;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
