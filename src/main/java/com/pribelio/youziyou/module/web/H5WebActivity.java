/*
 * Hosts one H5 page inside the AgentWeb-based base activity and acts on the commands that page
 * sends back through a JavaScript bridge. The page address comes from the "URL" extra. Each
 * command is a type string, with or without a payload. Most commands only close the screen. Others
 * save the user's picks into Constant statics and SharedPreferences and return them with
 * setResult, open other screens, dial, share, chat, or start payment and third-party login or
 * binding. Payment and binding results come back through presenter callbacks. From there they go
 * to the main thread through handlers, and payment success reaches the RxBus listeners registered
 * in initData, which reload the page.
 */
package com.pribelio.youziyou.module.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pribelio.youziyou.AppManager;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseWebActivity;
import com.pribelio.youziyou.entity.CreateBalanceOrdersBean;
import com.pribelio.youziyou.entity.CreateHouseOrdersBean;
import com.pribelio.youziyou.entity.DetailedHousingShareBean;
import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.FlDetailsBean;
import com.pribelio.youziyou.entity.LoginStatusAndroidBean;
import com.pribelio.youziyou.entity.PayResult;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.ReturnCityIdAndNameBean;
import com.pribelio.youziyou.entity.ReturnRenshuDataBean;
import com.pribelio.youziyou.entity.ReturnTimeBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.ShaiXuanTiaoJian2ReturnBean;
import com.pribelio.youziyou.entity.ShareThreeBean;
import com.pribelio.youziyou.entity.ShowDetailsReturnBean;
import com.pribelio.youziyou.entity.TouchUserBean;
import com.pribelio.youziyou.entity.UserInfoShare;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WxPayBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.mobsdk.AuthLogin;
import com.pribelio.youziyou.mobsdk.login.OnLoginListener;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.pay.wechatpay.WechatPayAPI;
import com.pribelio.youziyou.pay.wechatpay.WechatPayReq;
import com.pribelio.youziyou.rx.RxBus;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DataCleanManager;
import com.pribelio.youziyou.utils.HaveWeiBo;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.wxapi.WXPayEntryActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the View for the H5 presenter. The presenter's results come back through the set* and
 * auth_bound callbacks below.
 */
public class H5WebActivity extends BaseWebActivity<H5ActivityPresenter,H5ActivityModel> implements H5ActivityContract.View {
    /**
     * The what value the Alipay worker thread puts on its result message so mHandler knows to read
     * msg.obj as the payment result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set once in onCreate from the "URL" extra. It is returned by getUrl, and the payment
     * listeners compare it to choose which page to reload. Some branches below declare a local
     * named url, which shadows this field there.
     */
    private String     url;

    // 三方账号绑定结果
    private Handler handler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage (Message msg) {
            // Only what == 100 is handled. auth_bound posts that message with obj set to "ok" on
            // success or another marker on failure. The handler was created with the activity on
            // the main thread, so the toasts and the restart run on the UI thread.
            if (msg.what == 100) {
                String obj = (String) msg.obj;

                // obj is never null here, because auth_bound sets it on both paths before sending.
                if (obj.equals("ok")) {
                    Intent intent = new Intent(H5WebActivity.this, H5WebActivity.class);
                    String url = "http://a.tripapp.example/#/thirdParty";
                    intent.putExtra("URL",url);
                    // Closes this page and opens a fresh instance on the third-party binding page,
                    // so the bound accounts show as the new state instead of this stale view.
                    finish();
                    startActivity(intent);
                    Logg.e("跳转页面    2" + obj);
                    Toast.makeText(H5WebActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                } else {
                    Logg.e("没绑定成功   2"+obj);
                    Toast.makeText(H5WebActivity.this, "该三方账号已被绑定", Toast.LENGTH_SHORT).show();
                }

            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for this anonymous Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set if the base class's
        // onCreate uses getUrl or isFullScreen.
        url = getIntent().getStringExtra("URL");

        // When the extra is missing, the default of true makes the page full screen.
        isFullScreen = getIntent().getBooleanExtra("needFullScreen", true);

        super.onCreate(savedInstanceState);
        // Dark status-bar icons are set only in full-screen mode, where the page draws behind the
        // status bar.
        if (isFullScreen)
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Wires this page to the rest of the app. It adds two RxBus listeners for payment success and
     * the "android" JavaScript object through which the page sends commands.
     */
    @Override
    public void initData () {
        Logg.e("URL:"+url);

        //添加内部监听器  监听微信支付回调
        mPresenter.mRxManager.on("WxPayOK",new Action1<Object>() {
            @Override
            public void call (Object o) {
                //主线程中刷新页面
               runOnUiThread(new Runnable() {
                   @Override
                   public void run () {
                       // The RxBus event may arrive off the main thread, and the web view must be
                       // driven from the UI thread, hence runOnUiThread.
                       Logg.e("收到微信成功回调刷新页面");
                       // A page opened on the ongoing-journey address reloads that same address.
                       // Any other page switches to the wallet page, so a recharge from anywhere
                       // else lands on the wallet.
                       if (url.equals("http://a.tripapp.example/#/journey/underway?u_type=0")){
                           mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/journey/underway?u_type=0");
                       }else {
                           mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/myWallet");
                       }

                   }
               });
            }
        });

        //监听支付宝支付回调
        mPresenter.mRxManager.on("ZFBOK",new Action1<Object>() {
            @Override
            public void call (Object o) {
                //主线程中刷新页面
               runOnUiThread(new Runnable() {
                   @Override
                   public void run () {
                       // Same reload rule as for WeChat Pay. "ZFBOK" is posted by mHandler below
                       // when Alipay reports status 9000.
                       if (url.equals("http://a.tripapp.example/#/journey/underway?u_type=0")){
                           mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/journey/underway?u_type=0");
                       }else {
                           mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/myWallet");
                       }

                   }
               });
            }
        });

        // Page scripts reach the bridge under the name android. JSToAndroidInterface reports each
        // command here as getSucceed(type, payload) or getNullSucceed(type).
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JSToAndroidInterface(mAgentWeb, this, new JSToAndroidInterface.JsCallBack() {
            @Override
            public void getSucceed (String type, String str) {

                Logg.e("----------" + type +"    "+ str);
                // Dispatches on the command type sent by the page. A type with no case is ignored
                // apart from the log line above.
                switch (type) {
                    case "serve":
                        //跳到选服务页面
                        String s = "http://a.tripapp.example/#/serve";
                        mAgentWeb.getLoader().loadUrl(s);
                        break;
                    case "returnCityIdAndName":
                        //物件选择页面返回目的地信息
                        ReturnCityIdAndNameBean returnCityIdAndNameBean = new Gson().fromJson(str, ReturnCityIdAndNameBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("returnCityIdAndNameBean", returnCityIdAndNameBean);
                        // The chosen destination is kept in three places. The name goes into
                        // preferences, the id and name go into Constant statics for other screens,
                        // and the whole bean goes into the result bundle for the caller.
                        SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnCityIdAndName", returnCityIdAndNameBean.getName());
                        Constant.CY_ID = returnCityIdAndNameBean.getId();
                        Constant.CY_NAME = returnCityIdAndNameBean.getName();

                        // The result is set before finish so the launching activity's
                        // onActivityResult receives it when this screen closes.
                        setResult(RESULT_OK, new Intent().putExtras(bundle));

                        finish();
                        break;
                    case "shaixuantiaojian2Return": //筛选返回键
                        // The filter screen returns its choices. They go to the caller as a
                        // result, and they also rebuild the listing page in a new instance of this
                        // activity.
                        ShaiXuanTiaoJian2ReturnBean shaixuantiaojian2Return = new Gson().fromJson(str, ShaiXuanTiaoJian2ReturnBean.class);
                        Bundle shaiXuanLianJieBundle = new Bundle();
                        shaiXuanLianJieBundle.putSerializable("shaixuantiaojian2Return", shaixuantiaojian2Return);
                        setResult(RESULT_OK, new Intent().putExtras(shaiXuanLianJieBundle));

                        Intent shaiXuanLianJieIntent = new Intent(H5WebActivity.this, H5WebActivity.class);
                        // Builds the listing address from the filter values. cy_id, date,
                        // h_allpeos, order_score, lnt and lat are left empty. lprice takes
                        // getHigh_price and sprice takes getLow_price, so a range of 100 to 300
                        // gives lprice=300 and sprice=100.
                        String url = "http://a.tripapp.example/#/houseShow?cy_id=" + "" + "&date=" + "" + "&h_allpeos=" + "" + "&h_rightoff=" + shaixuantiaojian2Return.getH_rightoff() + "&lprice=" + shaixuantiaojian2Return.getHigh_price() + "&sprice=" + shaixuantiaojian2Return.getLow_price() + "&h_type1=" + shaixuantiaojian2Return.getHt_str()
                                + "&bed_num=" + shaixuantiaojian2Return.getBed_num() + "&bedroom_num=" + shaixuantiaojian2Return.getBedroom_num() + "&toilet_num=" + shaixuantiaojian2Return.getToilet_num() + "&h_fac1=" + shaixuantiaojian2Return.getHf_str1() + "&h_fac2=" + shaixuantiaojian2Return.getHf_str2()
                                + "&h_fac3=" + shaixuantiaojian2Return.getHf_str3() + "&order_score=" + "" + "&lnt=" + "" + "&lat=";
                        // Holds the same filter query without the page path and the leading empty
                        // parameters. It is stored in Constant.SHAIXUANRESULT so other screens can
                        // reuse the current filter.
                        String SHAIXUANRESULT = "&h_rightoff=" + shaixuantiaojian2Return.getH_rightoff() + "&lprice=" + shaixuantiaojian2Return.getHigh_price() + "&sprice=" + shaixuantiaojian2Return.getLow_price() + "&h_type1=" + shaixuantiaojian2Return.getHt_str()
                                + "&bed_num=" + shaixuantiaojian2Return.getBed_num() + "&bedroom_num=" + shaixuantiaojian2Return.getBedroom_num() + "&toilet_num=" + shaixuantiaojian2Return.getToilet_num() + "&h_fac1=" + shaixuantiaojian2Return.getHf_str1() + "&h_fac2=" + shaixuantiaojian2Return.getHf_str2()
                                + "&h_fac3=" + shaixuantiaojian2Return.getHf_str3() + "&order_score=" + "" + "&lnt=" + "" + "&lat=";
                        Constant.SHAIXUANRESULT = SHAIXUANRESULT;
                        shaiXuanLianJieIntent.putExtra("URL",url);
                        // This screen finishes and the listing opens as a new H5WebActivity. The
                        // result set above still reaches this screen's caller.
                        finish();
                        startActivity(shaiXuanLianJieIntent);

                        break;
                    case "SxExit1": //筛选页面返回
                        finish();
                        break;
                    case "SxExit2":  //筛选页面点击清除筛选按钮
                        finish();
                        break;
                    case "SxExit":  //筛选页面点击重置
                        finish();
                        break;
                    case "skipUrlDetailedHousing": //首页地图点击了房源跳转到房型选择页面

                        // The payload is the listing id handed to CommonUtil to build the
                        // room-type screen intent. Finishing afterward leaves only the room-type
                        // screen on top of the caller.
                        startActivity(CommonUtil.getHostelJumpingIntent(null, H5WebActivity.this.mContext,str));
                        //调到房型的时候杀死当前页面
                        finish();
                       break;
                    case "returnTime" :
                        //返回时间页面
                        ReturnTimeBean returnTimeBean = new Gson().fromJson(str, ReturnTimeBean.class);
                        // Saves the range as "start至end". For example, start "S" and end "E" give
                        // "S至E". The same string goes into Constant.STARTANDENDTIME, and getData
                        // goes into Constant.DATE.
                        SharedPreferencesHelper.setStringValue(H5WebActivity.this,"returnTime",returnTimeBean.getStartTime()+"至"+returnTimeBean.getEndTime());
                        Constant.DATE = returnTimeBean.getData();
                        Constant.START_DATE = returnTimeBean.getStartTime();
                        Constant.END_DATE = returnTimeBean.getEndTime();
                        Constant.STARTANDENDTIME = returnTimeBean.getStartTime()+"至"+returnTimeBean.getEndTime();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("returnTimeBean",returnTimeBean);
                        setResult(RESULT_OK,new Intent().putExtras(bundle2));
                        //关闭时间选择页面
                        finish();
                        break;
                    case "returnRenshuData" :
                        //返回人数页面
                        ReturnRenshuDataBean returnRenshuDataBean = new Gson().fromJson(str, ReturnRenshuDataBean.class);
                        // getRenshu sums the guest counts, sets the result and finishes this
                        // screen.
                        getRenshu(returnRenshuDataBean);
                        //关闭人数页面
                        finish();
                        break;
                    case "approveReturn": //实名认证
                        //关闭实名认证页面         关闭实名认证成功页面
                        finish();
                        break;
                    case "userReviewsReture": //点评发表成功
                        //关闭发表页面
                        finish();
                        break;
                    case "TravelListReturn": //旅游列表页页面点击了按钮     并且当成是重置功能
                        finish();
                        break;
                    case "ensureReturn": //旅游列表页页面点击了按钮     并且当成是重置功能
                        finish();
                        break;
                    case "gsReturn"://物件发布页面返回按钮
                        finish();
                        break;
                    case "contactWeBut": //联系我们页面拨号功能
                        // The payload is trimmed before it becomes the tel: URI. ACTION_DIAL only
                        // opens the dialer with the number filled in and places no call.
                        String mobile = str.trim();
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        break;
                    // Logout clears the static token and every stored preference, then closes all
                    // activities before opening MainActivity. Because of that order, the new
                    // MainActivity is not closed by finishAllActivity.
                    case "exitApp": //退出登录
                        //初始化数据
                        Constant.Token="";

                       SharedPreferencesHelper.clearData(H5WebActivity.this);
                         //推出所有的Activity
                        AppManager.getAppManager().finishAllActivity();
                        //让融云断开连接
                        Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

                        Intent intent = new Intent(H5WebActivity.this, MainActivity.class);
                        startActivity(intent);
                        break;

                    case "skipUrlOrder": //点了产品介绍跳转到我的旅程
                        // Loads the ongoing-journey page in this same web view instead of opening
                        // a new screen.
                        mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/journey/underway?u_type=0");
                        break;

                    case "jd_details_return":  //旅程指定旅游
                        //界面回到详情页
                        finish();
                        break;
                    case "wishList"://旅程创建旅游的许愿单
                        //返回到创建旅游页面
                        finish();
                        break;
                    case "addHoustReturn"://物件发布页面返回按钮
                        //上一张页面
                        finish();
                        break;
                    case "DetailedHousingSkip"://房源选择   点了房屋详情页
                        startActivity(CommonUtil.getHostelJumpingIntent(null, H5WebActivity.this.mContext,str));
                        //调到房型的时候杀死当前页面
                        finish();
                        break;
                    case "shipstoryDetails":
                        // The payload is used as the story id in the story-details address.
                        mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/storyDetails?id="+str);
                        break;
                    case "notification":   //消息通知
                        // The stored u_type is the opposite of the payload. A payload of "0"
                        // stores "1", and any other payload stores "0".
                        if (str.equals("0")){
                            SharedPreferencesHelper.setStringValue(H5WebActivity.this,"u_type","1");
                        }else {
                            SharedPreferencesHelper.setStringValue(H5WebActivity.this,"u_type","0");

                        }
                        break;
                    case "mapTiaozhuan"://  地图  --->    地图详情
                        // The payload is appended to the map route as it stands, so the page must
                        // send any query part itself, such as a leading "?".
                        String tiaousrl = "http://a.tripapp.example/#/map"+str;
                        mAgentWeb.getLoader().loadUrl(tiaousrl);
                        break;
                    case "mapReturnBut"://  地图  返回
                        finish();
                        break;
                    case "houseDetailsLocation"://  房源详情
                        // As with the map route, the payload is appended to the listing-details
                        // route unchanged and loads in this web view.
                        String mapurl = "http://a.tripapp.example/#/DetailedHousing"+str;
                        mAgentWeb.getLoader().loadUrl(mapurl);
                        break;
                    case "DetailedHousingReturn"://详情页面 返回按钮
                        finish();
                        break;
                    case "houseTypeReturnBut"://房型页面返回按钮
                        finish();
                        break;

                    case "Login_setToken"://登陆页面返回
                        finish();

                        break;
                    case "clearCache": //清除缓存
                        // After the cache is cleared, the new total size is passed to the page's
                        // clearCok function so it can show it. If anything throws, the stack trace
                        // is printed and the page is not told.
                        try {
                            DataCleanManager.clearAllCache(H5WebActivity.this);
                            String totalCacheSize = DataCleanManager.getTotalCacheSize(H5WebActivity.this);
                            mAgentWeb.getJsEntraceAccess().quickCallJs("clearCok",totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "searchStoryReturn"://故事搜索页面返回按钮
                        finish();
                        break;
                    case "bannerReturn"://详情页面 返回按钮
                        finish();
                        break;
                    case "AnnounceListReturn": //公告列表页面返回登陆
                        finish();
                        break;
                    case "FlDetails": //分类详情  里面有 分类的，有故事的，有跳转房型的
                        // The payload's type chooses the screen. Type 1 opens an introduction,
                        // type 2 opens a story in a new H5WebActivity, and type 3 opens the
                        // room-type screen. Any other type starts intent2 as built below, with no
                        // URL extra. This screen closes afterward in every case.
                        FlDetailsBean  flDetailsBean =  new Gson().fromJson(str,FlDetailsBean.class);
                        String  id=  flDetailsBean.getId();
                        int   flType = flDetailsBean.getType();
                        Intent intent2 = new Intent(H5WebActivity.this.mContext, H5WebActivity.class);
                        switch (flType){
                            case 1:
                                // The intent CommonUtil returns replaces intent2, so whatever it
                                // sets is what gets started.
                                intent2 = CommonUtil.getIntroductionJumpingIntent(intent2, H5WebActivity.this.mContext, id);
                                break;
                            case 2:
                                String str1    =    "http://a.tripapp.example/#/storyDetails?id="+id;
                                intent2.putExtra("URL",str1);
                                break;
                            case 3:
                                intent2 = CommonUtil.getHostelJumpingIntent(intent2, H5WebActivity.this.mContext, id);
                                break;

                        }
                        startActivity(intent2);
                        finish();
                        break;
                    case "creatCateDone":  //用户旅程创建旅游
                        //创建成功的时候关闭这个界面
                        finish();
                        break;
                    case "creatCateBack":  //用户旅程创建旅游
                        finish();
                        break;
                    case "writeStoriesReturn":  //故事亲子活动创建没填资料按了返回按钮
                        finish();
                        break;
                    case "addStoryYes":  //故事亲子活动创建填了资料成功
                        //创建成功的时候关闭这个界面
                        finish();
                        break;
                    case "addHouseYes":  //物件发布成功
                        //创建成功的时候关闭这个界面
                        finish();
                        break;
                    case "houseShowReturn":  //点击了btn返回
                        finish();
                        break;

                    case "boundReturn":  //点击了btn返回
                        finish();
                        break;
                    case "setPasswordReturn":  //点击了btn返回
                        finish();
                        break;

                    // A new password makes the saved session invalid. The stored token and u_id
                    // are blanked and app_state is set to false, then every activity is closed and
                    // the login screen is opened in their place.
                    case "setPasswordReturnOk":  //密码设置成功，清除登录信息后重新登录

                        SharedPreferencesHelper.setStringValue(H5WebActivity.this,"Token","");
                        SharedPreferencesHelper.setStringValue(H5WebActivity.this,"u_id","");

                        SharedPreferencesHelper.setBooleanValue(H5WebActivity.this, "app_state", false);
                        //推出所有的Activity
                        AppManager.getAppManager().finishAllActivity();

                        Intent intent3 = new Intent(H5WebActivity.this, LoginActivity.class);
                        startActivity(intent3);

                        break;

                    case "TBCReturn":  //   页面返回按钮
                        finish();
                        break;
                    // The payload names the platform: "qq", "wx" or "sina". Each successful login
                    // sends an identifier and a platform code to the presenter's getQQBean, using
                    // "1" for QQ, "2" for WeChat and "3" for Weibo. The session then comes back
                    // through setQQBean.
                    case "threeLogin": //三方登陆


                        switch (str) {
                            case "qq":
                                AuthLogin.login("QQ", H5WebActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String token, String s1, String s2, String res, String userId) {
                                      Logg.e("AuthLogin--->"+token+"  -->platform"+s2);

                                      // For QQ the SDK token is sent as the identifier.
                                      mPresenter.getQQBean(token,s2,"1");
                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare userInfoShare) {
                                        Logg.e("AuthLogin" + userInfoShare);
                                        return false;
                                    }
                                });
                                break;
                            case "wx":
                                AuthLogin.login(Wechat.NAME, H5WebActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String token, String s1, String platform, String res, String openid) {
                                        Logg.e("AuthLogin" + platform+ "  -->HashMapuserId-->"+res + "  openid-->" +openid);
                                        Logg.e("wwwwwww-oo-1-->" + s1);
                                        Logg.e("wwwwwww-oo-2-->" + platform);
                                        Logg.e("wwwwwww-oo-3-->" + res);
                                        Logg.e("wwwwwww-oo-4-->" + res);
                                        // For WeChat the openid, not the token, is sent as the
                                        // identifier.
                                        mPresenter.getQQBean(openid,platform,"2");

                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare userInfoShare) {

                                        return false;
                                    }
                                });
                                break;
                            case "sina":
                                // Weibo login needs the client app installed. Without it a toast
                                // is shown and the return leaves getSucceed entirely.
                                if (!HaveWeiBo.isWeiboInstalled(H5WebActivity.this)){
                                    ToastUtils.showToast(H5WebActivity.this,"请安装新浪微博客户端");
                                    return;
                                }
                                // Both the Huawei branch and the other branch send res and
                                // platform with code "3" to the presenter.
                                if (HaveWeiBo.isHUAWEI()){
                                    AuthLogin.login(SinaWeibo.NAME, H5WebActivity.this, new OnLoginListener() {
                                        @Override
                                        public boolean onLogin(String token, String s1, String platform, String res, String userId) {
                                            Logg.e("weibologin--->"+platform +"  -->HashMap"+res+"--->userId"+ userId);
                                            mPresenter.getQQBean(res,platform,"3");
                                            return false;
                                        }

                                        @Override
                                        public boolean onRegister(UserInfoShare userInfoShare) {
                                            return false;
                                        }
                                    });
                                }else {
                                    AuthLogin.login(SinaWeibo.NAME, H5WebActivity.this, new OnLoginListener() {
                                        @Override
                                        public boolean onLogin(String token, String s1, String platform, String res, String userId) {
                                            Logg.e("weibologin--->"+platform +"  -->HashMap"+res+"--->userId"+ userId);
                                            mPresenter.getQQBean(res,platform,"3");
                                            return false;
                                        }

                                        @Override
                                        public boolean onRegister(UserInfoShare userInfoShare) {
                                            return false;
                                        }
                                    });
                                }

                                break;
                        }

                        break;

                    // Binds a third-party account to the user who is logged in now. The same
                    // platform choice is made as for login, but the SDK identifier goes to
                    // auth_bound together with Constant.Token. The outcome returns through the
                    // auth_bound view callback and then through handler.
                    case "boundStatus": //三方账号的绑定  登陆的方法
                        switch (str) {
                            case "qq":
                                AuthLogin.login(QQ.NAME, H5WebActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String token, String s1, String platform, String res, String userId) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run () {
                                                // The presenter call runs on a new thread. Its
                                                // result is passed to the UI thread by posting
                                                // message 100 to handler.
                                                mPresenter.auth_bound(token,platform,"1",Constant.Token,H5WebActivity.this);
                                            }
                                        }).start();
                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare userInfoShare) {
                                        return false;
                                    }
                                });
                                break;
                            case "wx":
                                AuthLogin.login(Wechat.NAME, H5WebActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String platName, String s1, String platForm, String res, String openid) {

                                        new Thread(new Runnable() {
                                            @Override
                                            public void run () {
                                                mPresenter.auth_bound(openid,platForm,"2",Constant.Token,H5WebActivity.this);
                                            }
                                        }).start();

                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare userInfoShare) {

                                        return false;
                                    }
                                });
                                break;
                            case "sina":
                                if (!HaveWeiBo.isWeiboInstalled(H5WebActivity.this)){
                                    ToastUtils.showToast(H5WebActivity.this,"请安装新浪微博客户端");
                                    return;
                                }
                                if (HaveWeiBo.isHUAWEI()){
                                    AuthLogin.login(SinaWeibo.NAME, H5WebActivity.this, new OnLoginListener() {
                                        @Override
                                        public boolean onLogin(String token, String s1, String platform, String res, String userId) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run () {
                                                    // As in the login flow, Weibo binding sends res as
                                                    // the identifier with code "3".
                                                    mPresenter.auth_bound(res,platform,"3", Constant.Token,H5WebActivity.this);
                                                }
                                            }).start();

                                            return false;
                                        }

                                        @Override
                                        public boolean onRegister(UserInfoShare userInfoShare) {
                                            return false;
                                        }
                                    });
                                }else {
                                    AuthLogin.login(SinaWeibo.NAME, H5WebActivity.this, new OnLoginListener() {
                                        @Override
                                        public boolean onLogin(String token, String s1, String platform, String res, String userId) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run () {
                                                    mPresenter.auth_bound(res,platform,"3", Constant.Token,H5WebActivity.this);
                                                }
                                            }).start();
                                            return false;
                                        }

                                        @Override
                                        public boolean onRegister(UserInfoShare userInfoShare) {
                                            return false;
                                        }
                                    });
                                }
                                break;
                        }
                        break;
                    case "loginReturn":
                        // When the page's token differs from the stored one, app_state is set to
                        // false before the new token is saved. For example, stored "A" and page
                        // "B" give app_state false and then a stored token of "B".
                        LoginStatusAndroidBean loginStatusAndroidBean = new Gson().fromJson(str, LoginStatusAndroidBean.class);
                        if (!loginStatusAndroidBean.getToken().equals(SharedPreferencesHelper.getToken(H5WebActivity.this))){
                            //token与本地保存的不一致时修改登录状态
                            SharedPreferencesHelper.setBooleanValue(H5WebActivity.this, "app_state",false);
                             }
                        SharedPreferencesHelper.setStringValue(H5WebActivity.this, "u_id",loginStatusAndroidBean.getU_id());
                        SharedPreferencesHelper.setToken(H5WebActivity.this,loginStatusAndroidBean.getToken());
                        Constant.Token = loginStatusAndroidBean.getToken();
                        finish();

                        break;

                    case "loginStatus":
                        // Same steps as loginReturn: the login state is reset on a token change,
                        // then u_id and the token are saved and this screen closes.
                        LoginStatusAndroidBean loginStatusAndroidBean2 = new Gson().fromJson(str, LoginStatusAndroidBean.class);
                        if (!loginStatusAndroidBean2.getToken().equals(SharedPreferencesHelper.getToken(H5WebActivity.this))){
                            //token与本地保存的不一致时修改登录状态
                            SharedPreferencesHelper.setBooleanValue(H5WebActivity.this, "app_state",false);
                        }
                        SharedPreferencesHelper.setStringValue(H5WebActivity.this, "u_id",loginStatusAndroidBean2.getU_id());
                        SharedPreferencesHelper.setToken(H5WebActivity.this,loginStatusAndroidBean2.getToken());
                        Constant.Token = loginStatusAndroidBean2.getToken();
                        finish();

                        break;

                    case "touchUser":  //和用户联系
                        TouchUserBean touchUserBean =  new Gson().fromJson(str,TouchUserBean.class);
                        // Opens a RongIM private chat with the uid from the payload. The username
                        // is passed as the conversation title.
                        RongIM.getInstance().startPrivateChat(H5WebActivity.this,touchUserBean.getUid(),touchUserBean.getUsername());
                        break;

                    case "shareThree":   //分享
                        ShareThreeBean  shareThreeBean = new Gson().fromJson(str,ShareThreeBean.class);
                        // The payload carries only a path, so the site host is added in front of
                        // it. The result becomes the invitation link shared by getShare1.
                        String imgUrl    =       "http://a.tripapp.example"+shareThreeBean.getUrl();

                        getShare1(imgUrl);

                        break;
                    //故事和项目
                    case "showDetailsReturn":
                        ShowDetailsReturnBean showDetailsReturnBean = new Gson().fromJson(str,ShowDetailsReturnBean.class);
                        // Type 1 loads the story in this same web view. Type 2 replaces this
                        // screen with an introduction screen. Any other type does nothing.
                        if (showDetailsReturnBean.getType()==1){
                            mAgentWeb.getLoader().loadUrl("http://a.tripapp.example/#/storyDetails?id="+showDetailsReturnBean.getId());
                        }else if (showDetailsReturnBean.getType()==2){
                            Intent intent4 = new Intent(H5WebActivity.this, H5WebActivity.class);
                            intent4 = CommonUtil.getIntroductionJumpingIntent(intent4, H5WebActivity.this.mContext,showDetailsReturnBean.getId());
                            finish();
                            startActivity(intent4);
                        }

                        break;

                    case "DetailedHousingShare":  //分享详情
                        DetailedHousingShareBean detailedHousingShareBean =  new Gson().fromJson(str,DetailedHousingShareBean.class);
                        // The share link is the server's WeChat share page for this listing id.
                        // The picture path is made absolute on the same API host.
                        String share = "http://api.tripapp.example/user/house/WxShare?id="+detailedHousingShareBean.getH_id();
                        String text1 = detailedHousingShareBean.getContent();
                        String logo1 = detailedHousingShareBean.getPic();
                        String logo2 = "http://api.tripapp.example"+logo1;
                        String title = detailedHousingShareBean.getTitle();
                        getShare(share,text1,logo2,title);

                        break;


                    case "mobileSetData":  //详情页面拨号
                        String mobile1 = str.trim();
                        Intent intent5 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile1));
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent5);
                        break;

                    case "getHouseId":  //首页旅程跳转的房型
                        startActivity(CommonUtil.getHostelJumpingIntent(null, H5WebActivity.this.mContext,str));
                        //调到房型的时候杀死当前页面
                        finish();
                        break;

                    case "createBalanceOrders"://  终点 产品介绍点击充值
                        CreateBalanceOrdersBean createBalanceOrdersBean = new Gson().fromJson(str, CreateBalanceOrdersBean.class);
                        // Two separate checks on the pay type: "alipay" asks the presenter for a
                        // signed Alipay order and "wxpay" asks for WeChat Pay parameters. Any
                        // other type does nothing. The results arrive at setFileImportBean or
                        // setWxPayBean.
                        if (createBalanceOrdersBean.getType().equals("alipay")) {
                            // The money value here is not a string, so String.valueOf converts it
                            // before it goes to the presenter.
                            mPresenter.getFileImportBean(createBalanceOrdersBean.getOrder(), String.valueOf(createBalanceOrdersBean.getMoney()),createBalanceOrdersBean.getType());
                        }
                        if (createBalanceOrdersBean.getType().equals("wxpay")) {
                            mPresenter.getWxPayBean(createBalanceOrdersBean.getOrder(), String.valueOf(createBalanceOrdersBean.getMoney()));
                            Logg.e("订单号1" + createBalanceOrdersBean.getOrder());
                        }

                        break;

                    case "createHouseOrders": //提交订单 选择支付方式
                        CreateHouseOrdersBean createHouseOrdersBean = new Gson().fromJson(str, CreateHouseOrdersBean.class);
                        // Same split as the recharge order, but with the order number and money as
                        // this bean provides them.
                        if (createHouseOrdersBean.getType().equals("alipay")) {
                            mPresenter.getFileImportBean(createHouseOrdersBean.getOrder_no(), createHouseOrdersBean.getMoney(),createHouseOrdersBean.getType());
                        } else if (createHouseOrdersBean.getType().equals("wxpay")) {
                            mPresenter.getWxPayBean(createHouseOrdersBean.getOrder_no(), createHouseOrdersBean.getMoney());
                        }

                        break;


                }
            }
            // Opens the ShareSDK share panel for one listing. The same link is used as the title
            // link, the execute link, the content link and the site link, and the picture and text
            // come from the page.
            private void getShare(String share,String text,String logo2,String title) {

                OnekeyShare oks = new OnekeyShare();

                // Makes platform authorization use a web page instead of an installed client.
                oks.disableSSOWhenAuthorize();

// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用，否则可以不提供
                oks.setTitle(title);
// titleUrl是标题的网络链接，QQ和QQ空间等使用
                oks.setTitleUrl(share);
                oks.setExecuteUrl(share);
// text是分享文本，所有平台都需要这个字段
                oks.setText(text);
                oks.setImageUrl(logo2);//此处可传网络图片路径
                // url在微信、微博，Facebook等平台中使用
                oks.setUrl(share);
// site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl(share);
// 启动分享GUI
                oks.show(H5WebActivity.this);
            }

            // Opens the share panel for the fixed invitation message and logo. Only the link
            // changes from one call to the next.
            private void getShare1(String share) {

                OnekeyShare oks = new OnekeyShare();

                oks.disableSSOWhenAuthorize();

// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用，否则可以不提供
                oks.setTitle("邀请您加入游自由");
// titleUrl是标题的网络链接，QQ和QQ空间等使用
                oks.setTitleUrl(share);
                oks.setExecuteUrl(share);
// text是分享文本，所有平台都需要这个字段
                oks.setText("快来加入我的游自由吧");
                oks.setImageUrl("http://api.tripapp.example/source/logo_512.png");//此处可传网络图片路径
                // url在微信、微博，Facebook等平台中使用
                oks.setUrl(share);
// site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl(share);
// 启动分享GUI
                oks.show(H5WebActivity.this);
            }

            // Handles commands the page sends without a payload. Every listed type closes this
            // screen, and unlisted types are ignored. "AnnounceListReturn" is also handled in
            // getSucceed, so it closes the screen with or without a payload.
            @Override
            public void getNullSucceed (String type) {
                Logg.e("----------" + type);
                switch (type) {
                    case "SxExit3": //筛选页面点击重置
                        finish();
                        break;
                    case "ReturnButQb":
                        finish();
                        break;
                    case "ReturnButDd":
                        finish();
                        break;
                    case "spatialPublishingReturn": //空间发布页面的返回按钮
                        finish();
                        break;
                    case "sz_return": //设置页面点击了返回按钮
                        finish();
                        break;
                    case "sz_returns": //设置页面---->公告信息  和清除缓存点了返回按钮
                        finish();
                        break;
                    case "insetallReturn": //用户信息页面返回按钮
                        finish();
                        break;
                    case "feedbackReturn":
                        finish();
                        break;
                    case "AnnounceListReturn": //公告列表页面返回按钮
                        finish();
                        break;
                    case "CertificationLandlordReturn":
                        finish();
                        break;
                    case "fenleixiangxiReturn": // 分类详情返回
                        finish();
                        break;

                }
            }
        }));

    }

    /**
     * Adds up the counts of whichever of the three guest groups the page sent. The seven checks
     * below cover each mix of present groups and exclude one another, so at most one branch runs.
     * For example, num1 = 2, num2 = null and num3 = 1 match only the "1 && 3" branch, giving a sum
     * of 3 that is stored as "3".
     */
    private void getRenshu (ReturnRenshuDataBean returnRenshuDataBean) {
        Bundle bundle = new Bundle();
        //判断返回来全部是否不为空，
        if (returnRenshuDataBean.getNum1() != null && returnRenshuDataBean.getNum2() != null && returnRenshuDataBean.getNum3() != null) {
            // When all three groups are present, all three counts are added. The sum is written to
            // preferences, to Constant.H_ALLPEOS and to the result bundle.
            int sum = returnRenshuDataBean.getNum1().getNum() + returnRenshuDataBean.getNum2().getNum() + returnRenshuDataBean.getNum3().getNum();
            Logg.e("sum:" + sum);

            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            bundle.putString("sum", "" + sum);
        }
        //1 & 2
        if (returnRenshuDataBean.getNum1() != null && returnRenshuDataBean.getNum2() != null && returnRenshuDataBean.getNum3() == null) {
            int sum = returnRenshuDataBean.getNum1().getNum() + returnRenshuDataBean.getNum2().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }
        //1 && 3
        if (returnRenshuDataBean.getNum1() != null && returnRenshuDataBean.getNum3() != null && returnRenshuDataBean.getNum2() == null) {
            int sum = returnRenshuDataBean.getNum1().getNum() + returnRenshuDataBean.getNum3().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }
        //2&3
        if (returnRenshuDataBean.getNum2() != null && returnRenshuDataBean.getNum3() != null && returnRenshuDataBean.getNum1() == null) {
            int sum = returnRenshuDataBean.getNum2().getNum() + returnRenshuDataBean.getNum3().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }
        //只有1
        if (returnRenshuDataBean.getNum1() != null && returnRenshuDataBean.getNum2() == null && returnRenshuDataBean.getNum3() == null) {
            // With only one group present, that group's count is the total.
            int sum = returnRenshuDataBean.getNum1().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }
        //只有2
        if (returnRenshuDataBean.getNum2() != null && returnRenshuDataBean.getNum1() == null && returnRenshuDataBean.getNum3() == null) {
            int sum = returnRenshuDataBean.getNum2().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }
        //只有3
        if (returnRenshuDataBean.getNum3() != null && returnRenshuDataBean.getNum1() == null && returnRenshuDataBean.getNum2() == null) {
            int sum = returnRenshuDataBean.getNum3().getNum();
            Logg.e("sum:" + sum);
            Constant.H_ALLPEOS = String.valueOf(sum);
            SharedPreferencesHelper.setStringValue(H5WebActivity.this, "returnRenshuData", "" + sum);
            bundle.putString("sum", "" + sum);
        }

        // When all three groups are null, no branch runs. The caller still gets RESULT_OK with an
        // empty bundle, and preferences and Constant keep their earlier values.
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public String getUrl () {

        // Returns the address taken from the "URL" extra in onCreate, or null if the intent had
        // none.
        return url;
    }

    /**
     * Receives the signed Alipay order string from the presenter, in getData, and runs the
     * payment.
     */
    @Override
    public void setFileImportBean (final FileImportBean fileImportBean) {

//支付宝支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run () {
                PayTask alipay = new PayTask(H5WebActivity.this);
                // payV2 shows the Alipay screen and blocks until the user is done, which is why it
                // runs on its own thread. The true argument asks it to show a loading indicator.
                Map<String, String> result = alipay.payV2(fileImportBean.getData(), true);

               Message  message = new Message();
               message.what = SDK_PAY_FLAG;
               message.obj = result;
                // The result map goes to mHandler, which reads it on the main thread.
                mHandler.sendMessage(message);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setWxPayBean (WxPayBean wxPayBean) {
        Logg.e("wxPayBean---->"+wxPayBean.getData().getAppid()+"   "+wxPayBean.getData().getPartnerid()+"        "+wxPayBean.getData().getPrepayid()+"      "+wxPayBean.getData().getNoncestr()
        +"       "+String.valueOf(wxPayBean.getData().getTimestamp())+"     "+wxPayBean.getData().getSign());
        // The timestamp is turned into a string because the WeChat Pay request builder takes
        // string fields.
        wechatPay(wxPayBean.getData().getAppid(),wxPayBean.getData().getPartnerid(),wxPayBean.getData().getPrepayid(),wxPayBean.getData().getNoncestr(),
                String.valueOf(wxPayBean.getData().getTimestamp()),wxPayBean.getData().getSign());
    }



    /**
     * Reads the Alipay result on the main thread. "HandlerLeak" is suppressed because this
     * anonymous Handler keeps a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage (Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status code decides success or failure. resultInfo is read from the
                    // result but not used in this method.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Posting "ZFBOK" reaches the listener registered in initData, which
                        // reloads the journey or wallet page.
                        RxBus.$().post("ZFBOK",null);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(H5WebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(H5WebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // Passes every key to the base class without change, so the back-key behavior is whatever
        // BaseWebActivity does.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This contract callback does nothing. WeChat login in this screen goes through getQQBean and
     * setQQBean instead.
     */
    @Override
    public void setWeiXinBean (WeiXinBean weiXinBean) {

    }
/**
 * Builds the WeChat Pay request from the parameters the server signed and sends it on a new
 * thread. The payment result is delivered to WXPayEntryActivity, not to this method.
 */
private void wechatPay(final String  appid,final   String partnerid,final   String prepayid,final   String noncestr,final   String timestamp,final   String sign){
    Runnable payRunnable = new Runnable() {
        @Override
        public void run () {
            // 微信支付回调在 wxapi/WXPayEntryActivity 中
            WXPayEntryActivity.initArgs(false, null);
            WechatPayReq request = new WechatPayReq.Builder()
                    .with(H5WebActivity.this)
                    .setAppId(appid)
                    .setPartnerId(partnerid)
                    .setPrepayId(prepayid)
                    .setNonceStr(noncestr)
                    .setTimeStamp(timestamp)
                    .setSign(sign)
                    .create();
            WechatPayAPI.getInstance().sendPayReq(request);
        }
    };

    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
}
    /**
     * Completes a third-party login. The token and u_id from the server are saved, the token is
     * also sent to the page's Login_setToken function and to Constant.Token, and then this screen
     * closes.
     */
    @Override
    public void setQQBean (QQBean QQBean1) {
        Logg.e("AuthLogin-----token------->received");
        SharedPreferencesHelper.setToken(this, QQBean1.getData().getToken());
        SharedPreferencesHelper.setStringValue(this, "u_id", QQBean1.getData().getU_id());
        // The page is given the token before finish, while the web view is still alive.
        mAgentWeb.getJsEntraceAccess().quickCallJs("Login_setToken",QQBean1.getData().getToken());
        Constant.Token = QQBean1.getData().getToken();

        Logg.e("传给服务器token----->set");
        finish();
    }

    /**
     * Receives the binding result, possibly on the binding worker thread. It turns the server
     * message into "ok" or another marker and posts message 100 to handler, which shows the result
     * on the main thread.
     */
    @Override
    public void auth_bound (SanFangBangDingBean sanFangBangDingBean) {
        // Message.obtain takes a message from the shared pool. Both branches set obj before
        // sending, so handler never reads a null obj.
        Message  message =    Message.obtain();
        message.what = 100;
      if (sanFangBangDingBean.getMsg().equals("ok")){
          message.obj = "ok";
          handler.sendMessage(message);
          Logg.e("跳转页面1    "+sanFangBangDingBean.getMsg());
      }else {
          Logg.e("没绑定成功1   "+sanFangBangDingBean);
          message.obj = "fdsf";
          handler.sendMessage(message);
      }
    }

    @Override
    public Context getContext () {
        // Returns the activity itself as the context the presenter and contract ask for.
        return this;
    }



}
