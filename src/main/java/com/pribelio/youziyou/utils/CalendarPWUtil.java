/*
 * Popup calendar for choosing a check-in and a check-out day. setData builds months from a given
 * timestamp until at least 60 days are covered. MonthAdapter renders each month through
 * MonthViewHolder, which lays dates into week rows and styles each cell via DateViewHolder. Cell
 * clicks update the shared checkInTime, checkOutTime and hasChanged fields. Once a new valid range
 * exists, the interface is told and the window closes after a delay. The stay-length label
 * refreshes on load and on each check-out pick.
 */
package com.pribelio.youziyou.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocalDateBean;
import com.pribelio.youziyou.entity.LocalMonthBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPWUtil extends BasePWUtil {

    /**
     * Longest stay in days that is accepted; a longer range triggers a toast and turns the stay
     * label to the warning colour.
     */
    private static final int MAX_BOOKING_DAYS = 20;
    /**
     * Number of days, counted from currentTime, that can be clicked; setData also loads at least
     * this many days.
     */
    private static final int MAX_ENABLE_DAY_COUNT = 60;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_pw_stay_days)
    TextView tvStayDays;

    private long currentTime;
    private long checkInTime;
    private long checkOutTime;
    /**
     * Stays false after setData until the user taps a date. While false, the next tap always
     * starts a new range, so a range loaded by setData is only displayed, never reported.
     */
    private boolean hasChanged = false;
    private MonthAdapter monthAdapter;
    private final List<LocalMonthBean> data = new ArrayList<>();
    private CalendarPWInterface calendarPWInterface;

    public CalendarPWUtil(Activity activity, CalendarPWInterface calendarPWInterface) {
        super(activity, R.layout.pw_calendar);
        this.calendarPWInterface = calendarPWInterface;
        // lv is already bound here because binding happened in the base constructor.
        monthAdapter = new MonthAdapter();
        lv.setAdapter(monthAdapter);
    }

    public void setData(long timestamp) {
        // Pre-selects the range saved in SharedPreferencesHelper.
        setData(timestamp, SharedPreferencesHelper.getCheckInTime(mActivity), SharedPreferencesHelper.getCheckOutTime(mActivity));
    }

    public void setData(long timestamp, long checkInTime, long checkOutTime) {
        currentTime = timestamp;
        this.checkInTime = checkInTime;
        this.checkOutTime = checkOutTime;
        hasChanged = false;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        data.clear();
        LocalMonthBean monthBean = createMonthBean(c);
        int addedDaysCount = 0; //第一个月日历中可添加的天数
        // Scans back from month end, counting days whose midnight is later than timestamp.
        // Example: 15:00 on the 10th of a 30-day month counts the 11th to the 30th, giving 20. The
        // 10th's midnight is earlier, so it is excluded, and the +1 below adds today back, giving
        // 21.
        for (int dateIndex = monthBean.getDateList().size() - 1; dateIndex >= 0 && monthBean.getDateList().get(dateIndex).getTimestamp() > timestamp; dateIndex--) {
            addedDaysCount++;
        }
        int count = addedDaysCount + 1;
        data.add(monthBean);
        while (count < MAX_ENABLE_DAY_COUNT) {
            // createMonthBean leaves c on the last day of the month. Adding one month still lands
            // in the next month, which is all createMonthBean needs. Example: 21 + 31 = 52 stays
            // below 60, and + 28 = 80 ends the loop with three months.
            c.add(Calendar.MONTH, 1);
            LocalMonthBean bean = createMonthBean(c);
            count += bean.getDateList().size();
            data.add(bean);
        }
        monthAdapter.notifyDataSetChanged();
        // The label shows the pre-selected range right away.
        refreshStayDays();
    }

    /**
     * 构造月份bean,并填充该月份日期
     * @param calendar 该Calendar必须是当前月的(可以是多少日的Calendar,但是月份和年份必须一致)
     */
    private LocalMonthBean createMonthBean(Calendar calendar) {
        LocalMonthBean monthBean = new LocalMonthBean();
        // The title is formatted before the calendar is moved. The caller's Calendar is changed by
        // this method and ends at midnight of the month's last day.
        monthBean.setMonthStr(DateUtil.formatUTC(calendar.getTimeInMillis(), "yyyy年MM月"));

        List<LocalDateBean> datesList = new ArrayList<>();
        //设置"1"为第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //Calendar的时间都置零
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Number of empty cells before day 1 in a Monday-first week, using Calendar's Sunday=1 to
        // Saturday=7 scale. A 1st on Sunday gives (1+7-2)%7 = 6, on Monday 0, on Wednesday 2.
        int blankDateCount = (week + 7 - Calendar.MONDAY) % 7;
        monthBean.setBlankDateCount(blankDateCount);
        int monthDayCount = calendar.getActualMaximum(Calendar.DATE);
        for (int date=1;date<=monthDayCount;date++) {
            // Two-digit day label, e.g. "05".
            String dateStr = (date < 10 ? "0" : "") + date;
            calendar.set(Calendar.DAY_OF_MONTH, date);
            // Because the time fields were zeroed, each timestamp is local midnight of that day,
            // and all later comparisons use these values.
            datesList.add(new LocalDateBean(calendar.getTimeInMillis(), dateStr));
        }
        monthBean.setDateList(datesList);
        return monthBean;
    }

    class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthViewHolder viewHolder;
            // A recycled row reuses the holder stored in its tag, so bindings happen only once per
            // inflated row.
            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(R.layout.item_calendar_month, null);
                viewHolder = new MonthViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MonthViewHolder) convertView.getTag();
            }
            viewHolder.setData(data.get(position));
            return convertView;
        }
    }

    class MonthViewHolder {
        @BindView(R.id.tv_item_month)
        TextView tvMonth;
        @BindView(R.id.layout_item_month)
        LinearLayout layoutMonth;

        private final List<LocalDateBean> dateList = new ArrayList<>();

        MonthViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        void setData(LocalMonthBean monthBean) {
            tvMonth.setText(monthBean.getMonthStr());
            dateList.clear();
            dateList.addAll(monthBean.getDateList());

            final int columnCount = 7;
            // Each child of layoutMonth is treated as a week row of cells in 7 columns. A row is
            // hidden first and shown only when at least one of its cells gets a date, so unused
            // trailing rows stay hidden. Example with 2 blanks: row 0, column 2 gives dateIndex 0
            // (day 1), and row 1, column 0 gives 7-2 = 5 (day 6).
            for (int i=0;i<layoutMonth.getChildCount();i++) {
                LinearLayout layoutWeek = (LinearLayout) layoutMonth.getChildAt(i);
                layoutWeek.setVisibility(View.GONE);
                for (int j=0;j<layoutWeek.getChildCount();j++) {
                    int dateIndex = i*columnCount + j - monthBean.getBlankDateCount();
                    View child = layoutWeek.getChildAt(j);
                    DateViewHolder dateViewHolder = new DateViewHolder(child);
                    if (dateIndex >= 0 && dateIndex < monthBean.getDateList().size()) {
                        dateViewHolder.setData(monthBean.getDateList().get(dateIndex));
                        layoutWeek.setVisibility(View.VISIBLE);
                    } else {
                        dateViewHolder.setData(null);
                    }
                }
            }
        }
    }

    class DateViewHolder {
        @BindView(R.id.tv_item_date)
        TextView tvDate;
        @BindView(R.id.tv_item_subtitle)
        TextView tvSubtitle;

        View rootView;

        DateViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        void setData(LocalDateBean dateBean) {
            // All styling is reset first because cell views are reused across months and redraws.
            rootView.setBackgroundResource(R.color.color_ffffff);
            tvDate.setTextColor(0xffcccccc);
            TextPaint tp = tvDate.getPaint();
            tp.setFakeBoldText(false);
            tvSubtitle.setVisibility(View.GONE);
            // A blank cell gets no text and no click handling.
            if (dateBean == null) {
                tvDate.setText("");
                rootView.setOnClickListener(null);
                return;
            }
            tvDate.setText(dateBean.getDateStr());
            // Only days 0 to 59 after currentTime get the enabled colour; days 0, 1 and 2 show
            // today, tomorrow and the day after instead of the number.
            int interval = DateUtil.getDaysBetween(currentTime, dateBean.getTimestamp());
            if (interval >= 0 && interval < MAX_ENABLE_DAY_COUNT) {   //可点击的日期
                tvDate.setTextColor(0xff333333);
                switch (interval) {
                    case 0:
                        tvDate.setText(R.string.today);
                        tp.setFakeBoldText(true);
                        break;
                    case 1:
                        tvDate.setText(R.string.tomorrow);
                        tp.setFakeBoldText(true);
                        break;
                    case 2:
                        tvDate.setText(R.string.day_after_tomorrow);
                        tp.setFakeBoldText(true);
                        break;
                    default:
                        break;
                }
                // A check-in match wins over a check-out match on the same day. Days strictly
                // between the two get the range background. While checkOutTime is 0, no date
                // passes that test, so only the check-in cell is marked.
                if (DateUtil.isSameDay(dateBean.getTimestamp(), checkInTime)) {
                    tvDate.setTextColor(0xffffffff);
                    tvSubtitle.setText(R.string.check_in);
                    tvSubtitle.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.bg_check_in_date);
                } else if (DateUtil.isSameDay(dateBean.getTimestamp(), checkOutTime)) {
                    tvDate.setTextColor(0xffffffff);
                    tvSubtitle.setText(R.string.check_out);
                    tvSubtitle.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.bg_check_out_date);
                } else if (checkInTime < dateBean.getTimestamp() && dateBean.getTimestamp() < checkOutTime) {
                    rootView.setBackgroundResource(R.color.color_f5f5f5);
                }
            }
            // A listener is attached to every non-blank cell, including disabled ones, so onClick
            // repeats the day-range check.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int interval = DateUtil.getDaysBetween(currentTime, dateBean.getTimestamp());
                    if (interval < 0 || interval >= MAX_ENABLE_DAY_COUNT) {  //不可点击的日期
                        return;
                    }
                    // Once a new full range is picked, further taps are ignored until setData
                    // resets hasChanged, while the window is closing.
                    if (hasChanged && checkInTime > 0 && checkOutTime > 0) {
                        return;
                    }
                    // The first tap after setData, or a tap on or before the current check-in,
                    // restarts the range and clears check-out. Example: with check-in on the 5th,
                    // tapping the 3rd moves check-in to the 3rd; tapping the 8th instead sets
                    // check-out.
                    if (!hasChanged || dateBean.getTimestamp() <= checkInTime) {
                        checkInTime = dateBean.getTimestamp();
                        checkOutTime = 0;
                        hasChanged = true;
                    } else {
                        checkOutTime = dateBean.getTimestamp();
                        int stayDaysCount = DateUtil.getDaysBetween(checkInTime, checkOutTime);
                        // A stay over 20 days resets hasChanged. The range is still drawn but not
                        // reported, and the next tap starts over. Example: check-in on the 1st and
                        // a tap on the 25th give 24 days.
                        if (stayDaysCount > MAX_BOOKING_DAYS) {
                            hasChanged = false;
                            ToastUtils.showToast(mActivity, R.string.max_booking_days_hint);
                        }
                        refreshStayDays();
                    }
                    // Redraws every month so the highlights move to the new range.
                    monthAdapter.notifyDataSetChanged();   //刷新列表
                    if (hasChanged && checkInTime > 0 && checkOutTime > 0) {
                        if (calendarPWInterface != null) {
                            calendarPWInterface.onDateSetted(checkInTime, checkOutTime);
                        }
                        // The window closes DISMISS_PW_DELAY_TIME ms later, after the redraw above
                        // has shown the chosen range.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, DISMISS_PW_DELAY_TIME);

                    }
                }
            });
        }
    }

    /**
     * Counts days from check-in to check-out and switches to the warning colour above
     * MAX_BOOKING_DAYS.
     */
    private void refreshStayDays() {
        int stayDaysCount = DateUtil.getDaysBetween(checkInTime, checkOutTime);
        tvStayDays.setText(mActivity.getString(R.string.stay_days_pw, stayDaysCount));
        if (stayDaysCount > MAX_BOOKING_DAYS) {
            tvStayDays.setTextColor(0xffff0055);
        } else {
            tvStayDays.setTextColor(0xff333333);
        }
    }

    @OnClick({R.id.iv_pw_close, R.id.view_top_space})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pw_close:
            case R.id.view_top_space:
                dismiss();
                break;
        }
    }

    /**
     * Receives the final range as midnight timestamps of the two chosen days.
     */
    public interface CalendarPWInterface{
        void onDateSetted(long checkInTime, long checkOutTime);
    }

}
