/*
 * Read-only pair of a type detail id and a name, filled only through reflection.
 */
package com.ellezo.myapplication.data;

public class VipGoodType {

    private int typeDetailId;
    private String name;

    public int getTypeDetailId() {
        return typeDetailId;
    }

    public String getName() {
        return name;
    }
}
