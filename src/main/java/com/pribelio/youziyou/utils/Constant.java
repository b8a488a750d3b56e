/*
 * Holds app-wide values in one class that has no methods: server and web-page addresses, string
 * keys for passing values between parts of the app, numeric and string codes paired with Chinese
 * display texts, request and result codes, and a few mutable static fields that act as shared
 * global state. The final constants are compile-time values, so every class that uses them takes
 * its own copy of the value when that class is built, and must be rebuilt after a change here. The
 * non-final fields, including the RongIMClient connection status, start as null and can be read or
 * written from anywhere without locking. Readers must therefore allow for null and for whatever
 * another part of the app stored last.
 */
package com.pribelio.youziyou.utils;

import io.rong.imlib.RongIMClient;

public class Constant {

    /**
     * Computed in int arithmetic and then widened to long: 24*60*60*1000 = 86,400,000, well under
     * the int limit of 2,147,483,647. Multiplying this long constant by a day count stays in long,
     * but a similar inline int-only product for 25 days (2,160,000,000) would overflow.
     */
    public static final long MILLSECOND_OF_ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * A compile-time false, so any check on it in another class is fixed when that class is built;
     * flipping it has effect only after callers are rebuilt.
     */
    public static final boolean IS_TEST_MODEL = false;

    //判断融云连接状态
    public static RongIMClient.ConnectionStatusListener.ConnectionStatus rong_lianjie;
    /**
     * Session values kept as plain mutable statics: each starts as null and lives only as long as
     * the process, so none of them survives an app restart.
     */
    public static String Token;
    public static String CY_ID;
    public static String DATE;
    public static String SHAIXUANRESULT;
    public static String CY_NAME;
    public static String H_ALLPEOS;
    /**
     * START_DATE, END_DATE and STARTANDENDTIME are independent fields, and nothing here keeps the
     * combined value in step when the start or end changes.
     */
    public static String START_DATE;
    public static String END_DATE;
    public static String STARTANDENDTIME;
    // last located position (set by AMapLocUtil); null until a fix arrives
    public static Double Lat;
    /**
     * Both coordinates are boxed Doubles, so unboxing either into a double while it is still null
     * throws NullPointerException; check both before use.
     */
    public static Double Lng;

    //微信id
    public static final String WX_APPID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Fixed ceiling of 10 rooms per booking; KEY_MAX_ORDER_ROOM_COUNT below is only a key string
     * and holds no number.
     */
    public static final int MAX_BOOKING_ROOM_COUNT = 10;

    /**
     * URL
     *
     */
    // 地址前缀
    private static final String ADDRESS = "sampletrip";
    /**
     * Plain http root from which URL_API and both image addresses are built, so changing it moves
     * them as well; URL_API adds a trailing '/', so paths appended to it should not start with
     * another '/'.
     */
    public static final String BASE_URL = "http://api.sampletrip.example";
    /**
     * Written out in full rather than built from BASE_URL, so it does not follow a change to
     * BASE_URL and has to be edited on its own.
     */
    public static final String REDIRECT_URL = "http://api.sampletrip.example/user/user/sinaWebLoginCallback";
    // H5 基本地址
    public static final String BASE_H5_URL = "http://a.sampletrip.example";

    /**
     * The web pages use hash routing: everything after '#' is a fragment that the browser keeps on
     * the client, so the route 'welcomePage' is read by the page's own router and is never sent to
     * the server.
     */
    public static final String LOGIN_URL = BASE_H5_URL + "/#/welcomePage";
    public static final String URL_H5 = BASE_H5_URL + "/#/";
    // 游记详情
    public static final String URL_H5_TRAVEL_NOTE = URL_H5 + "storyDetails?id=";
    // 特产店详情
    public static final String URL_H5_HOUSE_DETAIL = URL_H5 + "DetailedHousing?id=";
    // 景点、酒店、餐厅详情
    public static final String URL_H5_INTRODUCTION = URL_H5 + "details?id=";
    // 首页导游详情
    public static final String URL_H5_NOTIFICATION = BASE_H5_URL;
    // 用户接口调用地址
    public static final String URL_API = BASE_URL + "/";
    // 携程机票地址
    public static final String URL_XIECHENG_PLANE = "https://m.ctrip.com/html5/flight/swift/index?" +
            "allianceid=ALLIANCE_ID_PLACEHOLDER&sid=SID_PLACEHOLDER&ouid=H5B2Bonline&sourceid=2055&Popup=close&openapp=3";
    // 携程火车票地址
    public static final String URL_XIECHENG_TRAIN = "http://m.ctrip.com/webapp/train/?" +
            "allianceid=ALLIANCE_ID_PLACEHOLDER&sid=SID_PLACEHOLDER&ouid=H5B2Bonline&sourceid=2055&popup=close&openapp=3#/index?VNK=059afb18";
    // 携程酒店地址
    public static final String URL_XIECHENG_HOTEL = "http://m.ctrip.com/webapp/hotel/?&" +
            "allianceid=ALLIANCE_ID_PLACEHOLDER&sid=SID_PLACEHOLDER&ouid=H5B2Bonline&sourceid=2055&Popup=close&openapp=3";

    /**
     * Bare root of the same third-party mobile site as the flight, train and hotel links above,
     * without their query parameters.
     */
    public static final String URL_XIECHENG_MAIN = "https://m.ctrip.com/html5";

    public static final String IMAGE_URL_BASE = BASE_URL;
    public static final String IMAGE_URL_2 = IMAGE_URL_BASE + "/source/style";

    /**
     * Travelling-party labels are plain string tokens compared by value, so the exact text
     * matters, not the constant name.
     */
    public static final String TRAV_NUM_ALL = "TRAV_NUM_ALL"; //全家
    public static final String TRAV_NUM_NO = "TRAV_NUM_NO"; //无老人或孩子
    public static final String TRAV_NUM_ONE = "TRAV_NUM_ONE"; //带老人或孩子

    /************************** Key *******************************/
    public static final String KEY_PARAMS = "params";
    /**
     * Key names are case-sensitive strings shared by whoever writes a value and whoever reads it;
     * a value stored under one key is found only under identical text, e.g. KEY_URL is 'URL', not
     * 'url'.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "URL";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DOMESITC_TYPE = "domesticType";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_CITY = "city";
    public static final String KEY_PRODUCT_TYPE = "productType";
    public static final String KEY_PRODUCT_NAME = "productName";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_IS_BAIDU_LATLON = "isBaiduLatlon";
    public static final String KEY_IS_DOMESTIC = "isDomestic";
    /**
     * The key text is 'isGaoGaotie', which differs from the constant name; anything that reads
     * this value by a literal string must use that exact text.
     */
    public static final String KEY_IS_ONLY_GAOTIE = "isGaoGaotie";
    /**
     * Likewise the key text here is 'isFromStation', not a form of the constant name.
     */
    public static final String KEY_IS_START_STATION = "isFromStation";
    public static final String KEY_IS_MAP_MODE = "isMapMode";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_NEED_FULL_SCREEN = "needFullScreen";
    public static final String KEY_FIRST_LOAD = "first_load";
    public static final String KEY_INTRODUCTION_DATA = "introductionData";
    public static final String KEY_NOTICE_DATA = "noticeData";
    public static final String KEY_CURRENT_TIME = "currentTime";
    public static final String KEY_END_TIME = "endTime";
    public static final String KEY_ORDER_CODE = "orderCode";
    public static final String KEY_STAY_DAYS = "stayDays";
    public static final String KEY_REVERSION_TYPE = "reversionType";
    public static final String KEY_ORDER_STATUS = "orderStatus";
    public static final String KEY_ORDER_COUNT = "orderCount";
    /**
     * The key texts are the short 'minCount' and 'maxCount', not the longer constant names.
     */
    public static final String KEY_MIN_ORDER_ROOM_COUNT = "minCount";
    public static final String KEY_MAX_ORDER_ROOM_COUNT = "maxCount";
    public static final String KEY_CHECK_IN_DAY = "checkInDay";
    public static final String KEY_CHECK_OUT_DAY = "checkOutDay";
    public static final String KEY_CHECK_IN_DATE = "checkInDate";
    public static final String KEY_CHECK_OUT_DATE = "checkOutDate";
    public static final String KEY_BREAKFAST_NUM = "breakfastNum";
    public static final String KEY_CHECK_IN_TIME = "checkInTime";
    public static final String KEY_CHECK_OUT_TIME = "checkOutTime";
    public static final String KEY_IS_FIRST_PAY = "isFirstPay";
    public static final String KEY_PRODUCT_ID = "productId";

    public static final String KEY_SCROLL_Y = "scrollY";

    public static final String KEY_DATE = "date";
    public static final String KEY_INDEX = "index";

    public static final String KEY_PRICE = "price";
    public static final String KEY_PLACE_ID = "placeId";

    public static final String KEY_AREA = "area";

    /**
     * Ints, unlike the string keys around them: these are level values rather than key names, with
     * 2 for a domestic city and 3 as the default.
     */
    public static final int KEY_LOCATION_LEVEL_DOMESTIC_CITY = 2;
    public static final int KEY_LOCATION_LEVEL_DEFAULT = 3;

    public static final String KEY_IMAGES = "images";
    /**
     * Source-type tokens are compared as exact strings; the scenic one is spelled 'scenice', and
     * any match has to use that spelling.
     */
    public static final String SOURCE_TYPE_HOTEL = "hotel";
    public static final String SOURCE_TYPE_CATE = "cate";
    public static final String SOURCE_TYPE_SCENIC = "scenice";
    public static final String SOURCE_TYPE_STRATEGY = "strategy";
    public static final String SOURCE_TYPE_HOUSE = "house";

    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_ORDER_OPERATE_TYPE = "orderOperateType";

    public static final String KEY_IS_FROM_COMMENT = "isFromComment";

    /**
     * This is the key; the two ints below are its values, 0 for the full list and 1 for the image
     * filter.
     */
    public static final String COMMENT_LIST_TYPE = "commentListType";
    public static final int COMMENT_LIST_TYPE_ALL = 0;
    public static final int COMMENT_LIST_TYPE_IMG = 1;

    /**************************Intent Action************************/
    public static final String INTENT_FILTER_ACTION_ORDER_OPERATE = "com.pribelio.youziyou.module.lvmm" +
            ".order.detail.ORDER_OPERATE";

    /************************* 订单状态 ****************************/
    // 待支付
    public static final int ORDER_STATUS_0 = 0;
    /**
     * Status ints 0 to 12 pair with texts by suffix. Statuses 3 and 5 share one text, as do 4 and
     * 6, and 10 and 12 have no text constant, so an int-to-text lookup built from these constants
     * has no entry for 10 or 12.
     */
    public static final String ORDER_STATUS_0_TXT = "待支付";

    // 待审核
    public static final int ORDER_STATUS_1 = 1;
    public static final String ORDER_STATUS_1_TXT = "待审核";

    // 已付款
    public static final int ORDER_STATUS_2 = 2;
    public static final String ORDER_STATUS_2_TXT = "已付款";

    // 退款中
    public static final int ORDER_STATUS_3 = 3;
    public static final String ORDER_STATUS_3_TXT = "退款中";

    // 已退款
    public static final int ORDER_STATUS_4 = 4;
    public static final String ORDER_STATUS_4_TXT = "已退款";

    // 退款中
    public static final int ORDER_STATUS_5 = 5;
    public static final String ORDER_STATUS_5_TXT = "退款中";

    // 已退款
    public static final int ORDER_STATUS_6 = 6;
    public static final String ORDER_STATUS_6_TXT = "已退款";

    // 待评价
    public static final int ORDER_STATUS_7 = 7;
    public static final String ORDER_STATUS_7_TXT = "待评价";

    // 已结束
    public static final int ORDER_STATUS_8 = 8;
    public static final String ORDER_STATUS_8_TXT = "已结束";

    // 已取消
    public static final int ORDER_STATUS_9 = 9;
    public static final String ORDER_STATUS_9_TXT = "已取消";

    public static final int ORDER_STATUS_10 = 10;
    /**
     * The ONGOING and DONE lists split every status from 0 to 12 between them with no overlap:
     * 0,1,2,3,5,10,11 here and 4,6,7,8,9,12 in ORDER_STATUS_DONE. Both are comma-separated with no
     * spaces, and keeping that split means each new status goes into exactly one of them.
     */
    public static final String ORDER_STATUS_ONGOING = "0,1,2,3,5,10,11";

    // 退款失败
    public static final int ORDER_STATUS_11 = 11;
    public static final String ORDER_STATUS_11_TXT = "退款失败";

    public static final int ORDER_STATUS_12 = 12;

    /**
     * Refund-failed status 11 counts as ongoing above, while finished refunds 4 and 6 count as
     * done here.
     */
    public static final String ORDER_STATUS_DONE = "4,6,7,8,9,12";

    /**
     * Operate-type codes 1 to 6 name an action taken on an order, not a state, even where their
     * numbers coincide with status values.
     */
    public static final int ORDER_OPERATE_TYPE_CANCEL = 1;
    public static final int ORDER_OPERATE_TYPE_DELETE = 2;
    public static final int ORDER_OPERATE_TYPE_PAY_SUCCESS = 3;
    public static final int ORDER_OPERATE_TYPE_PAY_FAILED = 4;
    public static final int ORDER_OPERATE_TYPE_PAY_CANCEL = 5;
    public static final int ORDER_OPERATE_TYPE_COMMENT = 6;

    /************************* 支付方式 ****************************/
    public static final int PAY_TYPE_NONE = 0;
    /**
     * PAY_TYPE_NONE (0) has no text constant; the texts below pair with codes 1 to 4 by name.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WX = 2;
    public static final int PAY_TYPE_UNION = 3;
    public static final int PAY_TYPE_CASH = 4;

    public static final String PAY_TYPE_ALIPAY_TXT = "支付宝";
    public static final String PAY_TYPE_WX_TXT = "微信";
    public static final String PAY_TYPE_UNION_TXT = "银联";
    public static final String PAY_TYPE_CASH_TXT = "现金";

    /**************************定位写死地址************************/
    public static final String DEFAULT_DOMESTIC_PROVINCE = "北京";
    /**
     * Fixed location values rather than ones taken from a device fix; province and city are both
     * Beijing.
     */
    public static final String DEFAULT_DOMESTIC_CITY = "北京";
    public static final String DEFAULT_DOMESTIC_COUNTRY = "中国";

    /*************************权限申请CODE************************/
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
    /**
     * Permission codes 1 and 2 only need to differ from each other within the permission-result
     * callback; they reuse the numbers of REQUEST_CODE_DEFAULT and REQUEST_CODE_CITY_LIST, which
     * come back through the separate activity-result path.
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    //新浪登录
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    /**************************请求/结束 CODE************************/
    public static final int REQUEST_CODE_DEFAULT = 1;
    /**
     * Each result code is its request code times 100 (1/100, 2/200, 3/300, 4/400), so every pair
     * is easy to match when a finished screen returns.
     */
    public static final int RESULT_CODE_DEFAULT = 100;

    public static final int REQUEST_CODE_CITY_LIST = 2;
    public static final int RESULT_CODE_CHOOSE_LOCATION = 200;

    public static final int REQUEST_CODE_KEYWORD = 3;
    public static final int RESULT_CODE_CHOOSE_KEYWORD = 300;

    public static final int REQUEST_CODE_STATION = 4;
    public static final int RESULT_CODE_CHOOSE_STATION = 400;

    /**
     * GO_TOP_* results run consecutively from 1000 to 1006, above every code in the x100 series,
     * so the two groups cannot collide.
     */
    public static final int GO_TOP_ANYWHERE_RESULT = 1000;
    public static final int GO_TOP_ANYTIME_RESULT = 1001;
    public static final int GO_TOP_RENSHU_RESULT = 1002;
    public static final int GO_TOP_SHARE_RESULT = 1003;
    public static final int GO_TOP_APP_RESULT = 1004;
    public static final int GO_TOP_SHAIXUAN_RESULT = 1005;
    public static final int GO_TOP_SHARETREE_RESULT = 1006;


    /************************** 返回特征码 值 *******************************/

    public static final String FAILED_REASON_DISABLED_TOKEN = "身份失效";
    /**
     * Flags arrive as strings in two spellings, '1' or 'Y' for true and '0' or 'N' for false; a
     * check against only one spelling treats the other as a non-match.
     */
    public static final String TEXT_TRUE = "1";
    public static final String TEXT_TRUE_Y = "Y";
    public static final String TEXT_FALSE = "0";
    public static final String TEXT_FALSE_N = "N";
    /**
     * Response statuses are compared as strings, so '200' must match exactly; an int 200, or text
     * with spaces, would not equal it.
     */
    public static final String RESPONSE_STATUS_SUCCESS_200 = "200";
    public static final String RESPONSE_STATUS_FAILED_250 = "250";
    /**
     * Sort codes 1 to 4 pair in order with the SORT_TEXT_* labels below: default, price ascending,
     * price descending, distance ascending.
     */
    public static final String SORT_CODE_DEFAULT = "1";
    public static final String SORT_CODE_PRICE_ASC = "2";
    public static final String SORT_CODE_PRICE_DESC = "3";
    public static final String SORT_CODE_DISTANCE_ASC = "4";

    /************************** 返回特征码 文本 *******************************/
    public static final String SORT_TEXT_DEFAULT = "综合排序";
    public static final String SORT_TEXT_PRICE_ASC = "低价优先";
    public static final String SORT_TEXT_PRICE_DESC = "高价优先";
    public static final String SORT_TEXT_DISTANCE_ASC = "距离优先";

    /************************** 酒店 *******************************/
    public static final int ACCOMMODATION_SOURCE_TYPE_LMM = 1;
    public static final int ACCOMMODATION_SOURCE_TYPE_OWN = 2;

    public static final String PRODUCT_TYPE_INNERLINE = "INNERLINE";
    public static final String PRODUCT_TYPE_FOREIGNLINE = "FOREIGNLINE";
    /**
     * Product types come in two families: the string line codes above and the ints 0 to 4 here.
     * Texts pair with 0 to 3; PRODUCT_TYPE_MAIN (4) has no text, and PRODUCT_TYPE_TICKET_TXT has
     * no int of its own.
     */
    public static final int PRODUCT_TYPE_HOTEL = 0;
    public static final String PRODUCT_TYPE_HOTEL_TXT = "酒店";
    public static final int PRODUCT_TYPE_SCENIC = 1;
    public static final String PRODUCT_TYPE_SCENIC_TXT = "景点";
    public static final int PRODUCT_TYPE_FOOD = 2;
    public static final String PRODUCT_TYPE_FOOD_TXT = "美食";
    public static final int PRODUCT_TYPE_CUSTOM = 3;
    public static final String PRODUCT_TYPE_CUSTOM_TXT = "定制";
    public static final int PRODUCT_TYPE_MAIN = 4;
    public static final String PRODUCT_TYPE_TICKET_TXT = "门票";

    /**
     * Star codes step by two from 101 to 109 and pair with HOTEL_STAR_TEXT_* by suffix; 109 is the
     * catch-all 'other'.
     */
    public static final String HOTEL_STAR_CODE_101 = "101";
    public static final String HOTEL_STAR_CODE_103 = "103";
    public static final String HOTEL_STAR_CODE_105 = "105";
    public static final String HOTEL_STAR_CODE_107 = "107";
    public static final String HOTEL_STAR_CODE_109 = "109";

    public static final String HOTEL_STAR_TEXT_101 = "豪华型";
    public static final String HOTEL_STAR_TEXT_103 = "品质型";
    public static final String HOTEL_STAR_TEXT_105 = "舒适型";
    public static final String HOTEL_STAR_TEXT_107 = "简约型";
    public static final String HOTEL_STAR_TEXT_109 = "其他";

    /**
     * Fourteen facility codes, 460 to 473, each pair with the FACILITY_TEXT_* of the same suffix;
     * free and paid variants sit on adjacent numbers, e.g. 460 for free wifi and 461 for paid
     * wifi.
     */
    public static final String FACILITY_CODE_460 = "460";
    public static final String FACILITY_CODE_461 = "461";
    public static final String FACILITY_CODE_462 = "462";
    public static final String FACILITY_CODE_463 = "463";
    public static final String FACILITY_CODE_464 = "464";
    public static final String FACILITY_CODE_465 = "465";
    public static final String FACILITY_CODE_466 = "466";
    public static final String FACILITY_CODE_467 = "467";
    public static final String FACILITY_CODE_468 = "468";
    public static final String FACILITY_CODE_469 = "469";
    public static final String FACILITY_CODE_470 = "470";
    public static final String FACILITY_CODE_471 = "471";
    public static final String FACILITY_CODE_472 = "472";
    public static final String FACILITY_CODE_473 = "473";

    public static final String FACILITY_TEXT_460 = "免费wifi";
    public static final String FACILITY_TEXT_461 = "收费wifi";
    public static final String FACILITY_TEXT_462 = "免费宽带";
    public static final String FACILITY_TEXT_463 = "收费宽带";
    public static final String FACILITY_TEXT_464 = "免费停车场";
    public static final String FACILITY_TEXT_465 = "收费停车场";
    public static final String FACILITY_TEXT_466 = "免费接机服务";
    public static final String FACILITY_TEXT_467 = "收费接机服务";
    public static final String FACILITY_TEXT_468 = "室内游泳池";
    public static final String FACILITY_TEXT_469 = "室外游泳池";
    public static final String FACILITY_TEXT_470 = "健身房";
    public static final String FACILITY_TEXT_471 = "商务中心";
    public static final String FACILITY_TEXT_472 = "会议室";
    public static final String FACILITY_TEXT_473 = "酒店餐厅";

    /**
     * 'UNRETREATANDCHANGE' contains 'RETREATANDCHANGE', so a contains or endsWith test matches
     * both codes; only an equality test tells them apart.
     */
    public static final String CHANGE_TYPE_CODE_ENABLE = "RETREATANDCHANGE";
    public static final String CHANGE_TYPE_CODE_DISABLE = "UNRETREATANDCHANGE";

    public static final String CHANGE_TYPE_TEXT_ENABLE = "支持退改";
    public static final String CHANGE_TYPE_TEXT_DISABLE = "不可退改";

    /**
     * Cap of 10 train tickets shown. It is the same number as MAX_BOOKING_ROOM_COUNT but a
     * separate constant, so either can change alone.
     */
    public static final int TRAIN_TICKET_SHOW_COUNT_MAX = 10;

    /**
     * Ten certificate codes but nine texts: TAIBAO and TAIBAOZHENG are both codes, yet only
     * TAIBAOZHENG has a text, so a code-to-text mapping built from these constants has no entry
     * for TAIBAO.
     */
    public static final String CERTIFICAT_TYPE_CODE_ID_CARD = "ID_CARD";
    public static final String CERTIFICAT_TYPE_CODE_HUIXIANG = "HUIXIANG";
    public static final String CERTIFICAT_TYPE_CODE_TAIBAO = "TAIBAO";
    public static final String CERTIFICAT_TYPE_CODE_TAIBAOZHENG = "TAIBAOZHENG";
    public static final String CERTIFICAT_TYPE_CODE_JUNGUAN = "JUNGUAN";
    public static final String CERTIFICAT_TYPE_CODE_HUKOUBO = "HUKOUBO";
    public static final String CERTIFICAT_TYPE_CODE_SHIBING = "SHIBING";
    public static final String CERTIFICAT_TYPE_CODE_HUZHAO = "HUZHAO";
    public static final String CERTIFICAT_TYPE_CODE_CHUSHENGZHENGMING = "CHUSHENGZHENGMING";
    public static final String CERTIFICAT_TYPE_CODE_GANGAO = "GANGAO";

    public static final String CERTIFICAT_TYPE_TXT_ID_CARD = "身份证";
    public static final String CERTIFICAT_TYPE_TXT_HUIXIANG = "回乡证";
    public static final String CERTIFICAT_TYPE_TXT_TAIBAOZHENG = "台胞证";
    public static final String CERTIFICAT_TYPE_TXT_JUNGUAN = "军官证";
    public static final String CERTIFICAT_TYPE_TXT_HUKOUBO = "户口簿";
    public static final String CERTIFICAT_TYPE_TXT_SHIBING = "士兵证";
    public static final String CERTIFICAT_TYPE_TXT_HUZHAO = "护照";
    public static final String CERTIFICAT_TYPE_TXT_CHUSHENGZHENGMING = "出生证明";
    public static final String CERTIFICAT_TYPE_TXT_GANGAO = "港澳通行证";

    /**
     * Window, bed, internet and no-smoking codes each form a small numbered set whose text
     * constant shares the suffix, e.g. WINDOW_CODE_552 with WINDOW_TEXT_552.
     */
    public static final String WINDOW_CODE_551 = "551";
    public static final String WINDOW_CODE_552 = "552";
    public static final String WINDOW_CODE_553 = "553";

    public static final String WINDOW_TEXT_551 = "有窗";
    public static final String WINDOW_TEXT_552 = "无窗";
    public static final String WINDOW_TEXT_553 = "部分无窗";

    public static final String BED_TYPE_CODE_30001 = "30001";
    public static final String BED_TYPE_CODE_30002 = "30002";
    public static final String BED_TYPE_CODE_30003 = "30003";
    public static final String BED_TYPE_CODE_30004 = "30004";
    public static final String BED_TYPE_CODE_30005 = "30005";

    public static final String BED_TYPE_TEXT_30001 = "大床";
    public static final String BED_TYPE_TEXT_30002 = "双床";
    public static final String BED_TYPE_TEXT_30003 = "大床/双床";
    public static final String BED_TYPE_TEXT_30004 = "多床组合";
    public static final String BED_TYPE_TEXT_30005 = "其他床型";

    public static final String INTERNET_CODE_541 = "541";
    public static final String INTERNET_CODE_542 = "542";
    public static final String INTERNET_CODE_543 = "543";

    /**
     * Internet codes do not follow the order of their meaning: 541 is free broadband, 542 is none
     * and 543 is paid. The text for 541 also equals FACILITY_TEXT_462, though the two codes belong
     * to different sets.
     */
    public static final String INTERNET_TEXT_541 = "免费宽带";
    public static final String INTERNET_TEXT_542 = "无";
    public static final String INTERNET_TEXT_543 = "收费宽带";

    public static final String NO_SMOKE_ROOM_CODE_531 = "531";
    public static final String NO_SMOKE_ROOM_CODE_532 = "532";
    public static final String NO_SMOKE_ROOM_CODE_533 = "533";
    public static final String NO_SMOKE_ROOM_CODE_534 = "534";

    /**
     * Code 534 means none, the same text as INTERNET_TEXT_542, so a display text alone does not
     * show which set a value came from.
     */
    public static final String NO_SMOKE_ROOM_TEXT_531 = "有无烟楼层";
    public static final String NO_SMOKE_ROOM_TEXT_532 = "有无烟房";
    public static final String NO_SMOKE_ROOM_TEXT_533 = "该房可做无烟处理";
    public static final String NO_SMOKE_ROOM_TEXT_534 = "无";

    /**
     * Display texts only, with no code constants paired to them.
     */
    public static final String ADD_BED_ENABLE = "可以加床";
    public static final String ADD_BED_DISABLE = "不能加床";

    /**
     * Ticket-type tokens are upper-case strings compared exactly; the token text decides the
     * match, and the trailing notes only label it.
     */
    public static final String TICKET_TYPE_OLDMAN = "OLDMAN"; //老年人
    public static final String TICKET_TYPE_FREE = "FREE"; //免费
    public static final String TICKET_TYPE_FAMILY = "FAMILY";  // 家庭票
    public static final String TICKET_TYPE_SOLDIER = "SOLDIER";
    public static final String TICKET_TYPE_PARENTAGE = "PARENTAGE"; // 亲子票
    public static final String TICKET_TYPE_ADULT = "ADULT";  // 成人票
    public static final String TICKET_TYPE_MAN = "MAN";  // 男
    public static final String TICKET_TYPE_STUDENT = "STUDENT"; // 学生票
    public static final String TICKET_TYPE_CHILDREN = "CHILDREN"; // 儿童票
    public static final String TICKET_TYPE_DISABILITY = "DISABILITY"; //残障人士
    public static final String TICKET_TYPE_COUPE = "COUPE"; //半价
    public static final String TICKET_TYPE_LOVER = "LOVER"; //情侣
    public static final String TICKET_TYPE_WOMAN = "WOMAN";  // 女
    public static final String TICKET_TYPE_TEACHER = "TEACHER";//教师票
    public static final String TICKET_TYPE_GROUP = "GROUP";   //团队
    public static final String TICKET_TYPE_ACTIVITY = "ACTIVITY";  //活动票

    /**
     * Code 1 means no card is accepted, while card brands run from 10001 to 10013 with no constant
     * for 10009; each code pairs with the CREDIT_CARD_TEXT_* of the same suffix.
     */
    public static final String CREDIT_CARD_CODE_1 = "1";
    public static final String CREDIT_CARD_CODE_10001 = "10001";
    public static final String CREDIT_CARD_CODE_10002 = "10002";
    public static final String CREDIT_CARD_CODE_10003 = "10003";
    public static final String CREDIT_CARD_CODE_10004 = "10004";
    public static final String CREDIT_CARD_CODE_10005 = "10005";
    public static final String CREDIT_CARD_CODE_10006 = "10006";
    public static final String CREDIT_CARD_CODE_10007 = "10007";
    public static final String CREDIT_CARD_CODE_10008 = "10008";
    public static final String CREDIT_CARD_CODE_10010 = "10010";
    public static final String CREDIT_CARD_CODE_10011 = "10011";
    public static final String CREDIT_CARD_CODE_10012 = "10012";
    public static final String CREDIT_CARD_CODE_10013 = "10013";


    public static final String CREDIT_CARD_TEXT_1 = "不支持刷卡";
    public static final String CREDIT_CARD_TEXT_10001 = "威士(Visa)";
    public static final String CREDIT_CARD_TEXT_10002 = "运通(AMEX)";
    public static final String CREDIT_CARD_TEXT_10003 = "大来(Diners Club)";
    public static final String CREDIT_CARD_TEXT_10004 = "JCB";
    public static final String CREDIT_CARD_TEXT_10005 = "国内发行银联卡";
    public static final String CREDIT_CARD_TEXT_10006 = "万事达(Master)";
    public static final String CREDIT_CARD_TEXT_10007 = "金穗卡";
    public static final String CREDIT_CARD_TEXT_10008 = "牡丹卡";
    public static final String CREDIT_CARD_TEXT_10010 = "东方卡";
    public static final String CREDIT_CARD_TEXT_10011 = "太平洋卡";
    public static final String CREDIT_CARD_TEXT_10012 = "龙卡";
    public static final String CREDIT_CARD_TEXT_10013 = "长城卡";
}
