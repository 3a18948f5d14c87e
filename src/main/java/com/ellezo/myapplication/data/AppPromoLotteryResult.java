/*
 * Read-only list of ItemsDTO entries, each with an image, a username and a phone string; no
 * setters exist, so nothing in the class changes them.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class AppPromoLotteryResult {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private String image;
        private String username;
        private String iphone;

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getIphone() {
            return iphone;
        }
    }
}
