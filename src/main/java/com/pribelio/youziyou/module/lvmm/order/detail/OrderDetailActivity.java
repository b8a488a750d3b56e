/*
 * Shows the details of one order, either a hotel stay (product type 0) or a ticket (any other
 * type), and offers the actions its status allows. initView reads the order id and product type
 * from the launching intent and registers a broadcast receiver. The presenter pulls those values
 * through getOrderId, getToken and getProductType and hands its result to setOrderDetail, which
 * fills the views and caches the order in mDataBean. Click handlers and the receiver both read
 * that cache. Cancel and delete results are broadcast with the order id, and any matching
 * receiver, this one included, rewrites the cached status and redraws the action buttons through
 * refreshOrderStatus.
 */
package com.pribelio.youziyou.module.lvmm.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDetailDataBean;
import com.pribelio.youziyou.entity.RoomOneDayBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.comment.add.AddCommentActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.ChargeDetailAdapter;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.ListViewForScrollView;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailModel> implements
        OrderDetailContact.View {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_factorage_amount)
    TextView tvFactorageAmount;
    @BindView(R.id.tv_reversion)
    TextView tvReversion;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;   //酒店名称
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;   //房型名称
    @BindView(R.id.tv_room_count)
    TextView tvRoomCount;   //房间数
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;   //入住日期
    @BindView(R.id.tv_check_in_customer)
    TextView tvCustomer;   //入住人
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;     //联系人姓名
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;   //联系人电话
    @BindView(R.id.tv_contact_email)
    TextView tvContactEmail;    //联系邮箱
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_order_again)
    TextView tvOrderAgain;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_resent_msg)
    TextView tvResentMsg;

    @BindView(R.id.layout_refund)
    View layoutRefund;
    @BindView(R.id.layout_factorage)
    View layoutFactorage;
    @BindView(R.id.layout_reversion)
    View layoutReversion;

    @BindView(R.id.layout_hotel_info)
    View layoutHotelInfo;
    /**
     * Its text is the order total, and checking it expands the per-day charge list below it.
     */
    @BindView(R.id.cb_hotel_charge_detail)
    CheckBox cbHotelOrderAmount;
    @BindView(R.id.layout_hotel_order_amount)
    View layoutHotelOrderAmount;
    @BindView(R.id.lv_hotel_charge)
    ListViewForScrollView lvHotelCharge;
    /**
     * Shown only by setOrderDetail when status is 11 and the server gave a refund message.
     */
    @BindView(R.id.layout_refund_failed_reason)
    View layoutRefundFailedReason;
    @BindView(R.id.view_between_phone_and_address)
    View viewBetweenPhoneAndAddress;
    @BindView(R.id.tv_refund_failed_reason)
    TextView tvRefundFailedReason;

    @BindView(R.id.layout_scenic_order_info)
    View layoutScenicInfo;
    @BindView(R.id.tv_scenic_order_date)
    TextView tvScenicOrderDate;
    @BindView(R.id.tv_scenic_name)
    TextView tvScenicName;    //景区名称
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName; //门票名称
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;  //门票价格
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;   //游玩时间
    @BindView(R.id.tv_enter_way)
    TextView tvEnterWay;    //入园方式
    @BindView(R.id.tv_scenic_total_amount)
    TextView tvScenicTotalAmount;

    private int mProductType;       //产品类型：0酒店，1门票
    /**
     * Null until setOrderDetail receives order info. The click handlers and
     * sendOrderOperateBroadcast dereference it without checking.
     */
    private OrderDetailDataBean.DataBean mDataBean;
    private String orderId;
    /**
     * Server time in milliseconds from the last detail response; the pay screen receives it
     * alongside the stop time so both use the server clock.
     */
    private long currentTime;
    /**
     * Name of the booked goods, passed to the pay screen. For hotels it comes from the first day
     * entry and stays null when there are none.
     */
    private String goodsName = null;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        new TitleUtil(this)
                .initSimple(R.string.order_detail);

        orderId = getIntent().getStringExtra("id");
        // A missing extra falls back to 0, so the screen renders as a hotel order.
        mProductType = getIntent().getIntExtra("productType", 0);

        IntentFilter intentFilter = new IntentFilter(ACTION_ORDER_OPERATE);
        registerReceiver(receiver, intentFilter);
    }

    @OnCheckedChanged(R.id.cb_hotel_charge_detail)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        lvHotelCharge.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    //检查是否已登录
    @Override
    public boolean checkTokenEmpty() {
        // Returns true and opens the login screen when no token is stored, so the caller can skip
        // the request.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))) {
            startActivity(LoginActivity.class);
            return true;
        } else
            return false;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getToken() {
        return SharedPreferencesHelper.getToken(this);
    }

    @Override
    public int getProductType() {
        return mProductType;
    }

    @Override
    public void setOrderDetail(int position, BaseBean<OrderDetailDataBean> baseBean) {
        if (baseBean == null) {
            ToastUtils.showToast(this, R.string.operation_failed);
            finish();
            return;
        }
        if ("身份失效".equals(baseBean.getMsg())) {
            ToastUtils.showToast(this, R.string.disabled_token);
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // The server sends seconds, so multiply to get milliseconds: 1500000000 becomes
        // 1500000000000. The long literal keeps the product from overflowing int.
        currentTime = baseBean.getServerTime() * 1000L;
        //region 初始化显示界面
        if (baseBean.getData() != null && baseBean.getData().getInfo() != null) {
            mDataBean = baseBean.getData().getInfo();
            tvOrderNum.setText(getString(R.string.order_num, mDataBean.getOrderCode()));
            refreshOrderStatus();

            // Ticket orders carry the name on the bean itself; hotel orders carry it on each day
            // entry, so the first entry's name is used.
            if (mProductType != 0)
                goodsName = mDataBean.getGoodsName();
            else {
                if (mDataBean.getGoods().size() > 0)
                    goodsName = ((RoomOneDayBean) mDataBean.getGoods().get(0)).getGoodsName();
            }
            //region 初始化显示
            if (mProductType != 0) {   //门票
                layoutScenicInfo.setVisibility(View.VISIBLE);
                // insdate is also in seconds and is scaled to milliseconds before formatting.
                tvScenicOrderDate.setText(getString(R.string.order_date,
                        DateUtil.formatUTC(mDataBean.getInsdate() * 1000L, "yyyy年MM月dd日")));
                tvScenicName.setText(mDataBean.getProductName());

                tvTicketName.setText(mDataBean.getGoodsName());
                tvTicketPrice.setText(getString(R.string.price_ticket,
                        CommonUtil.getPriceStrWithoutLastUseless(mDataBean.getGoodsPrice()), mDataBean.getOrderCount()));

                // The visit date string is turned into a timestamp only to get its weekday label,
                // which is appended after the reformatted date.
                String weekStr = DateUtil.getDayOfWeekByTimestamp(DateUtil.getTimestampFromDateStr(
                        mDataBean.getVisitDate(), "yyyy-MM-dd"), "星期", false, 0L, false);
                tvPlayTime.setText(DateUtil.changeDateStr(mDataBean.getVisitDate(), "yyyy-MM-dd", "yyyy年MM月dd日") +
                        " " + weekStr);
                tvEnterWay.setText(mDataBean.getNoticeWays());
                tvScenicTotalAmount.setText(getString(R.string.price_for_str,
                        CommonUtil.getPriceStrWithoutLastUseless(mDataBean.getOrderMoney())));

                // The refund row appears only for a non-empty amount that does not parse to zero,
                // so "0" or "0.00" keeps it hidden.
                if (!TextUtils.isEmpty(mDataBean.getRefundAmount()) && Float.valueOf(mDataBean.getRefundAmount()) != 0) {
                    layoutRefund.setVisibility(View.VISIBLE);
                    tvRefundAmount.setText(getString(R.string.price_for_str, mDataBean.getRefundAmount()));
                }

                if (!TextUtils.isEmpty(mDataBean.getLvFactorage()) && Float.valueOf(mDataBean.getLvFactorage()) != 0) {
                    layoutFactorage.setVisibility(View.VISIBLE);
                    tvFactorageAmount.setText(getString(R.string.price_for_str, mDataBean.getLvFactorage()));
                }
                // Unlike the refund and fee rows, the refund-rule notice is always shown for
                // tickets.
                layoutReversion.setVisibility(View.VISIBLE);
                tvReversion.setText(mDataBean.getRefundRuleNotice());

                // For tickets each contact line appears only when its value is present; the hotel
                // branch below always shows name and phone.
                if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
                    tvContactName.setVisibility(View.VISIBLE);
                    tvContactName.setText(getString(R.string.contact_name, mDataBean.getCustomerName()));
                }
                if (!TextUtils.isEmpty(mDataBean.getCustomerMobile())) {
                    tvContactPhone.setVisibility(View.VISIBLE);
                    tvContactPhone.setText(getString(R.string.contact_phone, mDataBean.getCustomerMobile()));
                }
                if (!TextUtils.isEmpty(mDataBean.getCustomerEmail())) {
                    tvContactEmail.setVisibility(View.VISIBLE);
                    tvContactEmail.setText(getString(R.string.contact_email, mDataBean.getCustomerEmail()));
                }
                tvContactTitle.setText(R.string.contact_scenic);
                tvAddressTitle.setText(R.string.scenic_address);
                tvAddress.setText(mDataBean.getPlaceToAddr());
            } else {   //酒店
                layoutHotelOrderAmount.setVisibility(View.VISIBLE);
                cbHotelOrderAmount.setText(getString(R.string.price_for_str,
                        CommonUtil.getPriceStrWithoutLastUseless(mDataBean.getOrderMoney())));
                // Only the first comma-separated value is used for the charge list, so "2,1" gives
                // "2". The full string is still passed to the pay screen.
                String breakfastNum = mDataBean.getBreakfastNum().split(",")[0];
                // The goods list holds one entry per day, which is why its size also serves as the
                // night count in the check-in text and in stayDays.
                ChargeDetailAdapter adapter = new ChargeDetailAdapter(this,
                        mDataBean.getOrderCount(), breakfastNum, mDataBean.getGoods());
                lvHotelCharge.setAdapter(adapter);
                layoutHotelInfo.setVisibility(View.VISIBLE);
                tvHotelName.setText(mDataBean.getProductName());
                tvRoomName.setText(getString(R.string.room_name, goodsName));
                tvRoomCount.setText(getString(R.string.choose_room_count, mDataBean.getOrderCount()));

                tvCheckInDate.setText(getString(R.string.check_in_days, mDataBean.getCheckInDate(),
                        mDataBean.getGoods().size()));
                // This flag decides three things: how traveller names are built, whether the email
                // line shows, and which address language is tried first.
                boolean isInnerLine = "INNERLINE".equals(mDataBean.getDomesticType());
                StringBuilder customerMsg = new StringBuilder();
                // Each name is followed by the separator, so "A、B、" is built and the last
                // character is cut to give "A、B".
                for (OrderDetailDataBean.Customer customer : mDataBean.getTranellers()) {
                    customerMsg.append(isInnerLine ? customer.getName() :
                            customer.getFirstName() + " " + customer.getFamilyName());
                    customerMsg.append("、");
                }
                // With no travellers the customer view keeps its layout text, and substring is
                // never called on an empty builder.
                if (customerMsg.length() > 0)
                    tvCustomer.setText(customerMsg.substring(0, customerMsg.length() - 1));
                tvContactName.setVisibility(View.VISIBLE);
                tvContactName.setText(getString(R.string.contact_name, mDataBean.getCustomerName()));

                tvContactPhone.setVisibility(View.VISIBLE);
                tvContactPhone.setText(getString(R.string.contact_phone, mDataBean.getCustomerMobile()));
                if (!isInnerLine) {
                    tvContactEmail.setVisibility(View.VISIBLE);
                    tvContactEmail.setText(getString(R.string.contact_email, mDataBean.getCustomerEmail()));
                }

                tvContactTitle.setText(R.string.contact_hotel);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(mDataBean.getHotelMobile());
                viewBetweenPhoneAndAddress.setVisibility(View.VISIBLE);
                tvAddressTitle.setText(R.string.hotel_address);
                // Each language falls back to the other when empty, so a hotel with only an
                // English address still shows one.
                String address;
                if (isInnerLine) {
                    address = mDataBean.getHotelAddressCN();
                    if (TextUtils.isEmpty(address))
                        address = mDataBean.getHotelAddressEN();
                } else {
                    address = mDataBean.getHotelAddressEN();
                    if (TextUtils.isEmpty(address))
                        address = mDataBean.getHotelAddressCN();
                }
                tvAddress.setText(address);
            }
            //endregion

            //region 共有显示
            //显示退款失败原因
            if (mDataBean.getStatus() == 11
                    && !TextUtils.isEmpty(mDataBean.getRefundInfo())) {
                layoutRefundFailedReason.setVisibility(View.VISIBLE);
                tvRefundFailedReason.setText(mDataBean.getRefundInfo());
            }
            //显示支付方式
            switch (mDataBean.getPayType()) {
                case 0:
                    tvPayWay.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(getString(R.string.pay_way, "支付宝"));
                    break;
                case 2:
                    tvPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(getString(R.string.pay_way, "微信"));
                    break;
                case 3:
                    tvPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(getString(R.string.pay_way, "银联"));
                    break;
                case 4:
                    tvPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(getString(R.string.pay_way, "现金"));
                    break;
            }
            //endregion
        }
        //endregion
    }

    /**
     * Every action button is hidden first because the receiver calls this again after changing the
     * status. Without the reset, buttons from the old status would remain. Statuses not listed,
     * such as 1, 3, 5 and 10, end with no buttons.
     */
    private void refreshOrderStatus() {
        tvOrderStatus.setText(CommonUtil.getOrderStatusStr(mDataBean.getStatus()));

        tvResentMsg.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvEvaluate.setVisibility(View.GONE);
        tvOrderAgain.setVisibility(View.GONE);

        switch (mDataBean.getStatus()) {
            case 0:    // 待付款
                tvCancelOrder.setText(R.string.cancel_order);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                break;
            // The same cancel button is relabelled as a refund request here. Its click still goes
            // to cancelOrder, and the presenter gets the product type to tell the cases apart.
            case 2:
            case 11:    //退款失败
                if (mProductType == 1) {      //门票可重新发送电子票
                    tvResentMsg.setVisibility(View.VISIBLE);
                }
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

    @Override
    public void cancelOrderDone(BaseBean<Object> baseBean) {
        if (baseBean == null) {
            ToastUtils.showToast(this, R.string.operation_failed);
            return;
        }
        if ("200".equals(baseBean.getStatus())) {
            ToastUtils.showToast(this, R.string.cancel_order_success);
            sendOrderOperateBroadcast(ORDER_OPERATE_CANCEL);
        } else
            ToastUtils.showToast(this, baseBean.getMsg());
    }

    @Override
    public void deleteOrderDone(BaseBean<Object> baseBean) {
        if (baseBean == null) {
            ToastUtils.showToast(this, R.string.operation_failed);
            return;
        }
        if ("200".equals(baseBean.getStatus())) {
            ToastUtils.showToast(this, R.string.delete_order_success);
            sendOrderOperateBroadcast(ORDER_OPERATE_DELETE);
            finish();
        } else
            ToastUtils.showToast(this, baseBean.getMsg());
    }

    @Override
    public void resentMsgDone(BaseBean<Object> baseBean) {
        if (baseBean == null) {
            ToastUtils.showToast(this, R.string.resent_msg_failed);
            return;
        }
        if (TextUtils.equals(baseBean.getStatus(), "200"))
            ToastUtils.showToast(this, R.string.resent_msg_success);
        else
            ToastUtils.showToast(this, R.string.resent_msg_failed);
    }

    @OnClick({R.id.tv_hotel_name, R.id.tv_scenic_name, R.id.tv_order_again, R.id.tv_phone,
            R.id.tv_cancel_order, R.id.tv_pay, R.id.tv_evaluate, R.id.tv_delete_order, R.id.tv_resent_msg})
    public void onClick(View view) {
        // Every branch except dialing reads mDataBean, so these clicks assume the detail has
        // loaded.
        switch (view.getId()) {
            case R.id.tv_hotel_name:      //查看酒店详情
            // Booking again reopens the same hotel detail page that the hotel name opens.
            case R.id.tv_order_again:     //再次预订
                Intent hotelDetailIntent = new Intent(this, HotelDetailActivity.class);
                hotelDetailIntent.putExtra("id", mDataBean.getProductId());
                hotelDetailIntent.putExtra("name", mDataBean.getProductName());
                startActivity(hotelDetailIntent);
                break;
            case R.id.tv_scenic_name:    //查看门票详情
                Intent scenicDetailIntent = new Intent(this, ScenicDetailActivity.class);
                scenicDetailIntent.putExtra("id", mDataBean.getProductId());
                scenicDetailIntent.putExtra("name", mDataBean.getProductName());
                scenicDetailIntent.putExtra("placeId", mDataBean.getPlaceId());
                startActivity(scenicDetailIntent);
                break;
            case R.id.tv_phone:          //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is taken from the displayed text, and ACTION_DIAL only fills in the
                // dialer without placing the call.
                Uri data = Uri.parse("tel:" + tvPhone.getText());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                mPresenter.cancelOrder(mProductType, mDataBean.getOrderId(), mDataBean.getOrderCode());
                break;
            case R.id.tv_pay:       //支付
                // All arguments travel in one Bundle under the "data" extra. isFirstPay is false
                // because this order already exists.
                Intent payIntent = new Intent(this, PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productType", mProductType);
                bundle.putBoolean("isFirstPay", false);
                bundle.putString("orderId", mDataBean.getOrderId());
                bundle.putString("orderCode", mDataBean.getOrderCode());
                bundle.putInt("orderCount", mDataBean.getOrderCount());
                bundle.putString("name", goodsName);
                bundle.putFloat("price", mDataBean.getOrderMoney());
                // The stop time arrives as a seconds string; when it is empty no endTime key is
                // written at all.
                if (!TextUtils.isEmpty(mDataBean.getStopTime()))
                    bundle.putLong("endTime", Long.valueOf(mDataBean.getStopTime()) * 1000L);
                bundle.putLong("currentTime", currentTime);
                bundle.putString("productName", mDataBean.getProductName());
                bundle.putString("productId", mDataBean.getProductId());
                bundle.putString("placeId", mDataBean.getPlaceId());
                // Tickets pass only the goods date. Hotels pass the raw breakfast string, a short
                // check-in date, its weekday relative to server time, and the stay length.
                if (mProductType != 0)
                    bundle.putString("date", mDataBean.getGoodsDate());
                else {
                    bundle.putString("breakfastNum", mDataBean.getBreakfastNum());
                    bundle.putString("checkInDate", DateUtil.changeDateStr(mDataBean.getCheckInDate(), "yyyy-MM-dd", "MM月dd日"));
                    bundle.putString("checkInDay", DateUtil.getDayOfWeekByStr(mDataBean.getCheckInDate(), currentTime, "yyyy-MM-dd"));
                    bundle.putString("stayDays", getString(R.string.stay_days, mDataBean.getGoods().size()));
                }
                payIntent.putExtra("data", bundle);
                startActivity(payIntent);
                break;
            case R.id.tv_resent_msg:    //重发电子票
                mPresenter.resentMsg(mDataBean.getOrderId(), mDataBean.getOrderCode());
                break;
            case R.id.tv_evaluate:
                Intent addCommentIntent = new Intent(this, AddCommentActivity.class);
                Bundle commentBundle = new Bundle();
                commentBundle.putInt("productType", mProductType);
                // The order id from the launching intent is used here, while the other actions use
                // the id inside mDataBean.
                commentBundle.putString("orderId", orderId);
                commentBundle.putString("productId", mDataBean.getProductId());
                commentBundle.putString("productName", mDataBean.getProductName());
                commentBundle.putString("placeId", mDataBean.getPlaceId());
                addCommentIntent.putExtra("data", commentBundle);
                startActivity(addCommentIntent);
                break;
            case R.id.tv_delete_order:
                mPresenter.deleteOrder(mProductType, mDataBean.getOrderId(), mDataBean.getOrderCode());
                break;
        }
    }

    /**
     * Operation codes carried in the broadcast's "orderOperateType" extra; only these two are sent
     * from this class.
     */
    private static final int ORDER_OPERATE_CANCEL = 1;   //取消订单
    private static final int ORDER_OPERATE_DELETE = 2;   //删除订单

    /**
     * The same action is used by the intent filter in initView and by sendOrderOperateBroadcast,
     * so changing it here changes both.
     */
    private static final String ACTION_ORDER_OPERATE = "com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE";

    // 根据订单操作广播更新当前订单状态
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderId = intent.getStringExtra("orderId");
            // Broadcasts that arrive before any detail has loaded, or that concern a different
            // order, are ignored.
            if (mDataBean == null || !mDataBean.getOrderId().equals(orderId))
                return;
            // A broadcast without the type extra is treated as a cancel.
            int operateType = intent.getIntExtra("orderOperateType", ORDER_OPERATE_CANCEL);
            switch (operateType) {
                case ORDER_OPERATE_CANCEL:
                    // Tracing a cancel on an unpaid order: 0 becomes 9, and refreshOrderStatus
                    // then shows only the delete button. A paid or refund-failed order becomes 3,
                    // which shows no buttons. Other statuses are left as they are but still
                    // redrawn.
                    switch (mDataBean.getStatus()) {
                        case 0:
                            mDataBean.setStatus(9);
                            break;
                        case 2:
                        case 11:
                            mDataBean.setStatus(3);
                            break;
                    }
                    refreshOrderStatus();
                    break;
                // Types 3 and 6 are never sent from this class. They set status 1, which shows no
                // buttons, and status 8, which shows delete and book again.
                case 3:
                    mDataBean.setStatus(1);
                    refreshOrderStatus();
                    break;
                case 6:
                    mDataBean.setStatus(8);
                    refreshOrderStatus();
                    break;
            }
        }
    };

    private void sendOrderOperateBroadcast(int operateType) {
        // mDataBean must already be loaded, because its order id is what lets receivers match the
        // broadcast to their order.
        Intent intent = new Intent(ACTION_ORDER_OPERATE);
        intent.putExtra("orderOperateType", operateType);
        intent.putExtra("orderId", mDataBean.getOrderId());
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps this paired with the registration in
        // initView.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
