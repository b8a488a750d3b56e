/*
 * Application subclass that keeps itself in a static field as the process-wide instance. In
 * onCreate it starts RongIM, swaps RongIM's default input extension module for MyExtensionModule,
 * starts JPush in debug mode and then MobSDK, and logs the signing certificate's SHA1. Static
 * helpers report the current process name and the certificate fingerprint. isRunningForeground
 * combines getPackageName and getTopActivityName to check whether the top task's activity belongs
 * to this package. getInstance and getAppContext rely on onCreate having already set the static
 * field.
 */
package com.pribelio.youziyou;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.pribelio.youziyou.rongcloud.activity.MyExtensionModule;
import com.pribelio.youziyou.utils.Logg;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class App extends Application {

    /**
     * 单例模式，Application全局对象
     */
    private static App mApp;


    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs mApp is null, so getAppContext would throw a NullPointerException.
        mApp = this;
        //初始化融云
        RongIM.init(this);
        // Runs after RongIM.init because it searches the modules already registered with
        // RongExtensionManager for the default one.
        setMyExtensionModule();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        MobSDK.init(this);
        //获取SHA1
        Logg.e("SHA1----->" + getSHA1(this));

        Logg.e("测试提交");
    }

    /**
     * 获取App的全局实例对象
     *
     * @return App的全局实例对象
     */
    public static synchronized App getInstance() {
        return mApp;
    }

    /**
     * 获得ApplicationContext
     *
     * @return Context
     */
    public static Context getAppContext() {
        return mApp.getApplicationContext();
    }


    /**
     * 自定义融云+功能
     */
    public void setMyExtensionModule() {

        //融云+
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // MyExtensionModule is registered only when a DefaultExtensionModule was found and
            // removed; with a null list or no default module, nothing changes.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * 获取当前进程名称
     *
     * @param context context
     * @return 进程名称
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            // Matches this process by pid; when no running process entry has it, the method
            // returns null.
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    // 获取签名证书的SHA1指纹
    public static String getSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, and a one-digit result gets
                // a leading zero: byte 10 gives "a", written as "0A", and byte -1 gives "FF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                // A colon follows every byte, including the last, so the 20 digest bytes yield 40
                // hex digits and 20 colons.
                hexString.append(":");
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the SHA1 digest lookup fails; the stack trace is
        // printed and null returned.
        return null;
    }

    /**
     * 判断应用是不是在前台
     * ActivityManager;
     */
    public static boolean isRunningForeground(Context mContext) {
        String packageName = getPackageName(mContext);
        String topActivityClassName = getTopActivityName(mContext);
        Log.d("TAG", "packageName=" + packageName + ",topActivityClassName="
                + topActivityClassName);
        // True only when both names are non-null and the top class name begins with the package
        // name, e.g. package com.pribelio.youziyou with top class com.pribelio.youziyou.ui.Home.
        if (packageName != null && topActivityClassName != null
                && topActivityClassName.startsWith(packageName)) {
            Log.d("TAG", "---> isRunningForeGround");
            return true;
        } else {
            Log.d("TAG", "---> isRunningBackGround");
            return false;
        }
    }

    // 获取当前应用程序的包名
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    // 获取当前正在运行的包名
    public static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
        // Asks for one task only, and the result stays null when the returned list is null or
        // empty.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityClassName = topActivity.getClassName();
        }
        return topActivityClassName;
    }

}
