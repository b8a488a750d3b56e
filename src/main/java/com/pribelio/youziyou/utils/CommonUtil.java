/*
 * Static helpers shared across screens: they format price ranges, trimmed prices and order-status
 * labels, clean city and province names, convert between px, dp and sp using display metrics, read
 * screen size, check installed packages, and build intents that open H5WebActivity on a web page.
 * The two intent builders read the saved coordinates from SharedPreferencesHelper. The hostel
 * builder also reads the saved token and writes a browse-history record through DBHelper before it
 * routes. No state is kept between calls except the special-area list.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.web.H5WebActivity;

import java.util.List;

public class CommonUtil {

    /**
     * A bound of 0 means that side is open: (0,0) gives the empty string when isEmpty is set and
     * the no-limit text otherwise; (0,500) formats price_less with 500; (100,0) formats price_more
     * with 100; (100,500) formats price_between with both.
     */
    public static String getPriceStr(Context context, int priceMin, int priceMax, boolean isEmpty) {
        if (priceMin == 0) {
            if (priceMax == 0) {
                if (isEmpty) return "";
                else return context.getString(R.string.no_limit);
            } else {
                return context.getString(R.string.price_less, priceMax);
            }
        } else {
            if (priceMax == 0) {
                return context.getString(R.string.price_more, priceMin);
            } else {
                return context.getString(R.string.price_between, priceMin, priceMax);
            }
        }
    }

    public static String getPriceStrWithoutLastUseless(float price) {
        String priceStr = price + "";

        // Trailing zeros and then a bare dot are cut only while a dot remains, so whole digits are
        // never eaten: 12.50f prints as "12.5" and stays; 100.0f goes "100.0" -> "100." -> "100"
        // and stops once the dot is gone.
        while (priceStr.contains(".") && (priceStr.endsWith("0") || priceStr.endsWith("."))) {
            priceStr = priceStr.substring(0, priceStr.length() - 1);
        }
        return priceStr;
    }

    /**
     * 从城市名字取得干净的城市名字: 中卫市 ->中卫
     */
    public static String getCleanedCity(String city) {
        // Only one trailing 市 is cut. The county-level city 津市 itself keeps it, and null is returned unchanged.
        if (city != null && city.endsWith("市") && !city.equals("津市"))
            return city.substring(0, city.length() - 1);
        return city;
    }

    public static String getImgPath(String path) {
        if (path.startsWith("http")) {
            return path;
        } else {
            return path;
        }
    }

    /**
     * 判断是否已安装该软件
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 asks only for basic package info; the whole list is scanned linearly, and a null
        // list or no matching entry gives false.
        List<PackageInfo> pinfo = packageManager
                .getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getTrainSeatInventoryCount(String inventoryStr) {
        // Only strings made entirely of one or more ASCII digits are parsed, so "12" gives 12
        // while the empty string or any text with letters, signs or spaces counts as 0 seats.
        if (inventoryStr.matches("^[0-9]+$")) {
            return Integer.valueOf(inventoryStr);
        } else {
            return 0;
        }
    }

    /**
     * -- 获取民宿hostel跳转url
     */
    public static Intent getHostelJumpingIntent(Intent intent, Context context, String id) {
        // The visit is recorded before routing, so it is saved even when the user is sent to the
        // login page; a null or empty id skips it.
        if (!TextUtils.isEmpty(id)) {
            DBHelper.getInstance(context).saveBrowseHistory(id, 0, System.currentTimeMillis());
        }
        // A caller's intent is reused and only retargeted, so extras it already carries are kept.
        if (intent == null) {
            intent = new Intent(context, H5WebActivity.class);
        } else {
            intent.setClass(context, H5WebActivity.class);
        }
        // With no saved token the page is the H5 login screen instead of the housing detail page.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(context))) {
            intent.putExtra("URL", ConstantUrl.LOGIN_URL);
        } else {
            StringBuilder urlSb = new StringBuilder();
            urlSb.append("http://h5.travel-app.example/#/DetailedHousing?id=");
            urlSb.append(id);

            String lat = SharedPreferencesHelper.getLat(context);
            String lon = SharedPreferencesHelper.getLon(context);
            // Coordinates are appended only when both are present, e.g. id 42 with lat 30.5 and
            // lon 114.3 gives ...DetailedHousing?id=42&lat=30.5&lng=114.3.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                urlSb.append("&lat=");
                urlSb.append(lat);
                urlSb.append("&lng=");
                urlSb.append(lon);
            }

            String url = urlSb.toString();
            intent.putExtra("URL", url);
        }
        return intent;
    }

    /**
     * 获取目的地 ：目的地介绍url
     */
    public static Intent getIntroductionJumpingIntent(Intent intent, Context context, String id) {
        // Unlike the hostel builder, this one neither checks the token nor records history; it
        // always opens the destination detail page.
        if (intent == null) {
            intent = new Intent(context, H5WebActivity.class);
        } else {
            intent.setClass(context, H5WebActivity.class);
        }

        StringBuilder urlSb = new StringBuilder();
        urlSb.append("http://h5.travel-app.example/#/details?id=");
        urlSb.append(id);

        String lat = SharedPreferencesHelper.getLat(context);
        String lon = SharedPreferencesHelper.getLon(context);
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            urlSb.append("&lat=");
            urlSb.append(lat);
            urlSb.append("&lng=");
            urlSb.append(lon);
        }

        String url = urlSb.toString();
        intent.putExtra("URL", url);

        return intent;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest whole number: with
     * density 3.0, px2dp(100) is 33.83 -> 33 and dp2px(10) is 30.5 -> 30.
     */
    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The sp pair divides or multiplies by scaledDensity, which also follows the user's font-size
     * setting, so it can differ from the dp pair for the same input.
     */
    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        // A new DisplayMetrics is filled from the default display on each call, so nothing is
        // cached.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Both simplified and traditional spellings are listed for Hong Kong, Macau and Taiwan.
     */
    private static String[] SPECIAL_AREA_ARRAY = {"香港", "澳门", "澳門", "台湾", "台灣", "臺灣"};

    public static boolean isSpecialProvince(String province) {
        boolean isSp = false;
        for (String sp : SPECIAL_AREA_ARRAY) {
            // Matching is by prefix, so a full name such as 香港特别行政区 also counts.
            if (province.startsWith(sp)) {
                isSp = true;
                break;
            }
        }
        return isSp;
    }

    /**
     * Several codes share a label (1 and 10, 3 and 5, 4 and 6, 9 and 12); a code outside 0 to 12
     * leaves text null and null is returned.
     */
    public static String getOrderStatusStr(int status) {
        String text = null;
        switch (status) {
            case 0:
                text = "待支付";
                break;
            case 1:
                text = "待审核";
                break;
            case 2:
                text = "已付款";
                break;
            case 3:
                text = "退款中";
                break;
            case 4:
                text = "已退款";
                break;
            case 5:
                text = "退款中";
                break;
            case 6:
                text = "已退款";
                break;
            case 7:
                text = "待评价";
                break;
            case 8:
                text = "已结束";
                break;
            case 9:
                text = "已取消";
                break;
            case 10:
                text = "待审核";
                break;
            case 11:
                text = "退款失败";
                break;
            case 12:
                text = "已取消";
                break;
        }
        return text;
    }
}
