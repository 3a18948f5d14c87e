/*
 * Carries a check flag and an integer distance; both start at false and 0 because no constructor
 * sets them.
 */
package com.ellezo.myapplication.data;

public class PositioningAlign {

    /**
     * checkBool : true
     * distance : 0
     */

    private boolean checkBool;
    private int distance;

    public boolean isCheckBool() {
        return checkBool;
    }

    public void setCheckBool(boolean checkBool) {
        this.checkBool = checkBool;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

}
