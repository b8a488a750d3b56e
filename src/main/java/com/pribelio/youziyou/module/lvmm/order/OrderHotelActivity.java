/*
 * Shows the hotel booking form, filled from the Intent's "data" bundle: room name, dates,
 * room-count limits and nightly prices. The screen builds the contact inputs and one guest row per
 * booked room. Choosing a count in the grid calls refreshRoomCount, which resizes the guest rows
 * and recomputes totalPrice and the charge breakdown from priceList. The order button checks the
 * token, guest names, contact name, phone and, for overseas hotels, email before passing
 * everything to the presenter. When the presenter reports an order id, the same bundle is extended
 * with order data and handed to the payment screen.
 */
package com.pribelio.youziyou.module.lvmm.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.GridViewForScrollView;
import com.pribelio.youziyou.widget.ScaleLimitedHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 订房
 */
public class OrderHotelActivity extends BaseActivity<OrderHotelPresenter, OrderHotelModel> implements OrderHotelContact.View {

    @BindView(R.id.layout_contact_name)
    View layoutContactName;

    @BindView(R.id.layout_contact_phone)
    View layoutPhoneNum;

    @BindView(R.id.layout_contact_email)
    View layoutEmail;

    @BindView(R.id.layout_customer)
    LinearLayout layoutCustomer;

    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_charge_total)
    TextView tvChargeTotal;

    @BindView(R.id.layout_reversion)
    View layoutReversion;

    @BindView(R.id.tv_reversion_content)
    TextView tvReversionContent;

    @BindView(R.id.tv_room_count)
    TextView tvRoomCount;

    @BindView(R.id.gv_room_count)
    GridViewForScrollView gvRoomCount;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_check_days)
    TextView tvCheckDays;

    @BindView(R.id.tv_params)
    TextView tvParams;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.layout_charge_detail)
    View layoutChargeDetail;

    @BindView(R.id.lv_charge_detail)
    ScaleLimitedHeightListView lvCharge;

    private RoomCountAdapter adapter;

    /**
     * Number of rooms booked. It is set only through refreshRoomCount, which keeps the guest rows
     * and the price in step with it.
     */
    private int orderCount = 1;
    /**
     * Sum of priceList times orderCount. The UI, the presenter call and the payment bundle all use
     * it divided by 100.
     */
    private float totalPrice = 0;

    private String goodsId;
    private String productId;
    private String checkInDate;
    private String checkOutDate;
    private String breakfastNum;

    private InputViewHolder contactNameVH;
    private InputViewHolder phoneVH;
    private InputViewHolder emailVH;

    private ChargeDetailAdapter chargeDetailAdapter;

    /**
     * True when the bundle's domesticType is FOREIGNLINE. It switches guest rows to separate first
     * and last names, changes the phone title and adds the email field.
     */
    private boolean isOverseasHotel;

    /**
     * One holder per guest row in layoutCustomer, in the same order as its child views.
     */
    private final List<InputViewHolder> customerVHList = new ArrayList<>();
    /**
     * Per-night prices parsed from the bundle's comma-separated price string.
     */
    private final List<Float> priceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_hotel;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every value below comes from the "data" bundle extra, which must be present.
        Bundle bundle = getIntent().getBundleExtra("data");
        new TitleUtil(this).initSimple(bundle.getString("productName"));
        goodsId = bundle.getString("id");
        productId = bundle.getString("productId");
        breakfastNum = bundle.getString("breakfastNum");
        isOverseasHotel = "FOREIGNLINE".equals(bundle.getString("domesticType"));
        // The check-in and check-out timestamps are formatted as UTC dates. These strings go to
        // the presenter and feed the charge breakdown.
        checkInDate = DateUtil.formatUTC(bundle.getLong("checkInTime"), "yyyy-MM-dd");
        checkOutDate = DateUtil.formatUTC(bundle.getLong("checkOutTime"), "yyyy-MM-dd");

        tvName.setText(bundle.getString("name"));
        tvCheckDays.setText(getString(R.string.hotel_order_date, bundle.getString("checkInDate"),
                bundle.getString("checkInDay"), bundle.getString("checkOutDate"), bundle.getString("checkOutDay"),
                bundle.getString("stayDays")));
        String paramsFormat = bundle.getString("params");
        tvParams.setText(paramsFormat);
        // A missing or zero minCount becomes 1 and maxCount defaults to 10, so a bundle without
        // limits offers 1 to 10 rooms.
        int minCount = bundle.getInt("minCount") == 0 ? 1 : bundle.getInt("minCount");
        int maxCount = bundle.getInt("maxCount", 10);
        adapter = new RoomCountAdapter(minCount, maxCount);
        gvRoomCount.setAdapter(adapter);

        // The phone field uses the domestic hint in both modes; only its title differs, and
        // initForPhone sets that title again.
        contactNameVH = new InputViewHolder(layoutContactName, R.string.name);
        phoneVH = new InputViewHolder(layoutPhoneNum, isOverseasHotel ?
                R.string.domestic_phone_num : R.string.phone_num, R.string.domestic_phone_num_hint);
        phoneVH.initForPhone(isOverseasHotel);

        // emailVH stays null for domestic hotels, and makeOrder reads it only when isOverseasHotel
        // is true.
        if (isOverseasHotel) {
            emailVH = new InputViewHolder(layoutEmail, R.string.email, R.string.email_hint);
            emailVH.initForEmail();
        }

        String reversionType = bundle.getString("reversionType");
        if (TextUtils.isEmpty(reversionType)) {
            layoutReversion.setVisibility(View.GONE);
        } else {
            layoutReversion.setVisibility(View.VISIBLE);
            // RETREATANDCHANGE shows reversion_enable_content; any other non-empty value shows
            // reversion_disable_content.
            tvReversionContent.setText("RETREATANDCHANGE".equals(reversionType) ?
                    R.string.reversion_enable_content : R.string.reversion_disable_content);
        }

        // Prices must be parsed before refreshRoomCount, which computes the total from priceList
        // and also creates the first guest rows.
        initPriceList(bundle.getString("price"));
        refreshRoomCount(minCount);
    }

    private void initPriceList(String priceStr) {
        // An empty string leaves priceList empty on first load, so the total stays 0.
        if (TextUtils.isEmpty(priceStr)) return;

        String[] priceArray = priceStr.split(",");
        priceList.clear();
        for (String price : priceArray) {
            // Entries that fail to parse are logged and skipped, so "100,x,200" yields two prices.
            try {
                priceList.add(Float.valueOf(price));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multiplies each night's price by the room count. For prices 10000 and 12000 with 2 rooms the
     * result is 44000, which becomes 440 after the division by 100.
     */
    private float getTotalPrice() {
        float price = 0;
        for (float p : priceList) {
            price += p * orderCount;
        }

        return price;
    }

    private void refreshLoginHint() {
        String token = SharedPreferencesHelper.getToken(this);
        if (TextUtils.isEmpty(token)) {
            // Without a token the hint is shown with characters 2 and 3 recoloured; a logged-in
            // user sees no hint. onResume calls this, so the hint updates after the user returns
            // from the login screen.
            SpannableString sp = new SpannableString(tvLoginHint.getText());
            sp.setSpan(new ForegroundColorSpan(0xff0cc1fd), 2, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLoginHint.setText(sp);
            tvLoginHint.setVisibility(View.VISIBLE);
        } else {
            tvLoginHint.setVisibility(View.GONE);
        }
    }

    private void refreshRoomCount(int count) {
        orderCount = count;
        tvRoomCount.setText(count + "间");

        // Rows are only removed from or added at the end, which keeps customerVHList and the child
        // views parallel. New rows are labelled with their one-based position.
        if (layoutCustomer.getChildCount() > orderCount) {
            while (layoutCustomer.getChildCount() > orderCount) {
                customerVHList.remove(customerVHList.size() - 1);
                layoutCustomer.removeViewAt(layoutCustomer.getChildCount() - 1);
            }
        } else {
            while (layoutCustomer.getChildCount() < orderCount) {
                // Only the overseas layout holds the last-name field, which the holder treats as
                // optional.
                View view = getLayoutInflater().inflate(isOverseasHotel ?
                        R.layout.item_check_in_custom_name_overseas : R.layout.item_order_hotel_input, null);
                InputViewHolder vh = new InputViewHolder(view, getString(R.string.customer,
                        layoutCustomer.getChildCount() + 1), R.string.customer_name_hint, R.string.customer_first_name_hint);
                customerVHList.add(vh);
                layoutCustomer.addView(view);
            }
        }

        totalPrice = getTotalPrice();
        String priceStr = CommonUtil.getPriceStrWithoutLastUseless(totalPrice / 100f);
        tvPrice.setText(priceStr);
        tvChargeTotal.setText(getString(R.string.price_for_str, priceStr));

        // 价格明细
        chargeDetailAdapter = new ChargeDetailAdapter(getContext(), priceList, orderCount,
                DateUtil.getTimestampFromDateStr(checkInDate, "yyyy-MM-dd"), breakfastNum);
        // A new adapter is built for each count, because ChargeDetailAdapter receives orderCount
        // and the check-in timestamp in its constructor.
        lvCharge.setAdapter(chargeDetailAdapter);
    }

    private void makeOrder() {
        // Without a token the user is sent to the login screen and no field is checked.
        String token = SharedPreferencesHelper.getToken(this);
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast(this, R.string.login_hint);
            startActivity(LoginActivity.class);
            return;
        }

        String[] customerNames = null;
        String[] customerLastNames = null;
        String[] customerFirstNames = null;
        // Overseas rows give the first name from the content field and the last name from the
        // optional field, and both must be non-empty. The first empty row shows a toast and
        // returns before any request is made.
        if (isOverseasHotel) {
            customerFirstNames = new String[customerVHList.size()];
            customerLastNames = new String[customerVHList.size()];
            for (int i = 0; i < customerVHList.size(); i++) {
                InputViewHolder vh = customerVHList.get(i);
                String firstName = vh.getContent();
                String lastName = vh.getLastName();
                if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(firstName)) {
                    ToastUtils.showToast(this, R.string.please_input_customer_name);
                    return;
                }
                customerLastNames[i] = lastName;
                customerFirstNames[i] = firstName;
            }
        } else {
            customerNames = new String[customerVHList.size()];
            for (int i = 0; i < customerVHList.size(); i++) {
                InputViewHolder vh = customerVHList.get(i);
                String name = vh.getContent();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, R.string.please_input_customer_name);
                    return;
                }
                customerNames[i] = name;
            }
        }

        // Checks run in this order: guests, contact name, phone, email. The first failure shows
        // its toast and returns without calling the presenter.
        String contactName = contactNameVH.getContent();
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToast(this, R.string.please_input_contact_name);
            return;
        }

        String contactPhone = phoneVH.getContent();
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtils.showToast(this, R.string.please_input_contact_phone);
            return;
        } else if (!contactPhone.matches("^1[0-9]{10}$")) {
            ToastUtils.showToast(this, R.string.please_input_correct_phone);
            return;
        }

        String contactEmail = null;
        if (isOverseasHotel) {
            contactEmail = emailVH.getContent();
            if (TextUtils.isEmpty(contactEmail)) {
                ToastUtils.showToast(this, R.string.please_input_contact_email);
                return;
            } else if (!contactEmail.matches("^\\w+([.-]\\w+)*@\\w+([.-]\\w+)*$")) {
                ToastUtils.showToast(this, R.string.please_input_correct_email);
                return;
            }
        }

        // Name arrays the current mode doesn't use are passed as null, as is the email for
        // domestic hotels. The amount is sent as the float string of totalPrice / 100, such as
        // 440.0.
        mPresenter.createHotelOrder(goodsId, productId, checkInDate, checkOutDate, "" + orderCount,
                (totalPrice / 100) + "", customerNames, customerLastNames, customerFirstNames, token, contactName,
                contactPhone, contactEmail);
    }

    /**
     * The arrow image changes with the panel: down while the breakdown is open, up while it is
     * closed.
     */
    private void refreshChargeDetailVisiblity(boolean show) {
        if (show) {
            layoutChargeDetail.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.arrow_down_gray_24_14);
        } else {
            layoutChargeDetail.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.arrow_up_gray_24_14);
        }
    }

    @OnClick({R.id.tv_order, R.id.layout_total_price, R.id.layout_charge_detail, R.id.tv_login_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_charge_detail:
                refreshChargeDetailVisiblity(false);
                break;

            case R.id.layout_total_price:
                // Toggles the breakdown, while tapping the open panel itself only closes it.
                refreshChargeDetailVisiblity(layoutChargeDetail.getVisibility() == View.GONE);
                break;

            case R.id.tv_login_hint:
                startActivity(LoginActivity.class);
                break;

            case R.id.tv_order:
                // The breakdown is closed first, whether or not validation then lets the order
                // through.
                refreshChargeDetailVisiblity(false);
                makeOrder();
                break;
        }
    }

    /**
     * Grid of selectable room counts. Each cell shows position + 1 plus the skipped rows of five.
     */
    class RoomCountAdapter extends BaseAdapter {
        int size;
        int minCount;
        int maxCount;

        RoomCountAdapter(int minCount, int maxCount) {
            this.minCount = minCount;
            this.maxCount = maxCount;
            // Rounds maxCount up to a multiple of 5 and subtracts the rows of five below minCount,
            // so the grid fills whole rows of five. For example, min 3 and max 8 give 10 - 0 = 10
            // cells, of which only 3 to 8 are enabled; min 5 and max 10 give 1 to 10.
            this.size = (maxCount + 4) / 5 * 5 - (minCount - 1) / 5 * 5;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_check_room_count, parent, false);
            }
            // Adds back the rows of five that were skipped below minCount. With minCount 7 the
            // offset is 5, so position 0 shows 6, which is disabled, and position 1 shows 7.
            final int count = position + 1 + (minCount - 1) / 5 * 5;
            convertView.setEnabled(count >= minCount && count <= maxCount);
            RadioButton rb = ((RadioButton) convertView);
            rb.setText(count + "");
            rb.setChecked(count == orderCount);
            // The listener captures this cell's count. Checking the cell updates the order, and
            // notifyDataSetChanged redraws the grid so only the cell equal to orderCount stays
            // checked.
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        refreshRoomCount(count);
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    class InputViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_title)
        TextView tvTitle;
        @BindView(R.id.et_item_content)
        EditText etContent;
        @BindView(R.id.iv_item_clear)
        View ivClearContent;
        @Nullable
        @BindView(R.id.et_item_last_name)
        EditText etLastName;
        @Nullable
        @BindView(R.id.iv_item_clear_last_name)
        View ivClearLastName;

        /**
         * Resolves the title string and delegates to the other constructor, then binds once more
         * and sets the title again from the resource.
         */
        InputViewHolder(View view, int titleRes, int... hintRes) {
            this(view, getString(titleRes), hintRes);
            ButterKnife.bind(this, view);
            tvTitle.setText(titleRes);
        }

        /**
         * Hints are positional: the first goes to the content field, the second to the last-name
         * field when the layout has one. Each clear icon is shown only while its field holds text.
         */
        InputViewHolder(View view, String title, int... hintRes) {
            ButterKnife.bind(this, view);
            tvTitle.setText(title);
            if (etContent != null) {
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ivClearContent.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });
                if (hintRes.length >= 1) {
                    etContent.setHint(hintRes[0]);
                }
            }
            if (etLastName != null) {
                etLastName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ivClearLastName.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });
                if (hintRes.length >= 2) {
                    etLastName.setHint(hintRes[1]);
                }
            }
            // The last-name clear icon is wired here by hand, because the generated binding
            // attaches a listener only to the content clear icon.
            if (ivClearLastName != null) {
                ivClearLastName.setOnClickListener(this);
            }
        }

        /**
         * Returns null when the layout lacks the field; otherwise it returns the text, which may
         * be empty. In overseas guest rows this is the first name.
         */
        String getContent() {
            if (etContent == null) return null;
            return etContent.getText().toString();
        }

        String getLastName() {
            if (etLastName == null) return null;
            return etLastName.getText().toString();
        }

        void initForPhone(boolean isOverseasHotel) {
            tvTitle.setText(isOverseasHotel ? R.string.domestic_phone_num : R.string.phone_num);
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
            // Limits input to 11 characters, the length that makeOrder's phone pattern requires.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            etContent.setFilters(filters);
        }

        void initForEmail() {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        @OnClick(R.id.iv_item_clear)
        @Override
        public void onClick(View v) {
            // Both clear icons lead here. Clearing the text fires the watcher, which hides the
            // icon again.
            switch (v.getId()) {
                case R.id.iv_item_clear:
                    etContent.setText("");
                    break;

                case R.id.iv_item_clear_last_name:
                    etLastName.setText("");
                    break;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the breakdown is open, any key press closes it and is consumed, so the default
        // handling does not run.
        if (layoutChargeDetail.getVisibility() == View.VISIBLE) {
            refreshChargeDetailVisiblity(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginHint();
    }

    @Override
    public void createHotelOrderDone(BaseBean<OrderDataBean> data) {
        // A null response or body is ignored without a message. A body without an orderId shows
        // the server's message instead.
        if (data == null || data.getData() == null) return;

        String orderId = data.getData().getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast(this, data.getMsg());
            return;
        }

        Intent intent = new Intent(this, PayOrderActivity.class);

        // Extends the same bundle this screen received, so the payment screen also gets the
        // product, date and price fields. The price entry is overwritten with the total divided by
        // 100.
        Bundle bundle = getIntent().getBundleExtra("data");
        bundle.putBoolean("isFirstPay", true);
        bundle.putInt("productType", 0);
        bundle.putFloat("price", totalPrice / 100);
        bundle.putInt("orderCount", orderCount);
        bundle.putString("orderId", orderId);
        bundle.putString("orderCode", data.getData().getOrderCode());
        // The stop time and the server time are each multiplied by 1000 as longs before being
        // passed on.
        bundle.putLong("endTime", data.getData().getStopTime() * 1000L);
        bundle.putLong("currentTime", data.getServerTime() * 1000L);

        intent.putExtra("data", bundle);
        startActivity(intent);
        // Finishing removes the booking form, so going back from the payment screen does not
        // return here.
        finish();
    }
}
