/*
 * Read-only list of merchants for display, each with an image, a name, notes and an idJoint
 * string.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class HomeBusList {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {

        private String image;
        private String businessName;
        private String businessNotes;
        /**
         * A String, unlike the int id in Business; this class does not parse it.
         */
        private String idJoint;

        public String getImage() {
            return image;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessNotes() {
            return businessNotes;
        }

        public String getIdJoint() {
            return idJoint;
        }
    }
}
