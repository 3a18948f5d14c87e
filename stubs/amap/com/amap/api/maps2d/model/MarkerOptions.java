// Stand-in for com.amap.api.maps2d.model.MarkerOptions (AMap 2D map SDK 6.0.0).
package com.amap.api.maps2d.model;

/**
 * This stub has none of AMap's getters, so Marker reads these fields directly.
 */
public class MarkerOptions {

    LatLng position;
    String title, snippet;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
