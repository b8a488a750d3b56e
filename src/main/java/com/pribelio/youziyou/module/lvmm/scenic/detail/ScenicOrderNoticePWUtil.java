/*
 * Fills a popup with the booking notice for one ticket and handles its buttons. setData rebuilds
 * the content list as a fixed sequence of sections. Each section is a title with text, or, for the
 * entry section, a title with labelled rows. setData also switches between a price-and-book footer
 * and a plain acknowledge button. The booking click forwards the ticket last given to setData to
 * the order screen.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.module.lvmm.scenic.order.OrderScenicActivity;
import com.pribelio.youziyou.utils.BasePWUtil;
import com.pribelio.youziyou.utils.CommonUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScenicOrderNoticePWUtil extends BasePWUtil {

    @BindView(R.id.tv_pw_name)
    TextView tvName;
    @BindView(R.id.layout_pw_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_pw_price)
    View layoutPrice;
    @BindView(R.id.tv_pw_price)
    TextView tvPrice;
    @BindView(R.id.tv_pw_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_pw_know)
    View tvKnow;

    /**
     * Ticket from the last non-null setData call, sent as the "data" extra when booking is
     * clicked.
     */
    private ScenicDetailDataBean.TicketBean mTicketBean;

    public ScenicOrderNoticePWUtil(Activity activity) {
        super(activity, R.layout.pw_order_ticket_notice, true);
    }

    public void setData(ScenicDetailDataBean.TicketBean bean, boolean canBooking) {
        // A null bean only dismisses the popup and leaves the earlier ticket and views as they
        // were.
        if (bean == null) {
            dismiss();
            return;
        }
        mTicketBean = bean;

        tvName.setText(bean.getGoodsName());

        // Clearing first stops sections from stacking up when setData runs again on the same
        // popup.
        layoutContent.removeAllViews();
        addNotice(R.string.cost_include, bean.getCostInclude());
        addNotice(R.string.cost_not_include, bean.getCostNoinclude());
        addNotice(R.string.enter_notice, null, getEnterNoticeMap(bean));
        addNotice(R.string.important_notice, bean.getImportantNotice());

        String refundRuleNotice = bean.getRefundRuleNotice();
        String remove = "支持30天内可退";
        // If the refund text contains the phrase held in remove, the whole text is replaced by
        // refund_anytime_hint. Otherwise it is shown as given, and null or empty text falls back
        // to none_notice inside addNotice.
        addNotice(R.string.refund_rule, refundRuleNotice != null && refundRuleNotice.contains(remove)
                ? mActivity.getString(R.string.refund_anytime_hint)
                : refundRuleNotice);

        addNotice(R.string.reschedule_rule, mActivity.getString(R.string.reschedule_rule_content));

        // canBooking picks the footer: either the price row shown with acknowledge hidden, or the
        // reverse. Both prices go through getPriceStrWithoutLastUseless, and the market price is
        // then formatted into price_ticket_market.
        if (canBooking) {
            tvKnow.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(bean.getSellPrice()));
            tvMarketPrice.setText(mActivity.getString(R.string.price_ticket_market,
                    CommonUtil.getPriceStrWithoutLastUseless(bean.getMarketPrice())));
        } else {
            tvKnow.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the entry section's rows. LinkedHashMap keeps insertion order, so rows show as entry
     * time, address, ticket time, ticket place, way, then effective time. Empty fields are
     * skipped, so the map can be empty, and addNotice then shows none_notice.
     */
    private LinkedHashMap<Integer, String> getEnterNoticeMap(ScenicDetailDataBean.TicketBean bean) {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();

        // Entry time appears only when the flag equals exactly "1" and a time is present.
        if ("1".equals(bean.getNoticeEnterLimitLimitFlag()) && !TextUtils.isEmpty(bean.getNoticeEnterLimitLimitTime())) {
            map.put(R.string.enter_time, bean.getNoticeEnterLimitLimitTime());
        }

        String visitAddress = bean.getVisitAddress();

        // visitAddress is used first; noticeVisitAddress is the fallback when it is null or empty.
        if (TextUtils.isEmpty(visitAddress)) {
            visitAddress = bean.getNoticeVisitAddress();
        }

        if (!TextUtils.isEmpty(visitAddress)) {
            map.put(R.string.enter_address, visitAddress);
        }

        if (!TextUtils.isEmpty(bean.getNoticeGetTicketTime())) {
            map.put(R.string.get_ticket_time, bean.getNoticeGetTicketTime());
        }

        if (!TextUtils.isEmpty(bean.getNoticeGetTicketPlace())) {
            map.put(R.string.get_ticket_place, bean.getNoticeGetTicketPlace());
        }

        if (!TextUtils.isEmpty(bean.getNoticeWays())) {
            map.put(R.string.enter_way, bean.getNoticeWays());
        }

        if (!TextUtils.isEmpty(bean.getNoticeEffectiveDesc())) {
            map.put(R.string.effective_time, bean.getNoticeEffectiveDesc());
        }

        return map;
    }

    private void addNotice(@StringRes int titleId, String content) {
        addNotice(titleId, content, null);
    }

    @SuppressWarnings("ConstantConditions")
    private void addNotice(@StringRes int titleId, String content, LinkedHashMap<Integer, String> map) {
        LinearLayout itemNotice = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_order_ticket_notice, layoutContent, false);
        ((TextView) itemNotice.findViewById(R.id.tv_item_title)).setText(titleId);
        TextView tvItemContent = itemNotice.findViewById(R.id.tv_item_content);

        if (map == null || map.size() == 0) {
            tvItemContent.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(content)) {
                tvItemContent.setText(R.string.none_notice);
            } else {
                tvItemContent.setText(content);
            }
        } else {
            tvItemContent.setVisibility(View.GONE);

            Iterator<Map.Entry<Integer, String>> iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                // Each row is inflated against the section without attaching, then added
                // explicitly, so it gets the section's layout params.
                View itemEnterContent = LayoutInflater.from(mActivity).inflate(R.layout.item_enter_notice, itemNotice, false);
                TextView tvItemTitle = itemEnterContent.findViewById(R.id.tv_item_title);
                Map.Entry<Integer, String> next = iterator.next();
                tvItemTitle.setText(next.getKey());
                // tvItemContent is repointed at the row's own content view; the section's own line
                // stays hidden.
                tvItemContent = itemEnterContent.findViewById(R.id.tv_item_content);
                tvItemContent.setText(next.getValue());
                itemNotice.addView(itemEnterContent);
            }
        }

        layoutContent.addView(itemNotice);
    }

    /**
     * Booking opens OrderScenicActivity with the ticket and closes the popup. The close icon, both
     * top spaces and the acknowledge button only dismiss.
     */
    @OnClick({R.id.tv_pw_booking, R.id.iv_pw_close, R.id.view_top_space, R.id.tv_pw_know, R.id.view_top_space_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pw_booking:
                Intent intent = new Intent(mActivity, OrderScenicActivity.class);
                intent.putExtra("data", mTicketBean);
                mActivity.startActivity(intent);
                dismiss();
                break;
            case R.id.iv_pw_close:
            case R.id.view_top_space:
            case R.id.view_top_space_sub:
            case R.id.tv_pw_know:
                dismiss();
                break;
        }
    }
}
