/*
 * Starts a third-party login in one call: login creates a new LoginApi, sets the platform name and
 * the listener on it, then calls its login with the given context.
 */
package com.pribelio.youziyou.mobsdk;

import android.content.Context;

import com.pribelio.youziyou.mobsdk.login.LoginApi;
import com.pribelio.youziyou.mobsdk.login.OnLoginListener;

public class AuthLogin {


    public static void SinaWeiboAuthLogin(){

    }
    public static void login(String platform, Context context, final OnLoginListener listener) {

        LoginApi api = new LoginApi();
        //设置登陆的平台
        api.setPlatform(platform);
        api.setOnLoginListener(listener);
        api.login(context);
    }

    public static void QQAuthLogin(){

    }

    public static void WechatAuthLogin(){

    }
}
