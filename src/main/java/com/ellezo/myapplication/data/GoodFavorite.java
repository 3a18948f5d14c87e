/*
 * Read-only: one shop name with its list of favourite goods, each with an id, an image, a name and
 * a double price.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * Favourite goods grouped by shop.
 */
public class GoodFavorite {

    private String businessName;
    private List<ListDTO> list;

    public String getBusinessName() {
        return businessName;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private int id;
        private String productImg;
        private String productName;
        /**
         * A double: 0.1 + 0.2 gives 0.30000000000000004, so round sums before showing them.
         */
        private double productPrice;

        public int getId() {
            return id;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public double getProductPrice() {
            return productPrice;
        }
    }
}
