/*
 * Read-only page of sub-accounts: a total count plus the items, each an id and a phone number, all
 * filled through reflection as there are no setters.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class UserSubaccount {

    /**
     * Kept apart from the items list, so the count stays available separately from how many items
     * were returned.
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

        private int id;
        private String iphone;

        public int getId() {
            return id;
        }

        public String getIphone() {
            return iphone;
        }
    }
}
