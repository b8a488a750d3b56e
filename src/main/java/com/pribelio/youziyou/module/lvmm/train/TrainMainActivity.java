/*
 * Home screen for a train search: it shows the saved start and goal stations and the travel date,
 * and routes taps to the station lists, the date calendar and the search results. Stations are
 * read from SharedPreferencesHelper in initView, and read again whenever the station list returns
 * result 400 or the stations are swapped. The date is reread on every onResume, which is how a
 * date picked in DateActivity (saved there, then finished) reaches the screen. The startStation
 * and goalStation fields cache what is shown and feed the swap and the same-station check.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.module.lvmm.train.numberlist.TrainNumberListActivity;
import com.pribelio.youziyou.module.lvmm.train.station.StationListActivity;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;

public class TrainMainActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_start_station)
    TextView tvStartCity;
    @BindView(R.id.tv_goal_station)
    TextView tvGoalCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_day_of_week)
    TextView tvDayOfWeek;
    @BindView(R.id.cb_only_gaotie)
    CheckBox cbOnlyGaotie;

    private TrainStationDataBean startStation;
    private TrainStationDataBean goalStation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        refreshStation();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after DateActivity closes, since that
        // activity is started without a result.
        refreshDate();
    }

    private void refreshStation() {
        startStation = SharedPreferencesHelper.getStationInfo(mContext, true);
        goalStation = SharedPreferencesHelper.getStationInfo(mContext, false);
        tvStartCity.setText(startStation.getStationName());
        tvGoalCity.setText(goalStation.getStationName());
    }

    private void refreshDate() {

        long timestamp = SharedPreferencesHelper.getStationTime(mContext);
        tvDate.setText(DateUtil.formatUTC(timestamp, "MM月dd日"));
        tvDayOfWeek.setText(DateUtil.getDayOfWeekStrByTimestamp(timestamp, "周"));
    }

    @OnClick({R.id.iv_title_back, R.id.iv_exchange_station, R.id.layout_date, R.id.tv_goal_station,
            R.id.tv_search, R.id.tv_start_station, R.id.tv_ticket_order})
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Swaps by writing each cached station into the other slot and then rereading both, so
            // it relies on the cached fields matching what is shown.
            case R.id.iv_exchange_station:
                SharedPreferencesHelper.setStationInfo(mContext, true, goalStation);
                SharedPreferencesHelper.setStationInfo(mContext, false, startStation);
                refreshStation();
                break;
            case R.id.tv_start_station:
                it.setClass(mContext, StationListActivity.class);
                it.putExtra("isFromStation", true);
                // Request code 4 is shared by both station pickers; the extra tells the list which
                // end it edits.
                startActivityForResult(it, 4);
                break;
            case R.id.tv_goal_station:
                it.setClass(mContext, StationListActivity.class);
                it.putExtra("isFromStation", false);
                startActivityForResult(it, 4);
                break;
            case R.id.layout_date:
                it.setClass(mContext, DateActivity.class);
                startActivity(it);
                break;
            case R.id.tv_search:
                // TextUtils.equals also treats two null codes as equal, so that case is blocked
                // too.
                if (TextUtils.equals(startStation.getStationCode(), goalStation.getStationCode())) {
                    ToastUtils.showToast(mContext, R.string.same_station_hint);
                    return;
                }
                it.setClass(mContext, TrainNumberListActivity.class);
                // Only the checkbox state travels in the Intent; stations and date are not added
                // to it.
                it.putExtra("isGaoGaotie", cbOnlyGaotie.isChecked());
                startActivity(it);
                break;
            case R.id.tv_ticket_order:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 from that request reloads the stations; any other result keeps the
        // cached ones.
        if (requestCode == 4 && resultCode == 400) {
            refreshStation();
        }
    }
}
