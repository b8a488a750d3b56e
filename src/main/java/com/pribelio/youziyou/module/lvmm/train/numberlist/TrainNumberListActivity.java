/*
 * Shows the trains between the stored departure and arrival stations for one stored day, with day
 * stepping, sorting, a high-speed filter and a count/price toggle. The date and both stations are
 * kept through SharedPreferencesHelper: currentTime mirrors the stored day, and getStation reads
 * the stations each time the presenter fetches. Each reply replaces originalData, and
 * exchangeDataShow rebuilds the shown list from it by filtering and then sorting by sortMode. Sort
 * and filter taps reuse that path without a new request, while the count/price toggle only
 * redraws.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.TrainNumberDataBean;
import com.pribelio.youziyou.entity.TrainNumberListDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.module.lvmm.train.DateActivity;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainNumberListActivity extends BaseActivity<TrainNumberListPresenter, TrainNumberListModel> implements TrainNumberListContract.View, TitleUtil.TrainNumListInterface, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_previous_day)
    TextView tvPreviouseDay;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.srl_refresher)
    SwipeRefreshLayout srlRefresher;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_sort_by_start_time)
    ImageView ivSortByStartTime;
    @BindView(R.id.iv_sort_by_spend_time)
    ImageView ivSortBySpendTime;
    @BindView(R.id.iv_count_or_price)
    ImageView ivCountOrPrice;
    @BindView(R.id.iv_only_gaotie)
    ImageView ivOnlyGaotie;

    /**
     * These are the filtered and sorted rows the adapter renders. The adapter keeps this same
     * list, so it is only cleared and refilled, never replaced.
     */
    private final List<TrainNumberDataBean> data = new ArrayList<>();
    /**
     * Trains in the order the last reply listed them, kept so filter and sort changes can rebuild
     * data without a new request.
     */
    private final List<TrainNumberDataBean> originalData = new ArrayList<>();
    private BaseAdapter<TrainNumberDataBean, TrainNumberVH> adapter;
    private boolean isOnlyGaotie = false;
    /**
     * Selected day in milliseconds, reloaded from preferences by refreshTVDate; getDate formats it
     * for requests.
     */
    private long currentTime;
    private final static int SORT_MODE_START_EARLYEST = 0;
    private final static int SORT_MODE_START_LAST = 1;
    private final static int SORT_MODE_SPEND_SHORTEST = 2;
    private final static int SORT_MODE_SPEND_LONGEST = 3;

    /**
     * Starts at 0, which is SORT_MODE_START_EARLYEST, and only exchangeSortMode changes it.
     */
    private int sortMode;
    private boolean showCount = true;

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_number_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initForTrainNumList(this);
        refreshTVDate();
        // The filter state comes from the launching intent under the key "isGaoGaotie" and
        // defaults to all trains; the icon is set to match.
        isOnlyGaotie = getIntent().getBooleanExtra("isGaoGaotie", false);
        ivOnlyGaotie.setImageResource(isOnlyGaotie ? R.drawable.only_gaotie_checked : R.drawable.only_gaotie_unchecked);
        srlRefresher.setOnRefreshListener(this);
        // The adapter is tied to the data list once here; later changes go through that list and
        // notifyDataSetChanged.
        adapter = new BaseAdapter<>(getContext(), data, R.layout.item_train_number, TrainNumberVH.class);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored date is reloaded before fetching, so a day stored while this screen was
        // hidden is both shown and requested; the list is not scrolled.
        refreshTVDate();
        mPresenter.getTrainNumberList(false);
    }

    @Override
    public String getDate() {
        return DateUtil.formatUTC(currentTime, "yyyy-MM-dd");
    }

    @Override
    public TrainStationDataBean getStation(boolean isFrom) {
        return SharedPreferencesHelper.getStationInfo(mContext, isFrom);
    }

    @Override
    public void setTrainNumberList(BaseBean<TrainNumberListDataBean> bean, boolean scroll2Top) {
        // The spinner is stopped before the null check, so a null or empty reply still ends a
        // swipe refresh.
        srlRefresher.setRefreshing(false);
        if (bean == null || bean.getData() == null) {
            return;
        }
        originalData.clear();
        originalData.addAll(bean.getData().getTrainSeachVoList());
        exchangeDataShow(scroll2Top);
    }

    @Override
    public void jumpToPurchase() {
        //TODO 跳转到预定界面
    }

    @OnClick({R.id.tv_previous_day, R.id.tv_next_day, R.id.layout_exchange_date, R.id.iv_sort_by_start_time, R.id.iv_sort_by_spend_time, R.id.iv_count_or_price, R.id.iv_only_gaotie})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_previous_day:
                changeDateByOneDay(false);
                break;
            case R.id.tv_next_day:
                changeDateByOneDay(true);
                break;
            case R.id.layout_exchange_date:
                startActivity(new Intent(mContext, DateActivity.class));
                break;
            case R.id.iv_sort_by_start_time:
                exchangeSortMode(true);
                exchangeDataShow(true);
                break;
            case R.id.iv_sort_by_spend_time:
                exchangeSortMode(false);
                exchangeDataShow(true);
                break;
            case R.id.iv_count_or_price:
                exchangeCountOrPrice();
                break;
            case R.id.iv_only_gaotie:
                exchangeOnlyGaotie();
                exchangeDataShow(true);
                break;
        }
    }

    /**
     * 刷新时间相关的TextView
     */
    private void refreshTVDate() {
        currentTime = SharedPreferencesHelper.getStationTime(mContext);
        tvDate.setText(DateUtil.formatUTC(currentTime, "MM月dd日 " + DateUtil.getDayOfWeekByTimestamp(currentTime, Calendar.getInstance().getTimeInMillis())));
        // The previous-day button is enabled only when DateUtil.getDaysBetween, from now to one
        // day (24 * 3600000 = 86,400,000 ms) before the shown date, is zero or more.
        tvPreviouseDay.setEnabled(DateUtil.getDaysBetween(Calendar.getInstance().getTimeInMillis(), currentTime - 24 * 3600000) >= 0); //今天的前一天不可选,选择昨天的与之相比也不可选
    }

    /**
     * 修改日期
     *
     * @param isNext true if day after, false if day before
     */
    private void changeDateByOneDay(boolean isNext) {
        long newTime;
        if (isNext) {
            newTime = currentTime + 24 * 3600000;
        } else {
            newTime = currentTime - 24 * 3600000;
        }
        // The proposed day is compared with now. A negative result only disables the previous-day
        // button and leaves the date unchanged, so nothing is stored or fetched.
        int daysBetween = DateUtil.getDaysBetween(Calendar.getInstance().getTimeInMillis(), newTime);
        if (daysBetween < 0) {
            tvPreviouseDay.setEnabled(false);
        } else {
            tvPreviouseDay.setEnabled(daysBetween > 0); //今天的前一天不可选,选择昨天的与之相比也不可选
            // This is stored before refreshTVDate because that method rereads currentTime from
            // preferences. In the other order the old day would be shown and requested.
            SharedPreferencesHelper.setStationTime(mContext, newTime);
            refreshTVDate();
            mPresenter.getTrainNumberList(true);
        }
    }

    /**
     * 改变排序方式
     */
    private void exchangeSortMode(boolean sortByStartTime) {
        // Tapping start time flips between earliest and latest, and from either spend-time mode it
        // goes to earliest (for example, sortMode 2 becomes 0). The spend-time icon is then reset
        // to unchecked.
        if (sortByStartTime) {
            switch (sortMode) {
                case SORT_MODE_START_EARLYEST:
                    sortMode = SORT_MODE_START_LAST;
                    ivSortByStartTime.setImageResource(R.drawable.start_time_last);
                    break;
                case SORT_MODE_START_LAST:
                    sortMode = SORT_MODE_START_EARLYEST;
                    ivSortByStartTime.setImageResource(R.drawable.start_time_earlyest_checked);
                    break;
                case SORT_MODE_SPEND_SHORTEST:
                case SORT_MODE_SPEND_LONGEST:
                    sortMode = SORT_MODE_START_EARLYEST;
                    ivSortByStartTime.setImageResource(R.drawable.start_time_earlyest_checked);
                    break;
            }
            ivSortBySpendTime.setImageResource(R.drawable.spend_time_shortest_unchecked);
        } else {
            // This mirrors the start-time branch. From either start-time mode it goes to shortest,
            // then alternates: 2 becomes 3 and 3 becomes 2. The start-time icon is reset.
            switch (sortMode) {
                case SORT_MODE_START_EARLYEST:
                case SORT_MODE_START_LAST:
                    sortMode = SORT_MODE_SPEND_SHORTEST;
                    ivSortBySpendTime.setImageResource(R.drawable.spend_time_shortest_checked);
                    break;
                case SORT_MODE_SPEND_SHORTEST:
                    sortMode = SORT_MODE_SPEND_LONGEST;
                    ivSortBySpendTime.setImageResource(R.drawable.spend_time_longest);
                    break;
                case SORT_MODE_SPEND_LONGEST:
                    sortMode = SORT_MODE_SPEND_SHORTEST;
                    ivSortBySpendTime.setImageResource(R.drawable.spend_time_shortest_checked);
                    break;
            }
            ivSortByStartTime.setImageResource(R.drawable.start_time_earlyest_unchecked);
        }
    }

    /**
     * 切换列车剩余量/价格
     */
    private void exchangeCountOrPrice() {
        showCount = !showCount;
        ivCountOrPrice.setImageResource(showCount ? R.drawable.show_price_unchecked : R.drawable.show_price_checked);
        // The flag is static on TrainSeatVH, so it reaches every seat row. The rows are only
        // redrawn, not filtered or sorted again.
        TrainSeatVH.showCount = showCount;
        adapter.notifyDataSetChanged();
    }

    /**
     * 改变仅高铁/全部列车
     */
    private void exchangeOnlyGaotie() {
        isOnlyGaotie = !isOnlyGaotie;
        ivOnlyGaotie.setImageResource(isOnlyGaotie ? R.drawable.only_gaotie_checked : R.drawable.only_gaotie_unchecked);
    }

    /**
     * 换算出按条件排序后，应显示的列车列表
     *
     * @param scroll2Top 是否刷新后滚动到顶部
     */
    private void exchangeDataShow(boolean scroll2Top) {
        // The list is rebuilt from originalData each time, so turning the filter off restores the
        // trains it had removed.
        data.clear();
        if (isOnlyGaotie) {
            for (TrainNumberDataBean bean : originalData) {
                // Keeps only codes made of a single G, C or D, in either case, followed only by
                // digits. Any other prefix, or extra characters, drops the train.
                if (bean.getTrainCode().matches("^[gGcCdD]\\d+$")) {//可在此加入复兴号
                    data.add(bean);
                }
            }
        } else {
            data.addAll(originalData);
        }
        // Each position i is compared with every later j, and the two are swapped when out of
        // order, so after the inner loop i holds the first train for the mode. For example, in
        // earliest mode 08:30, 07:15, 09:00 becomes 07:15, 08:30, 09:00 at i=0, j=1, and no later
        // pair swaps. Equal entries may not keep the server order.
        for (int i = 0; i < data.size(); i++) {
            for (int j = i + 1; j < data.size(); j++) {
                boolean exchange;
                switch (sortMode) {
                    case SORT_MODE_START_EARLYEST:
                        // Departure times are parsed with the HH:mm pattern only, so they compare
                        // as clock times.
                        exchange = DateUtil.getTimestampFromDateStr(data.get(i).getFromTime(), "HH:mm") > DateUtil.getTimestampFromDateStr(data.get(j).getFromTime(), "HH:mm");
                        break;
                    case SORT_MODE_START_LAST:
                        exchange = DateUtil.getTimestampFromDateStr(data.get(i).getFromTime(), "HH:mm") < DateUtil.getTimestampFromDateStr(data.get(j).getFromTime(), "HH:mm");
                        break;
                    case SORT_MODE_SPEND_SHORTEST:
                        exchange = data.get(i).getSpanMinute() > data.get(j).getSpanMinute();
                        break;
                    case SORT_MODE_SPEND_LONGEST:
                        exchange = data.get(i).getSpanMinute() < data.get(j).getSpanMinute();
                        break;
                    default:
                        exchange = false;
                }
                if (exchange) {
                    TrainNumberDataBean temp = data.get(i);
                    data.set(i, data.get(j));
                    data.set(j, temp);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Day changes, station swaps, and sort and filter taps pass true; resume and swipe reloads
        // pass false.
        if (scroll2Top) {
            lv.smoothScrollToPosition(0);
        }
    }

    @Override
    public void exchangeStation() {
        // Both stations are read before either is written, so neither value is lost. The list is
        // then fetched for the reversed route and scrolled to the top.
        TrainStationDataBean fromData = SharedPreferencesHelper.getStationInfo(mContext, true);
        TrainStationDataBean toData = SharedPreferencesHelper.getStationInfo(mContext, false);
        SharedPreferencesHelper.setStationInfo(mContext, true, toData);
        SharedPreferencesHelper.setStationInfo(mContext, false, fromData);
        mPresenter.getTrainNumberList(true);
    }

    @Override
    public void onRefresh() {
        // A swipe refetches the same day without scrolling; setTrainNumberList stops the spinner.
        mPresenter.getTrainNumberList(false);
    }
}
