/*
 * Three-level area tree in which each level has a name, a code and its own checked flag, and only
 * the top two levels hold child lists. Every nested class is Serializable as well, because Java
 * serialization of an AreaList fails on any non-serializable element in its lists.
 */
package com.ellezo.myapplication.data;

import java.io.Serializable;
import java.util.List;

/**
 * Province, its cities (list) and their districts (list.list); checked marks the picker's choice.
 */
public class AreaList implements Serializable {

    private String name;
    private String code;
    /**
     * Not transient, so a stored tree keeps the last choice; clear the flags before reuse if a
     * fresh picker is needed.
     */
    private boolean checked;
    private List<ListDTO> list;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {

        private String name;
        private String code;
        private boolean checked;
        /**
         * Districts of this city; the ListDT1 level has no list of its own.
         */
        private List<ListDT1> list;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ListDT1> getList() {
            return list;
        }

        /**
         * Leaf level: name, code and checked flag only.
         */
        public static class ListDT1 implements Serializable {

            private String name;
            private String code;
            private boolean checked;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
