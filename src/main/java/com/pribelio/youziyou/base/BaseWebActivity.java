package com.pribelio.youziyou.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.just.library.AgentWeb;
import com.pribelio.youziyou.R;

/**
 * Activity base for H5 pages: owns the layout (a container for AgentWeb), loads getUrl() there
 * and then calls initData, inside initView. So a subclass may set its getUrl source before
 * super.onCreate, and initData sees both mAgentWeb and mPresenter. The back key goes back in the
 * page history first.
 */
public abstract class BaseWebActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {

    protected AgentWeb mAgentWeb;

    /**
     * The "needFullScreen" choice; H5WebActivity sets it from its extra before super.onCreate and
     * then styles the status bar itself only when it is true.
     */
    protected boolean isFullScreen = true;

    public abstract String getUrl();

    public abstract void initData();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        ViewGroup container = (ViewGroup) findViewById(R.id.layout_base_web_container);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .go(getUrl());
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
