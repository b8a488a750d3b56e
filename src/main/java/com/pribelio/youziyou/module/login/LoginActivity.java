/*
 * Hosts the web login page in an AgentWeb view and gives the page a JavaScript bridge named
 * "android". The page reports through it either a finished login or a request for third-party
 * login. A finished login arrives as user JSON. Its id and token are saved to shared preferences
 * and to the static Constant.Token, and then the activity closes. A third-party request starts
 * AuthLogin for Weibo, QQ or WeChat, and its callback passes the result to the presenter's
 * getQQBean. The presenter answers through setQQBean, which stores the token, hands it to the page
 * and finishes.
 */
package com.pribelio.youziyou.module.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.google.gson.Gson;
import com.pribelio.youziyou.base.BaseWebActivity;
import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.entity.UserInfoShare;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WxPayBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.mobsdk.AuthLogin;
import com.pribelio.youziyou.mobsdk.login.OnLoginListener;
import com.pribelio.youziyou.module.web.H5ActivityContract;
import com.pribelio.youziyou.module.web.H5ActivityModel;
import com.pribelio.youziyou.module.web.H5ActivityPresenter;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.HaveWeiBo;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;

public class LoginActivity extends BaseWebActivity<H5ActivityPresenter, H5ActivityModel> implements H5ActivityContract.View {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base activity's immersion bar for dark status-bar text and icons.
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        // Page scripts reach this object as "android"; every login report from the page enters
        // through getSucceed below.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JSToAndroidInterface(mAgentWeb, this, new JSToAndroidInterface.JsCallBack() {
            @Override
            public void getSucceed(String type, String payCode) {
                // payCode is either a third-party platform key or the user JSON of a finished login
                if (!TextUtils.isEmpty(payCode)) {
                    // Any non-empty value other than the three platform keys is taken as login
                    // JSON, which Gson maps onto UserBean.DataBean.
                    if (!payCode.equals("qq") && !payCode.equals("sina")&&!payCode.equals("wx")) {
                        UserBean.DataBean userBean = new Gson().fromJson(payCode, UserBean.DataBean.class);
                        // Marks app_state false and persists the user id and token. The token is
                        // also copied into the static Constant.Token, so later code can read it
                        // without going to preferences.
                        SharedPreferencesHelper.setBooleanValue(LoginActivity.this, "app_state", false);
                        SharedPreferencesHelper.setStringValue(LoginActivity.this, "u_id", userBean.getU_id());
                        SharedPreferencesHelper.setToken(LoginActivity.this, userBean.getToken());
                        Constant.Token=userBean.getToken();
                        // Finishing does not leave the method: the switch below still runs, but a
                        // JSON value matches no case and falls to default.
                        LoginActivity.this.finish();
                    }
                }
                // Each platform key starts AuthLogin for that platform, and the callback tags the
                // presenter call with a per-platform code: "3" for Weibo, "1" for QQ and "2" for
                // WeChat.
                switch (payCode) {
                    case "sina":
                        // Weibo login runs only when the Weibo client is installed; without it,
                        // only a toast is shown.
                        if (HaveWeiBo.isWeiboInstalled(LoginActivity.this)) {
                            // When HaveWeiBo.isHUAWEI is true, a toast is shown first. Login then
                            // starts with the literal platform name "SinaWeibo" instead of
                            // SinaWeibo.NAME.
                            if (HaveWeiBo.isHUAWEI()) {
                                ToastUtils.showToast(LoginActivity.this, "请打开浪微博客户端的关联启动权限");
                                AuthLogin.login("SinaWeibo", LoginActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String platform, String token, String userID, String userInfo, String uid) {
                                        Logg.e("AuthLogin--->" + userID + "  -->HashMap" + userInfo);
                                        // For Weibo the first getQQBean argument is userInfo; QQ
                                        // passes platform and WeChat passes uid, so the presenter
                                        // receives a different field for each platform.
                                        mPresenter.getQQBean(userInfo,userID,"3");
                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare info) {
                                        Logg.e("AuthLogin" + info);
                                        return false;
                                    }
                                });
                            } else {
                                AuthLogin.login(SinaWeibo.NAME, LoginActivity.this, new OnLoginListener() {
                                    @Override
                                    public boolean onLogin(String platform, String token, String userID, String userInfo, String uid) {
                                        Logg.e("weibologin--->" + userID + "  -->HashMap" + userInfo+"--->userId"+uid);
                                        mPresenter.getQQBean(userInfo,userID,"3");
                                        return false;
                                    }

                                    @Override
                                    public boolean onRegister(UserInfoShare info) {
                                        return false;
                                    }
                                });
                            }

                        } else {
                            ToastUtils.showToast(LoginActivity.this, "请安装新浪微博客户端");
                        }
                        break;
                    case "qq":
                        AuthLogin.login("QQ", LoginActivity.this, new OnLoginListener() {
                            @Override
                            public boolean onLogin(String platform, String token, String userID, String userInfo, String uid) {
                                Logg.e("AuthLogin--->" + userID + "  -->HashMap" + platform);
                                // QQ sends the platform string as the first argument, with code
                                // "1".
                                mPresenter.getQQBean(platform,userID,"1");
                                return false;
                            }

                            @Override
                            public boolean onRegister(UserInfoShare info) {
                                Logg.e("AuthLogin" + info);
                                return false;
                            }
                        });
                        break;
                    case "wx":
                        Logg.e("微信开始调用--->" + payCode);
                        AuthLogin.login("Wechat", LoginActivity.this, new OnLoginListener() {
                            @Override
                            public boolean onLogin(String platform, String token, String userID, String userInfo, String uid) {
                                Logg.e("AuthLogin" + userID + "  -->HashMap" + userInfo);
                                Logg.e("wwwwwww-oo-1-->" + token);
                                Logg.e("wwwwwww-oo-2-->" + userID);
                                Logg.e("wwwwwww-oo-3-->" + userInfo);
                                Logg.e("wwwwwww-oo-4-->" + uid);
                                // WeChat sends uid as the first argument, with code "2".
                                mPresenter.getQQBean(uid,userID,"2");
                                return false;
                            }

                            @Override
                            public boolean onRegister(UserInfoShare info) {
                                Logg.e("AuthLogin" + info);
                                return false;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void getNullSucceed(String type) {

            }


        }));

    }

    @Override
    public String getUrl() {
        // Loads the app's welcome-page route when the web view opens.
        return "http://app.example/#/welcomePage";
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setQQBean(QQBean qqBean) {
        // Stores the token and user id returned by the presenter, the same way the JSON path does.
        SharedPreferencesHelper.setToken(LoginActivity.this, qqBean.getData().getToken());
        SharedPreferencesHelper.setStringValue(LoginActivity.this, "u_id", qqBean.getData().getU_id());
        Constant.Token=qqBean.getData().getToken();
        // Calls the page's Login_setToken function with the token before finishing, so the web
        // side gets the new token while the view still exists.
        mAgentWeb.getJsEntraceAccess().quickCallJs("Login_setToken",qqBean.getData().getToken());
        LoginActivity.this.finish();
    }

    /**
     * The remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void setWxPayBean(WxPayBean wxPayBean) {

    }

    @Override
    public void setWeiXinBean(WeiXinBean weiXinBean) {

    }

    @Override
    public void auth_bound(SanFangBangDingBean SanFangBangDingBean) {

    }

    @Override
    public void setFileImportBean(FileImportBean fileImportBean) {

    }
}
