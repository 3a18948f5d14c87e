// Stand-in for com.amap.api.maps2d.AMap (AMap 2D map SDK 6.0.0, jar not used: its tiles and its my-location layer
// need AMap's servers). Keeps the markers and the camera (zoom at most 18, as the served 2D map held it); the
// my-location layer takes its fixes from the stand-in AMapLocationClient (Android's LocationManager) at the style's
// interval and hands each one (an AMapLocation) to the OnMyLocationChangeListener. Marker taps and drags are not
// simulated: the plain view draws nothing, so the marker listeners are accepted and never called.
package com.amap.api.maps2d;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationChangeListener;
    private AMapLocationClient myLocation;

    AMap(Context context) {
        this.context = context;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.position.target, Math.min(18, update.position.zoom));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && myLocation == null) {
            try {
                myLocation = new AMapLocationClient(context);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            myLocation.setLocationOption(new AMapLocationClientOption().setInterval(myLocationStyle.getInterval()));
            myLocation.setLocationListener(location -> {
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            });
            myLocation.startLocation();
        } else if (!enabled && myLocation != null) {
            myLocation.onDestroy();
            myLocation = null;
        }
    }
}
