/*
 * Wires an activity's shared title bar for each screen: a constructor binds the bar and its back
 * button, then one initFor… or initSimple call reveals the widgets that screen needs and routes
 * their clicks either to caller listeners or back through this object. Clicks handled here go
 * through onClick, which first dismisses an outer popup where needed and then hands off to
 * whichever screen callback was stored by the matching init method. Fields stay null until their
 * init method runs, so the refresh, get and set helpers do nothing or return null before that.
 * Each instance serves one title bar, and its views are looked up again on every init call.
 */
package com.pribelio.youziyou.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.hotel.list.HotelListActivity;

/**
 * Implements both listener types itself so that one instance can dispatch every title-bar click
 * and the order-type checkbox change by view id.
 */
public class TitleUtil implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 外围标题栏初始化时的回调
     */
    public interface TitleInterface {
        /**
         * Called from onClick when the whole bar, the back button, the hotel calendar or the hotel
         * keyword view is clicked, before any other handling.
         */
        void dismissPWByTitle();
    }

    /**
     * 酒店列表标题初始化时的回调
     */
    public interface HotelListTitleInterface {
        /**
         * Receives the clicked calendar layout, so the implementer can anchor a popup to it.
         */
        void showCalendarPW(View view);

        void jumpToSearch();
    }

    /**
     * 车次列表标题初始化时的回调
     */
    public interface TrainNumListInterface {
        /**
         * Invoked for the start-station, goal-station and swap clicks; right after it returns,
         * both station labels are re-read from SharedPreferencesHelper, so the labels show
         * whatever the implementer saved there.
         */
        void exchangeStation();

        void jumpToPurchase();
    }

    /**
     * 目的地详情标题初始化时的回调
     */
    public interface TitleShareInterface {
        void onShare();
    }

    /**
     * 订单列表标题初始化时的回调
     */
    public interface OrderListTitleInterface {
        /**
         * Forwarded unchanged from onCheckedChanged, including the unchecked event caused by
         * refreshOrderType.
         */
        void onTypeClicked(View view, boolean isChecked);
    }

    /**
     * Looks up the bar by R.id.include_title in the activity layout, so the layout must include it
     * or the main constructor fails on a null view.
     */
    public TitleUtil(Activity activity) {
        this(activity, activity.findViewById(R.id.include_title), null);
    }

    public TitleUtil(Activity activity, TitleInterface titleInterface) {
        this(activity, activity.findViewById(R.id.include_title), titleInterface);
    }

    /**
     * Same as the first constructor, but the bar is found under a caller-chosen id and no popup
     * callback is set.
     */
    public TitleUtil(Activity activity, int titleId) {
        this(activity, activity.findViewById(titleId), null);
    }

    /**
     * viewTitle must be non-null. findViewById also matches the view itself, so when viewTitle is
     * the include_title view, the click listener goes on the bar container.
     */
    public TitleUtil(Activity activity, View viewTitle, TitleInterface titleInterface) {
        this.activity = activity;
        this.viewTitle = viewTitle;
        this.mTitleInterface = titleInterface;

        // From here on, a back click closes any outer popup and finishes the activity. This holds
        // until initForPayOrder replaces the back listener.
        viewTitle.findViewById(R.id.include_title).setOnClickListener(this);
        viewTitle.findViewById(R.id.iv_title_back).setOnClickListener(this);
    }

    private Activity activity;
    private View viewTitle;
    private TitleInterface mTitleInterface;

    /**
     * Set by every init method that shows the centred title; resetTitle only works after one of
     * them.
     */
    private TextView tvTitle;

    /**
     * 初始化简单标题
     */
    public void initSimple(int stringId) {
        initSimple(stringId, true);
    }

    /**
     * The bottom divider is only ever hidden, never shown again, so passing true leaves whatever
     * state the layout or an earlier call left.
     */
    public void initSimple(int stringId, boolean isShowBottomLine) {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(stringId);

        if (!isShowBottomLine) {
            viewTitle.findViewById(R.id.view_title_line).setVisibility(View.GONE);
        }
    }

    public void initSimple(String string) {
        initSimple(string, true);
    }

    public void initSimple(String string, boolean isShowBottomLine) {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(string);

        if (!isShowBottomLine) {
            viewTitle.findViewById(R.id.view_title_line).setVisibility(View.GONE);
        }
    }

    /**
     * tvScenicKeyword is the read-only keyword used by initForScenicList, and etScenicKeyword is
     * the editable one from initForScenicSearchHistory; getScenicKeyword and setScenicKeyword pick
     * between them by flag.
     */
    private TextView tvScenicCity;
    private TextView tvScenicKeyword;
    private EditText etScenicKeyword;

    /**
     * 初始化景点列表标题
     */
    public void initForScenicList(View.OnClickListener listener) {
        viewTitle.findViewById(R.id.layout_title_scenic_search_scenic).setVisibility(View.VISIBLE);

        tvScenicCity = (TextView) viewTitle.findViewById(R.id.tv_title_scenic_city);
        tvScenicCity.setOnClickListener(listener);

        tvScenicKeyword = (TextView) viewTitle.findViewById(R.id.tv_title_scenic_keyword);
        tvScenicKeyword.setVisibility(View.VISIBLE);
        tvScenicKeyword.setOnClickListener(listener);

        View historyView = viewTitle.findViewById(R.id.iv_title_history);
        historyView.setVisibility(View.VISIBLE);
        historyView.setOnClickListener(listener);
    }

    /**
     * 初始化景点搜索列表和历史列表标题
     */
    public void initForScenicSearchHistory(String content, TextView.OnEditorActionListener listener, View.OnClickListener searchOnClick) {
        // Every click in this bar variant, apart from the clear button, goes to caller listeners;
        // only the clear icon is handled here.
        viewTitle.findViewById(R.id.layout_title_scenic_search_scenic).setVisibility(View.VISIBLE);

        tvScenicCity = (TextView) viewTitle.findViewById(R.id.tv_title_scenic_city);
        tvScenicCity.setOnClickListener(searchOnClick);

        // Declared final so the anonymous TextWatcher below can toggle it.
        final View viewClear = viewTitle.findViewById(R.id.iv_title_clear_scenic_keyword_et);
        viewClear.setOnClickListener(this);
        etScenicKeyword = (EditText) viewTitle.findViewById(R.id.et_title_scenic_keyword);
        etScenicKeyword.setVisibility(View.VISIBLE);
        etScenicKeyword.setOnEditorActionListener(listener);
        // The watcher is added before setText on purpose, so the initial content already updates
        // the clear button: "abc" shows it, and null or "" hides it.
        etScenicKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        etScenicKeyword.setText(content);
        if (content != null) {
            // Puts the cursor after the prefilled text, e.g. after position 3 for "abc"; for null
            // content this is skipped, because setText(null) leaves the field empty.
            etScenicKeyword.setSelection(content.length());
        }

        View viewSearch = viewTitle.findViewById(R.id.tv_title_search);
        viewSearch.setVisibility(View.VISIBLE);
        viewSearch.setOnClickListener(searchOnClick);
    }

    private EditText etLocationInput;

    /**
     * 初始化城市选择列表和历史列表标题
     */
    public void initForCityList(TextView.OnEditorActionListener listener, View.OnClickListener searchOnClick) {
        // Unlike the scenic and hotel search bars, no initial text is set here, so the clear
        // button keeps its layout visibility until the user types.
        final View viewClear = viewTitle.findViewById(R.id.iv_title_clear_city_input);
        viewClear.setOnClickListener(this);
        etLocationInput = (EditText) viewTitle.findViewById(R.id.et_title_city_input);
        etLocationInput.setVisibility(View.VISIBLE);
        etLocationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Enter or IME actions go to the caller, while the visible search view below takes the
        // click listener.
        etLocationInput.setOnEditorActionListener(listener);

        View viewSearch = viewTitle.findViewById(R.id.tv_title_search);
        viewSearch.setVisibility(View.VISIBLE);
        viewSearch.setOnClickListener(searchOnClick);
    }

    /**
     * Kept so that onClick can forward clicks on R.id.iv_title_share to the screen.
     */
    private TitleShareInterface mShareInterface;

    /**
     * 初始化目的地详情标题
     */
    public void initForScenicDetail(String title, TitleShareInterface shareInterface) {
        mShareInterface = shareInterface;

        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        View shareView = viewTitle.findViewById(R.id.iv_title_share);
        // The share view stays hidden but still gets this object as its listener, so making it
        // visible later is enough to route clicks to onShare.
        shareView.setVisibility(View.GONE);
        shareView.setOnClickListener(this);
    }

    /**
     * 初始化酒店首页标题
     */
    public void initForHotelMain() {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.domestic_international_hotel);
    }

    private TextView tvSearchHotel;
    private TextView tvCheckInDate;
    private TextView tvCheckOutDate;
    private HotelListTitleInterface mHotelListTitleInterface;

    /**
     * 初始化酒店列表标题
     */
    public void initForHotelList(HotelListTitleInterface hotelListTitleInterface, String keyWord, View.OnClickListener historyListener) {
        // Stored for onClick, which sends calendar clicks to showCalendarPW and keyword clicks to
        // jumpToSearch after dismissing any outer popup.
        mHotelListTitleInterface = hotelListTitleInterface;

        // The date views are not made visible here; they are assumed to sit inside
        // layout_title_search_hotel, which is shown below.
        tvCheckInDate = (TextView) viewTitle.findViewById(R.id.tv_title_check_in_date);
        tvCheckOutDate = (TextView) viewTitle.findViewById(R.id.tv_title_check_out_date);

        viewTitle.findViewById(R.id.layout_title_search_hotel).setVisibility(View.VISIBLE);
        viewTitle.findViewById(R.id.layout_title_schedule_calendar).setOnClickListener(this);

        tvSearchHotel = (TextView) viewTitle.findViewById(R.id.tv_title_search_hotel);
        tvSearchHotel.setOnClickListener(this);

        View historyView = viewTitle.findViewById(R.id.iv_title_history);
        historyView.setVisibility(View.VISIBLE);
        historyView.setOnClickListener(historyListener);

        // 隐藏底部分割线
        viewTitle.findViewById(R.id.view_title_line).setVisibility(View.GONE);

        // Must run after the views above are assigned, because both helpers skip their work while
        // the fields are still null.
        refreshCheckInOutDate();
        setHotelListKeyword(keyWord);
    }

    private EditText etHotelSearch;

    /**
     * 初始化酒店搜索历史列表标题
     */
    public void initForHotelSearchHistory(String keyWord, TextView.OnEditorActionListener listener, View.OnClickListener searchOnClickListener) {
        final View viewClear = viewTitle.findViewById(R.id.iv_title_clear_hotel_search);
        viewClear.setOnClickListener(this);
        etHotelSearch = (EditText) viewTitle.findViewById(R.id.et_title_hotel_search);
        etHotelSearch.setVisibility(View.VISIBLE);
        etHotelSearch.setOnEditorActionListener(listener);
        etHotelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Triggers the watcher above, so a prefilled keyword shows the clear button at once.
        etHotelSearch.setText(keyWord);
        if (keyWord != null) {
            etHotelSearch.setSelection(keyWord.length());
        }

        View viewSearch = viewTitle.findViewById(R.id.tv_title_search);
        // Here the listener is set before the view is made visible, which makes no difference to
        // behaviour.
        viewSearch.setOnClickListener(searchOnClickListener);
        viewSearch.setVisibility(View.VISIBLE);
    }

    private CheckBox cbOrderType;
    private OrderListTitleInterface mOrderListTitleInterface;

    /**
     * 初始化我的订单标题
     */
    public void initForOrderList(OrderListTitleInterface interfaces) {
        mOrderListTitleInterface = interfaces;

        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setText(R.string.my_order);
        tvTitle.setVisibility(View.VISIBLE);

        cbOrderType = (CheckBox) viewTitle.findViewById(R.id.cb_title_order_type);
        cbOrderType.setVisibility(View.VISIBLE);
        // Routes check changes into onCheckedChanged, which forwards only this checkbox's id to
        // the order-list callback.
        cbOrderType.setOnCheckedChangeListener(this);
    }

    /**
     * Maps type 0 to hotel, 1 to scenic, 2 to food and 3 to custom order labels. Any other value
     * keeps the current label but still unchecks. The call does nothing before initForOrderList.
     */
    public void refreshOrderType(int type) {
        if (cbOrderType == null) {
            return;
        }

        switch (type) {
            case 0: // 酒店订单
                cbOrderType.setText("酒店");
                break;

            case 1: // 景点订单
                cbOrderType.setText("景点");
                break;

            case 2: // 美食订单
                cbOrderType.setText("美食");
                break;

            case 3: // 定制订单
                cbOrderType.setText("定制");
                break;
        }

        // If the box was checked, unchecking fires onCheckedChanged, so the screen gets
        // onTypeClicked(view, false), e.g. to close its type selector.
        cbOrderType.setChecked(false);
    }

    /**
     * 初始化最近浏览标题
     */
    public void initForBrowseHistory(View.OnClickListener listener) {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setText(R.string.browse_history);
        tvTitle.setVisibility(View.VISIBLE);
        View clearTv = viewTitle.findViewById(R.id.tv_title_clear_browse_history);
        clearTv.setVisibility(View.VISIBLE);
        clearTv.setOnClickListener(listener);
    }

    /**
     * 初始化添加订单评论标题
     */
    public void initForAddComment(View.OnClickListener jumpListener) {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setText(R.string.fill_in_comment);
        tvTitle.setVisibility(View.VISIBLE);
        View publicTv = viewTitle.findViewById(R.id.tv_title_public_comment);
        publicTv.setOnClickListener(jumpListener);
        publicTv.setVisibility(View.VISIBLE);
    }


    private CheckBox cbDistance;

    /**
     * 初始化附近景点列表标题
     */
    public void initForNearbyScenicList(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        cbDistance = (CheckBox) viewTitle.findViewById(R.id.cb_title_distance);
        cbDistance.setVisibility(View.VISIBLE);

        // Unlike the order-type box, this box's changes go straight to the caller rather than
        // through this object.
        cbDistance.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Updates the label and unchecks the box. When the box was checked, this fires the caller's
     * listener with false. The call does nothing before initForNearbyScenicList.
     */
    public void refreshDistanceCB(String content) {
        if (cbDistance == null) {
            return;
        }

        cbDistance.setText(content);
        cbDistance.setChecked(false);
    }

    public void initForPayOrder(View.OnClickListener onClickListener) {
        tvTitle = (TextView) viewTitle.findViewById(R.id.tv_title_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.order_pay);

        // 隐藏底部分割线
        viewTitle.findViewById(R.id.view_title_line).setVisibility(View.GONE);

        // Replaces the constructor's listener, so on this screen a back click no longer dismisses
        // a popup or finishes the activity; the caller decides what happens.
        View backView = viewTitle.findViewById(R.id.iv_title_back);
        backView.setOnClickListener(onClickListener);
    }

    /**
     * 初始化选择出发地、目的地车站的列表标题
     */
    public void initForStationList(TextView.OnEditorActionListener listener, View.OnClickListener searchOnClick) {
        // Assigns etLocationInput, which is why setHint on the next line cannot hit a null field.
        initForCityList(listener, searchOnClick);
        etLocationInput.setHint(R.string.station_search_hint);
    }

    private TextView tvStartStation;
    private TextView tvGoalStation;
    private TrainNumListInterface mTrainNumListInterface;

    /**
     * 初始化车次列表标题
     */
    public void initForTrainNumList(TrainNumListInterface trainNumListInterface) {
        mTrainNumListInterface = trainNumListInterface;

        tvStartStation = (TextView) viewTitle.findViewById(R.id.tv_title_start_station);
        tvStartStation.setVisibility(View.VISIBLE);
        tvGoalStation = (TextView) viewTitle.findViewById(R.id.tv_title_goal_station);
        tvGoalStation.setVisibility(View.VISIBLE);

        ImageView exchangeStationView = (ImageView) viewTitle.findViewById(R.id.iv_title_exchange_station);
        exchangeStationView.setVisibility(View.VISIBLE);

        TextView purchaseView = (TextView) viewTitle.findViewById(R.id.tv_title_purchase);
        purchaseView.setVisibility(View.VISIBLE);

        // 隐藏底部分割线
        viewTitle.findViewById(R.id.view_title_line).setVisibility(View.GONE);

        // true reads the stored departure station and false the destination; the same reads are
        // repeated after every swap click.
        tvStartStation.setText(SharedPreferencesHelper.getStationInfo(activity, true).getStationName());
        tvGoalStation.setText(SharedPreferencesHelper.getStationInfo(activity, false).getStationName());

        // All four views are handled by onClick's second switch.
        tvStartStation.setOnClickListener(this);
        tvGoalStation.setOnClickListener(this);
        exchangeStationView.setOnClickListener(this);
        purchaseView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Built for every click, but only the map-jump case fills and starts it.
        Intent intent = new Intent();

        // The first pass handles popup dismissal and clearing the text fields; ids not matched
        // here fall through to the second switch.
        switch (view.getId()) {
            // 关闭外围PopupWindow
            case R.id.include_title:
                if (mTitleInterface != null) {
                    mTitleInterface.dismissPWByTitle();
                }
                break;

            // 返回
            case R.id.iv_title_back:
                if (mTitleInterface != null) {
                    mTitleInterface.dismissPWByTitle();
                }
                activity.finish();
                break;

            // 清空景点搜索框
            case R.id.iv_title_clear_scenic_keyword_et:
                // Setting "" fires the field's TextWatcher, which hides the clear icon again.
                if (etScenicKeyword != null) {
                    etScenicKeyword.setText("");
                }
                break;

            // 清空酒店搜索框
            case R.id.iv_title_clear_hotel_search:
                if (etHotelSearch != null) {
                    etHotelSearch.setText("");
                }
                break;

            // 清空城市关键字框
            case R.id.iv_title_clear_city_input:
                if (etLocationInput != null) {
                    etLocationInput.setText("");
                }
                break;

            // 需要隐藏PopupWindow点击，再处理具体事件
            case R.id.layout_title_schedule_calendar: // 日历
            case R.id.tv_title_search_hotel: // 关键字搜索
                if (mTitleInterface != null) {
                    mTitleInterface.dismissPWByTitle();
                }
                break;

            default:
                break;
        }

        // The second pass sends clicks on to the screen-specific callbacks stored by the init
        // methods.
        switch (view.getId()) {
            case R.id.iv_title_map_jump: // 酒店列表跳转地图模式
                ToastUtils.showToast(activity, "跳入酒店列表页（地图模式）");
                intent.setClass(activity, HotelListActivity.class);
                // HotelListActivity reads this flag to open in map mode.
                intent.putExtra("isMapMode", true);
                activity.startActivity(intent);
                break;

            case R.id.layout_title_schedule_calendar: // 日历
                if (mHotelListTitleInterface != null) {
                    mHotelListTitleInterface.showCalendarPW(view);
                }
                break;

            case R.id.tv_title_search_hotel: // 关键字搜索
                if (mHotelListTitleInterface != null) {
                    mHotelListTitleInterface.jumpToSearch();
                }
                break;

            // All three ids run the same swap. With start A and goal B, once exchangeStation has
            // saved the swap, the labels become B and A.
            case R.id.tv_title_start_station: // 出发地
            case R.id.tv_title_goal_station: // 目的地
            case R.id.iv_title_exchange_station: // 切换出发地目的地
                if (mTrainNumListInterface != null) {
                    mTrainNumListInterface.exchangeStation();
                }
                // Safe from null only because these ids are wired to this listener solely in
                // initForTrainNumList, which assigns both label fields.
                tvStartStation.setText(SharedPreferencesHelper.getStationInfo(activity, true).getStationName());
                tvGoalStation.setText(SharedPreferencesHelper.getStationInfo(activity, false).getStationName());
                break;

            case R.id.tv_title_purchase: // 购买
                if (mTrainNumListInterface != null) {
                    mTrainNumListInterface.jumpToPurchase();
                }
                break;

            case R.id.iv_title_share:
                if (mShareInterface != null) {
                    mShareInterface.onShare();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {

            case R.id.cb_title_order_type: // 我的订单
                if (mOrderListTitleInterface != null) {
                    mOrderListTitleInterface.onTypeClicked(compoundButton, b);
                }
                break;

            default:
                break;
        }
    }

    // 封装标题栏的基本方法

    public void refreshCheckInOutDate() {
        // Formats the stored check-in and check-out times through DateUtil.formatUTC as month-day
        // text. Screens can call this again after the calendar changes the stored dates.
        if (tvCheckInDate != null) {
            tvCheckInDate.setText(DateUtil.formatUTC(SharedPreferencesHelper.getCheckInTime(activity), "MM-dd"));
        }
        if (tvCheckOutDate != null) {
            tvCheckOutDate.setText(DateUtil.formatUTC(SharedPreferencesHelper.getCheckOutTime(activity), "MM-dd"));
        }
    }

    /**
     * Sets the read-only hotel keyword shown in the hotel-list bar; it does nothing before
     * initForHotelList.
     */
    public void setHotelListKeyword(String keyword) {
        if (tvSearchHotel != null) {
            tvSearchHotel.setText(keyword);
        }
    }

    /**
     * Returns null both before initForHotelList and for empty text. Otherwise every space is
     * removed, so " West Lake " gives "WestLake".
     */
    public String getHotelKeyword() {
        if (tvSearchHotel != null) {
            String content = tvSearchHotel.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                return content.replaceAll(" ", "");
            }
        }
        return null;
    }

    public void setCityName(String cityName) {
        if (tvScenicCity != null) {
            // The name is passed through CommonUtil.getCleanedCity before display; it is ignored
            // until a scenic bar has been initialised.
            tvScenicCity.setText(CommonUtil.getCleanedCity(cityName));
        }
    }

    /**
     * Unlike getHotelKeyword, empty text comes back as "" rather than null; null means the chosen
     * field was never initialised.
     */
    public String getScenicKeyword(boolean isEditText) {
        if (isEditText) {
            if (etScenicKeyword == null) {
                return null;
            }
            return etScenicKeyword.getText().toString().replaceAll(" ", "");
        }
        if (tvScenicKeyword == null) {
            return null;
        }
        return tvScenicKeyword.getText().toString().replaceAll(" ", "");
    }

    /**
     * Writing the editable field fires its TextWatcher, so the clear icon follows the new keyword.
     */
    public void setScenicKeyword(String keyword, boolean isEditText) {
        if (isEditText) {
            if (etScenicKeyword != null) {
                etScenicKeyword.setText(keyword);
            }
        } else {
            if (tvScenicKeyword != null) {
                tvScenicKeyword.setText(keyword);
            }
        }
    }

    /**
     * replace strips every literal space, just as replaceAll(" ", "") does elsewhere, so "a b"
     * gives "ab".
     */
    public String getHotelSearchKeyword() {
        if (etHotelSearch == null) {
            return null;
        }
        return etHotelSearch.getText().toString().replace(" ", "");
    }

    /**
     * Returns the raw text with spaces kept, or null if no city or station bar was initialised.
     */
    public String getLocationInputContent() {
        if (etLocationInput == null) {
            return null;
        }
        return etLocationInput.getText().toString();
    }

    /**
     * Null until initForCityList or initForStationList has run.
     */
    public TextView getLocationInputView() {
        return etLocationInput;
    }

    /**
     * Has no effect until some init method has shown the centred title.
     */
    public void resetTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
