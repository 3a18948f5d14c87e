/*
 * Read-only list of saved addresses, each with contact, address parts, a label, coordinates and a
 * default flag. The outer holder is not Serializable but each item is, so a single address can
 * travel through Java serialization on its own.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.List;

public class UserPositioning {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * Implements Serializable so one address can be stored or passed by itself; every field type
     * is a String or int, so serializing it needs nothing further.
     */
    public static class ItemsDTO implements Serializable {

        private int id;
        private String name;
        private String iphone;
        private String address;
        private String addressPositioning;
        private String houseNumber;
        private String label;
        /**
         * Coordinates are kept as strings, so callers must parse them before any numeric use; a
         * null or non-numeric value fails at that parse.
         */
        private String latitude;
        private String longitude;
        /**
         * An int flag rather than a boolean; an unset field also reads as 0.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIphone() {
            return iphone;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressPositioning() {
            return addressPositioning;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getLabel() {
            return label;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
