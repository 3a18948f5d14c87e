/*
 * Two-level category tree: a top category with an id, a name and an image, and children with an id
 * and a name; both levels carry a checked flag, which is the only field with a setter.
 */
package com.ellezo.myapplication.data;

import java.util.List;

/**
 * Top category with its sub-categories; checked marks the current choice.
 */
public class GoodType {

    private int id;
    private String name;
    private String image;
    /**
     * The flags at the two levels are independent; checking a child does not update its parent, so
     * callers must keep them consistent.
     */
    private boolean checked;
    private List<ChildrenDTO> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public static class ChildrenDTO {

        private int id;
        private String name;
        private boolean checked;

        public int getId() {
            return id;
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
