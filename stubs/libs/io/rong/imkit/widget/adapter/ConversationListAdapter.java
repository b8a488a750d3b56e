// Plain stand-in for io.rong.imkit.widget.adapter.ConversationListAdapter (RongCloud IMKit 2.x):
// a plain list adapter of conversations, one text row each (type and target).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * Unlike IMKit's adapter, which holds UIConversation items and inflates its own row layouts, this
 * one lists Conversation objects as plain TextView rows.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final List<Conversation> mList = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Conversation c = getItem(position);
        tv.setText(c.getConversationType().getName() + " " + c.getTargetId());
        return tv;
    }
}
