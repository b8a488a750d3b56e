/*
 * Stores app settings as key-value pairs in one private preferences file named settings: token,
 * city and location, hotel check-in and check-out times, price and star filters, and train
 * stations and date. Each typed getter and setter reopens that file through the generic get and
 * set helpers at the end. The string, int, long and float setters write with commit, while the
 * boolean setter uses apply. Some getters also enforce rules on what they read: check-in is never
 * before the stored current time, check-out is at least a day after check-in, and the train date
 * is never in the past; corrected check-in and train dates are written back.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribelio.youziyou.entity.ConditionValueBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;

import java.util.Calendar;
import java.util.List;

public class SharedPreferencesHelper {

    /**
     * Name of the preferences file that every accessor in this class opens.
     */
    public static final String PREF_FILE_NAME = "settings";

    //配置信息项
    public static final String TOKEN = "Token";
    /**
     * Keys under which each value is stored; changing one orphans data that was saved under the
     * old name.
     */
    public static final String MAIN_APP_STATE = "main_app_state";
    public static final String APP_STATE = "app_state";
    //酒店
    public static final String IS_FIRST_LOAD = "isFirstLoad";//是否第一次启动,默认true
    public static final String CITY_ID_ORIGINAL = "cityId";//原选定城市
    public static final String CITY_NAME_ORIGINAL = "cityName";//原选定城市
    public static final String MY_LOCATION_COUNTRY = "myLocationCountry";
    public static final String MY_LOCATION_PROVINCE = "myLocationProvince";
    public static final String MY_LOCATION_CITY = "myLocationCity";
    public static final String MY_LOCATION_AREA = "myLocatioArea";
    public static final String LON = "lon";//经度
    public static final String LAT = "lat";//纬度
    public static final String CHECK_IN_TIME = "checkInTime";
    public static final String CHECK_OUT_TIME = "checkOutTime";
    public static final String CURRENT_TIME = "currentTime";
    public static final String HOTEL_KEYWORD = "hotelKeyword";
    public static final String MIN_PRICE = "minPrice";
    public static final String MAX_PRICE = "maxPrice";
    public static final String STAR_NAME = "starName";
    public static final String STAR_CODE = "starCode";
    //智能
    public static final String SCENIC_COUNTRY = "scenicCountry";
    public static final String SCENIC_CITY = "scenciCity";
    public static final String SCENIC_KEYWORD = "scenicKeyword";
    //火车票
    public static final String UID = "u_id";
    public static final String START_STATION_NAME = "startStationName";
    public static final String START_STATION_CODE = "startStationCode";
    public static final String GOAL_STATION_NAME = "goalStationName";
    public static final String GOAL_STATION_CODE = "goalStationCode";
    public static final String TRAIN_STATION_TIME = "trainStationTime";

    /**
     * Fallback start and goal stations, used when no station has been saved yet.
     */
    public static final String DEFAULT_START_STATION_NAME = "北京";
    public static final String DEFAULT_GOAL_STATION_NAME = "上海";
    public static final String DEFAULT_START_STATION_CODE = "BJP";
    public static final String DEFAULT_GOAL_STATION_CODE = "SHH";

    public static void setToken(Context context, String token) {
        setStringValue(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return getStringValue(context, TOKEN, "");
    }

    public static void setCityIdOriginal(Context context, String cityId) {
        setStringValue(context, CITY_ID_ORIGINAL, cityId);
    }

    public static String getCityIdOriginal(Context context) {
        // Returns null when no city id has been saved.
        String defaultCityId = null;
        return getStringValue(context, CITY_ID_ORIGINAL, defaultCityId);
    }

    public static void setCityNameOriginal(Context context, String cityName) {
        setStringValue(context, CITY_NAME_ORIGINAL, cityName);
    }

    public static String getCityNameOriginal(Context context) {
        String defaultCityName = "北京";
        return getStringValue(context, CITY_NAME_ORIGINAL, defaultCityName);
    }

    public static void setMyLocationCountry(Context context, String country) {
        setStringValue(context, MY_LOCATION_COUNTRY, country);
    }
    public static String getMyLocationCountry(Context context){
        String defaultCountry = "中国";
        return getStringValue(context, MY_LOCATION_COUNTRY, defaultCountry);
    }
    public static void setMyLocationProvince(Context context, String province){
        setStringValue(context, MY_LOCATION_PROVINCE, province);
    }
    public static String getMyLocationProvince(Context context){
        String defaultProvince = "北京";
        return getStringValue(context, MY_LOCATION_PROVINCE, defaultProvince);
    }
    public static void setMyLocationCity(Context context, String city){
        setStringValue(context, MY_LOCATION_CITY, city);
    }
    public static String getMyLocationCity(Context context){
        String defaultCcity = "北京";
        return getStringValue(context, MY_LOCATION_CITY, defaultCcity);
    }
    public static void setMyLocationArea(Context context, String area){
        setStringValue(context, MY_LOCATION_AREA, area);
    }
    public static String getMyLocationArea(Context context){
        String defaultArea = "";
        return getStringValue(context, MY_LOCATION_AREA, defaultArea);
    }

    /**
     * The longitude getter and its setter setLng both use the LON key.
     */
    public static String getLon(Context context){
        String defaultLon = "";
        return getStringValue(context, LON, defaultLon);
    }
    public static void setLng(Context context, String lng){
        setStringValue(context, LON, lng);
    }

    public static String getLat(Context context) {
        String defaultLat = "";
        return getStringValue(context, LAT, defaultLat);
    }

    public static void setLat(Context context, String lat) {
        setStringValue(context, LAT, lat);
    }

    /**
     * A missing check-in time (0), or one earlier than the stored current time, is raised to that
     * current time and saved, so reading it can change the file.
     */
    public static long getCheckInTime(Context context){
        long time = getLongValue(context, CHECK_IN_TIME, 0);
        //检查时间是否超出当前
        time = Math.max(time, getCurrentTime(context));
        setLongValue(context, CHECK_IN_TIME, time);
        return time;
    }
    public static void setCheckInTime(Context context, long checkInTime){
        setLongValue(context, CHECK_IN_TIME, checkInTime);
    }
    /**
     * Pushes check-in up to at least time. Check-out is saved as check-in plus 86,400,000 ms (24
     * h) only when it is stored below that value.
     */
    public static void initCheckTime(Context context, long time){
        // Each getter here already applies its clamping: getCheckInTime saves its clamped value,
        // and getCheckOutTime returns at least check-in plus one day.
        long checkInTimeSp = getCheckInTime(context);
        long checkOutTimeSp = getCheckOutTime(context);
        if (checkInTimeSp < time) {
            //SP里面时间小，则更新为输入的时间
            setCheckInTime(context, time);
            checkInTimeSp = time;
        }
        time = checkInTimeSp + 24L * 60 * 60 * 1000;
        if (checkOutTimeSp < time) {
            //SP里面时间小,则将checkOutTime滞后一天
            setCheckOutTime(context, time);
        }
    }

    /**
     * Returns the larger of the stored value and check-in plus 24 h, without saving it; for
     * example, a stored 0 gives check-in + 86,400,000.
     */
    public static long getCheckOutTime(Context context){
        long time = getLongValue(context, CHECK_OUT_TIME, 0);
        //分发的时间必须超出CheckInTime天数24h及以上
        return Math.max(time, getCheckInTime(context) + 24L * 60 * 60 * 1000);
    }
    public static void setCheckOutTime(Context context, long checkOutTime){
        setLongValue(context, CHECK_OUT_TIME, checkOutTime);
    }
    /**
     * The first read stores the device clock and returns it; later reads return that frozen value
     * until setCurrentTime replaces it.
     */
    public static long getCurrentTime(Context context){
        long currentTime = getLongValue(context, CURRENT_TIME, 0);
        if (currentTime == 0) {
            currentTime = Calendar.getInstance().getTimeInMillis();
            setCurrentTime(context, currentTime);
        }
        return currentTime;
    }
    public static void setCurrentTime(Context context, long currentTime){
        setLongValue(context, CURRENT_TIME, currentTime);
    }

    /**
     * Both price bounds are 0 when no prices have been saved.
     */
    public static int getMinPrice(Context context){
        return getIntValue(context, MIN_PRICE, 0);
    }
    public static int getMaxPrice(Context context){
        return getIntValue(context, MAX_PRICE, 0);
    }
    public static void setPrice(Context context, int minPrice, int maxPrice){
        setIntValue(context, MIN_PRICE, minPrice);
        setIntValue(context, MAX_PRICE, maxPrice);
    }
    public static String getStarTextStr(Context context, boolean ignoreNoLimit){
        String starStr = getStringValue(context, STAR_NAME, "");
        // With ignoreNoLimit set, the stored value 不限 comes back as an empty string.
        return ignoreNoLimit && "不限".equals(starStr) ? "" : starStr;
    }
    public static String getStarCodeStr(Context context){
        return getStringValue(context, STAR_CODE, "");
    }
    /**
     * Joins names with 、 and codes with commas, keeping list order; items (A,"1") and (B,"2") give
     * "A、B" and "1,2". A null or empty list stores two empty strings.
     */
    public static void setStarStr(Context context, List<ConditionValueBean> starList){
        StringBuilder starNameStringBuilder = new StringBuilder();
        StringBuilder starCodeStringBuilder = new StringBuilder();
        if (starList != null) {
            for (int i = 0; i < starList.size(); i++) {
                starNameStringBuilder.append(starList.get(i).getName());
                starCodeStringBuilder.append(starList.get(i).getCode());
                if (i < starList.size() - 1) {
                    starNameStringBuilder.append("、");
                    starCodeStringBuilder.append(",");
                }
            }
        }
        setStringValue(context, STAR_NAME, starNameStringBuilder.toString());
        setStringValue(context, STAR_CODE, starCodeStringBuilder.toString());

    }

    /**
     * Returns a new bean filled from the start or goal keys, with default Beijing or Shanghai
     * values for keys that are not set.
     */
    public static TrainStationDataBean getStationInfo(Context context, boolean start){
        TrainStationDataBean trainStationDataBean = new TrainStationDataBean();
        if (start) {
            trainStationDataBean.setStationName(getStringValue(context, START_STATION_NAME, DEFAULT_START_STATION_NAME));
            trainStationDataBean.setStationCode(getStringValue(context, START_STATION_CODE, DEFAULT_START_STATION_CODE));
        }
        else {
            trainStationDataBean.setStationName(getStringValue(context, GOAL_STATION_NAME, DEFAULT_GOAL_STATION_NAME));
            trainStationDataBean.setStationCode(getStringValue(context, GOAL_STATION_CODE, DEFAULT_GOAL_STATION_CODE));
        }
        return trainStationDataBean;
    }
    public static void setStationInfo(Context context, boolean start, TrainStationDataBean trainStationDataBean){
        // A null bean leaves the saved stations as they are.
        if(trainStationDataBean == null){
            return;
        }
        if (start) {
            setStringValue(context, START_STATION_NAME, trainStationDataBean.getStationName());
            setStringValue(context, START_STATION_CODE, trainStationDataBean.getStationCode());
        }
        else {
            setStringValue(context, GOAL_STATION_NAME, trainStationDataBean.getStationName());
            setStringValue(context, GOAL_STATION_CODE, trainStationDataBean.getStationCode());
        }
    }

    /**
     * Always returns true, after the value has been written with commit.
     */
    public static boolean setStationTime(Context context, long time){
        setLongValue(context, TRAIN_STATION_TIME, time);
        return true;
    }

    public static long getStationTime(Context context){
        long time = getLongValue(context, TRAIN_STATION_TIME, 0);
        long current = Calendar.getInstance().getTimeInMillis();
        // A missing or past train date is replaced by the current time and saved.
        if (time < current) {
            setLongValue(context, TRAIN_STATION_TIME, current);
            time = current;
        }
        return time;
    }

    /**
     * param: key: 与储存键值对时一致
     * param: defValue: 默认若获取不到
     */
    public static String getStringValue(Context mContext, String key, String defValue) {
        // Each call opens the same file in private mode with the multi-process flag, instead of
        // keeping a cached instance.
        SharedPreferences sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sp.getString(key, defValue);
    }

    public static void setStringValue(Context mContext, String key, String value) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        sp.putString(key, value);
        // commit writes synchronously before returning.
        sp.commit();
    }

    public static int getIntValue(Context mContext, String key, int defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sp.getInt(key, defValue);
    }

    public static void setIntValue(Context mContext, String key, int value) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        sp.putInt(key, value);
        sp.commit();
    }

    public static long getLongValue(Context mContext, String key, long defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sp.getLong(key, defValue);
    }

    public static void setLongValue(Context mContext, String key, long value) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        sp.putLong(key, value);
        sp.commit();
    }

    public static float getFloatValue(Context mContext, String key, float defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sp.getFloat(key, defValue);
    }

    public static void setFloatValue(Context mContext, String key, float value) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        sp.putFloat(key, value);
        sp.commit();
    }

    public static boolean getBooleanValue(Context mContext, String key) {
        return getBooleanValue(mContext, key, false);
    }

    public static boolean getBooleanValue(Context mContext, String key, boolean defValue) {
        SharedPreferences preference = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return preference.getBoolean(key, defValue);
    }

    public static void setBooleanValue(Context mContext, String key, boolean defValue) {
        SharedPreferences.Editor sp = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        sp.putBoolean(key, defValue);
        // Unlike the other setters, apply writes the change in the background.
        sp.apply();
    }


    /**
     * Removes every key except IS_FIRST_LOAD; it keeps its current value, or true if it was never
     * set.
     */
    public static void clearData(Context context) {
        //如以下参数，退出不删除
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        boolean isFirstLoad = sp.getBoolean(IS_FIRST_LOAD, true);

        // Clear and the re-added flag go into one edit, so they are saved together.
        sp.edit().clear()
                .putBoolean(IS_FIRST_LOAD, isFirstLoad)
                .apply();
    }
}
