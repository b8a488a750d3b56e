/*
 * Keeps a list of items bound by the subclass's convert, plus, once a footer is added, one last
 * extra position holding a vertical LinearLayout with every footer view. Positions below the item
 * count inflate the one row layout. setNewData, remove and addFooterView report their own changes
 * to RecyclerView.
 */
package com.pribelio.youziyou.widget.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter: one row layout, filled by convert; optional footer views after the last
 * row. The holders are BaseViewHolder (K is always BaseViewHolder in this app).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the footer position; rows use type 0.
     */
    private static final int TYPE_FOOTER = 0x00000333;

    private final int mItemLayoutResId;
    private List<T> mItems = new ArrayList<>();
    private LinearLayout mFooterLayout;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mItemLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Shows data (null: nothing) in place of the current rows.
     */
    public void setNewData(List<T> data) {
        mItems = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        // Only the first footer adds an adapter position; later ones go into the same layout,
        // which is already shown.
        boolean first = mFooterLayout == null;
        if (first) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (first) {
            // The footer's position equals the item count, right after the last row.
            notifyItemInserted(mItems.size());
        }
    }

    public void remove(int position) {
        // Rows after the removed one shift up one position; an out-of-range position throws from
        // the list.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mFooterLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mItems.size() ? TYPE_FOOTER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so a footer layout still attached somewhere is
            // detached before a new holder wraps it.
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            return (K) new BaseViewHolder(mFooterLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The footer has no item, so nothing is bound for it.
        if (holder.getItemViewType() != TYPE_FOOTER) {
            convert(holder, mItems.get(position));
        }
    }
}
