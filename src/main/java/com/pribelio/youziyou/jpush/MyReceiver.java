/*
 * Receives JPush broadcasts and routes them by intent action. Registration and unknown actions are
 * only logged. An arrived notification has its JSON extras parsed and logged. A tapped
 * notification has its extras read for a "jump" code and an optional "url" path, which is turned
 * into an address under the fixed H5 base and checked with isOnHost. MainActivity then restarts in
 * a fresh task with that address in its "URL" extra, and when App reports the app is in the
 * foreground, AppManager first closes every open activity.
 */
package com.pribelio.youziyou.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pribelio.youziyou.App;
import com.pribelio.youziyou.AppManager;
import com.pribelio.youziyou.module.main.MainActivity;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;
    String taskId = "";
    String type = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is looked up only on the first broadcast this instance handles
        // and is reused after that.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");

        // Each action is compared with the constant on the left, so a null action falls through
        // every branch to the final log instead of throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {      //注册系统广播

            Log.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {   //自定义消息

            Log.d(TAG, "接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {    //接收推送

            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {   //点击通知

            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 点击通知
     */
    private void openNotification(Context context, Bundle bundle) {

        //获取extra(附加字段)
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // optString returns an empty string for a missing key, so a payload without "jump" matches
        // no branch below and nothing is started. If parsing the extras throws, the catch logs and
        // returns.
        try
        {
            //json格式
            JSONObject json = new JSONObject(extras);
            String jump = json.optString("jump");
            String url = json.optString("url");
            Log.i(TAG, "用户点击：" + jump + ":" + url + ":" + extras);

            if(jump.equals("101")){

                String target = "http://h5.example"+url;
                if (!isOnHost("http://h5.example", target)) {
                    return;
                }
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("URL",target);
                // NEW_TASK is needed because a receiver's context is not an activity, and
                // CLEAR_TASK drops any task already holding MainActivity so it starts alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tracked activities are finished only when the app is in the foreground, so the
                // visible screens close before MainActivity replaces them.
                if (App.isRunningForeground(context)) {
                    // 应用是前台运行状态
                    AppManager.getAppManager().finishAllActivity();
                }
                context.startActivity(intent);

            }

            // Codes 102 and 105 open fixed addresses and ignore url, so they need no host check.
            if(jump.equals("102")){

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("URL","http://h5.example");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                if (App.isRunningForeground(context)) {
                    // 应用是前台运行状态
                    AppManager.getAppManager().finishAllActivity();
                }
                context.startActivity(intent);

            }

            if(jump.equals("103")){

                String target = "http://h5.example"+url;
                if (!isOnHost("http://h5.example", target)) {
                    return;
                }
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("URL",target);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                if (App.isRunningForeground(context)) {
                    // 应用是前台运行状态
                    AppManager.getAppManager().finishAllActivity();
                }
                context.startActivity(intent);

            }

            if(jump.equals("104")){

                String target = "http://h5.example"+url;
                if (!isOnHost("http://h5.example", target)) {
                    return;
                }
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("URL",target);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                if (App.isRunningForeground(context)) {
                    // 应用是前台运行状态
                    AppManager.getAppManager().finishAllActivity();
                }
                context.startActivity(intent);

            }

            if(jump.equals("105")){

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("URL","http://h5.example/#/winmsd");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                if (App.isRunningForeground(context)) {
                    // 应用是前台运行状态
                    AppManager.getAppManager().finishAllActivity();
                }
                context.startActivity(intent);

            }

        } catch (Exception e) {
            Log.i(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }

    /**
     * Compares the encoded authority (user info, host and port) of both strings and refuses any
     * target containing a backslash, whatever its authority. A null base authority returns false,
     * and a null target authority fails the equals.
     */
    private static boolean isOnHost(String base, String target) {
        String baseAuthority = Uri.parse(base).getEncodedAuthority();
        String targetAuthority = Uri.parse(target).getEncodedAuthority();
        return baseAuthority != null && baseAuthority.equals(targetAuthority)
                && target.indexOf('\\') < 0;
    }

    // 透传
    private void processCustomMessage(Context context, Bundle bundle) {
    }

    //接收通知
    private void receivingNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i("TAG", "extras : " + extras);
        try {
            // The parsed type and id are only logged; no notification is built and no state
            // changes here. A parse failure is logged and the method returns.
            JSONObject json = new JSONObject(extras);
            String type = json.optString("type");
            String id = json.optString("id");
            Log.i(TAG, "收到推送：" + type + ":" + id + ":" + extras);
        } catch (Exception e) {
            Log.i(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }
}
