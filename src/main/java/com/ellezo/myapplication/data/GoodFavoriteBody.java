/*
 * Holds an ArrayList of good ids, set only by the constructor.
 */
package com.ellezo.myapplication.data;

import java.util.ArrayList;

public class GoodFavoriteBody {

    private ArrayList<Integer> goodIds;

    public GoodFavoriteBody(ArrayList<Integer> goodIds) {
        this.goodIds = goodIds;
    }
}
