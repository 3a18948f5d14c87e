// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK 5.5.0, jar not used: its fixes need AMap's servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
