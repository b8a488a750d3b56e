/*
 * Shows a price calendar in a popup. setData turns the server's price list into one
 * CalendarMonthBean per month, each holding every day of that month, with placeholder beans for
 * days that have no price. MonthAdapter renders one month per list row, and MonthViewHolder lays
 * those days into a Monday-first grid of week rows, each cell styled by DateViewHolder. Cells
 * decide whether a day can be ordered through isOrderEnable, using the server time stored by
 * setData, and the day held in the shared checkedPriceDate is highlighted. Tapping an orderable
 * day stores it, redraws all months, reports it through CalendarPWInterface and closes the popup
 * after a delay.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.app.Activity;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;
import com.pribelio.youziyou.utils.BasePWUtil;
import com.pribelio.youziyou.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom-sheet style price calendar. It builds one month block for each month of the quoted price
 * dates and reports the chosen day through CalendarPWInterface.
 */
public class ScenicPricePWUtil extends BasePWUtil {

    /**
     * lv must already be bound when super returns, since the constructor sets its adapter right
     * after.
     */
    @BindView(R.id.lv)
    ListView lv;
    private MonthAdapter monthAdapter;
    /**
     * Month blocks in the order setData built them; MonthAdapter reads this list directly.
     */
    private final List<CalendarMonthBean> datas = new ArrayList<>();
    /**
     * "yyyy-MM-dd" strings whose positions must match priceList, since createMonthBean finds a
     * day's index here and takes the bean at that same index from priceList.
     */
    private List<String> dateList = null;
    private List<ScenicPriceDataBean.DataBean> priceList;
    private ScenicPriceDataBean.DataBean checkedPriceDate = null;//选中的价格日期
    private int minBuyCount = 1;//单次最小购买数量

    private final int TEXT_COLOR_ENALBE = 0xff333333;
    private final int TEXT_COLOR_DISABLE = 0xffcccccc;
    private final int TEXT_COLOR_CHOOSEN = 0xffffffff;
    /**
     * Server time in milliseconds; it serves as "now" for isOrderEnable and for the today/tomorrow
     * labels.
     */
    private long currentTime;

    private CalendarPWInterface calendarPWInterface;

    public ScenicPricePWUtil(Activity activity, CalendarPWInterface calendarPWInterface) {
        super(activity, R.layout.pw_scenic_price_calendar);
        this.calendarPWInterface = calendarPWInterface;
        monthAdapter = new MonthAdapter();
        lv.setAdapter(monthAdapter);

    }

    public void setData(BaseBean<ScenicPriceDataBean> res, ScenicPriceDataBean.DataBean checkedPriceDate, int minBuyCount) {
        // minBuyCount is stored before the early returns, so it is kept even when the response
        // carries no data.
        this.minBuyCount = minBuyCount;
        if (res == null || res.getData() == null)
            return;
        // The server time is multiplied by 1000 to turn seconds into milliseconds, e.g. 1,000
        // becomes 1,000,000.
        currentTime = res.getServerTime() * 1000l;
        dateList = res.getData().getDatearr();
        priceList = res.getData().getList();
        if (priceList == null || priceList.size() == 0)
            return;
        // The loop below visits element 0 again and gets null for it, because it matches this
        // first month; months appear in priceList order.
        CalendarMonthBean firstMonthBean = createMonthBean(priceList.get(0), null);
        datas.add(firstMonthBean);
        // Passing the previous month's string makes createMonthBean return null when a price
        // date falls in the same month, so each month is added once.
        CalendarMonthBean lastMonthBean = firstMonthBean;
        for (ScenicPriceDataBean.DataBean priceDate : priceList) {
            CalendarMonthBean monthBean = createMonthBean(priceDate, lastMonthBean.getMonthStr());
            if (monthBean != null) {
                datas.add(monthBean);
                lastMonthBean = monthBean;
            }
        }
        // checkedPriceDate is set after the months are built, so the single notify below draws
        // both.
        this.checkedPriceDate = checkedPriceDate;
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws every month with a new checked day without rebuilding datas.
     */
    public void update(ScenicPriceDataBean.DataBean checkedPriceDate) {
        this.checkedPriceDate = checkedPriceDate;
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * 某天在当前时间是否可以下单
     *
     * @param priceDate   日期及价格信息
     * @param currentTime 当前时间（毫秒）
     * @return 是否可下单
     */
    public boolean isOrderEnable(ScenicPriceDataBean.DataBean priceDate, long currentTime) {
        if (TextUtils.isEmpty(priceDate.getSellPrice()))//价格不存在，表示无票
            return false;
        if (TextUtils.isEmpty(priceDate.getStock()))//库存不存在，表示无票
            return false;
        // Integer.valueOf throws NumberFormatException on a non-numeric stock; a negative stock
        // passes both stock checks and goes on to the time test.
        int stock = Integer.valueOf(priceDate.getStock());
        if (stock == 0)//无库存，表示无票
            return false;
        if (stock > 0 && stock < minBuyCount)//有库存，但库存小于单次最小购买数量，表示无票
            return false;
        if (TextUtils.isEmpty(priceDate.getAheadHour()))//提前下单时限不存在，说明提前下单时限为0
            return true;
        // aheadHour times 60,000 ms is added to now; e.g. aheadHour "30" requires the day's
        // timestamp to be more than 1,800,000 ms after currentTime, and an equal value fails.
        if (currentTime + Integer.valueOf(priceDate.getAheadHour()) * 60 * 1000 < priceDate.getTimestamp())//满足最晚下单时间
            return true;
        return false;
    }

    /**
     * 根据priceDate创建日历item，与lastMonthStr同月时返回null
     *
     * @param priceDate
     * @return
     */
    private CalendarMonthBean createMonthBean(ScenicPriceDataBean.DataBean priceDate, String lastMonthStr) {
        long timeMills = DateUtil.getTimestampFromDateStr(priceDate.getDate(), "yyyy-MM-dd");//设置日历中的时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        CalendarMonthBean calendarBean = new CalendarMonthBean();
        String monthStr = DateUtil.formatUTC(timeMills, "yyyy年MM月");
        // A null lastMonthStr never matches, so the first call always builds a month.
        if (monthStr.equals(lastMonthStr))
            return null;
        calendarBean.setMonthStr(DateUtil.formatUTC(timeMills, "yyyy年MM月"));
        List<ScenicPriceDataBean.DataBean> priceDateList = new ArrayList<>();
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); (d + 5) % 7 gives Monday 0 and Sunday
        // 6, so a month starting on a Wednesday (4) gets 2 blank cells before day 1.
        calendarBean.setBlankDateCount((calendar.get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7);
        int lastDay = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= lastDay; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            String dateStr = DateUtil.formatUTC(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // A day not in dateList gets a fresh bean holding only its date; its empty price and
            // stock make isOrderEnable return false.
            int index = dateList.indexOf(dateStr);
            ScenicPriceDataBean.DataBean dateBean;
            if (index < 0) {//不在报价区间内，置空价格，表示无票
                dateBean = new ScenicPriceDataBean.DataBean();
                dateBean.setDate(dateStr);
            } else
                dateBean = priceList.get(index);
            // When the day is found, the timestamp is written onto the shared priceList bean
            // itself, and later day comparisons on that bean rely on it.
            dateBean.setTimestamp(DateUtil.getTimestampFromDateStr(dateBean.getDate(), "yyyy-MM-dd"));
            priceDateList.add(dateBean);
        }
        calendarBean.setPriceDateList(priceDateList);
        return calendarBean;
    }

    /**
     * 月份的数据
     */
    class CalendarMonthBean {
        private String monthStr;//月份字符串
        private int blankDateCount;//月份前的日期缺位个数
        private List<ScenicPriceDataBean.DataBean> priceDateList;//这个月日期及价格的信息list

        public String getMonthStr() {
            return monthStr;
        }

        public void setMonthStr(String monthStr) {
            this.monthStr = monthStr;
        }

        public int getBlankDateCount() {
            return blankDateCount;
        }

        public void setBlankDateCount(int blankDateCount) {
            this.blankDateCount = blankDateCount;
        }

        public List<ScenicPriceDataBean.DataBean> getPriceDateList() {
            return priceDateList;
        }

        public void setPriceDateList(List<ScenicPriceDataBean.DataBean> priceDateList) {
            this.priceDateList = priceDateList;
        }
    }

    /**
     * Supplies one row per entry in datas and uses the position as the id.
     */
    class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthViewHolder holder;
            if (convertView == null) {
                // New rows keep their holder in the view tag; a recycled row gets that holder
                // back, and setData rewrites every cell.
                convertView = mActivity.getLayoutInflater().inflate(R.layout.item_calendar_month, null);
                holder = new MonthViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (MonthViewHolder) convertView.getTag();
            holder.setData((CalendarMonthBean) getItem(position));
            return convertView;
        }
    }

    /**
     * 月份的ViewHolder
     */
    class MonthViewHolder {
        @BindView(R.id.tv_item_month)
        TextView tvMonth;//月份
        @BindView(R.id.layout_item_month)
        LinearLayout layoutMonth;//这一月的布局，按周分行，主要用于单独设置一周的item的可见性
        private final List<ScenicPriceDataBean.DataBean> priceDateList = new ArrayList<>();//该月份的priceDate的集合

        MonthViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Each week row starts hidden and becomes visible only if at least one of its cells maps
         * to a real day, so rows past the end of the month stay hidden.
         */
        void setData(CalendarMonthBean monthBean) {
            tvMonth.setText(monthBean.monthStr);
            priceDateList.clear();
            priceDateList.addAll(monthBean.priceDateList);
            for (int i = 0; i < layoutMonth.getChildCount(); i++) {
                LinearLayout weekLayout = (LinearLayout) layoutMonth.getChildAt(i);
                weekLayout.setVisibility(View.GONE);
                for (int j = 0; j < weekLayout.getChildCount(); j++) {
                    // With 2 blank cells, row 0 column 2 gives index 0 (day 1) and row 1 column 0
                    // gives index 5 (day 6).
                    int dateIndex = i * 7 + j - monthBean.getBlankDateCount();//这个dateIndex就是对应该month中datelist的index
                    View itemDate = weekLayout.getChildAt(j);
                    // A fresh holder is bound to the cell on every pass; it keeps nothing but view
                    // references and the rootView.
                    DateViewHolder dateViewHolder = new DateViewHolder(itemDate);
                    if (dateIndex < 0 || dateIndex >= monthBean.getPriceDateList().size())//第一周的缺位、以及最后一周的空位
                        dateViewHolder.setData(null);
                    else {
                        dateViewHolder.setData(monthBean.getPriceDateList().get(dateIndex));
                        weekLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 包括数字以及底下的价格
     */
    class DateViewHolder {

        @BindView(R.id.tv_item_date)
        TextView tvDate;
        @BindView(R.id.tv_item_subtitle)
        TextView tvPrice;
        View rootView;

        DateViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }

        void setData(ScenicPriceDataBean.DataBean priceDateBean) {
            // Every cell is first reset to the disabled, price-hidden look, because cells are
            // reused across months and passes.
            rootView.setBackgroundResource(R.color.color_ffffff);
            tvDate.setTextColor(TEXT_COLOR_DISABLE);
            TextPaint tp = tvDate.getPaint();
            tp.setFakeBoldText(false);
            tvPrice.setTextColor(TEXT_COLOR_ENALBE);
            tvPrice.setVisibility(View.GONE);
            if (priceDateBean == null) {
                tvDate.setText("");//空item不写日期数字
                rootView.setOnClickListener(null);
                return;
            }
            // Takes the last two characters of "yyyy-MM-dd", i.e. the day digits such as "07".
            tvDate.setText(priceDateBean.getDate().substring(priceDateBean.getDate().length() - 2));//设置日期
            int daysBetween = DateUtil.getDaysBetween(currentTime, priceDateBean.getTimestamp());
            // Past days skip all styling below and keep the gray, price-less look, yet still get
            // the listener, which ignores them.
            if (daysBetween >= 0) {//今日起的日期
                switch (daysBetween) {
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
                if (!isOrderEnable(priceDateBean, currentTime)) {//当前时间不可下单
                    tvDate.setTextColor(TEXT_COLOR_DISABLE);
                    if (TextUtils.isEmpty(priceDateBean.getSellPrice()))
                        tvPrice.setVisibility(View.GONE);
                    else {
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setTextColor(TEXT_COLOR_DISABLE);
                        tvPrice.setText(mActivity.getString(R.string.price_for_str, priceDateBean.getSellPrice()));
                    }
                    // A recycled cell would otherwise keep the listener, and the day, it was last
                    // bound to.
                    rootView.setOnClickListener(null);
                    return;
                } else {//当前时间可下单
                    tvDate.setTextColor(TEXT_COLOR_ENALBE);
                    tvPrice.setTextColor(TEXT_COLOR_ENALBE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(mActivity.getString(R.string.price_for_str, priceDateBean.getSellPrice()));
                    // The checked day is matched by the calendar day of its timestamp, not by
                    // identity, so a checkedPriceDate passed in from outside needs its timestamp
                    // set.
                    if (checkedPriceDate != null && DateUtil.isSameDay(priceDateBean.getTimestamp(), checkedPriceDate.getTimestamp())) {//选中条目
                        tvDate.setTextColor(TEXT_COLOR_CHOOSEN);
                        tvPrice.setTextColor(TEXT_COLOR_CHOOSEN);
                        rootView.setBackgroundResource(R.drawable.bg_checked_scenic_date);
                    }
                }
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only orderable days and past days reach this listener, because unorderable
                    // days returned above; here past days and days without a price are ignored.
                    if (DateUtil.getDaysBetween(currentTime, priceDateBean.getTimestamp()) >= 0) {//非过去的时间点
                        if (TextUtils.isEmpty(priceDateBean.getSellPrice()))//非门票时间
                            return;
                        checkedPriceDate = priceDateBean;
                        // The redraw moves the highlight to the tapped day before the caller is
                        // told and the popup closes.
                        monthAdapter.notifyDataSetChanged();
                        if (calendarPWInterface != null)
                            calendarPWInterface.onDateSetted(checkedPriceDate);
                        // The Handler is made on the click's thread, so dismiss runs there
                        // DISMISS_PW_DELAY_TIME after the tap.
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
     * Both the space above the sheet and the close icon only dismiss, without reporting a date.
     */
    @OnClick({R.id.view_top_space, R.id.iv_pw_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_top_space:
            case R.id.iv_pw_close:
                dismiss();
                break;
        }
    }

    /**
     * onDateSetted is called once per accepted tap, with the bean now held in checkedPriceDate.
     */
    public interface CalendarPWInterface {
        void onDateSetted(ScenicPriceDataBean.DataBean choosenDate);
    }
}
