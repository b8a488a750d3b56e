package com.pribelio.youziyou.module.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.Logg;

/**
 * Full-screen H5 page (the house map) shown in AgentWeb. Started with the page address in the
 * "URL" extra.
 */
public class H5Web2Activity extends BaseSimpleActivity {

    @BindView(R.id.h5_web2)
    LinearLayout h5Web2;

    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_web2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("URL");
        Logg.e("URL:" + url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(h5Web2, new LinearLayout.LayoutParams(-1, -1))
                .go(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in the page history first, and closes the screen only on the first page.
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
