/*
 * Cycles a TextSwitcher through a list of strings on the main thread. startAutoScroll posts a
 * runnable that advances an index, sets the next text, which TextSwitcher animates with the
 * setAnimTime animations, and reposts itself after the still time. makeView builds the two child
 * TextViews from the style fields, which setText(float,int,int) changes and reapplies.
 * stopAutoScroll and detaching remove the pending runnable.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Vertical text ticker: shows the texts of setTextList one after another, each for the still
 * time, sliding up from below.
 */
public class RxTextviewVertical extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 16;
    private int mPadding = 5;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 2000;

    private ArrayList<String> mTextList = new ArrayList<>();
    /**
     * Starts at -1 so the first run shows index 0.
     */
    private int mCurrentIndex = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With an empty list nothing changes, but the runnable keeps reposting, so a list set
            // later shows without another start call.
            if (!mTextList.isEmpty()) {
                mCurrentIndex++;
                // The modulo wraps: with 3 texts the index runs 0,1,2,3 and shows texts 0,1,2,0.
                setText(mTextList.get(mCurrentIndex % mTextList.size()));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public RxTextviewVertical(Context context) {
        this(context, null);
    }

    public RxTextviewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory is set here, so both TextViews come from makeView with the default style
        // fields.
        setFactory(this);
    }

    /**
     * Text size in sp, padding in px and colour of both text views.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setTextList(ArrayList<String> textList) {
        // The caller's list is kept itself, not copied, and null becomes an empty list; the reset
        // index makes the next tick show the first text.
        mTextList = textList == null ? new ArrayList<String>() : textList;
        mCurrentIndex = -1;
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing first stops repeated starts from running two chains of the runnable at once.
        mHandler.removeCallbacks(mScrollRunnable);
        mHandler.post(mScrollRunnable);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        style(textView);
        return textView;
    }

    private void style(TextView textView) {
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setTextColor(mTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}
