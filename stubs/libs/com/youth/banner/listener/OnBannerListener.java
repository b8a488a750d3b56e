// Plain stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4 API).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
