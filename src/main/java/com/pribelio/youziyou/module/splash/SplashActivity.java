/*
 * Runs the startup screen. It restores the stored token into Constant.Token, requests location and
 * storage permissions, and waits for four independent steps before leaving. The presenter's
 * domestic area load, overseas area load and station load, plus the location step, each set one
 * flag and call tryJump. tryJump opens the privacy clause page on the first launch and the main
 * activity otherwise, then finishes this activity. Location counts as done after success, failure
 * or refused permissions. Login and house-status results only update stored flags and do not
 * affect navigation.
 */
package com.pribelio.youziyou.module.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.gyf.barlibrary.ImmersionBar;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.mine.PrivacyClauseActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View
        , AMapLocUtil.LocationListener , PermissionHelper.PermissionInterface {

    private AMapLocUtil locationUtil;
    private PermissionHelper permissionHelper;
    /**
     * The four flags start false and tryJump acts only once all four are true, so the order in
     * which the loads finish does not matter.
     */
    private boolean isDomesticAreaLoadCompleted;
    private boolean isOverseasAreaLoadCompleted;
    private boolean isLocationComplete;
    private boolean isStationLoadCompleted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //沉浸式状态栏设置
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true)
                .init();
        // A missing stored token clears app_state. Constant.Token is then set from storage, and
        // SplashModel.getHouseStatusBean and WishPresenter read it from there.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))){
            SharedPreferencesHelper.setBooleanValue(this,
                    "app_state",false);
        }
        Constant.Token=SharedPreferencesHelper.getToken(SplashActivity.this);
        locationUtil = new AMapLocUtil();
        permissionHelper = new PermissionHelper(this,this);
        // The result comes back through requestPermissionsSuccess or requestPermissionsFail, and
        // each of those paths leads to isLocationComplete being set.
        permissionHelper.requestPermissions();
    }

    // Leaves the splash only after areas, location and stations are all done
    private void tryJump() {
        if (isDomesticAreaLoadCompleted && isOverseasAreaLoadCompleted
                && isLocationComplete && isStationLoadCompleted) {
            Intent intent = new Intent();
            // isFirstLoad defaults to true when absent, so the privacy clause page opens once with
            // first_load set to true. The flag is written false before that page starts, so every
            // later launch goes straight to MainActivity.
            if (SharedPreferencesHelper.getBooleanValue(this, "isFirstLoad", true)) {
                SharedPreferencesHelper.setBooleanValue(this, "isFirstLoad", false);
                intent.setClass(SplashActivity.this, PrivacyClauseActivity.class);
                intent.putExtra("first_load", true);
            } else {
                intent.setClass(SplashActivity.this, MainActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void loginCompleted(UserBean userBean) {
        Logg.e("loginCompleted");
        String Token = SharedPreferencesHelper.getToken(this);
        String newToken = userBean.getData().getToken();
        // When login returns a token different from the stored one, app_state is cleared and the
        // returned u_id is stored.
        if (!Token.equals(newToken)){
            SharedPreferencesHelper.setBooleanValue(this,
                    "app_state", false);
            SharedPreferencesHelper.setStringValue(this,
                    "u_id", userBean.getData().getU_id());
        }
    }

    @Override
    public boolean hasAreaList(boolean isDomestic) {
        // Any stored row for that region counts as a complete list, which lets the presenter skip
        // the download.
        return DBHelper.getInstance(this).getLocationCount(isDomestic) > 0;
    }

    @Override
    public void setAreaLoadCompleted(boolean isDomestic) {
        if (isDomestic) {
            isDomesticAreaLoadCompleted = true;
        } else {
            isOverseasAreaLoadCompleted = true;
        }
        tryJump();
    }

    @Override
    public void setAreaList(BaseBean<List<LocationBeanDataBean>> locationBeanBaseBean, boolean isDomestic) {
        // A null response skips saving. The presenter still reports the load complete right after
        // this call.
        if (locationBeanBaseBean != null) {
            DBHelper.getInstance(this).saveLocation(locationBeanBaseBean.getData(), isDomestic);
        }
    }


    @Override
    public void setAllStation(BaseBean<List<TrainStationDataBean>> trainStationBeanBaseBean) {
        if (trainStationBeanBaseBean != null) {
            DBHelper.getInstance(getContext()).saveAllStation(trainStationBeanBaseBean.getData());
        }
    }

    @Override
    public void setStationLoadCompleted() {
        isStationLoadCompleted = true;
        tryJump();
    }

    @Override
    public void setHouseStatusBean(HouseStatusBean statusBean) {

        // Code "1" clears app_state. u_auth values "0", "1", "3" and any other unlisted value
        // clear main_app_state. For "2", la_status "1" clears it, "0" defers to bianli with
        // la_isstatus, and any other la_status leaves it unchanged.
        if ("1".equals(statusBean.getCode())){
            SharedPreferencesHelper.setBooleanValue(this,
                    "app_state",false);
        }

        String la_status = statusBean.getData().getLa_status();
        String la_isstatus = statusBean.getData().getLa_isstatus();
        String u_auth = statusBean.getData().getU_auth();

        if (u_auth.equals("0") || u_auth.equals("3")){
            SharedPreferencesHelper.setBooleanValue(this,
                    "main_app_state", false);
        }else
        if (u_auth.equals("1")){
            SharedPreferencesHelper.setBooleanValue(this,
                    "main_app_state", false);
        }else
        if (u_auth.equals("2")){
            if (la_status.equals("0")){
                bianli(la_isstatus);
            }else
            if (la_status.equals("1")){
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
            }
        }else {
            SharedPreferencesHelper.setBooleanValue(this,
                    "main_app_state", false);
        }
    }

    /**
     * Clears main_app_state for la_isstatus "0" through "4". Any other value leaves it untouched.
     */
    private void bianli(String status){
        switch (status){
            case "0":
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
                break;
            case "1":
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
                break;
            case "2":
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
                break;
            case "3":
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
                break;
            case "4":
                SharedPreferencesHelper.setBooleanValue(this,
                        "main_app_state", false);
                break;
            default:break;
        }
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // The fix itself is not used; success and failure both only mark the location step done.
        isLocationComplete = true;
        tryJump();
    }

    @Override
    public void onLocationFailed() {
        isLocationComplete = true;
        tryJump();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to PermissionHelper, whose interface callbacks below continue the
        // startup.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code 1 identifies this request when its result reaches
        // onRequestPermissionsResult.
        return 1;
    }

    @Override
    public void requestPermissionsSuccess() {
        // Location starts only after permissions are granted. Its success or failure callback then
        // marks the location step done.
        locationUtil.getLocation(this, this, true);
    }

    @Override
    public void requestPermissionsFail() {
        // Refused permissions skip location entirely and count the step as done, so the splash can
        // still move on.
        isLocationComplete = true;
        tryJump();
    }
}
