/*
 * Drives a hotel-list filter popup with four panels: sort, location, price with star rating, and
 * more. Setup methods build the adapters from server condition data and restore saved price and
 * star choices. show() copies the confirmed selections into temporary ones, the panels edit only
 * the temporary copies, and the confirm buttons commit them. Location and sort choices commit at
 * once when tapped. Each dismissal reports to PWInterface whether the list should reload, and
 * confirmed price and star choices are saved through SharedPreferencesHelper.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jaygoo.widget.RangeSeekBar;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.ConditionValueBean;
import com.pribelio.youziyou.utils.BasePWUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ConditionPWUtil extends BasePWUtil implements AdapterView.OnItemClickListener,
        RangeSeekBar.OnRangeChangedListener {

    /**
     * Panel views are injected by ButterKnife from the layout that BasePWUtil inflates, so they
     * are usable only after the constructor's super call.
     */
    @BindView(R.id.layout_condition_parent)
    RelativeLayout layoutParent;

    /*筛选面板*/
    @BindView(R.id.layout_condition_location)
    View layoutLocation;//位置
    @BindView(R.id.layout_condition_price)
    View layoutPrice;//价格
    @BindView(R.id.layout_condition_more)
    View layoutMore;//更多
    /**
     * Index of the visible panel: 0 sort, 1 location, 2 price, 3 more. exchangeShowView sets it.
     */
    private int currentViewIndex = 0;

    /*位置*/
    @BindView(R.id.lv_category_location)
    ListView lvCategoryLocation;
    @BindView(R.id.lv_value_location)
    ListView lvValueLocation;
    private ConditionCategoryAdapter adapterLocationCategory;
    private ConditionLocationValueAdapter adapterLocationValues;
    /**
     * Shared by reference with the location value adapter, which writes choices into it directly,
     * so location choices have no temporary copy. The key is the category type.
     */
    private final HashMap<String, ConditionValueBean> checkedLocationMap = new HashMap<>();//选中的位置内容

    /*价格*/
    @BindView(R.id.layout_price_label)
    LinearLayout layoutPriceLabel;
    @BindView(R.id.gv_pw_price)
    GridViewForScrollView gvPrice;
    @BindView(R.id.rsb_price)
    RangeSeekBar rsbPrice;//选择价格
    @BindView(R.id.gv_pw_star)
    GridViewForScrollView gvStar;
    @BindView(R.id.tv_pw_price_result)
    TextView tvPriceResult;
    private ConditionPriceAdapter adapterPrice;
    private ConditionStarAdapter adapterStar;
    /**
     * Confirmed bounds. maxPrice holds the top tier value rather than 0 when there is no upper
     * limit; getMaxPrice turns that into 0 for callers.
     */
    private int minPrice;//当前选中的最低价格
    private int maxPrice;//当前选中的最高价格
    /**
     * Bounds being edited in the open panel; confirmPriceAndStar copies them into minPrice and
     * maxPrice.
     */
    private int tempMinPrice;//选中的最低价格
    private int tempMaxPrice;//选中的最高价格
    private final List<ConditionValueBean> checkedStarData = new ArrayList<>();//选中的星级内容
    /**
     * Tier boundaries ascending, with a synthetic top tier appended that stands for no limit.
     * setPriceData fills it, and the range bar, labels and snapping all use it.
     */
    private final List<Integer> priceValueList = new ArrayList<>();//自定义饭店价格区间
    /**
     * Price units each animation tick moves a thumb.
     */
    private final int MOVE_OFFSET_PRICE = 10;
    private Timer timer;
    private TimerTask timerTask;

    /*更多*/
    @BindView(R.id.lv_category_more)
    ListView lvCategoryMore;
    @BindView(R.id.lv_value_more)
    ListView lvValueMore;
    private ConditionCategoryAdapter adapterMoreCategory;
    private ConditionMultipleValueAdapter adapterMoreValues;
    private final HashMap<String, List<ConditionValueBean>> checkedMore = new HashMap<>();//已确定的事项
    /**
     * Passed by reference to both more adapters, so it is always cleared and refilled, never
     * replaced. A new map would leave the adapters on the old one.
     */
    private final HashMap<String, List<ConditionValueBean>> tempCheckedMore = new HashMap<>();//弹框中选中但未确定的更多事项

    /*排序方式*/
    @BindView(R.id.lv_sort)
    ListView lvSort;
    private ConditionSingleValueAdapter adapterSort;//排序列表
    /**
     * Defaults to the first entry built in initSortData.
     */
    private ConditionValueBean checkedSort;//当前选中的排序项

    private PWInterface mPwInterface;

    public interface PWInterface {
        void onPWDismiss(boolean isNeedUpdate);
    }

    public ConditionPWUtil(Activity mActivity, PWInterface mPwInterface) {
        super(mActivity, R.layout.pw_hotel_list_condition);
        this.mPwInterface = mPwInterface;
    }

    public int getCurrentViewIndex() {
        return currentViewIndex;
    }

    public ConditionValueBean getCheckedSort() {
        return checkedSort;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        // Converts the stored top tier into the 0 that means unlimited.
        return getActualMaxPrice(maxPrice);
    }

    //最高档价格表示不限，返回0
    public int getActualMaxPrice(int maxPrice) {
        // With tiers [0,150,300,450,600], 600 gives 0 and 450 gives 450. An empty list also gives
        // 0.
        return priceValueList.size() == 0 || maxPrice == priceValueList.get(priceValueList.size() - 1) ? 0 : maxPrice;
    }

    public HashMap<String, List<ConditionValueBean>> getCheckedMore() {
        return checkedMore;
    }

    /**
     * Walks the categories in adapter order, so it needs setLocationData to have run first. Code
     * mode puts a comma after a category's code when that category is not the last index. Name
     * mode joins names with no separator and skips names equal to 不限. Returns null when nothing
     * was appended.
     */
    public String getCheckLocationStr(boolean isCode) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapterLocationCategory.getData().size(); i++) {
            String type = adapterLocationCategory.getData().get(i).getType();
            ConditionValueBean checkedData = checkedLocationMap.get(type);
            if (checkedData != null) {
                if (isCode) {
                    sb.append(checkedData.getCode());
                    if (i < adapterLocationCategory.getData().size() - 1) {
                        sb.append(",");
                    }
                } else {
                    if (!"不限".equals(checkedData.getName())) {
                        sb.append(checkedData.getName());
                    }
                }
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    public String getCheckedStarStr(boolean isCode) {
        return getCheckedStr(checkedStarData, isCode);
    }

    public String getCheckedFacilitiesStr() {
        // Reads the confirmed more map under the key "facilitiesList" and always returns codes.
        return getCheckedStr(checkedMore.get("facilitiesList"), true);
    }

    /**
     * Code mode gives "a,b,c". Name mode joins names with no separator. A null or empty list gives
     * null.
     */
    private String getCheckedStr(List<ConditionValueBean> checkedData, boolean isCode) {
        if (checkedData == null || checkedData.size() == 0) return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkedData.size(); i++) {
            if (isCode) {
                stringBuilder.append(checkedData.get(i).getCode());
                if (i < checkedData.size() - 1) {
                    stringBuilder.append(",");
                }
            } else {
                stringBuilder.append(checkedData.get(i).getName());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean isShowing() {
        return pw != null && pw.isShowing();
    }

    /**
     * Notifies the listener before closing, so it fires even when the popup is already hidden.
     */
    public void dismiss(boolean isNeedUpdate) {
        if (mPwInterface != null) mPwInterface.onPWDismiss(isNeedUpdate);
        if (pw != null && pw.isShowing()) pw.dismiss();
    }

    @Override
    public void show(View view) {
        // Checking pw here means show never runs setup that needs adapters when no popup exists.
        if (pw == null) return;
        // Throws away edits left from an earlier cancelled opening by resetting the temporary
        // state to the confirmed state each time the popup opens.
        tempMinPrice = minPrice;
        tempMaxPrice = maxPrice;
        refreshPriceRSB(false, minPrice, maxPrice);
        adapterPrice.refreshCheckedData(minPrice, maxPrice);
        adapterStar.resetCheckedData(checkedStarData);

        // Redrawing the value list afterwards makes the checks match the reset tempCheckedMore.
        cloneCheckedMap(checkedMore, tempCheckedMore);
        adapterMoreValues.notifyDataSetChanged();

        pw.showAsDropDown(view);
    }

    //克隆选中事项
    private void cloneCheckedMap(HashMap<String, List<ConditionValueBean>> fromMap, HashMap<String, List<ConditionValueBean>> toMap) {
        // Builds a new list for each key, so edits to one map's lists never touch the other's.
        // Null lists are skipped and their keys dropped.
        toMap.clear();
        for (Map.Entry<String, List<ConditionValueBean>> entry : fromMap.entrySet()) {
            List<ConditionValueBean> checkedData = entry.getValue();
            if (checkedData == null) continue;
            List<ConditionValueBean> tempData = new ArrayList<>();
            tempData.addAll(checkedData);
            toMap.put(entry.getKey(), tempData);
        }
    }

    public boolean isShowingSameIndex(int clickIndex) {
        return currentViewIndex == clickIndex;
    }

    public List<ConditionValueBean> getCheckedStar() {
        // Returns the adapter's current, possibly unconfirmed star choice, unlike checkedStarData,
        // which holds only confirmed values.
        return adapterStar.getCheckedData();
    }

    /**
     * Shows exactly one panel. An index outside 0 to 3 changes no visibility but is still
     * recorded.
     */
    public void exchangeShowView(int clickIndex) {
        switch (clickIndex) {
            case 0:
                lvSort.setVisibility(View.VISIBLE);
                layoutLocation.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutMore.setVisibility(View.GONE);
                break;
            case 1:
                lvSort.setVisibility(View.GONE);
                layoutLocation.setVisibility(View.VISIBLE);
                layoutPrice.setVisibility(View.GONE);
                layoutMore.setVisibility(View.GONE);
                break;
            case 2:
                lvSort.setVisibility(View.GONE);
                layoutLocation.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.VISIBLE);
                layoutMore.setVisibility(View.GONE);
                break;
            case 3:
                lvSort.setVisibility(View.GONE);
                layoutLocation.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutMore.setVisibility(View.VISIBLE);
                break;
        }
        currentViewIndex = clickIndex;
    }

    //排序
    public void initSortData() {
        List<ConditionValueBean> sortData = new ArrayList<>();
        sortData.add(new ConditionValueBean("1", "综合排序"));
        sortData.add(new ConditionValueBean("2", "低价优先"));
        sortData.add(new ConditionValueBean("3", "高价优先"));
        sortData.add(new ConditionValueBean("4", "距离优先"));
        adapterSort = new ConditionSingleValueAdapter(mActivity, sortData);
        lvSort.setAdapter(adapterSort);
        // Sort choices are not loaded from preferences, so each setup starts on the first option.
        checkedSort = sortData.get(0);
    }

    //位置
    public void setLocationData(List<ConditionDataBean> conditionDataBeans) {
        // Both location adapters start on the first category. The value adapter gets the shared
        // checkedLocationMap together with that category's type as the key.
        adapterLocationCategory = new ConditionCategoryAdapter(mActivity, conditionDataBeans, false, null);
        lvCategoryLocation.setAdapter(adapterLocationCategory);
        adapterLocationValues = new ConditionLocationValueAdapter(mActivity, conditionDataBeans.get(0).getValues(), checkedLocationMap, conditionDataBeans.get(0).getType());
        lvValueLocation.setAdapter(adapterLocationValues);
    }

    //价格
    public void setPriceData(ConditionDataBean conditionDataBean) {
        if (conditionDataBean == null) return;
        List<ConditionValueBean> priceData = conditionDataBean.getValues();
        // The last entry's code is skipped, and it becomes the no-limit tier. Codes
        // "0","150","300","450" plus one more entry give [0,150,300,450]. The step 150 then
        // appends 600. Codes must parse as integers, and there must be at least three entries so
        // that index 1 exists.
        for (int i = 0; i < priceData.size() - 1; i++) {
            priceValueList.add(Integer.valueOf(priceData.get(i).getCode()));
        }
        int step = priceValueList.get(1) - priceValueList.get(0);
        priceValueList.add(priceValueList.get(priceValueList.size() - 1) + step);

        //刷新梯度价格
        for (int i = 0; i < priceData.size(); i++) {
            ConditionValueBean priceBean = priceData.get(i);
            // Entry 0 spans the whole range (0 to 600), and every other entry i spans tiers i-1 to
            // i. So entry 4 is 450 to 600, labelled with max 0 through getActualMaxPrice, which
            // means no upper limit.
            if (i == 0) {
                priceBean.setMinPrice(0);
                priceBean.setMaxPrice(priceValueList.get(priceValueList.size() - 1));
            } else {
                priceBean.setMinPrice(priceValueList.get(i - 1));
                priceBean.setMaxPrice(priceValueList.get(i));
            }
            priceBean.setName(CommonUtil.getPriceStr(mActivity, priceBean.getMinPrice(), getActualMaxPrice(priceBean.getMaxPrice()), false));
        }
        //刷新价格条数据
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        layoutPriceLabel.removeAllViews();
        // One label per tier. The last label reads no limit instead of its number.
        for (int i = 0; i < priceValueList.size(); i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_price_label, layoutPriceLabel, false);
            if (i == priceValueList.size() - 1) {
                textView.setText(R.string.no_limit);
            } else {
                textView.setText(mActivity.getString(R.string.price_integer, priceValueList.get(i)));
            }
            layoutPriceLabel.addView(textView);
        }
        rsbPrice.setRange(0.0f, priceValueList.get(priceValueList.size() - 1));
        rsbPrice.setOnRangeChangedListener(this);
        // A saved max of 0 means unlimited and maps back to the top tier, which reverses what
        // confirmPriceAndStar saves.
        minPrice = SharedPreferencesHelper.getMinPrice(mActivity);
        maxPrice = SharedPreferencesHelper.getMaxPrice(mActivity);
        if (maxPrice == 0) maxPrice = priceValueList.get(priceValueList.size() - 1);
        tempMinPrice = minPrice;
        tempMaxPrice = maxPrice;
        refreshPriceRSB(false, tempMinPrice, tempMaxPrice);

        adapterPrice = new ConditionPriceAdapter(mActivity, priceData, tempMinPrice, tempMaxPrice);
        gvPrice.setAdapter(adapterPrice);
    }

    //星级
    public void setStarData(ConditionDataBean conditionDataBean) {
        //初始化checkedStarData内容
        checkedStarData.clear();
        // With no saved codes, the first star value is selected by default.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getStarCodeStr(mActivity))) {
            checkedStarData.add(conditionDataBean.getValues().get(0));
        } else {
            // Saved codes are matched to the current values one by one. A code with no match is
            // dropped, and order follows the saved string.
            String[] starCodeArr = SharedPreferencesHelper.getStarCodeStr(mActivity).split(",");
            for (String starCode : starCodeArr) {
                for (ConditionValueBean starData : conditionDataBean.getValues()) {
                    if (starData.getCode().equals(starCode)) {
                        checkedStarData.add(starData);
                        break;
                    }
                }
            }
        }
        // The adapter is built without checkedStarData; show() pushes it in with resetCheckedData.
        adapterStar = new ConditionStarAdapter(mActivity, conditionDataBean.getValues());
        gvStar.setAdapter(adapterStar);
    }

    //更多
    public void setMoreData(List<ConditionDataBean> moreData) {
        // Clearing instead of reassigning keeps the map instances that the new adapters take.
        checkedMore.clear();
        tempCheckedMore.clear();
        adapterMoreCategory = new ConditionCategoryAdapter(mActivity, moreData, true, tempCheckedMore);
        lvCategoryMore.setAdapter(adapterMoreCategory);
        adapterMoreValues = new ConditionMultipleValueAdapter(mActivity, moreData.get(0).getValues(), moreData.get(0).isMoreType(), tempCheckedMore);
        lvValueMore.setAdapter(adapterMoreValues);
    }

    public String getPriceResultStr() {
        return CommonUtil.getPriceStr(mActivity, minPrice, getActualMaxPrice(maxPrice), false);
    }

    /**
     * @param needAnim  是否需要动画
     * @param minPrice  目标最低价格
     * @param maxPrice  目标最高价格
     */
    private void refreshPriceRSB(boolean needAnim, final int minPrice, final int maxPrice) {
        // Both paths update the result text to the target at once, even while the thumbs are still
        // moving.
        if (needAnim) {
            // cancelTimer nulls the Timer, and a cancelled java.util.Timer cannot schedule again,
            // so a new one is made on demand.
            if (timer == null) timer = new Timer();
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            // Ticks every 10 ms on the Timer thread, and each tick reads and sets the thumbs on the UI
            // thread. Each tick moves each thumb up to MOVE_OFFSET_PRICE toward its target without
            // overshooting, and the task cancels itself once both thumbs arrive. Going from 0 to
            // 300 takes 30 ticks.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    final TimerTask task = this;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A runnable queued by a task that a later call has replaced finds
                            // timerTask changed and does nothing, so two animations never fight
                            // over the thumbs.
                            if (timerTask != task) return;
                            float nowMinPx = rsbPrice.getCurrentRange()[0];
                            if (nowMinPx < minPrice) {
                                nowMinPx = Math.min(nowMinPx + MOVE_OFFSET_PRICE, minPrice);
                            } else if (nowMinPx > minPrice) {
                                nowMinPx = Math.max(nowMinPx - MOVE_OFFSET_PRICE, minPrice);
                            }
                            float nowMaxPx = rsbPrice.getCurrentRange()[1];
                            if (nowMaxPx < maxPrice) {
                                nowMaxPx = Math.min(nowMaxPx + MOVE_OFFSET_PRICE, maxPrice);
                            } else if (nowMaxPx > maxPrice) {
                                nowMaxPx = Math.max(nowMaxPx - MOVE_OFFSET_PRICE, maxPrice);
                            }
                            rsbPrice.setValue(nowMinPx, nowMaxPx);
                            if (nowMinPx == minPrice && nowMaxPx == maxPrice) {
                                task.cancel();
                                timerTask = null;
                            }
                        }
                    });
                }
            };
            timer.schedule(timerTask, 0, 10);
        } else {
            rsbPrice.setValue(minPrice, maxPrice);
        }
        tvPriceResult.setText(CommonUtil.getPriceStr(mActivity, minPrice, getActualMaxPrice(maxPrice), false));
    }

    /**
     * Stops both the animation and its background thread. The next animated refresh builds a fresh
     * Timer.
     */
    public void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    //取最接近当前位置的价格档位
    private int getClosestPrice(float currentPx) {
        int idealPrice = 0;
        // Starts at the top tier value, the largest possible gap for a thumb inside the bar's
        // range, so some tier always replaces the default. Ties keep the earlier, lower tier. With
        // [0,150,300,450,600] and 380, the gaps 380, 230, 80, 70 pick 450. With 200, 150 wins.
        float minOffset = priceValueList.get(priceValueList.size() - 1);
        for (int price : priceValueList) {
            float offset = Math.abs(price - currentPx);
            if (offset == 0.0f) {
                idealPrice = price;
                break;
            }
            if (minOffset > offset) {
                minOffset = offset;
                idealPrice = price;
            }
        }
        return idealPrice;
    }

    @OnClick({R.id.view_bg, R.id.tv_clear_price, R.id.tv_clear_more, R.id.tv_confirm_price, R.id.tv_confirm_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                // Tapping the dim background closes with no update and keeps temporary edits
                // uncommitted; show() resets them next time.
                dismiss(false);
                break;
            case R.id.tv_clear_price:
                // Resets price to the full range and star to position 0, the same default
                // setStarData uses when nothing is saved.
                tempMinPrice = 0;
                tempMaxPrice = priceValueList.get(priceValueList.size() - 1);
                refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
                adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
                adapterStar.refreshCheckedData(0);
                break;
            case R.id.tv_clear_more:
                // Clears only the uncommitted more choices. The category adapter is told
                // separately because it keeps its own per-category state.
                tempCheckedMore.clear();
                adapterMoreCategory.clearCheckedValueCount();
                adapterMoreValues.notifyDataSetChanged();
                break;
            case R.id.tv_confirm_price:
            case R.id.tv_confirm_more:
                // Both results are stored before they are combined, so star, price and more are
                // all committed even when the first call reports a change.
                boolean isChanged_price_star = confirmPriceAndStar();
                boolean isChanged_more = confirmMore();
                dismiss(isChanged_price_star || isChanged_more);
                break;
        }
    }

    private boolean confirmMore() {
        boolean isChanged = false;
        // A change is any difference in key count, key set, list size or membership. Lists of
        // equal size with the same items are unchanged. Membership uses List.contains.
        if (checkedMore.size() == tempCheckedMore.size()) {
            for (String key : checkedMore.keySet()) {
                if (!tempCheckedMore.containsKey(key)) {
                    isChanged = true;
                    break;
                } else {
                    List<ConditionValueBean> checkedData = checkedMore.get(key);
                    List<ConditionValueBean> tempData = tempCheckedMore.get(key);
                    if (checkedData.size() != tempData.size()) {
                        isChanged = true;
                        break;
                    }
                    for (ConditionValueBean bean : checkedData) {
                        if (!tempData.contains(bean)) {
                            isChanged = true;
                            break;
                        }
                    }
                }
            }
        } else {
            isChanged = true;
        }
        // The confirmed map is rewritten only on a change, and it gets copies, not the temporary
        // lists.
        if (isChanged) cloneCheckedMap(tempCheckedMore, checkedMore);

        return isChanged;
    }

    private boolean confirmPriceAndStar() {
        // Price changes are found before the temporary values overwrite the confirmed ones. Saved
        // prices use the actual max, so no limit is stored as 0.
        boolean isChanged_price = tempMinPrice != minPrice || tempMaxPrice != maxPrice;
        minPrice = tempMinPrice;
        maxPrice = tempMaxPrice;
        boolean isChanged_star;
        // Same-size lists are checked for membership. A size difference alone counts as a change.
        if (checkedStarData.size() == adapterStar.getCheckedData().size()) {
            isChanged_star = false;
            for (ConditionValueBean temp : checkedStarData) {
                if (!adapterStar.getCheckedData().contains(temp)) {
                    isChanged_star = true;
                    break;
                }
            }
        } else {
            isChanged_star = true;
        }
        checkedStarData.clear();
        checkedStarData.addAll(adapterStar.getCheckedData());
        SharedPreferencesHelper.setPrice(mActivity, minPrice, getActualMaxPrice(maxPrice));
        SharedPreferencesHelper.setStarStr(mActivity, checkedStarData);
        return isChanged_price || isChanged_star;
    }

    @Override
    @OnItemClick({R.id.lv_sort, R.id.lv_category_location, R.id.lv_value_location, R.id.gv_pw_price, R.id.gv_pw_star,
            R.id.lv_category_more, R.id.lv_value_more})
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_sort:
                // The adapter's returned boolean is passed straight through as the listener's
                // update flag.
                boolean isSameChecked = adapterSort.refreshCheckedData(position);
                checkedSort = adapterSort.getItem(position);
                dismiss(isSameChecked);
                break;
            case R.id.lv_category_location:
                adapterLocationCategory.refreshCheckedData(position);
                // Switching category loads that category's values under its own type key, so
                // choices from other categories stay in checkedLocationMap.
                adapterLocationValues.refreshData(adapterLocationCategory.getCheckedData().getType(), adapterLocationCategory.getItem(position).getValues());
                break;
            case R.id.lv_value_location:
                String locationType = adapterLocationCategory.getCheckedData().getType();
                // The choice goes into the shared location map at once, and the popup closes with
                // the adapter's returned flag.
                boolean isSameChecked_location = adapterLocationValues.refreshCheckedData(locationType, position);
                dismiss(isSameChecked_location);
                break;
            case R.id.gv_pw_price:
                // Taking a preset tier: entry 2 of the example sets the temporary range to 150 to
                // 300, then the grid highlight and thumbs follow.
                tempMinPrice = adapterPrice.getItem(position).getMinPrice();
                tempMaxPrice = adapterPrice.getItem(position).getMaxPrice();
                adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
                refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
                break;
            case R.id.gv_pw_star:
                adapterStar.refreshCheckedData(position);
                break;
            case R.id.lv_category_more:
                adapterMoreCategory.refreshCheckedData(position);
                // Mode is set before data, so the new values render with the right single or
                // multiple choice behaviour.
                adapterMoreValues.setMultiple(adapterMoreCategory.getItem(position).isMoreType());
                adapterMoreValues.refreshData(adapterMoreCategory.getItem(position).getValues());
                break;
            case R.id.lv_value_more:
                String moreType = adapterMoreCategory.getCheckedData().getType();
                // The value is recorded into tempCheckedMore under the active category's type. The
                // category list is then redrawn because its adapter reads the same map.
                adapterMoreValues.refreshCheckedData(moreType, position);
                adapterMoreCategory.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // Stops any running animation so it does not drag the thumb while the user holds it.
        cancelTimer();
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // On release each thumb snaps to its nearest tier and animates there. The grid highlight
        // follows the snapped range.
        tempMinPrice = getClosestPrice(view.getCurrentRange()[0]);
        tempMaxPrice = getClosestPrice(view.getCurrentRange()[1]);
        refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
        adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
    }

}
