package com.ellezo.myapplication.data;

/**
 * A named colour choice for the label editor; color is a "#RRGGBB" string.
 */
public class ColorData {

    private String name;
    private String color;

    public ColorData(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
