/*
 * A ConversationListAdapter subclass with no added behaviour; its constructor only passes the
 * context to the superclass.
 */
package com.pribelio.youziyou.rongcloud.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表适配器，用于自定义的ConversationListFragment。
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
