/*
 * Feeds a grid with one image cell per url string. Each url is loaded through Glide with center
 * crop, and one placeholder serves both while loading and on failure; cells are reused through
 * convertView.
 */
package com.pribelio.youziyou.module.img;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.GlideApp;

import java.util.List;

/**
 * Grid cells of 所有照片: one image per url. Clicks are handled by ImageListActivity.
 */
public class ImageGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;

    public ImageGVAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_grid, parent, false);
        }
        // The cast requires item_image_grid's root view to be an ImageView.
        ImageView iv = (ImageView) convertView;
        // Loading into a reused view replaces the earlier request for that view, so a fast scroll
        // does not leave an old url in a new cell.
        GlideApp.with(mContext)
                .load(mData.get(position))
                .centerCrop()
                .placeholder(R.drawable.placeholder_200_140)
                .error(R.drawable.placeholder_200_140)
                .into(iv);
        return convertView;
    }
}
