// Stand-in for com.amap.api.maps2d.model.BitmapDescriptorFactory (AMap 2D map SDK 6.0.0).
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
