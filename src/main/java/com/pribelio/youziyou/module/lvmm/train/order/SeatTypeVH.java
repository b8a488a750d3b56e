/*
 * Wraps one seat-class slot of the pager: shows a class's name, price and remaining tickets and
 * draws it as sold out, selected or unselected. setData turns the inventory into count, which
 * decides both the look and whether the slot can be selected. Clicks go to the
 * SeatPagerItemInterface with the slot's flat index, and the listener decides the selection by
 * calling refreshSelectedStatus.
 */
package com.pribelio.youziyou.module.lvmm.train.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.TrainSeatDataBean;
import com.pribelio.youziyou.utils.CommonUtil;

public class SeatTypeVH {
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;
    @BindView(R.id.tv_item_unit)
    TextView tvUnit;
    @BindView(R.id.tv_item_count)
    TextView tvCount;
    @BindView(R.id.tv_item_go_purchase_ticket)
    TextView tvGoPurchaseTicket;

    View rootView;

    private Context context;
    private boolean mIsSelected = false;
    /**
     * Tickets left from the last setData; 0 means sold out and blocks selection.
     */
    private int count = 0;
    /**
     * Flat seat index sent on click, the same position the activity uses in its holder list.
     */
    private int index;
    private SeatPagerItemInterface mSeatPagerItemInterface;
    private TrainSeatDataBean mData;

    public SeatTypeVH(View rootView, SeatPagerItemInterface mSeatPagerItemInterface, int index) {
        this.rootView = rootView;
        this.index = index;
        this.mSeatPagerItemInterface = mSeatPagerItemInterface;
        context = rootView.getContext();
        // Binding happens here, so the views exist before setData or refreshSelectedStatus touch
        // them.
        ButterKnife.bind(this, rootView);
    }

    public int getCount() {
        return count;
    }

    public TrainSeatDataBean getData() {
        return mData;
    }

    public void setData(TrainSeatDataBean data) {
        mData = data;
        tvName.setText(data.getSeatName());
        tvPrice.setText(data.getSeatPrice());
        // Must be set before refreshSelectedStatus below, which returns early when count is 0.
        count = CommonUtil.getTrainSeatInventoryCount(data.getSeatInventory());
        if (count == 0) {
            mIsSelected = false;
            tvCount.setVisibility(View.GONE);
            tvGoPurchaseTicket.setVisibility(View.VISIBLE);

            tvUnit.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(context.getResources().getColor(R.color.color_333333));
            rootView.setBackgroundResource(R.drawable.bg_seat_pager_item_unavailable);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvGoPurchaseTicket.setVisibility(View.GONE);
            // Above 10 shows a generic available label; 1 to 10 shows the number, e.g. 3 formats
            // ticket_count with 3, in the colour also used for the selected state.
            if (count > 10) {
                tvCount.setText(R.string.ticket_count_have_ticket);
                tvCount.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                tvCount.setText(context.getString(R.string.ticket_count, count));
                tvCount.setTextColor(context.getResources().getColor(R.color.color_6be62e));
            }
            refreshSelectedStatus(mIsSelected);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already selected slot ignores clicks, so the activity's update does not run
                // again.
                if (mIsSelected) {
                    return;
                }
                if (mSeatPagerItemInterface != null) {
                    // count > 0 tells the listener whether to move the selection; sold-out slots
                    // still report the click.
                    mSeatPagerItemInterface.onSeatPagerItemClicked(count > 0, index);
                }
            }
        });
    }

    /**
     * 刷新座位状态
     */
    public void refreshSelectedStatus(boolean isSelected) {
        // Sold-out slots keep the unavailable background from setData and never become selected,
        // even when the activity asks.
        if (count == 0) {
            return;
        }
        mIsSelected = isSelected;
        int color;
        if (isSelected) {
            rootView.setBackgroundResource(R.drawable.bg_seat_pager_item_selected);
            color = context.getResources().getColor(R.color.color_6be62e);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_seat_pager_item_unselected);
            color = context.getResources().getColor(R.color.color_333333);
        }
        tvUnit.setTextColor(color);
        tvPrice.setTextColor(color);
    }

    public interface SeatPagerItemInterface {
        void onSeatPagerItemClicked(boolean refreshAllSeatItem, int position);
    }

}
