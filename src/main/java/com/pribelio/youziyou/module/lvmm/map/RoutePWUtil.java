/*
 * Bottom popup that lets the user pick one of two navigation apps, built from the pw_navigation
 * layout through BasePWUtil. Each app button asks the NavigationPWInterface callback to start
 * routing and closes the popup only when the callback returns true. Cancel, or a tap on the root
 * layout, closes it directly.
 */
package com.pribelio.youziyou.module.lvmm.map;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.BasePWUtil;

/**
 * PopupWindow
 */
public class RoutePWUtil extends BasePWUtil {
    public RoutePWUtil(Activity context,NavigationPWInterface navigationPWInterface) {
        super(context, R.layout.pw_navigation);
        this.navigationPWInterface = navigationPWInterface;
    }

    @Override
    public void showAtBottom(View parent) {
        super.showAtBottom(parent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.btn_cancel,R.id.layout_pw_root,R.id.btn_pw_baidu_map,R.id.btn_pw_gaode_map})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_pw_baidu_map:
            case R.id.btn_pw_gaode_map:
                // Without a callback the app buttons do nothing and the popup stays open.
                if(navigationPWInterface != null){
                    // The Baidu button maps to true, and the other app button to false.
                    boolean result = navigationPWInterface.route(R.id.btn_pw_baidu_map == view.getId());
                    if(result){
                        dismiss();
                    }
                }
                break;
            case R.id.btn_cancel:
            case R.id.layout_pw_root:
                dismiss();
                break;
            default:
                break;
        }
    }

    private NavigationPWInterface navigationPWInterface;

    public interface NavigationPWInterface{
        /**
         * 通过不同的导航软件导航
         * @param isBaidu true 百度；false 高德
         */
        boolean route(boolean isBaidu);
    }
}
