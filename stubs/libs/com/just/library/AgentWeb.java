// Plain stand-in for com.just.library.AgentWeb (AgentWeb 1.x/2.x API): a real
// android.webkit.WebView put into the given parent, with JavaScript on, loading the given URL.
// Built as AgentWeb.with(activity).setAgentWebParent(parent, layoutParams).go(url).
package com.just.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The builder takes no indicator, WebViewClient or WebChromeClient settings, unlike the library:
 * the page gets a plain WebViewClient and no WebChromeClient, so no progress or title callbacks
 * reach the caller.
 */
public class AgentWeb implements IUrlLoader, JsInterfaceHolder, JsEntraceAccess, WebLifeCycle {
    private final WebView webView;

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(activity, parent, layoutParams);
            if (url != null) agentWeb.loadUrl(url);
            return agentWeb;
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        parent.addView(webView, layoutParams);
    }

    public IUrlLoader getLoader() {
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return this;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    /** On KEYCODE_BACK goes back in the page history; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    /** Calls fn('a','b') in the page. */
    @Override
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            js.append(i == 0 ? "'" : ",'").append(params[i]).append('\'');
        }
        js.append(')');
        if (Build.VERSION.SDK_INT >= 19) webView.evaluateJavascript(js.toString(), null);
        else webView.loadUrl(js.toString());
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
