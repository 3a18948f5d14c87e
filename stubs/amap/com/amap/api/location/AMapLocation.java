// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK 5.5.0): an android.location.Location with
// AMap's error code and address fields; toString has AMap's "key=value#..." form, which the map screens parse.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    /**
     * Unlike the AMap class, which has public setters for these values, this stub has none, so
     * only code in com.amap.api.location can change them.
     */
    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    int locationType;
    String country = "", province = "", city = "", district = "", address = "", road = "", street = "",
            streetNum = "", poiName = "", aoiName = "", poiId = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getRoad() {
        return road;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#cityCode=#adCode=#address=" + address + "#country=" + country
                + "#road=" + road + "#poiName=" + poiName + "#street=" + street + "#streetNum=" + streetNum
                + "#aoiName=" + aoiName + "#poiid=" + poiId + "#floor=#errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#locationDetail=#locationType=" + locationType;
    }
}
