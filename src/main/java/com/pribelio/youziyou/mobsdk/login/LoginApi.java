/*
 * Runs a ShareSDK sign-in and delivers the outcome on the main thread. login initializes MobSDK
 * when needed, looks up the Platform by name, attaches a PlatformActionListener and calls
 * showUser. The listener turns each user-info callback into a Message posted to a Handler bound to
 * the main Looper. handleMessage, the Handler's callback, unpacks a success into
 * OnLoginListener.onLogin and shows a Toast on error or cancel. setPlatform and setOnLoginListener
 * must be called before login; with no platform set, login returns at once.
 */
package com.pribelio.youziyou.mobsdk.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.MobApplication;
import com.mob.MobSDK;
import com.pribelio.youziyou.utils.Logg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginApi implements Handler.Callback {

    /**
     * Application context saved by login; handleMessage uses it for its Toasts.
     */
    private Context context;
    /**
     * Message codes shared by the listener callbacks and the switch in handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    private String platform;
    private OnLoginListener loginListener;
    private Handler handler;
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public LoginApi() {
        // The main Looper makes handleMessage run on the UI thread whichever thread sends the
        // message.
        handler = new Handler(Looper.getMainLooper(), this);
    }


    public void login(Context context) {

        // Stored before the platform check, so it is set even when login returns early.
        this.context = context.getApplicationContext();
        if (platform == null){
            return;
        }

        final Context c = context;
        // Only a context that is itself a MobApplication skips the explicit MobSDK.init call.
        if(!(c instanceof MobApplication)) {
            //SDK没有初始化的情况下先初始化SDK
            MobSDK.init(context.getApplicationContext());
        }

        Platform plat = ShareSDK.getPlatform(platform);
        Logg.e("platform-->1"+platform);
        // An unknown platform name yields null; login then returns silently and the listener is
        // never called.
        if (plat == null) {
            return;
        }

        // When no valid authorization is stored, SSOSetting is given false before the user is
        // shown.
        if(!plat.isAuthValid()) {
            // 如果用户没有授权，要重新进行登陆时需要用到此段代码。
            boolean SSOSetting = false;
            plat.SSOSetting(SSOSetting);
        }


        // 设置自己的用户登陆监听的回调函数后执行登陆操作
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete (Platform platform, int action, HashMap<String, Object> res) {
                Logg.e("platform-->4"+LoginApi.this.platform);
                // 回调函数
                if(action == Platform.ACTION_USER_INFOR) {

                    // 成功获取到用户信息后发送消息也UI线程
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = action;
                    platform.getDb().getUserId();
                    String token = platform.getDb().getToken();
                    Logg.e("platform"+platform.getDb().getUserId());
                    // The array order is name, result map, token; handleMessage reads indices 0, 1
                    // and 2 in that order, so both sides must change together.
                    msg.obj = new Object[]{platform.getName(), res,token};
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Logg.e("platform-->5"+LoginApi.this.platform);
                // 错误时发送消息给UI线程
                if(action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    // The Throwable itself is the payload; MSG_AUTH_ERROR casts it back.
                    msg.obj = t;
                    handler.sendMessage(msg);
                }
                // The stack trace is printed for every action, not only user-info ones.
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logg.e("platform-->6"+LoginApi.this.platform);
                // 取消是发送消息给UI线程
                if(action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = platform;
                    handler.sendMessage(msg);
                }
            }
        });

        // 获取用户登陆信息数据
        plat.showUser(null);
        Logg.e("platform-->3"+platform);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case MSG_AUTH_COMPLETE: {
                Object[] objs = (Object[]) msg.obj;
                // 成功回调函数
                String platform = (String) objs[0];
                int action = msg.arg1;
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                // openid is the value under "unionid", and it is null when that key is absent.
                String openid = (String)res.get("unionid");

                String userID = null;
                if (res.containsKey("id")) {
                    // String.valueOf turns a numeric id into text; userID stays null when the map
                    // has no "id".
                    userID = String.valueOf(res.get("id"));
                }

                // Despite its name, userName holds the whole result map rendered by hashMapToJson.
                String userName = hashMapToJson(res);
                String token = (String)objs[2];

                Logg.e("openid---->"+userName);

                // 调用自己的处理方法
                loginListener.onLogin(token, platform, userName, userID, openid);
            }
            break;
            case MSG_AUTH_ERROR: {
                // 错误回调函数
                Throwable t = (Throwable) msg.obj;
                String text = "caught error: " + t.getMessage();
                Logg.e("caught error: " + t.getMessage());
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                // 在后台打印错误信息
                t.printStackTrace();

            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(context, "canceled", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well, and on a plain Handler
        // that method does nothing.
        return false;
    }

    /**
     * Builds a JSON-like object in which every value is quoted as its string form. For example,
     * a=1 and b=x give {"a":"1","b":"x"}, in the map's iteration order. For an empty map there is
     * no comma, so lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String hashMapToJson(HashMap map) {
        String string = "{";
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry pairs = (Map.Entry) it.next();
            string += "\"" + pairs.getKey() + "\":";
            string += "\"" + pairs.getValue() + "\",";
        }
        // Removes the comma after the last pair and closes the brace.
        string = string.substring(0, string.lastIndexOf(",")) + "}";
        return string;
    }


}
