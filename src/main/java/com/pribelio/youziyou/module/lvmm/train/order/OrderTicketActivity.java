/*
 * Shows the booking screen for one train run read from the launching intent under "data": a header
 * with date, stations, times, day offset and train code, and a pager of seat classes. initView
 * fills the header and scans the seat list for a no-seat class and any sleeper class, then
 * installs SeatPagerAdapter. The adapter builds one SeatTypeVH per seat, stores it in
 * seatTypeVHList by its flat seat index and selects the first one with tickets left. Each
 * selection, whether that first pick or one from onSeatPagerItemClicked, ends in
 * onSeatTypeChanged, which shows or hides the no-seat checkbox, seat-choice section and sleeper
 * section for the chosen class.
 */
package com.pribelio.youziyou.module.lvmm.train.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.entity.TrainNumberDataBean;
import com.pribelio.youziyou.entity.TrainSeatDataBean;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.ListViewForScrollView;
import com.pribelio.youziyou.widget.ScaleLimitedHeightListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderTicketActivity extends BaseSimpleActivity implements SeatTypeVH.SeatPagerItemInterface {

    /**
     * Names are matched exactly against getSeatName(); SPECIAL_CLASS_SEAT, FRIST_CLASS_SEAT,
     * SECOND_CLASS_SEAT and BUSINESS_CLASS_SEAT are the classes that show the seat-choice section.
     */
    private static final String SPECIAL_CLASS_SEAT = "特等座";
    private static final String FRIST_CLASS_SEAT = "一等座";
    private static final String SECOND_CLASS_SEAT = "二等座";

    private static final String BUSINESS_CLASS_SEAT = "商务座";
    /**
     * HARD_SEAT and SECOND_CLASS_SEAT are the only classes that can show the no-seat checkbox;
     * SLEEPER_WORD is matched as a substring, so any class whose name contains it counts as a
     * sleeper.
     */
    private static final String HARD_SEAT = "硬座";
    private static final String NO_SEAT_NAME = "无座";
    private static final String SLEEPER_WORD = "卧";
    @BindView(R.id.tv_title_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_station)
    TextView tvStartStation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_goal_station)
    TextView tvGoalStation;
    @BindView(R.id.tv_goal_time)
    TextView tvGoalTime;
    @BindView(R.id.tv_spend_day)
    TextView tvSpendDay;
    @BindView(R.id.tv_train_num)
    TextView tvTrainNum;
    @BindView(R.id.vp_seat)
    ViewPager vpSeat;

    @BindView(R.id.layout_sleeper_hint)
    View layoutSleeperHint;
    @BindView(R.id.cb_accept_no_seat)
    CheckBox cbAcceptNoSeat;

    @BindView(R.id.tv_12306_account)
    TextView tv12306Account;
    @BindView(R.id.tv_12306_account_subtitle)
    TextView tv12306AccountSubtitle;
    @BindView(R.id.iv_login_12306)
    View ivLogin12306;
    @BindView(R.id.tv_exchange_12306_account)
    TextView tvExchange12306Account;

    @BindView(R.id.lv_passenger)
    ListViewForScrollView lvPassenger;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;

    @BindView(R.id.layout_choose_seat)
    LinearLayout layoutChooseSeat;//选择坐席div
 @BindView(R.id.cb_express_ticket)
    CheckBox cbExpressTicket;
    @BindView(R.id.layout_express_address)
    View layoutExpressAddress;
    @BindView(R.id.tv_express_address)
    TextView tvExpressAddress;
    @BindView(R.id.layout_choose_sleeper)
    View layoutChooseSleeper;
    @BindView(R.id.layout_sleeper_count)
    LinearLayout layoutSleeperCount;
    @BindView(R.id.cb_accept_other_sleeper)
    CheckBox cbAcceptNoSleeper;

    @BindView(R.id.tv_price)
    TextView tvPrice;//总价
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.layout_charge_detail)
    View layoutChargeDetail;
    @BindView(R.id.lv_charge_detail)
    ScaleLimitedHeightListView lvChargeDetail;

    /**
     * Page size used both by getCount and by instantiateItem, where slot i of page p maps to seat
     * index p * MAX_SEAT_COUNT_PER_PAGER + i.
     */
    private final int MAX_SEAT_COUNT_PER_PAGER = 4;//座席每页显示的数量
    /**
     * Indexed by flat seat position, not by page; positions whose page has not been built yet hold
     * null, and a rebuilt page replaces its entries.
     */
    private final List<SeatTypeVH> seatTypeVHList = new ArrayList<>();//座席容器
    /**
     * Null until a seat with tickets is selected; onSeatTypeChanged and refreshChooseSeatLayout
     * dereference it, so they run only after a selection exists.
     */
    private SeatTypeVH currentSeatTypeVH = null;//当前座席容器
    private TrainNumberDataBean data;//从列车查询的每车次信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        // Must be set before setAdapter at the end of initView, because every adapter method reads
        // its seat list; a missing extra leaves it null and the loop below throws.
        data = (TrainNumberDataBean) getIntent().getSerializableExtra("data");
        boolean exitTrainHaveSleeper = false;

        // Each guard latches its flag once it turns true, so a later seat cannot reset it; seats
        // [NO_SEAT_NAME, HARD_SEAT] leave hasNoSeatType true.
        for (TrainSeatDataBean trainSeatDataBean : data.getTrainSeatVoList()) {
            if (!hasNoSeatType) {
                hasNoSeatType = NO_SEAT_NAME.equals(trainSeatDataBean.getSeatName());
            }
            if (!exitTrainHaveSleeper) {
                exitTrainHaveSleeper = trainSeatDataBean.getSeatName().contains(SLEEPER_WORD);
            }
        }
        // The hint depends on the whole train; layoutChooseSleeper in onSeatTypeChanged follows
        // only the selected class.
        layoutSleeperHint.setVisibility(exitTrainHaveSleeper ? View.VISIBLE : View.GONE);


        // The title is the stored departure date as month and day, followed by what
        // DateUtil.getDayOfWeekByTimestamp returns for that time and the current time.
        long time = SharedPreferencesHelper.getStationTime(mContext);//获取出发时间毫秒
        String train_time = DateUtil.formatUTC(time, "MM月dd日 "
                + DateUtil.getDayOfWeekByTimestamp(time, Calendar.getInstance().getTimeInMillis()));
        tvTitle.setText(train_time);

        tvStartStation.setText(data.getFromStationName());
        tvGoalStation.setText(data.getToStationName());
        tvStartTime.setText(data.getFromTime());
        tvGoalTime.setText(data.getToTime());
        // The day offset is the number of whole days in the parsed start time plus the travel
        // time. The start time parses in China time, so 8 hours are added to count it from
        // midnight. For example, 22:00 gives 79,200,000 ms; plus 180 minutes (10,800,000 ms) gives
        // 90,000,000, and dividing by 86,400,000 gives 1, shown as "+1".
        long time2 = DateUtil.getTimestampFromDateStr(data.getFromTime(), "HH:mm") + 8 * 60 * 60 * 1000 + data.getSpanMinute() * 60 * 1000;
        // Integer division truncates, so an arrival 23 hours after midnight still gives 0 and
        // hides the badge.
        long spendTime = (time2 / (1000 * 60 * 60 * 24));//跨天日期时间,天、
        if (spendTime > 0) {
            tvSpendDay.setVisibility(View.VISIBLE);
            tvSpendDay.setText("+" + spendTime);
        } else {
            tvSpendDay.setVisibility(View.GONE);
        }
        tvTrainNum.setText(data.getTrainCode());

        // Installed last, so data and hasNoSeatType are ready before any page, and thus the first
        // selection, is built.
        vpSeat.setAdapter(new SeatPagerAdapter());
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_order_notice,
            R.id.layout_time_table,
            R.id.layout_add_or_update_passenger, R.id.tv_train_ticket_agreement, R.id.layout_total_price, R.id.iv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_express_ticket})
    public void onChecked(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.cb_express_ticket:
                // Visibility changes only on a check change, so the starting state comes from the
                // layout.
                layoutExpressAddress.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Set in initView; true when any seat class is named NO_SEAT_NAME, which gates the no-seat
     * checkbox.
     */
    boolean hasNoSeatType = false;

    private void onSeatTypeChanged() {
        String seatType = currentSeatTypeVH.getData().getSeatName();
        // Choosing FRIST_CLASS_SEAT hides the checkbox even when the train has a no-seat class;
        // only HARD_SEAT and SECOND_CLASS_SEAT show it.
        if (hasNoSeatType) {
            cbAcceptNoSeat.setVisibility(HARD_SEAT.equals(seatType) || SECOND_CLASS_SEAT.equals(seatType) ? View.VISIBLE : View.GONE);
        } else {
            cbAcceptNoSeat.setVisibility(View.GONE);
        }

        refreshChooseSeatLayout();

        layoutChooseSleeper.setVisibility(seatType.contains(SLEEPER_WORD) ? View.VISIBLE : View.GONE);
    }

    private void refreshChooseSeatLayout() {
        // Accepts one G, C or D in either case followed only by digits: "G123" and "d7" match,
        // "K123" and "G12A" do not, and those trains never show seat choice.
        boolean isDorGTrain = data.getTrainCode().matches("^[gGcCdD]\\d+$");
        if (!isDorGTrain) {
            layoutChooseSeat.setVisibility(View.GONE);
            return;
        }
        String seatType = currentSeatTypeVH.getData().getSeatName();
        // Any class not listed, such as HARD_SEAT or a sleeper, hides the seat-choice section.
        switch (seatType) {
            case SPECIAL_CLASS_SEAT:
                layoutChooseSeat.setVisibility(View.VISIBLE);
                break;
            case FRIST_CLASS_SEAT:
                layoutChooseSeat.setVisibility(View.VISIBLE);
                break;
            case SECOND_CLASS_SEAT:
                layoutChooseSeat.setVisibility(View.VISIBLE);
                break;
            case BUSINESS_CLASS_SEAT:
                layoutChooseSeat.setVisibility(View.VISIBLE);
                break;
            default:
                layoutChooseSeat.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 座位切换
     */
    @Override
    public void onSeatPagerItemClicked(boolean refreshAllSeatItem, int position) {
        // SeatTypeVH passes count > 0, so clicks on sold-out classes change nothing; the old
        // holder is deselected first so only one slot shows as selected.
        if (refreshAllSeatItem) {
            if (currentSeatTypeVH != null) {
                currentSeatTypeVH.refreshSelectedStatus(false);
            }
            // position is the flat seat index, which works because the adapter stores each holder
            // at its own index.
            currentSeatTypeVH = seatTypeVHList.get(position);
            currentSeatTypeVH.refreshSelectedStatus(true);
            onSeatTypeChanged();
        }
    }


    /**
     * 座位ViewPager适配器
     */
    private class SeatPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 5 seats give (5 + 3) / 4 = 2 pages, 4 seats give 1, and an empty
            // list gives 0.
            return (data.getTrainSeatVoList().size() + MAX_SEAT_COUNT_PER_PAGER - 1) / MAX_SEAT_COUNT_PER_PAGER;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout singlePageSeatLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_train_seat_single_page, container, false);
            for (int i = 0; i < singlePageSeatLayout.getChildCount(); i++) {
                // Page 1, slot 2 gives 1 * 4 + 2 = 6.
                int index = position * MAX_SEAT_COUNT_PER_PAGER + i;
                View singlePageSeatView = singlePageSeatLayout.getChildAt(i);
                if (index < data.getTrainSeatVoList().size()) {
                    singlePageSeatView.setVisibility(View.VISIBLE);
                    SeatTypeVH seatTypeVH = new SeatTypeVH(singlePageSeatView, OrderTicketActivity.this, index);
                    seatTypeVH.setData(data.getTrainSeatVoList().get(index));//座位信息

                    // isFristInit lets this run once per adapter: the first built holder with
                    // tickets becomes current, the pager moves to its page, and the dependent
                    // sections update; if no class has tickets nothing is selected.
                    if (isFristInit && seatTypeVH.getCount() > 0) {
                        isFristInit = false;
                        currentSeatTypeVH = seatTypeVH;
                        currentSeatTypeVH.refreshSelectedStatus(true);
                        OrderTicketActivity.this.vpSeat.setCurrentItem(position);
                        onSeatTypeChanged();
                    }
                    // Pads with nulls so set() works when a later page is built before an earlier
                    // one; an empty list and index 5 get six nulls, then slot 5 is replaced.
                    while (seatTypeVHList.size() <= index) {
                        seatTypeVHList.add(null);
                    }
                    seatTypeVHList.set(index, seatTypeVH);
                } else {
                    // Unused slots on later pages stay INVISIBLE and keep their space; on the
                    // first page GONE takes them out of the layout.
                    singlePageSeatView.setVisibility(position > 0 ? View.INVISIBLE : View.GONE);
                }
            }
            container.addView(singlePageSeatLayout);
            return singlePageSeatLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; this page's holders remain in seatTypeVHList until the
            // page is built again.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return (view == object);
        }


        private boolean isFristInit = true;
    }

}
