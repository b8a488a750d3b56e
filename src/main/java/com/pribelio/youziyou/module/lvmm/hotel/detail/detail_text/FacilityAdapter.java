/*
 * Adapter with two modes fixed at construction: facility codes, each shown as an icon and a name
 * from two code tables, or ready strings shown as text. Both modes inflate the caller's item
 * layout and reuse convertView. The code mode filters its input once in the constructor, so only
 * codes with a name reach getView.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail.detail_text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribelio.youziyou.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of hotel facilities or plain text rows. The String[] form takes facility codes and shows an
 * icon with its name (codes with no known name are left out); the List form shows each string as
 * it is.
 */
public class FacilityAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;
    /**
     * Must contain tv_item_name in both modes and iv_item_icon in code mode, since getView looks
     * them up without null checks.
     */
    private int mItemLayoutId;
    /**
     * Set only by the constructor used, so one instance never mixes codes and text.
     */
    private boolean isFacilityCode;

    /**
     * @param facilityCodes 设施编码，如 "460"
     */
    public FacilityAdapter(Context context, String[] facilityCodes, int itemLayoutId) {
        // Example: {"460", "999", "469"} keeps "460" and "469", so getCount is 2; order and
        // duplicates are kept.
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        this.isFacilityCode = true;
        mData = new ArrayList<>();
        for (String code : Arrays.asList(facilityCodes)) {
            if (getFacilityName(code) != null) {
                mData.add(code);
            }
        }
    }

    public FacilityAdapter(Context context, List<String> data, int itemLayoutId) {
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        this.isFacilityCode = false;
        // A null list becomes empty; a given list is held as is, not copied, so its later changes
        // show after notifyDataSetChanged.
        mData = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_item_name);
        String item = mData.get(position);
        if (isFacilityCode) {
            // Each code here passed the constructor's filter, so the name is never null.
            tvName.setText(getFacilityName(item));
            ImageView ivIcon = convertView.findViewById(R.id.iv_item_icon);
            ivIcon.setImageResource(getFacilityIcon(item));
        } else {
            tvName.setText(item);
        }
        return convertView;
    }

    /**
     * Same codes as the facility row of the hotel detail header. null for an unknown code.
     */
    private String getFacilityName(String code) {
        // Also serves as the constructor's filter, so adding a name here lets that code into the
        // grid.
        switch (code) {
            case "460":
                return "免费wifi";
            case "461":
                return "收费wifi";
            case "462":
                return "免费宽带";
            case "463":
                return "收费宽带";
            case "464":
                return "免费停车场";
            case "465":
                return "收费停车场";
            case "466":
                return "免费接机服务";
            case "467":
                return "收费接机服务";
            case "468":
                return "室内游泳池";
            case "469":
                return "室外游泳池";
            case "470":
                return "健身房";
            case "471":
                return "商务中心";
            case "472":
                return "会议室";
            case "473":
                return "酒店餐厅";
            default:
                return null;
        }
    }

    private int getFacilityIcon(String code) {
        switch (code) {
            case "460":
            case "461":
                return R.drawable.wifi;
            case "462":
            case "463":
                return R.drawable.broadband;
            case "464":
            case "465":
                return R.drawable.parking_lot;
            case "466":
            case "467":
                return R.drawable.receiving_service;
            case "470":
                return R.drawable.gym;
            case "471":
                return R.drawable.business_center;
            case "472":
                return R.drawable.conference_room;
            case "473":
                return R.drawable.hotel_restaurant;
            // With unnamed codes already dropped, only 468 and 469 reach this branch; both get the
            // pool icon.
            default:
                // 游泳池
                return R.drawable.swimming_pool;
        }
    }
}
