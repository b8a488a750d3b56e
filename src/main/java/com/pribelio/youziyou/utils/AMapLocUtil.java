/*
 * Requests one high-accuracy location fix through the AMap location client and turns the result
 * into stored preferences plus a callback. getLocation records the context, listener and toast
 * flag, replaces any earlier client and starts a new one with this object as its listener.
 * onLocationChanged then does one of two things: on success it writes coordinates, country,
 * district, province and a city name into SharedPreferencesHelper and the Constant fields; on
 * failure it shows an optional toast and reports the failure. Either way it stops and releases the
 * client. A new getLocation call replaces the context, listener and toast flag that any pending
 * result will use.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pribelio.youziyou.R;

public class AMapLocUtil implements AMapLocationListener {

    /**
     * When a listener is set, exactly one of these two methods is called for each result that
     * reaches onLocationChanged.
     */
    public interface LocationListener{
        void onLocationSuccess(AMapLocation aMapLocation);
        void onLocationFailed();
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private Context mContext;
    private boolean mNeedShowToast;
    private LocationListener mLocationListener;

    /**
     * 定位,不显示toast
     * @param context
     */
    public void getLocation(Context context, LocationListener locationListener) {
        // Delegates with toasts turned off.
        getLocation(context, locationListener, false);
    }

    public void getLocation(Context context, LocationListener locationListener, boolean needShowToast) {
        mContext = context;
        mLocationListener = locationListener;
        mNeedShowToast = needShowToast;

        // A client left from an earlier call is stopped and destroyed before the field is
        // overwritten, so it is not leaked.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        // The listener and options are set before startLocation, so the single result arrives here
        // with the once-only, high-accuracy settings.
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as success; 12 and every other code are failures that differ
        // only in which toast string is shown.
        switch (aMapLocation.getErrorCode()) {
            case 0 :
                SharedPreferencesHelper.setLat(mContext,String.valueOf(aMapLocation.getLatitude()));
                SharedPreferencesHelper.setLng(mContext,String.valueOf(aMapLocation.getLongitude()));
                // The same coordinates are kept as doubles in static Constant fields, while the
                // preferences hold them as strings.
                Constant.Lat = aMapLocation.getLatitude();
                Constant.Lng = aMapLocation.getLongitude();
                SharedPreferencesHelper.setMyLocationCountry(mContext, aMapLocation.getCountry());
                SharedPreferencesHelper.setMyLocationArea(mContext, aMapLocation.getDistrict());

                String defaultProvinceAndCity;

                String province = aMapLocation.getProvince();
                SharedPreferencesHelper.setMyLocationProvince(mContext, province);
                // For Hong Kong, Macau and Taiwan, matched by simplified or traditional spelling
                // at the start of the province, the region name itself is stored as the city. For
                // example, a province starting with "澳門" stores "澳门". Any other province falls
                // through to the city cleaned by CommonUtil.getCleanedCity.
                if (province.startsWith("香港")) {
                    defaultProvinceAndCity = "香港";
                } else if (province.startsWith("澳门") || province.startsWith("澳門")) {
                    defaultProvinceAndCity = "澳门";
                } else if (province.startsWith("台湾") || province.startsWith("台灣") || province.startsWith("臺灣")) {
                    defaultProvinceAndCity = "台湾";
                } else{
                    defaultProvinceAndCity = null;
                }

                if (defaultProvinceAndCity != null) {
                    SharedPreferencesHelper.setMyLocationCity(mContext, defaultProvinceAndCity);
                } else {
                    SharedPreferencesHelper.setMyLocationCity(mContext, CommonUtil.getCleanedCity(aMapLocation.getCity()));
                }

                // The listener is called only after every preference has been written, so it can
                // read the new values back.
                if (mLocationListener != null) {
                    mLocationListener.onLocationSuccess(aMapLocation);
                }
                break;
            case 12:
                // A toast appears only when requested through the three-argument getLocation.
                if (mNeedShowToast) {
                    ToastUtils.showToast(mContext, R.string.none_location_permission_hint);
                }
                if (mLocationListener != null) {
                    mLocationListener.onLocationFailed();
                }
                break;
            default:
                if (mNeedShowToast) {
                    ToastUtils.showToast(mContext, R.string.get_location_failed);
                }
                if (mLocationListener != null) {
                    mLocationListener.onLocationFailed();
                }
                break;
        }

        // The client is released after every result, whatever branch ran, matching the once-only
        // option; the next getLocation builds a fresh client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        locationOption = null;
    }

}
