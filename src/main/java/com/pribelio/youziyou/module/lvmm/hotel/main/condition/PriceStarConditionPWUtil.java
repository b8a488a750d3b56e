/*
 * Drives a bottom popup for choosing a hotel price range and star levels. setData must run first:
 * it builds the price boundary list, the labels, the slider range and both grid adapters.
 * showAtBottom then reloads the saved price and star choice from SharedPreferencesHelper into
 * working values. Taps on the price grid, drags of the RangeSeekBar and the clear button change
 * only tempMinPrice/tempMaxPrice and the star adapter, and a Timer animates the slider thumbs.
 * Only the confirm button commits those working values to the fields and preferences, and it tells
 * PWInterface when something changed.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main.condition;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jaygoo.widget.RangeSeekBar;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.ConditionValueBean;
import com.pribelio.youziyou.module.lvmm.hotel.list.condition.ConditionPriceAdapter;
import com.pribelio.youziyou.module.lvmm.hotel.list.condition.ConditionStarAdapter;
import com.pribelio.youziyou.utils.BasePWUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PriceStarConditionPWUtil extends BasePWUtil
        implements RangeSeekBar.OnRangeChangedListener {
    @BindView(R.id.tv_pw_price_result)
    TextView           tvPriceResult;
    @BindView(R.id.rsb_price)
    RangeSeekBar       rsbPrice;
    @BindView(R.id.layout_price_label)
    LinearLayout       layoutPriceLabel;
    @BindView(R.id.gv_pw_price)
    GridView           gvPrice;
    @BindView(R.id.gv_pw_star)
    GridView           gvStar;
    /**
     * Created lazily by refreshPriceRSB and discarded by cancelTimer, after which the next
     * animation builds a new one.
     */
    private Timer      timer;
    /**
     * The current animation; replacing it makes any step it already queued on the UI thread return
     * without moving the thumbs.
     */
    private TimerTask  timerTask;
    private int        minPrice;// 底部确认按钮最低价
    /**
     * A value equal to the last priceValueList entry means no upper limit, which getMaxPrice
     * reports as 0.
     */
    private int        maxPrice;// 底部确认按钮最高价
    private int        tempMinPrice; // 滑动或选择中的最低价
    private int        tempMaxPrice;// 滑动或选择中的最高价
    private PWInterface mPwInterface;
    private ConditionPriceAdapter adapterPrice;
    private ConditionStarAdapter  adapterStar;
    /**
     * Price units a thumb moves per 10 ms tick, so a move from 0 to 150 takes 15 ticks.
     */
    private final int  MOVE_OFFSET_PRICE  = 10;
    /**
     * Committed star selection, compared with the star adapter's checked items on confirm and then
     * rewritten from them.
     */
    private final List<ConditionValueBean> checkedStarData  = new ArrayList<>();
    /**
     * Price boundaries from setPriceData; the last entry is one extra step past the last code,
     * stands for no upper limit and is the slider's maximum.
     */
    private final List<Integer>            priceValueList = new ArrayList<>();

    /**
     * setData must be called before showAtBottom or any click handler, because they use the
     * adapters and priceValueList.
     */
    public PriceStarConditionPWUtil(Activity activity, PWInterface pwInterface) {
        super(activity, R.layout.pw_price_and_star_condition);
        this.mPwInterface = pwInterface;
    }

    /**获取最低价格*/
    public int getMinPrice() {
        return minPrice;
    }

    /**获取最高价格*/
    public int getMaxPrice() {
        return getActualMaxPrice(maxPrice);
    }

    /**获取实际最高价格，不限时为0*/
    public int getActualMaxPrice(int maxPrice) {
        // Maps the top boundary to 0, the form saved to preferences, so with boundaries
        // [0,150,300,450,600] a value of 600 becomes 0 and 450 stays 450.
        return ((maxPrice == priceValueList.get(priceValueList.size() - 1)) ? 0 : maxPrice);
    }

    @Override
    public void showAtBottom(View anchorView) {
        // 读取已保存的价格
        minPrice = SharedPreferencesHelper.getMinPrice(mActivity);
        maxPrice = SharedPreferencesHelper.getMaxPrice(mActivity);
        // A saved maximum of 0 means no limit and is turned back into the top boundary, so the
        // right thumb sits at the slider's end.
        if (maxPrice == 0) {
            maxPrice = priceValueList.get(priceValueList.size() - 1);
        }
        // 菜单中用于滑动变更的价格
        tempMinPrice = minPrice;
        // Resetting the working values from the saved ones discards edits left unconfirmed when
        // the popup was last closed.
        tempMaxPrice = maxPrice;
        refreshPriceRSB(false, tempMinPrice, tempMaxPrice);
        adapterPrice.refreshCheckedData(minPrice, maxPrice);

        // The star choice is likewise rebuilt from preferences and pushed into the star adapter.
        refreshCheckedStarData(adapterStar.getData());
        adapterStar.resetCheckedData(checkedStarData);

        super.showAtBottom(anchorView);
    }

    public void setData(ConditionDataBean conditionData, ConditionDataBean levelData) {
        setPriceData(conditionData);
        setStarData(levelData);
    }

    public void setPriceData(ConditionDataBean conditionData) {
        if (conditionData == null) return;
        List<ConditionValueBean> priceData = conditionData.getValues();
        // Every code except the last one becomes a boundary through Integer.valueOf, so those
        // codes must be integer strings.
        for (int i = 0; i < priceData.size() - 1; i++) {
            priceValueList.add(Integer.valueOf(priceData.get(i).getCode()));
        }
        // 添加一个默认最高价格
        int dfMaxPrice = priceValueList.get(1) - priceValueList.get(0);
        priceValueList.add(priceValueList.get(priceValueList.size() - 1) + dfMaxPrice);
        // Entry 0 spans 0 to the top boundary and reads as no limit. Entry i spans boundaries i-1
        // to i, so entry 1 is 0-150 and entry 4 is 450-600, which reads as above 450.
        for (int i = 0; i < priceData.size(); i++) {
            ConditionValueBean bean = priceData.get(i);
            if (i - 1 < 0) {
                bean.setMinPrice(0);
                bean.setMaxPrice(priceValueList.get(priceValueList.size() - 1));
            } else {
                bean.setMinPrice(priceValueList.get(i - 1));
                bean.setMaxPrice(priceValueList.get(i));
            }
            bean.setName(getPriceResultStr(bean.getMinPrice(), bean.getMaxPrice()));
        }

        // 创建价格标签
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        layoutPriceLabel.removeAllViews();
        // One label per boundary, and the last one reads no limit instead of its number.
        for (int i = 0; i < priceValueList.size(); i++) {
            TextView tvPriceLabel = (TextView) inflater.inflate(R.layout.item_price_label, layoutPriceLabel, false);
            if (i == priceValueList.size() - 1) {
                tvPriceLabel.setText(R.string.no_limit);
            } else {
                tvPriceLabel.setText(mActivity.getString(R.string.price_integer, priceValueList.get(i)));
            }
            layoutPriceLabel.addView(tvPriceLabel);
        }

        // The slider covers 0 to the top boundary, so every boundary is a reachable thumb
        // position.
        rsbPrice.setRange(0, priceValueList.get(priceValueList.size() - 1));
        rsbPrice.setOnRangeChangedListener(this);
        // 读取已保存的价格
        minPrice = SharedPreferencesHelper.getMinPrice(mActivity);
        maxPrice = SharedPreferencesHelper.getMaxPrice(mActivity);
        if (maxPrice == 0) {
            maxPrice = priceValueList.get(priceValueList.size() - 1);
        }
        // 菜单中用于滑动变更的价格
        tempMinPrice = minPrice;
        tempMaxPrice = maxPrice;
        refreshPriceRSB(false, tempMinPrice, tempMaxPrice);
        // The price adapter is created only here.
        adapterPrice = new ConditionPriceAdapter(mActivity, priceData, tempMinPrice, tempMaxPrice);
        gvPrice.setAdapter(adapterPrice);
    }

    public void setStarData(ConditionDataBean starData) {
        refreshCheckedStarData(starData.getValues());
        adapterStar = new ConditionStarAdapter(mActivity, starData.getValues());
        gvStar.setAdapter(adapterStar);
    }

    private void refreshCheckedStarData(List<ConditionValueBean> starData) {
        checkedStarData.clear();
        // With no saved codes the first star entry is checked, so starData must not be empty.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getStarCodeStr(mActivity))) {
            checkedStarData.add(starData.get(0));
        } else {
            // Saved codes are matched in saved order to the first entry with the same code, and
            // codes with no match are dropped.
            String[] starArray = SharedPreferencesHelper.getStarCodeStr(mActivity).split(",");
            for (String starCode : starArray) {
                for (ConditionValueBean bean : starData) {
                    if (bean.getCode().equals(starCode)) {
                        checkedStarData.add(bean);
                        break;
                    }
                }
            }
        }
    }

    public String getPriceResultStr(int minPrice, int maxPrice) {
        // The top boundary counts as 0 here, so (0,600) gives no limit, (0,150) the less-than text
        // and (300,450) the between text.
        maxPrice = getActualMaxPrice(maxPrice);
        if (minPrice == 0) {
            if (maxPrice == 0) {
                return mActivity.getString(R.string.no_limit);
            } else {
                return mActivity.getString(R.string.price_less, maxPrice);
            }
        } else {
            if (maxPrice == 0) {
                return mActivity.getString(R.string.price_more, minPrice);
            } else {
                return mActivity.getString(R.string.price_between, minPrice, maxPrice);
            }
        }
    }

    public String getCheckedStarStr(boolean isCode) {
        return getCheckedStr(checkedStarData, isCode);
    }

    private String getCheckedStr(List<ConditionValueBean> checkedData, boolean isCode) {
        // Returns null, not an empty string, when nothing is checked.
        if (checkedData == null || checkedData.size() == 0) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < checkedData.size(); i++) {
            // Codes join with commas, the format refreshCheckedStarData splits; names join with
            // the ideographic comma for display.
            if (isCode) {
                result.append(checkedData.get(i).getCode());
                if (i < checkedData.size() - 1) {
                    result.append(",");
                }
            } else {
                result.append(checkedData.get(i).getName());
                if (i < checkedData.size() - 1) {
                    result.append("、");
                }
            }
        }
        return result.toString();
    }

    /**
     * The result text is set to the target range at once, without waiting for the thumbs to
     * arrive.
     */
    private void refreshPriceRSB(boolean isAnim, final int toMinPrice, final int toMaxPrice) {
        if (isAnim) {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            // Each tick posts one step to the UI thread, where each thumb moves MOVE_OFFSET_PRICE
            // toward its target and is clamped so it never passes it.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread. Each step reads and sets the thumbs on the UI thread.
                    final TimerTask task = this;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A step queued before its task was replaced or cancelled does
                            // nothing, so two animations never move the thumbs together.
                            if (timerTask != task) return;
                            float currMin = rsbPrice.getCurrentRange()[0];
                            if (currMin < toMinPrice) {
                                currMin += MOVE_OFFSET_PRICE;
                                currMin = Math.min(currMin, toMinPrice);
                            } else if (currMin > toMinPrice) {
                                currMin -= MOVE_OFFSET_PRICE;
                                currMin = Math.max(currMin, toMinPrice);
                            }

                            float currMax = rsbPrice.getCurrentRange()[1];
                            if (currMax < toMaxPrice) {
                                currMax += MOVE_OFFSET_PRICE;
                                currMax = Math.min(currMax, toMaxPrice);
                            } else if (currMax > toMaxPrice) {
                                currMax -= MOVE_OFFSET_PRICE;
                                currMax = Math.max(currMax, toMaxPrice);
                            }

                            rsbPrice.setValue(currMin, currMax);

                            // The task stops itself once both thumbs land exactly on their
                            // targets; the clamping makes that equality reachable.
                            if (currMin == toMinPrice && currMax == toMaxPrice) {
                                task.cancel();
                                timerTask = null;
                            }
                        }
                    });
                }
            };
            // Starts at once and repeats every 10 ms.
            timer.schedule(timerTask, 0, 10);
        } else {
            rsbPrice.setValue(toMinPrice, toMaxPrice);
        }
        tvPriceResult.setText(getPriceResultStr(toMinPrice, toMaxPrice));
    }

    /**
     * Called when a drag starts so the animation does not fight the finger; a second call finds
     * both fields null and does nothing.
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

    private int getClosestPrice(float currPrice) {
        // Snaps a slider value to the nearest boundary and keeps the earlier one on a tie, since
        // only a strictly smaller distance wins. With [0,150,300,450,600], a value of 230 gives
        // 300 and a value of 225 gives 150.
        float priceOffset = priceValueList.get(priceValueList.size() - 1);
        int resultPrice = 0;
        for (int price : priceValueList) {
            float currPriceOffset = Math.abs(price - currPrice);
            if (currPriceOffset == 0) {
                resultPrice = price;
                break;
            }
            if (priceOffset > currPriceOffset) {
                priceOffset = currPriceOffset;
                resultPrice = price;
            }
        }
        return resultPrice;
    }

    @OnClick({R.id.view_top_space, R.id.tv_clear_price, R.id.tv_confirm_price})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes without committing anything.
            case R.id.view_top_space:
                dismiss(false);
                break;
            case R.id.tv_confirm_price:
                boolean isSelectChanged = confirmPriceAndStar();
                dismiss(isSelectChanged);
                break;
            // Clear resets only the working range to the full span and the star grid to position
            // 0; nothing is saved until confirm.
            case R.id.tv_clear_price:
                tempMinPrice = 0;
                tempMaxPrice = priceValueList.get(priceValueList.size() - 1);
                refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
                adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
                adapterStar.refreshCheckedData(0);
                break;
        }
    }

    public void dismiss(boolean isConfirm) {
        // The callback runs only when isConfirm is true, so onPWDismiss always receives true.
        if (isConfirm && mPwInterface != null) {
            mPwInterface.onPWDismiss(isConfirm);
        }
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }

    @OnItemClick({R.id.gv_pw_price, R.id.gv_pw_star})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_pw_price:
                // A grid entry sets the working range to the span computed in setPriceData.
                tempMinPrice = adapterPrice.getItem(position).getMinPrice();
                tempMaxPrice = adapterPrice.getItem(position).getMaxPrice();
                adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
                refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
                break;
            case R.id.gv_pw_star:
                adapterStar.refreshCheckedData(position);
                break;
        }
    }

    private boolean confirmPriceAndStar() {
        boolean isSelectChanged = false;
        // 判断价格是否选择改变
        if (tempMinPrice != minPrice || tempMaxPrice != maxPrice) {
            isSelectChanged = true;
        }
        minPrice = tempMinPrice;
        maxPrice = tempMaxPrice;

        // 判断星级是否选择改变
        if (checkedStarData.size() != adapterStar.getCheckedData().size()) {
            isSelectChanged = true;
        } else {
            for (ConditionValueBean bean : checkedStarData) {
                if (!adapterStar.getCheckedData().contains(bean)) {
                    isSelectChanged = true;
                    break;
                }
            }
        }
        checkedStarData.clear();
        checkedStarData.addAll(adapterStar.getCheckedData());

        // Written on every confirm, even when nothing changed; a no-limit maximum is saved as 0.
        SharedPreferencesHelper.setPrice(mActivity, minPrice, getActualMaxPrice(maxPrice));
        SharedPreferencesHelper.setStarStr(mActivity, checkedStarData);

        return isSelectChanged;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        cancelTimer();
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // Both thumbs snap to boundaries and animate there, and the price grid follows the snapped
        // range.
        tempMinPrice = getClosestPrice(view.getCurrentRange()[0]);
        tempMaxPrice = getClosestPrice(view.getCurrentRange()[1]);
        refreshPriceRSB(true, tempMinPrice, tempMaxPrice);
        adapterPrice.refreshCheckedData(tempMinPrice, tempMaxPrice);
    }

    public interface PWInterface {
        void onPWDismiss(boolean isSelectChanged);
    }
}
