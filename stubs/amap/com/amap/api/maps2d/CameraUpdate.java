// Stand-in for com.amap.api.maps2d.CameraUpdate (AMap 2D map SDK 6.0.0): a camera move.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
