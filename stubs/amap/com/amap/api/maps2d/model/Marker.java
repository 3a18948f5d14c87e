// Stand-in for com.amap.api.maps2d.model.Marker (AMap 2D map SDK 6.0.0): a marker the map keeps.
package com.amap.api.maps2d.model;

public class Marker {

    private final MarkerOptions options;

    /** Stand-in only: made by AMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public boolean isDraggable() {
        return options.draggable;
    }
}
