// Plain stand-in for com.youth.banner.BannerConfig (Banner 1.4 API): the constants the app passes.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
