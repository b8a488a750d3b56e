/*
 * Holder for a load-more footer view, though not a RecyclerView holder itself: it inflates the
 * footer layout and binds its spacer, hint text and progress bar through ButterKnife.
 * setLoadMoreEnable switches between a visible progress bar with a loading hint and a hidden bar
 * with an all-loaded hint. It also records the flag that isLoadMoreEnable reports.
 */
package com.pribelio.youziyou.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;

public class LoadMoreFooterVH {

    private View rootView;
    @BindView(R.id.view_footer_space)
    View viewSpace;
    @BindView(R.id.tv_footer_hint)
    TextView tvFooterHint;
    @BindView(R.id.pb_footer)
    ProgressBar pbFooter;

    private Unbinder unbinder;

    /**
     * Starts true, but the views show the layout's own state until setLoadMoreEnable is first
     * called.
     */
    private boolean isLoadMoreEnable = true;

    /**
     * 构造器
     *
     * @param context context
     */
    LoadMoreFooterVH(Context context) {
        // Inflated with a null parent, so the root's XML layout params are not applied until the
        // view is added to a parent.
        rootView = LayoutInflater.from(context).inflate(R.layout.footer_load_more, null);
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * 工厂方法
     *
     * @param context context
     * @return LoadMoreFooterVH
     */
    public static LoadMoreFooterVH getInstance(Context context) {
        LoadMoreFooterVH loadMoreFooterHolder = new LoadMoreFooterVH(context);
        return loadMoreFooterHolder;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 底部占位View是否显示
     *
     * @param isShow boolean
     */
    public void showSpaceView(boolean isShow) {
        viewSpace.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 释放资源
     */
    public void unbind() {
        // After unbind the bound fields are null, so showSpaceView and setLoadMoreEnable must not
        // be called again; a second unbind throws IllegalStateException from the binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 设置是否还允许加载更多
     *
     * @param loadMoreEnable
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        isLoadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            pbFooter.setVisibility(View.VISIBLE);
            tvFooterHint.setText(R.string.loading_more);
        } else {
            pbFooter.setVisibility(View.GONE);
            tvFooterHint.setText(R.string.all_data_loaded);
        }
    }

    /**
     * 是否还允许加载更多
     *
     * @return boolean
     */
    public boolean isLoadMoreEnable() {
        return isLoadMoreEnable;
    }

}
