/*
 * Exposes Java methods to the page loaded in an AgentWeb WebView, so the H5 code can report back
 * presses, logins, shares, selections and similar events. The WebView calls each bridge method on
 * a thread other than the UI thread, so every method only posts a Runnable to a Handler bound to
 * the main Looper. That Runnable passes a fixed event name, equal to the method's own name, plus
 * an optional string to the JsCallBack supplied at construction. The callback owner then branches
 * on that name, and posted events run on the main thread in the order they were posted.
 */
package com.pribelio.youziyou.jsInterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.library.AgentWeb;

/**
 * JS和Android交互
 */
public class JSToAndroidInterface {

    private Context context;
    /**
     * Receives every event. It must be non-null, because each Runnable calls it without a check.
     */
    private JsCallBack jsCallBack;
    private AgentWeb agent;
    /**
     * Bound to the main Looper in the constructor, so events reach the UI thread no matter which
     * thread built this object or calls into it.
     */
    private Handler deliver;

    public JSToAndroidInterface(AgentWeb agent, Context context, JsCallBack jsCallBack) {
        this.deliver = new Handler(Looper.getMainLooper());
        this.agent = agent;
        this.context = context;
        this.jsCallBack = jsCallBack;
    }

    /**
     * 返回事件 login_page
     */
    @JavascriptInterface
    public void loginReturn(final String url) {
        // Returns to JavaScript at once, and the callback runs later on the main thread, so the
        // page gets no result from this call.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("loginReturn", url);
            }
        });
    }

    /**
     * 返回事件 homepage
     */
    @JavascriptInterface
    public void loginStatus(final String loginStatus) {
        // The login status string is forwarded exactly as the page sent it; this bridge neither
        // parses nor validates it.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("loginStatus", loginStatus);
            }
        });
    }

    /**
     * 返回事件 JD_details
     */
    @JavascriptInterface
    public void jd_details_return() {
        // With no argument, getSucceed receives an empty string as its data.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("jd_details_return", "");
            }
        });
    }

    /**
     * 获取当前城市信息 homepage
     */
    @JavascriptInterface
    public void returnCityIdAndName(final String backList) {
        // backList is handed over unparsed, so whatever city id and name format the page uses is
        // decoded by the callback.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("returnCityIdAndName", backList);
            }
        });
    }

    /**
     * 返回事件 shaixuantiaojian1
     */
    @JavascriptInterface
    public void SxExit() {
        // SxExit, SxExit1 and SxExit2 each report their own event name, so the callback can tell
        // which filter page asked to close.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("SxExit", "");
            }
        });
    }

    /**
     * 发表游记 addStorysOld
     */
    @JavascriptInterface
    public void addStoryYes() {
        // This no-argument overload reports the same name as addStoryYes(String) further down,
        // with empty data. The callback can tell the two apart only by the data, and a call with
        // an empty message looks identical.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("addStoryYes", "");
            }
        });
    }
    /**
     * 显示时间
     */
    @JavascriptInterface
    public void returnTime(final String time) {
        // The time string is delivered untouched, in whatever format the page chose.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("returnTime", time);
            }
        });
    }

    /**
     * 返回全部民宿数据 shaixuantiaojian2
     */
    @JavascriptInterface
    public void returnRenshuData(final String num) {
        // num arrives as a string; any conversion to a number happens in the callback.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("returnRenshuData", num);
            }
        });
    }

    /**
     * 返回事件 shaixuantiaojian2
     */
    @JavascriptInterface
    public void SxExit1() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("SxExit1", "");
            }
        });
    }

    /**
     * 返回事件 shaixuantiaojian3
     */
    @JavascriptInterface
    public void SxExit2() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("SxExit2", "");
            }
        });
    }

    /**
     * 通知更多 rth_more
     */
    @JavascriptInterface
    public void notification(final String msg) {
        // The msg text travels as the event data without any change.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("notification", msg);
            }
        });
    }

    /**
     * 返回事件 accountPage
     */
    @JavascriptInterface
    public void TBCReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Empty data is sent here through getSucceed, not getNullSucceed, so the
                // callback's handler for this name takes the two-argument path.
                jsCallBack.getSucceed("TBCReturn", "");
            }
        });
    }

    /**
     * 返回按钮 map
     */
    @JavascriptInterface
    public void mapReturnBut() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("mapReturnBut", "");
            }
        });
    }

    /**
     * 房子详情 DetailedHousing
     */
    @JavascriptInterface
    public void DetailedHousingReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("DetailedHousingReturn", "");
            }
        });
    }

    /**
     * 分享 DetailedHousing
     */
    @JavascriptInterface
    public void DetailedHousingShare(final String type) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The share type string is passed through, and picking a share channel from it is
                // left to the callback.
                jsCallBack.getSucceed("DetailedHousingShare", type);
            }
        });
    }

    /**
     * 筛选条件2 shaixuantiaojian2
     */
    @JavascriptInterface
    public void shaixuantiaojian2Return(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("shaixuantiaojian2Return", msg);
            }
        });
    }

    /**
     * 筛选条件包括3和4 shaixuantiaojian3
     */
    @JavascriptInterface
    public void SxExit3() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the earlier filter exits, this one uses getNullSucceed, so the callback
                // receives only the name and no data argument.
                jsCallBack.getNullSucceed("SxExit3");
            }
        });
    }

    /**
     * 公告列表返回 announceList
     */
    @JavascriptInterface
    public void AnnounceListReturn(final String but) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Both AnnounceListReturn overloads post the same event name: this one carries the
                // page's but string, and the no-argument one below carries an empty string.
                jsCallBack.getSucceed("AnnounceListReturn", but);
            }
        });
    }

    /**
     * 认证房东返回 CertificationLandlord
     */
    @JavascriptInterface
    public void CertificationLandlordReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The events from here through ReturnButQb use getNullSucceed and carry no
                // payload.
                jsCallBack.getNullSucceed("CertificationLandlordReturn");
            }
        });
    }

    /**
     * 返回事件 accountDd
     */
    @JavascriptInterface
    public void ReturnButDd() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getNullSucceed("ReturnButDd");
            }
        });
    }

    /**
     * 返回事件 accountQb
     */
    @JavascriptInterface
    public void ReturnButQb() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getNullSucceed("ReturnButQb");
            }
        });
    }

    /**
     * 房屋发布收起 spatialPublishing
     */
    @JavascriptInterface
    public void sz_return() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // sz_return and sz_returns are distinct events, one per publishing page, and
                // neither carries data.
                jsCallBack.getNullSucceed("sz_return");
            }
        });
    }

    /**
     * 房屋发布返回 spatialPublishing
     */
    @JavascriptInterface
    public void spatialPublishingReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getNullSucceed("spatialPublishingReturn");
            }
        });
    }

    /**
     * 推客小广告分享 spatialPublishing
     */
    @JavascriptInterface
    public void shareThree(final String type) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The share type is forwarded as given; the choice of target happens in the
                // callback.
                jsCallBack.getSucceed("shareThree", type);
            }
        });
    }

    /**
     * 房屋发布收起 spatialPublishing2
     */
    @JavascriptInterface
    public void sz_returns() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getNullSucceed("sz_returns");
            }
        });
    }

    /**
     * 退出应用 accountPage
     */
    @JavascriptInterface
    public void exitApp() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The app does not exit here: this method only posts the event, so leaving the app
                // depends on how the callback handles "exitApp" on the main thread.
                jsCallBack.getSucceed("exitApp", "");
            }
        });
    }

    /**
     * 资质认证返回按钮 insetall
     */
    @JavascriptInterface
    public void insetallReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getNullSucceed("insetallReturn");
            }
        });
    }

    /**
     * 联系我们返回按钮 contactWe
     */
    @JavascriptInterface
    public void contactWeBut(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("contactWeBut", msg);
            }
        });
    }

    /**
     * 设置退出数据 settings/mobile-set
     */
    @JavascriptInterface
    public void mobileSetData(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The page's settings data is forwarded as one string for the callback to
                // interpret.
                jsCallBack.getSucceed("mobileSetData", msg);
            }
        });
    }

    /**
     * 拨打电话 contactWe
     */
    @JavascriptInterface
    public void serve() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The event carries no data, so anything the call needs must come from outside
                // this bridge.
                jsCallBack.getSucceed("serve", "");
            }
        });
    }

    /**
     * 点击我反馈返回 feedBack
     */
    @JavascriptInterface
    public void feedbackReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Reported with getNullSucceed, so no data argument reaches the callback.
                jsCallBack.getNullSucceed("feedbackReturn");
            }
        });
    }

    /**
     * 看房返回 HouseShow
     */
    @JavascriptInterface
    public void houseShowReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("houseShowReturn", "");
            }
        });
    }

    /**
     * 订单列表 balanceOrders
     */
    @JavascriptInterface
    public void createBalanceOrders(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The order payload string is forwarded as received; building the order is the
                // callback's job.
                jsCallBack.getSucceed("createBalanceOrders", msg);
            }
        });
    }

    /**
     * 房屋推广返回 HouseShow
     */
    @JavascriptInterface
    public void createHouseOrders(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The promotion order string follows the same pass-through path as
                // createBalanceOrders, but under its own name.
                jsCallBack.getSucceed("createHouseOrders", msg);
            }
        });
    }

    /**
     * 账户余额明细分类 UserAssets/accountDetailsOrder
     */
    @JavascriptInterface
    public void fenleixiangxiReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Uses the name-only callback, like the other argument-less returns above that
                // call getNullSucceed.
                jsCallBack.getNullSucceed("fenleixiangxiReturn");
            }
        });
    }

    /**
     * 个人中心顶部引导动画返回 accountPage
     */
    @JavascriptInterface
    public void gsReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("gsReturn", "");
            }
        });
    }

    /**
     * 搜索游记返回 searchStory
     */
    @JavascriptInterface
    public void searchStoryReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("searchStoryReturn", "");
            }
        });
    }

    /**
     * 户型扫一扫 houseType
     */
    @JavascriptInterface
    public void houseTypeReturnBut() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("houseTypeReturnBut", "");
            }
        });
    }

    /**
     * banner滑动跳转返回 homepage
     */
    @JavascriptInterface
    public void bannerReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("bannerReturn", "");
            }
        });
    }

    /**
     * 房屋地址 houseDetails
     */
    @JavascriptInterface
    public void houseDetailsLocation(final String houseId) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // houseId is forwarded unchanged. getHouseId and skipUrlDetailedHousing also carry
                // a house id, but under their own names, so the callback can react to each
                // differently.
                jsCallBack.getSucceed("houseDetailsLocation", houseId);
            }
        });
    }

    /**
     * 相似房屋详情 DetailedHousing
     */
    @JavascriptInterface
    public void DetailedHousingSkip(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // msg is passed through for the callback to open the similar house it describes.
                jsCallBack.getSucceed("DetailedHousingSkip", msg);
            }
        });
    }

    /**
     * 地图返回调用 map
     */
    @JavascriptInterface
    public void mapTiaozhuan(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The map page's message is forwarded as-is under the name "mapTiaozhuan".
                jsCallBack.getSucceed("mapTiaozhuan", msg);
            }
        });
    }

    /**
     * 添加房屋返回上一步 addHouses
     */
    @JavascriptInterface
    public void addHoustReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("addHoustReturn", "");
            }
        });
    }

    /**
     * 统一登录 private_loginA
     */
    @JavascriptInterface
    public void threeLogin(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The login payload is handed over unparsed.
                jsCallBack.getSucceed("threeLogin", msg);
            }
        });
    }

    /**
     * 私聊。发私聊 private_chatGroup
     */
    @JavascriptInterface
    public void touchUser(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The chat target data is forwarded as a single string.
                jsCallBack.getSucceed("touchUser", msg);
            }
        });
    }

    /**
     * 分类详情 WebappGroup
     */
    @JavascriptInterface
    public void FlDetails(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The category detail string goes to the callback unchanged.
                jsCallBack.getSucceed("FlDetails", msg);
            }
        });
    }

    /**
     * 创建成功 btn2
     */
    @JavascriptInterface
    public void creatCateDone() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("creatCateDone", "");
            }
        });
    }

    /**
     * 返回 btn
     */
    @JavascriptInterface
    public void creatCateBack() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("creatCateBack", "");
            }
        });
    }

    /**
     * 确认价格 ensureBut
     */
    @JavascriptInterface
    public void ensureReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("ensureReturn", "");
            }
        });
    }

    /**
     * 得到H5传递的houseId DetailedHousing
     */
    @JavascriptInterface
    public void getHouseId(final String houseId) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The id is delivered on the main thread, so the callback may use it directly for
                // UI work.
                jsCallBack.getSucceed("getHouseId", houseId);
            }
        });
    }

    /**
     * 详情源 identificationDetails
     */
    @JavascriptInterface
    public void showDetailsReturn(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("showDetailsReturn", msg);
            }
        });
    }

    /**
     * 公告list announceList
     */
    @JavascriptInterface
    public void AnnounceListReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // This overload sends empty data under the same name as
                // AnnounceListReturn(String).
                jsCallBack.getSucceed("AnnounceListReturn", "");
            }
        });
    }

    /**
     * writeStories
     */
    @JavascriptInterface
    public void writeStoriesReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("writeStoriesReturn", "");
            }
        });
    }

    /**
     * 得到H5的token登录 login_page
     */
    @JavascriptInterface
    public void Login_setToken(final String token) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The token reaches the callback on the main thread; nothing in this class keeps a
                // copy of it.
                jsCallBack.getSucceed("Login_setToken", token);
            }
        });
    }

    /**
     * 愿望清单 accountPage
     */
    @JavascriptInterface
    public void wishList() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("wishList", "");
            }
        });
    }

    /**
     * 添加游记 返回 addStorys
     */
    @JavascriptInterface
    public void addStoryYes(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Carries the page's message under "addStoryYes", sharing that name with the
                // no-argument overload above.
                jsCallBack.getSucceed("addStoryYes", msg);
            }
        });
    }

    /**
     * 资质认证之前的最后一步 验证成功了跳转到setPassword.信息备案 返回 insetall
     */
    @JavascriptInterface
    public void approveReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("approveReturn", "");
            }
        });
    }

    /**
     * 判读是不是绑定了手机号 accounttelephone
     */
    @JavascriptInterface
    public void boundStatus(final String status) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The binding status string is forwarded as sent; any check of its value is done
                // by the callback.
                jsCallBack.getSucceed("boundStatus", status);
            }
        });
    }

    /**
     * 首页相似房屋点击监听
     */
    @JavascriptInterface
    public void skipUrlDetailedHousing(final String houseId) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Reports a house id under a name separate from getHouseId, so a tap on a similar
                // house can be handled on its own.
                jsCallBack.getSucceed("skipUrlDetailedHousing", houseId);
            }
        });
    }

    /**
     * 取消 查询该游客是否设置过登陆密码 accountsetting
     */
    @JavascriptInterface
    public void setPasswordReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("setPasswordReturn", "");
            }
        });
    }

    /**
     * 跳转到入住须知的监听 admission
     */
    @JavascriptInterface
    public void skipUrlOrder() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("skipUrlOrder", "");
            }
        });
    }

    /**
     * 添加房屋
     */
    @JavascriptInterface
    public void addHouseYes() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("addHouseYes", "");
            }
        });
    }

    /**
     * 设置密码 返回 setPassword
     */
    @JavascriptInterface
    public void setPasswordReturnOk() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Reported through getSucceed with empty data, under a name distinct from
                // setPasswordReturn.
                jsCallBack.getSucceed("setPasswordReturnOk", "");
            }
        });
    }

    /**
     * 资质认证返回 boundCard
     */
    @JavascriptInterface
    public void boundReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("boundReturn", "");
            }
        });
    }

    /**
     * 旅行 返回 accountTravel
     */
    @JavascriptInterface
    public void TravelListReturn() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                jsCallBack.getSucceed("TravelListReturn", "");
            }
        });
    }

    /**
     * 清除缓存
     */
    @JavascriptInterface
    public void clearCache() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // This method only schedules the event; clearing the cache itself is the
                // callback's work.
                jsCallBack.getSucceed("clearCache", "");
            }
        });
    }

    @JavascriptInterface
    public void userReviewsReture() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The callback must match this exact spelling, "userReviewsReture", for the event
                // to be recognised.
                jsCallBack.getSucceed("userReviewsReture", "");
            }
        });
    }

    /**
     * 游记详情
     */
    @JavascriptInterface
    public void shipstoryDetails(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The story detail message is forwarded unchanged for the callback to act on.
                jsCallBack.getSucceed("shipstoryDetails", msg);
            }
        });
    }

    /**
     * Implemented by the owner of the WebView. Both methods are called only on the main thread,
     * through the Handler, and always receive the event name first.
     */
    public interface JsCallBack {
        /**
         * data is the page's string for events that take an argument, and an empty string for
         * argument-less events routed here.
         */
        void getSucceed(String method, String data);
        /**
         * Called only by events that have no payload, so no data parameter exists.
         */
        void getNullSucceed(String method);
    }
}
