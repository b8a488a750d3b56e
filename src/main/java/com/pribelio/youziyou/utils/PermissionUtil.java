/*
 * Static helpers for Android runtime permissions: check a single permission, request a set of
 * permissions, and list the ones not yet granted. Below API 23 (M), permissions count as granted
 * and requests do nothing.
 */
package com.pribelio.youziyou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 权限判断
 */
public class PermissionUtil {

    /**
     * description: 判断是否拥有权限
     * param: permissionName：如Manifest.permission.CAMERA，固定格式，由SDK系统定义
     */
    public static boolean hasPermission(Context context, String permissionName){
        // Below API 23 this short-circuits to true without calling checkSelfPermission, which that
        // level lacks.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * description: 请求权限，调用结果会触发activity的onRequestPermissionsResult方法回调
     * param: permissionNames：如[] perms = {Manifest.permission.CAMERA}，固定格式，由SDK系统定义
     * param: requetCode：由用户自定义的权限值
     */
    public static void requestPermissions(Activity activity, String[] permissionNames, int requetCode){
        // Below API 23 nothing is requested and no callback happens; from 23 on, the result
        // arrives in the activity's onRequestPermissionsResult with this request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 第二个参数是一个字符串数组，里面是你需要申请的权限 可以设置多个权限
            // 最后一个参数是一个int类型的integer变量，用户自定义的requestcode
            // 成功申请权限后，在activity的 onRequestPermissionsResult中进行回调
            activity.requestPermissions(permissionNames, requetCode);
        }
    }

    /**
     * description: 返回permissionNames之中未被授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions){
        // Returns null below API 23, and also when every permission is granted, so callers must
        // treat null as nothing denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = new ArrayList<>();
            for (String s : permissions) {
                if (context.checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(s);

                }
            }
            if (deniedPermissions.size() > 0) {
                // Denied permissions keep the order they had in the input array.
                String[] array = deniedPermissions.toArray(new String[deniedPermissions.size()]);
                return array;
            }
        }

        return null;
    }
}
