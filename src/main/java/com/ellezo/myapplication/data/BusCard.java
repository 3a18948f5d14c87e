/*
 * Front and opposite card image strings, each with a getter and a setter, both null until set.
 */
package com.ellezo.myapplication.data;

public class BusCard {

    private String frontCard;
    private String oppositeCard;

    public String getFrontCard() {
        return frontCard;
    }

    public void setFrontCard(String frontCard) {
        this.frontCard = frontCard;
    }

    public String getOppositeCard() {
        return oppositeCard;
    }

    public void setOppositeCard(String oppositeCard) {
        this.oppositeCard = oppositeCard;
    }
}
