/*
 * Shows a calendar of the current month and the next two, lets the user pick a travel date, saves
 * it and closes. initView fills one LocalMonthBean per month from a single Calendar that
 * createMonthBean moves in place. MonthAdapter hands each month to MonthVH, which spreads its days
 * over Monday-first week rows, and DateViewHolder styles and wires each day cell. The cells share
 * the activity's currentTime, stationTime and adapterMonth, and an accepted click rewrites
 * stationTime, redraws the list, saves the date and finishes after DELAY_TIME ms.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.LocalDateBean;
import com.pribelio.youziyou.entity.LocalMonthBean;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateActivity extends BaseSimpleActivity {


    @BindView(R.id.lv)
    ListView lv;

    private static final int MAX_MONTH_COUNT = 3;
    /**
     * Dates from 0 to this many days after currentTime are drawn as selectable and are accepted on
     * click.
     */
    private static final int MAX_ENABLE_DATE_COUNT = 60;
    // data
    private final List<LocalMonthBean> data = new ArrayList<>();
    private MonthAdapter adapterMonth;
    /**
     * Page-open time; the day offsets drawn in the cells are measured from it.
     */
    private long currentTime;
    /**
     * Saved travel date; its day gets the checked background, and a click replaces it.
     */
    private long stationTime;

    protected int DELAY_TIME = 500;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.choose_date);
        adapterMonth = new MonthAdapter(mContext, data, R.layout.item_calendar_month, MonthVH.class);
        lv.setAdapter(adapterMonth);

        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTimeInMillis();
        stationTime = SharedPreferencesHelper.getStationTime(mContext);

        data.clear();
        data.add(createMonthBean(calendar));
        // Each pass adds a month to the calendar where the last call left it, on that month's last
        // day; Calendar clamps the day, so 31 Jan becomes 28 or 29 Feb, and createMonthBean resets
        // it to the 1st anyway.
        for (int i = 1; i < MAX_MONTH_COUNT; i++) {
            calendar.add(Calendar.MONTH, 1);
            data.add(createMonthBean(calendar));
        }
        adapterMonth.notifyDataSetChanged();
    }

    /**
     * Leaves the calendar at midnight on the last day of the month it builds.
     */
    private LocalMonthBean createMonthBean(Calendar calendar) {
        LocalMonthBean monthBean = new LocalMonthBean();
        monthBean.setMonthStr(DateUtil.formatUTC(calendar.getTimeInMillis(), "yyyy年MM月"));
        // create date list
        List<LocalDateBean> dateList = new ArrayList<>();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Leading empty cells for a Monday-first week: DAY_OF_WEEK runs Sunday=1 to Saturday=7, so
        // Monday gives (2+5)%7=0, Wednesday (4+5)%7=2 and Sunday (1+5)%7=6.
        monthBean.setBlankDateCount((calendar.get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7);

        // Day 7 gets the label "07", and each timestamp is midnight of its day.
        for (int i = 1, maxDateCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i <= maxDateCount; i++) {
            String dateStr = (i < 10 ? "0" : "") + i;
            calendar.set(Calendar.DAY_OF_MONTH, i);
            dateList.add(new LocalDateBean(calendar.getTimeInMillis(), dateStr));
        }
        monthBean.setDateList(dateList);
        return monthBean;
    }


    class MonthAdapter extends BaseAdapter<LocalMonthBean, MonthVH> {

        MonthAdapter(Context mContext, List<LocalMonthBean> mData, int mItemLayoutResId, Class<MonthVH> viewHolder, Object... args) {
            super(mContext, mData, mItemLayoutResId, viewHolder, args);
        }

        /**
         * A recycled row keeps its MonthVH in the tag and is rebound to another month rather than
         * rebuilt.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthVH holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(mItemLayoutResId, parent, false);
                holder = new MonthVH();
                holder.initView(convertView, mArgs);
                convertView.setTag(holder);
            } else {
                holder = (MonthVH) convertView.getTag();
            }
            holder.setData(mContext, position, mData.get(position), position == mData.size() - 1);
            return convertView;
        }

    }


    class MonthVH implements BaseViewHolder<LocalMonthBean> {


        @BindView(R.id.tv_item_month)
        TextView tvMonth;

        @BindView(R.id.layout_item_month)
        LinearLayout layoutMonth;

        private final List<LocalDateBean> dateList = new ArrayList<>();

        @Override
        public void initView(View view, Object[] args) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(Context context, int position, LocalMonthBean monthBean, boolean isLastPosition) {
            tvMonth.setText(monthBean.getMonthStr());

            dateList.clear();
            dateList.addAll(monthBean.getDateList());
            // A row is hidden unless at least one of its cells holds a day, so rows a short month
            // does not need stay gone; every child must be a LinearLayout.
            for (int i = 0; i < layoutMonth.getChildCount(); i++) {
                LinearLayout layoutWeek = (LinearLayout) layoutMonth.getChildAt(i);
                layoutWeek.setVisibility(View.GONE);
                for (int j = 0; j < layoutWeek.getChildCount(); j++) {
                    // Assumes seven cells per row; with 2 blanks, row 0 column 0 gives -2 (empty),
                    // column 2 gives 0 (the 1st), and row 4 column 6 gives 32, past a 31-day
                    // month.
                    int dateIndex = i * 7 + j - monthBean.getBlankDateCount();
                    View layoutDate = layoutWeek.getChildAt(j);
                    DateViewHolder holder = new DateViewHolder(layoutDate);
                    if (dateIndex >= 0 && dateIndex < monthBean.getDateList().size()) {
                        holder.setData(monthBean.getDateList().get(dateIndex));
                        layoutWeek.setVisibility(View.VISIBLE);
                    } else {
                        holder.setData(null);
                    }
                }
            }

        }

    }

    /**
     * Non-static, so it can read the activity's currentTime, stationTime, adapterMonth and
     * mContext.
     */
    class DateViewHolder {

        @BindView(R.id.tv_item_date)
        TextView tvDate;

        @BindView(R.id.tv_item_subtitle)
        TextView tvSubtitle;

        View rootView;

        DateViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }

        void setData(final LocalDateBean dateBean) {
            // Reset to the disabled look first, since the same cell view shows other days on later
            // bindings.
            rootView.setBackgroundResource(R.color.color_ffffff);
            tvDate.setTextColor(Color.LTGRAY);
            TextPaint tp = tvDate.getPaint();
            tp.setFakeBoldText(false);
            tvSubtitle.setVisibility(View.GONE);

            // Null marks a padding cell: blank text and no click handler.
            if (dateBean == null) {
                tvDate.setText("");
                rootView.setOnClickListener(null);
                return;
            }

            tvDate.setText(dateBean.getDateStr());

            // Offsets below 0 or above MAX_ENABLE_DATE_COUNT keep the grey look.
            int flag = DateUtil.getDaysBetween(currentTime, dateBean.getTimestamp());

            if (flag >= 0 && flag <= MAX_ENABLE_DATE_COUNT) {
                tvDate.setTextColor(0xff333333);
                // Offsets 0, 1 and 2 show a bold label instead of the day number.
                switch (flag) {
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
                }

                // The checked style applies only inside the selectable window, so a saved date
                // outside it shows no highlight.
                if (DateUtil.isSameDay(dateBean.getTimestamp(), stationTime)) {
                    tvDate.setTextColor(Color.WHITE);
                    rootView.setBackgroundResource(R.drawable.bg_checked_scenic_date);
                }

            }

            // The listener is set on grey days too, so the click repeats the window check.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int flag = DateUtil.getDaysBetween(currentTime, dateBean.getTimestamp());
                    if (flag < 0 || flag > MAX_ENABLE_DATE_COUNT) {
                        ToastUtils.showToast(mContext, R.string.choosen_date_is_unavailable);
                        return;
                    }

                    // A second check against the clock at click time, not currentTime, refuses the
                    // date if its offset from now is negative.
                    flag = DateUtil.getDaysBetween(Calendar.getInstance().getTimeInMillis(), dateBean.getTimestamp());
                    if (flag < 0) {
                        ToastUtils.showToast(mContext, R.string.choosen_date_is_unavailable);
                        return;
                    }
                    // Redraws so the highlight moves, then saves the date, which TrainMainActivity
                    // reads in onResume.
                    stationTime = dateBean.getTimestamp();
                    adapterMonth.notifyDataSetChanged();
                    SharedPreferencesHelper.setStationTime(mContext, stationTime);


                    //延迟finish()
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, DELAY_TIME);

                }
            });

        }
    }

}
