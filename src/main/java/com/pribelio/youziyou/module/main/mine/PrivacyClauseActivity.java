/*
 * Shows the privacy clause from a bundled asset page in a WebView. When launched with the
 * "first_load" extra set to true, leaving by the back icon or the back key opens MainActivity
 * before finishing. Otherwise leaving only finishes this screen.
 */
package com.pribelio.youziyou.module.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.main.MainActivity;

public class PrivacyClauseActivity extends Activity {
    boolean isFirstLoad;
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_clause);
        // A missing extra reads as false, as when the screen is opened from the personal screen.
        isFirstLoad = getIntent().getBooleanExtra("first_load", false);
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privacy_clause.html");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack and is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        if (isFirstLoad) {
            startActivity(new Intent(PrivacyClauseActivity.this, MainActivity.class));
        }
        finish();
    }
}
