/*
 * Feeds a list view with one row per night of a stay, showing the date, a breakfast label and the
 * nightly price with the room count. The data either comes ready as day beans or is built from a
 * per-night price list and a start time. getView reuses row views through a holder kept in the
 * view's tag. The holder's setData reads the shared day list, breakfast value and room count at
 * the row's position.
 */
package com.pribelio.youziyou.module.lvmm.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.RoomOneDayBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The default of 1 is always replaced, because both constructors assign the caller's room
     * count.
     */
    private int mRoomCount = 1;
    private String mBreakfastNum;
    private List<RoomOneDayBean> mRoomOneDayBeanList;

    public ChargeDetailAdapter(Context context, int roomCount, String breakfastNum,
                               List<RoomOneDayBean> roomOneDayBeanList) {
        mContext = context;
        mRoomCount = roomCount;
        mBreakfastNum = breakfastNum;
        // The caller's list is stored by reference, so later changes to it show up here once the
        // list view refreshes.
        mRoomOneDayBeanList = roomOneDayBeanList;
    }

    public ChargeDetailAdapter(Context context, List<Float> pricePerNightList, int roomCount,
                               long startTime, String breakfastNum) {
        mContext = context;
        mRoomOneDayBeanList = new ArrayList<>();
        mRoomCount = roomCount;
        mBreakfastNum = breakfastNum;
        // one entry per night, starting at startTime and advancing one day each
        for (int i = 0; i < pricePerNightList.size(); i++) {
            // The offset is whole days in milliseconds, formatted in UTC, so for example i = 2
            // gives the date two UTC days after startTime.
            mRoomOneDayBeanList.add(new RoomOneDayBean(pricePerNightList.get(i),
                    DateUtil.formatUTC(startTime + 86400000L * i, "yyyy-MM-dd")));
        }
    }

    @Override
    public int getCount() {
        return mRoomOneDayBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the day bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            // Inflating with a null parent skips the list's layout params for the row root.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_charge_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every call rebinds, so a recycled view never keeps the previous row's text.
        holder.setData(i);

        return view;
    }

    /**
     * The inner class is non-static so setData can read the adapter's list, context and breakfast
     * settings directly.
     */
    class ViewHolder {
        @BindView(R.id.tv_item_date)
        TextView tvDate;
        @BindView(R.id.tv_item_breakfast)
        TextView tvBreakfast;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * An empty or null breakfast value leaves the label blank, "0" shows the no-breakfast
         * text, and any other value is inserted into the count text. A goods price of 12800 is
         * passed on as 128.0.
         */
        void setData(int position) {
            tvDate.setText(mRoomOneDayBeanList.get(position).getDate());
            if (TextUtils.isEmpty(mBreakfastNum)) {
                tvBreakfast.setText("");
            } else if ("0".equals(mBreakfastNum)) {
                tvBreakfast.setText(R.string.breakfast_none);
            } else {
                tvBreakfast.setText(mContext.getString(R.string.breakfast_num, mBreakfastNum));
            }
            // price is stored in cents
            tvPrice.setText(mContext.getString(R.string.price_rooms_per_night,
                    CommonUtil.getPriceStrWithoutLastUseless(
                            mRoomOneDayBeanList.get(position).getGoodsPrice() / 100f), mRoomCount));
        }
    }
}
