// Stand-in for com.amap.api.maps2d.model.MyLocationStyle (AMap 2D map SDK 6.0.0): the my-location layer's style;
// only the interval has an effect here (the time between fixes).
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    private long interval = 2000;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
