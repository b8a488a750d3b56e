/*
 * Fills one row of the train-number list from a TrainNumberDataBean: times, stations, start and
 * end tags, train code, run time, a day-offset badge, a grid of seats and a presale notice.
 * initView binds the views and attaches a SeatGVAdapter to the seat grid over the dataSeat list.
 * setData then refreshes that same list and the adapter each time a row is bound. Tapping the row
 * starts OrderTicketActivity with the bean as the "data" extra. initView must run before setData,
 * because setData uses the views and the adapter that initView sets up.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.TrainNumberDataBean;
import com.pribelio.youziyou.entity.TrainSeatDataBean;
import com.pribelio.youziyou.module.lvmm.train.order.OrderTicketActivity;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class TrainNumberVH implements BaseViewHolder<TrainNumberDataBean> {
    View mRootView;
    @BindView(R.id.tv_item_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_item_goal_time)
    TextView tvGoalTime;
    @BindView(R.id.tv_item_start_station)
    TextView tvStartStation;
    @BindView(R.id.tv_item_goal_station)
    TextView tvGoalStation;
    @BindView(R.id.iv_item_start_tag)
    ImageView ivStartTag;
    @BindView(R.id.iv_item_goal_tag)
    ImageView ivGoalTag;
    @BindView(R.id.tv_item_train_num)
    TextView tvTrainNum;
    @BindView(R.id.tv_item_spend_time)
    TextView tvSpendTime;
    @BindView(R.id.tv_item_spend_day)
    TextView tvSpendDay;
    @BindView(R.id.gv_item_seat)
    GridViewForScrollView gvSeat;
    private SeatGVAdapter adapterSeatGV;
    /**
     * Owned by this holder and handed to the adapter once; setData clears and refills this same
     * list object instead of replacing it.
     */
    private List<TrainSeatDataBean> dataSeat = new ArrayList<>();
    @BindView(R.id.layout_item_presale)
    LinearLayout layoutPresale;
    @BindView(R.id.tv_item_presale_time)
    TextView tvPresale;
    @BindView(R.id.iv_item_order_enable)
    ImageView ivOrderEnable;

    @Override
    public void initView(View rootView, Object[] multiTypeTag) {
        mRootView = rootView;
        // Binding must come first, because gvSeat stays null until ButterKnife fills it and the
        // next two lines use it.
        ButterKnife.bind(this, rootView);
        adapterSeatGV = new SeatGVAdapter(rootView.getContext(), dataSeat, R.layout.item_train_seat_single, TrainSeatVH.class);
        gvSeat.setAdapter(adapterSeatGV);
    }

    @Override
    public void setData(final Context context, int position, final TrainNumberDataBean singleData, boolean isSelected) {
        tvStartTime.setText(singleData.getFromTime());
        tvStartStation.setText(singleData.getFromStationName());
        // Only the exact string "Y" picks the start tag; null or any other value gives the pass
        // tag.
        ivStartTag.setImageResource("Y".equals(singleData.getIsFirst()) ? R.drawable.train_tag_start : R.drawable.train_tag_pass);
        tvGoalTime.setText(singleData.getToTime());
        tvGoalStation.setText(singleData.getToStationName());
        ivGoalTag.setImageResource("Y".equals(singleData.getIsFirst()) ? R.drawable.train_tag_terminus : R.drawable.train_tag_pass);
        tvTrainNum.setText(singleData.getTrainCode());
        tvSpendTime.setText(singleData.getSpanTime());
        // The run time in minutes is turned into milliseconds (× 60 × 1000), added to the parsed
        // departure time, and divided by 86,400,000 ms. The departure time parses in China time,
        // so 8 hours are added to count it from midnight, as the order screen does. For example,
        // 22:00 gives 79,200,000; plus 240 minutes (14,400,000) gives 93,600,000, which shows as
        // "+1".
        long spendDay = (DateUtil.getTimestampFromDateStr(singleData.getFromTime(), "HH:mm") + 8 * 60 * 60 * 1000 + singleData.getSpanMinute() * 60 * 1000) / (1000 * 60 * 60 * 24);
        // Zero means the train arrives on the departure day, so the badge is hidden; for example
        // 08:00 gives 28,800,000, plus 120 minutes (7,200,000) is 36,000,000, which is under one
        // day.
        if (spendDay > 0) {
            tvSpendDay.setVisibility(View.VISIBLE);
            tvSpendDay.setText("+" + spendDay);
        } else {
            tvSpendDay.setVisibility(View.GONE);
        }

        dataSeat.clear();
        dataSeat.addAll(singleData.getTrainSeatVoList());
        // The seat grid is flagged as selling when isSale is "Y" or when no sale time is given;
        // isSale "N" with a sale time set gives false.
        adapterSeatGV.setSelling("Y".equals(singleData.getIsSale()) || TextUtils.isEmpty(singleData.getSaleDateTime()));
        adapterSeatGV.notifyDataSetChanged();
        tvPresale.setText(singleData.getSaleDateTime());
        // The presale row and the order image depend only on whether a sale time exists, not on
        // isSale.
        if (!TextUtils.isEmpty(singleData.getSaleDateTime())) {
            layoutPresale.setVisibility(View.VISIBLE);
            ivOrderEnable.setVisibility(View.VISIBLE);
        } else {
            layoutPresale.setVisibility(View.GONE);
            ivOrderEnable.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a reused row opens the bean it currently shows.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderTicketActivity.class);
                intent.putExtra("data", singleData);
                context.startActivity(intent);
            }
        });
    }
}
