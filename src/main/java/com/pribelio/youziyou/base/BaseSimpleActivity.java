/*
 * Abstract AppCompatActivity base that fixes portrait orientation, inflates the subclass layout
 * and binds ButterKnife views. It then lets the subclass set up its views and registers the
 * activity with AppManager. onDestroy undoes this: it removes the activity from AppManager, clears
 * Glide's memory cache, unbinds views and destroys the ImmersionBar if a subclass created one. It
 * also offers helpers for starting activities, showing toasts and the loading dialog, and
 * reloading itself, and it forwards memory-pressure callbacks to Glide.
 */
package com.pribelio.youziyou.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.pribelio.youziyou.AppManager;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.ToastUtils;

public abstract class BaseSimpleActivity extends AppCompatActivity {
    /**
     * 日志标签
     */
    protected String TAG;

    /**
     * 上下文
     */
    protected Context mContext;

    protected Unbinder binder;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected ImmersionBar mImmersionBar;  //沉浸式状态栏工具

    protected Context getContext() {
        return mContext;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must come before initView, since it sets the content view and binds the views
        // initView uses; registration with AppManager happens only after both.
        super.onCreate(savedInstanceState);
        //初始化Activity
        init();
        //绑定控件
        initView(savedInstanceState);
        initViewPostExecute();
    }

    /**
     * 初始化
     */
    protected void init() {
        TAG = this.getClass().getSimpleName();
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        binder = ButterKnife.bind(this);
        // mContext is assigned last in init, so getContext returns null before init has run.
        mContext = this;
    }

    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }


    /**
     * 初始化结束
     */
    protected void initViewPostExecute() {
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
    }


    /**
     * 资源释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 结束Activity&从堆栈中移除
        AppManager.getAppManager().finishActivity(this);
        GlideApp.get(this).clearMemory();
        if (binder != null) {
            //解绑
            binder.unbind();
        }
        // mImmersionBar is never assigned here; it is destroyed only when a subclass has created
        // it.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


    public void startActivity(Class<? extends Activity> activity, Bundle options) {
        Intent intent = new Intent(this, activity);
        // From API 16 the options bundle is passed on; on older versions it is dropped and the
        // plain intent is used.
        if (Build.VERSION.SDK_INT >= 16) {
            startActivity(intent, options);
        } else {
            startActivity(intent);
        }
    }


    //===========================================公共方法==============================================

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String str) {
        ToastUtils.showToast(this, str, 0);
    }

    /**
     * 刷新当前的Activity
     */
    public void reload() {
        Intent intent = getIntent();
        // The overridePendingTransition(0, 0) calls around finish and the restart, together with
        // FLAG_ACTIVITY_NO_ANIMATION, suppress the exit and enter animations, so the activity
        // appears to refresh in place while the same intent and its extras are relaunched.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        GlideApp.get(this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GlideApp.get(this).onLowMemory();
    }

}
