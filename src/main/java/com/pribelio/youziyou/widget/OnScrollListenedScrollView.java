/*
 * Forwards each scroll change to one optional listener while a flag allows it.
 * setListenerEnable(false) clears the flag, and every ACTION_DOWN passing through
 * dispatchTouchEvent sets it again, so scrolls made by code after muting go unreported until the
 * user touches the view.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position. setListenerEnable(false) mutes the listener (e.g.
 * during a scroll made by code); the user's next touch turns it on again.
 */
public class OnScrollListenedScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener mScrollListener;
    private boolean mListenerEnable = true;

    public OnScrollListenedScrollView(Context context) {
        super(context);
    }

    public OnScrollListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public void setListenerEnable(boolean enable) {
        mListenerEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The flag is set before the super call, so the drag and fling that follow this touch
            // are reported.
            mListenerEnable = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener nothing is reported; muted scrolls are dropped, not queued.
        if (mListenerEnable && mScrollListener != null) {
            mScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
