/*
 * Shows a paged list of orders for one product type, where 0 takes the hotel branch and any other
 * value the ticket branch, filtered by an optional status taken from the arguments. The first page
 * is requested through the presenter, and the presenter calls back into setOrderListData, which
 * replaces or appends rows and creates the adapter on the first non-null list. Scrolling to the
 * footer requests the next page. Row buttons either call the presenter, whose results come back
 * through cancelOrderDone and deleteOrderDone, or open another screen. Cancel and delete results
 * are applied locally through a broadcast that this fragment also receives, and pull-to-refresh is
 * passed to the host through OrderListInterface.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderListBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.comment.add.AddCommentActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.detail.OrderDetailActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店门票订单列表Fragment
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter,OrderListModel>
        implements OrderListContact.View, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    @BindView(R.id.srl_refresher) SwipeRefreshLayout refresher;
    @BindView(R.id.lv) ListView lv;
    @BindView(R.id.iv_back_to_top) View ivBackToTop;

    /**
     * The footer's load-more flag is the only thing that allows further paging.
     */
    private LoadMoreFooterVH footerVH;
    private OrderListAdapter adapter;
    private OrderListInterface orderListInterface;
    private OrderListBean.OrderListItemBean currentItemData;

    /**
     * Server time in milliseconds from the latest list response. It is passed to the pay screen
     * and used for the check-in weekday.
     */
    private long currentTime = 0;
    private final List<OrderListBean.OrderListItemBean> data = new ArrayList<>();

    private String mStatus = null;
    private int mProductType = 0;
    /**
     * Number of pages received so far. It is 0 before the first response and advances only when a
     * response arrives.
     */
    private int currentPage = 0;
    /**
     * Set while a list request is in flight, so that scroll events cannot start a second next-page
     * request.
     */
    private boolean isLoading = false;

    /**
     * Implemented by the host to handle a pull-to-refresh for this list.
     */
    interface OrderListInterface {
        void onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // With no arguments the defaults stay: mStatus is null and mProductType is 0, which
        // renders rows as hotel orders.
        if (bundle == null) return;
        mStatus = bundle.getString("orderStatus");
        mProductType = bundle.getInt("productType", 0);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        refresher.setOnRefreshListener(this);

        footerVH = LoadMoreFooterVH.getInstance(getContext());
        footerVH.showSpaceView(true);
        // The footer is added as not selectable, so it cannot be clicked. Because it sits after
        // every row, a click position always indexes data directly.
        lv.addFooterView(footerVH.getRootView(), null, false);

        // Registered on the activity and paired with the unregister in onDestroy. It uses the same
        // action as sendOrderOperateBroadcast, so this list hears its own cancel and delete
        // results.
        getActivity().registerReceiver(receiver, new IntentFilter("com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE"));
    }

    @Override
    public void initData() {
        // The first load shows the loading dialog and is treated as a refresh.
        getData(true, mProductType, true);
    }

    // Operate types: 1 cancel, 2 delete, 3 pay, 6 refund
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderId = intent.getStringExtra("orderId");
            int orderOperateType = intent.getIntExtra("orderOperateType", 1);
            for (OrderListBean.OrderListItemBean bean : data) {
                if (!bean.getId().equals(orderId)) continue;
                switch (orderOperateType) {
                    case 6:
                        bean.setStatus(8);
                        break;

                    case 1:
                        switch (bean.getStatus()) {
                            case 0:
                                bean.setStatus(9);
                                break;
                            case 2:
                            case 11:
                                bean.setStatus(3);
                                break;
                        }
                        break;

                    case 2:
                        data.remove(bean);
                        break;
                    case 3:
                        bean.setStatus(1);
                        break;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    };

    public void setOrderListInterface(
            OrderListInterface orderListInterface) {
        this.orderListInterface = orderListInterface;
    }

    /**
     * A refresh requests page 1. Otherwise the request is for currentPage + 1, so after two pages
     * have loaded it asks for page 3. productType replaces mProductType, which lets the host
     * switch the type shown.
     */
    public void getData(boolean isAliveDialog, int productType, boolean isRefresh) {
        isLoading = true;
        mProductType = productType;
        int page = isRefresh ? 1 : currentPage + 1;
        mPresenter.getOrderList(isAliveDialog, mProductType, page, mStatus, isRefresh);
    }

    @Override
    public boolean checkToken() {
        String token = SharedPreferencesHelper.getToken(getContext());
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public String getToken() {
        return SharedPreferencesHelper.getToken(getContext());
    }

    @Override
    public void setOrderListData(int productType, BaseBean<OrderListBean> data, boolean isRefresh) {
        // The spinner is stopped before any check. A null response counts as a failure: it clears
        // isLoading and leaves the rows unchanged.
        refresher.setRefreshing(false);

        if (data == null) {
            isLoading = false;
            return;
        }
        // A response with this exact message text shows disabled_token, opens the login screen and
        // finishes the host activity.
        if ("身份失效".equals(data.getMsg())) {
            isLoading = false;
            ToastUtils.showToast(getContext(), R.string.disabled_token);
            startActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }

        // The server time arrives in seconds and is kept in milliseconds.
        currentTime = data.getServerTime() * 1000L;

        OrderListBean orderListBean = data.getData();
        // The page counter moves even when the response holds no list, and a refresh clears the
        // old rows before the new ones are added.
        if (isRefresh) {
            currentPage = 1;
            this.data.clear();
        } else {
            currentPage++;
        }
        if (orderListBean != null && orderListBean.getList() != null) {
            this.data.addAll(orderListBean.getList());

            // The adapter and the scroll and item listeners are set up only on the first non-null
            // list, so scroll paging cannot start before one load has succeeded.
            if (adapter == null) {
                adapter = new OrderListAdapter();
                lv.setAdapter(adapter);
                lv.setOnScrollListener(this);
                lv.setOnItemClickListener(this);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // Paging stays on while currentPage is below getTotalCount. For example, with a total
        // count of 3, loading page 3 sets currentPage to 3 and turns paging off.
        footerVH.setLoadMoreEnable(orderListBean != null && currentPage < orderListBean.getTotalCount());
        if (isRefresh) {
            lv.setSelection(0);
        }
        isLoading = false;
    }

    /**
     * Every receiver registered for this action gets the intent, including the one in this
     * fragment.
     */
    private void sendOrderOperateBroadcast(String orderId, int orderOperateType) {
        Intent intent = new Intent("com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE");
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderOperateType", orderOperateType);
        getContext().sendBroadcast(intent);
    }

    @Override
    public void cancelOrderDone(String id, BaseBean<Object> action) {
        if (action == null) {
            ToastUtils.showToast(getContext(), R.string.operation_failed);
            return;
        }

        if ("200".equals(action.getStatus())) {
            ToastUtils.showToast(getContext(), R.string.cancel_order_success);
            sendOrderOperateBroadcast(id, 1);
        } else {
            ToastUtils.showToast(getContext(), action.getMsg());
        }
    }

    @Override
    public void deleteOrderDone(String id, BaseBean<Object> action) {
        if (action == null) {
            ToastUtils.showToast(getContext(), R.string.operation_failed);
            return;
        }

        if ("200".equals(action.getStatus())) {
            ToastUtils.showToast(getContext(), R.string.delete_order_success);
            sendOrderOperateBroadcast(id, 2);
        } else {
            ToastUtils.showToast(getContext(), action.getMsg());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("id", data.get(i).getId());
        intent.putExtra("productType", mProductType);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == SCROLL_STATE_IDLE && !isLoading &&
                absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1 &&
                footerVH.isLoadMoreEnable()) {
            getData(false, mProductType, false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The back-to-top button appears once the first visible position is greater than 4.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
        // Pull-to-refresh is enabled only when the first row sits exactly at the top, so a
        // downward swipe elsewhere scrolls the list instead. The check is skipped during a refresh
        // so the refresher is not switched off mid-refresh.
        if (absListView.getChildCount() > 0 && !refresher.isRefreshing()) {
            boolean isListViewFirstItemShown = absListView.getFirstVisiblePosition() == 0;
            boolean isTopShown = absListView.getChildAt(0).getTop() == 0;
            refresher.setEnabled((isListViewFirstItemShown && isTopShown));
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View v) {
        lv.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        if (orderListInterface != null) {
            orderListInterface.onRefresh();
        }
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Reads the fragment's data list directly, so every change to data has to be followed by
     * notifyDataSetChanged.
     */
    class OrderListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // A new item view gets its own holder stored in the tag. Recycled views reuse that
                // holder, and setData overwrites all of its state.
                view = getLayoutInflater().inflate(R.layout.item_order_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.setData(data.get(i));
            return view;
        }
    }

    /**
     * Bound through OrderListFragment$ViewHolder_ViewBinding. singleData follows whichever item
     * the recycled row currently shows, so a click acts on that item.
     */
    class ViewHolder {
        @BindView(R.id.iv_item_icon) ImageView ivIcon;
        @BindView(R.id.tv_item_type) TextView tvType;
        @BindView(R.id.tv_item_date) TextView tvDate;
        @BindView(R.id.tv_item_status) TextView tvStatus;
        @BindView(R.id.tv_item_name) TextView tvName;
        @BindView(R.id.tv_item_price) TextView tvPrice;
        @BindView(R.id.layout_item_info) LinearLayout layoutInfo;
        @BindView(R.id.tv_item_cancel_order) TextView tvCancelOrder;
        @BindView(R.id.tv_item_delete_order) TextView tvDeleteOrder;
        @BindView(R.id.tv_item_pay) TextView tvPay;
        @BindView(R.id.tv_item_evaluate) TextView tvEvaluate;
        @BindView(R.id.tv_item_order_again) TextView tvOrderAgain;

        private OrderListBean.OrderListItemBean singleData;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        void setData(OrderListBean.OrderListItemBean singleData) {
            this.singleData = singleData;

            // insdate is in seconds and is converted to milliseconds before formatting.
            tvDate.setText(DateUtil.formatUTC(singleData.getInsdate() * 1000L, "yyyy.MM.dd"));
            tvStatus.setText(CommonUtil.getOrderStatusStr(singleData.getStatus()));
            tvName.setText(singleData.getProductName());
            // getOrderMoney is divided by 100 before formatting, so 12550 becomes 125.5. The pay
            // screen receives the same value.
            tvPrice.setText(getString(R.string.price_for_str,
                    CommonUtil.getPriceStrWithoutLastUseless(singleData.getOrderMoney() / 100F)));

            List<String> lvData = new ArrayList<>();
            // A non-zero product type builds ticket lines from the count, goods name and visit
            // date. Type 0 builds hotel lines from the room count and the nights between check-in
            // and check-out.
            if (mProductType != 0) {
                ivIcon.setImageResource(R.drawable.order_icon_scenic);
                tvType.setText("门票");

                lvData.add(getString(R.string.ticket_info, singleData.getOrderCount(), singleData.getGoodsName()));
                lvData.add(getString(R.string.play_date_info, singleData.getVisitDate()));
            } else {
                ivIcon.setImageResource(R.drawable.order_icon_hotel);
                tvType.setText("酒店");

                lvData.add(getString(R.string.room_info, singleData.getOrderCount(), singleData.getGoodsName()));
                int days = DateUtil.getDaysBetween(singleData.getCheckInDate(), singleData.getCheckOutDate(), "yyyy-MM-dd");
                lvData.add(getString(R.string.check_in_days, singleData.getCheckInDate(), days));
            }
            showInfoData(lvData);

            // Every button is hidden first because views are recycled; otherwise buttons from a
            // previous row's status would remain visible. Status 0 shows cancel and pay. Statuses
            // 2 and 11 relabel the same button as apply_refund. Statuses 4, 6, 9 and 12 show
            // delete, 7 adds evaluate, 8 adds order again, and any other status shows no button.
            tvCancelOrder.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            tvOrderAgain.setVisibility(View.GONE);
            switch (singleData.getStatus()) {
                case 0:
                    tvCancelOrder.setText(R.string.cancel_order);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 11:
                    // Only the label changes; a click here still goes through
                    // presenter.cancelOrder.
                    tvCancelOrder.setText(R.string.apply_refund);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 6:
                case 9:
                case 12:
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    tvEvaluate.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    tvOrderAgain.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Reuses the child TextViews of layoutInfo, inflates children only when there are more
         * lines than children, and hides any extra children. For example, 2 lines with 3 children
         * hide the third, and 2 lines with 0 children inflate two. Every child is cast to
         * TextView.
         */
        private void showInfoData(List<String> lvData) {
            boolean isSizeBigger = lvData.size() > layoutInfo.getChildCount();
            int count = Math.max(lvData.size(), layoutInfo.getChildCount());
            for (int i = 0; i < count; i++) {
                if (isSizeBigger) {
                    TextView tv;
                    if (i < layoutInfo.getChildCount()) {
                        tv = (TextView) layoutInfo.getChildAt(i);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        // Inflated with layoutInfo as the parent but not attached, so the parent's
                        // layout params apply before addView.
                        tv = (TextView) getLayoutInflater().inflate(
                                R.layout.item_order_list_info, layoutInfo, false);
                        layoutInfo.addView(tv);
                    }
                    tv.setText(lvData.get(i));
                } else {
                    TextView tv = (TextView) layoutInfo.getChildAt(i);
                    if (i < lvData.size()) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(lvData.get(i));
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        }

        @OnClick({R.id.tv_item_cancel_order, R.id.tv_item_delete_order, R.id.tv_item_pay,
                R.id.tv_item_evaluate, R.id.tv_item_order_again})
        public void onClick(View v) {
            // With no token the login screen opens and none of the actions run.
            if (!checkToken()) return;
            switch (v.getId()) {
                case R.id.tv_item_cancel_order:
                    currentItemData = singleData;
                    // The result comes back through cancelOrderDone.
                    mPresenter.cancelOrder(mProductType, singleData.getId(), singleData.getOrderCode());
                    break;
                case R.id.tv_item_delete_order:
                    currentItemData = singleData;
                    mPresenter.deleteOrder(mProductType, singleData.getId(), singleData.getOrderCode());
                    break;
                case R.id.tv_item_pay:
                    currentItemData = singleData;

                    Intent intent = new Intent(getContext(), PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productType", mProductType);
                    bundle.putBoolean("isFirstPay", false);
                    bundle.putString("orderId", singleData.getId());
                    bundle.putString("orderCode", singleData.getOrderCode());
                    bundle.putInt("orderCount", singleData.getOrderCount());
                    // Price uses the same division by 100 as the list label. The stop time is
                    // converted from seconds to milliseconds to match currentTime, so the pay
                    // screen compares both in the same unit.
                    bundle.putFloat("price", singleData.getOrderMoney() / 100F);
                    bundle.putLong("endTime", singleData.getStopTime() * 1000L);
                    bundle.putLong("currentTime", currentTime);
                    bundle.putString("name", singleData.getGoodsName());
                    bundle.putString("productName", singleData.getProductName());
                    bundle.putString("productId", singleData.getProductId());
                    bundle.putString("placeId", singleData.getPlaceId());
                    // Ticket orders pass only the visit date. Hotel orders pass breakfast, a
                    // reformatted check-in date, its weekday computed with currentTime, and the
                    // stay length.
                    if (mProductType != 0) {
                        bundle.putString("date", singleData.getVisitDate());
                    } else {
                        bundle.putString("breakfastNum", singleData.getBreakfastNum());
                        bundle.putString("checkInDate", DateUtil.changeDateStr(
                                singleData.getCheckInDate(), "yyyy-MM-dd", "MM月dd日"));
                        bundle.putString("checkInDay",
                                DateUtil.getDayOfWeekByStr(singleData.getCheckInDate(),currentTime,
                                        "yyyy-MM-dd"));
                        bundle.putString("stayDays", getString(R.string.stay_days,
                                DateUtil.getDaysBetween(singleData.getCheckInDate(),
                                        singleData.getCheckOutDate(), "yyyy-MM-dd")));
                    }
                    // The extras are nested as one Bundle under "data" rather than placed on the
                    // intent directly.
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                    break;
                case R.id.tv_item_evaluate:
                    Intent intent2 = new Intent(getContext(), AddCommentActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("productType", mProductType);
                    bundle2.putString("orderId", singleData.getId());
                    bundle2.putString("productId", singleData.getProductId());
                    bundle2.putString("productName", singleData.getProductName());
                    bundle2.putString("placeId", singleData.getPlaceId());
                    intent2.putExtra("data", bundle2);
                    startActivity(intent2);
                    break;
                case R.id.tv_item_order_again:
                    // Opens the ticket or hotel detail screen by product type, passing the product
                    // id, name and place.
                    Intent intent3 = new Intent();
                    if (mProductType != 0) {
                        intent3.setClass(getContext(), ScenicDetailActivity.class);
                    } else {
                        intent3.setClass(getContext(), HotelDetailActivity.class);
                    }
                    intent3.putExtra("id", singleData.getProductId());
                    intent3.putExtra("name", singleData.getProductName());
                    intent3.putExtra("placeId", singleData.getPlaceId());
                    startActivity(intent3);
                    break;
            }
        }
    }
}
