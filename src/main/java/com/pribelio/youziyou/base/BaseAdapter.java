/*
 * Turns each list element into a row view. getView inflates the item layout only when no recycled
 * view is offered, builds a holder by reflection, and stores that holder in the row's tag. A
 * recycled row reuses its tagged holder and only receives fresh data through setData.
 */
package com.pribelio.youziyou.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over the caller's own list (kept, not copied, so the caller changes it and calls
 * notifyDataSetChanged). Each row is a new VH made from vhClass, given args in initView.
 */
public class BaseAdapter<M, VH extends BaseViewHolder<M>> extends android.widget.BaseAdapter {

    protected Context mContext;
    /**
     * A null list counts as empty in getCount, but getItem and getView index into it directly.
     */
    protected List<M> mData;
    protected int mItemLayoutResId;
    protected Class<VH> mVHClass;
    /**
     * Passed unchanged to every holder's initView; when the caller gives no extra arguments, this
     * is an empty array.
     */
    protected Object[] mArgs;

    public BaseAdapter(Context context, List<M> data, int itemLayoutResId, Class<VH> vhClass, Object... args) {
        mContext = context;
        mData = data;
        mItemLayoutResId = itemLayoutResId;
        mVHClass = vhClass;
        mArgs = args;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutResId, parent, false);
            try {
                // VH must have a no-argument constructor, and setAccessible lets a private one
                // serve. If none exists, the first row fails here with a RuntimeException.
                java.lang.reflect.Constructor<VH> constructor = mVHClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                vh = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create " + mVHClass.getName(), e);
            }
            vh.initView(convertView, mArgs);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }
        // The last flag is true only for the final row. With 5 items, position 4 equals getCount()
        // - 1.
        vh.setData(mContext, position, mData.get(position), position == getCount() - 1);
        return convertView;
    }
}
