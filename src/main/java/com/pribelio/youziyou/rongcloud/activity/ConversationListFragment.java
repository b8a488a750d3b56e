/*
 * Places RongIM's conversation list inside its own layout, under a strip of notice titles.
 * onCreateView inflates the frame and asks the superclass for its list view, which it puts in the
 * list container. It then draws whatever titles are already stored. callbackFun replaces the
 * stored titles and redraws them. refreshNotice does nothing while there is no view, and
 * onDestroyView drops the view reference so a later callback cannot touch a destroyed layout.
 */
package com.pribelio.youziyou.rongcloud.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.AgrotechCallBack;

import java.util.ArrayList;

/**
 * 会话列表：RongIM的会话列表，上方显示系统公告标题（由MainActivity经callbackFun传入）。
 */
public class ConversationListFragment extends io.rong.imkit.fragment.ConversationListFragment implements AgrotechCallBack {

    /**
     * Outlives the view, so titles received while no view exists appear when the view is next
     * created.
     */
    private final ArrayList<String> noticeTitles = new ArrayList<>();
    private LinearLayout layoutNotice;

    public static ConversationListFragment getInstance() {
        return new ConversationListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conversation_notice, container, false);
        layoutNotice = rootView.findViewById(R.id.layout_conversation_notice);
        FrameLayout layoutList = rootView.findViewById(R.id.layout_conversation_list);
        // Passing layoutList as the parent gives the superclass view FrameLayout layout params; it
        // is attached here rather than by the inflater.
        layoutList.addView(super.onCreateView(inflater, layoutList, savedInstanceState));
        refreshNotice();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        layoutNotice = null;
    }

    /**
     * 公告标题。The list may arrive before the view exists; it is shown once the view is made.
     */
    @Override
    public void callbackFun(ArrayList<String> data) {
        noticeTitles.clear();
        if (data != null) {
            noticeTitles.addAll(data);
        }
        refreshNotice();
    }

    private void refreshNotice() {
        if (layoutNotice == null) {
            return;
        }
        // Old rows are cleared first so repeated calls replace the titles instead of stacking
        // duplicates.
        layoutNotice.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layoutNotice.getContext());
        for (String title : noticeTitles) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_conversation_notice, layoutNotice, false);
            tv.setText(title);
            layoutNotice.addView(tv);
        }
        // With an empty or null list the strip is hidden entirely.
        layoutNotice.setVisibility(noticeTitles.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
