// Plain stand-in for com.amap.api.location.AMapLocation (AMap location SDK): an android Location
// with an error code (0 = success) and the address parts; missing parts are "".
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String country = "", province = "", city = "", district = "", street = "", streetNum = "";

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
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

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
