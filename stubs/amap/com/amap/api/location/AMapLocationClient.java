// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK 5.5.0, jar not used: under Robolectric
// it never reports a fix, as its network location needs AMap's servers). Fixes come from Android's LocationManager
// (gps and network providers: the last known location at start, then each update at most every interval); the
// address fields come from the nearest place of stubs/amap/places.json (within 2 km). Without a location permission
// it reports error 12, as AMap does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import amapstub.Places;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            failed.errorInfo = "缺少定位权限";
            main.post(() -> report(failed));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                report(fix(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Location last = null;
        // This stub always asks both providers and never reads the option's location mode, while
        // AMap uses GPS alone for Device_Sensors and network positioning alone for Battery_Saving.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.getAllProviders().contains(provider)) {
                continue;
            }
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
        }
        if (last != null) {
            AMapLocation first = fix(last);
            LocationListener started = updates;
            main.post(() -> {
                if (updates == started) {
                    report(first);
                }
            });
        }
    }

    public void stopLocation() {
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix(Location location) {
        AMapLocation fix = new AMapLocation(location);
        // Every non-GPS fix, including the last known location sent at start, is typed as Wi-Fi in
        // this stub, while AMap also reports cell and cached-fix types.
        fix.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        // If no place lies within 2 km, the fix carries no address fields in this stub, while AMap
        // fills them from its own reverse geocoding.
        Places.Place place = option.isNeedAddress() ? Places.nearest(location.getLatitude(), location.getLongitude(), 2000) : null;
        if (place != null) {
            fix.country = "中国";
            fix.province = place.province;
            fix.city = place.city;
            fix.district = place.district;
            fix.road = place.street;
            fix.street = place.street;
            fix.streetNum = place.streetNum;
            fix.poiName = place.title;
            fix.aoiName = place.title;
            fix.poiId = place.id;
            fix.address = place.province + place.city + place.district + place.snippet + "靠近" + place.title;
        }
        return fix;
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
