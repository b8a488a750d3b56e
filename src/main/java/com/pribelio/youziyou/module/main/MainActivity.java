/*
 * Runs the app's main screen: a five-page pager whose pages and bottom bar come from one of two
 * sets, chosen by the stored "app_state" flag read at start. In the rent set the RongIM
 * conversation list is page 0; in the travel set it is page 3. onCreate loads the saved token,
 * connects RongIM in the main process, and registers this activity as the RongIM user info
 * provider. It also sets the JPush alias and tag, registers a receiver that closes the activity,
 * and forwards a notification URL to H5WebActivity. User ids requested by RongIM go to the
 * presenter, and the users it returns are written into RongIM's cache; connection changes are
 * mirrored into the shared Constant.rong_lianjie.
 */
package com.pribelio.youziyou.module.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gyf.barlibrary.ImmersionBar;
import com.pribelio.youziyou.App;
import com.pribelio.youziyou.AppManager;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.adapter.FragmentAdapter;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.RongUserBean;
import com.pribelio.youziyou.jpush.ActivityManager;
import com.pribelio.youziyou.module.main.calendar.CalendarFragment;
import com.pribelio.youziyou.module.main.house_source.HouseSourceFragment;
import com.pribelio.youziyou.module.main.main.NewMainFragment;
import com.pribelio.youziyou.module.main.mine.MineFragment;
import com.pribelio.youziyou.module.main.statistics.StatisticsFragment;
import com.pribelio.youziyou.module.main.story.StoreFragment;
import com.pribelio.youziyou.module.main.wish.WishFragment;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.rongcloud.activity.ConversationListFragment;
import com.pribelio.youziyou.rongcloud.adapter.ConversationListAdapterEx;
import com.pribelio.youziyou.utils.AgrotechCallBack;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.NoScrollViewPager;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as the MVP view for MainPresenter, as the RongIM user info provider through getUserInfo,
 * and as an AgrotechCallBack.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel>
        implements MainContract.View, RongIM.UserInfoProvider, AgrotechCallBack {
    /**
     * Holds all five pages. Each bottom-bar click and each BottomBtnVH click switches pages by
     * calling setCurrentItem with an index from 0 to 4.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    /**
     * True selects the rent layout, fragments and tab styling; false selects the travel ones. It
     * is read once in onCreate and passed to setSwitchTheme on every page change.
     */
    private boolean appState;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Filled only in travel mode by initTravelUI, with one entry per bottom icon, using indices 0
     * to 4 in pager order.
     */
    private final List<BottomBtnVH> bottomBtnVHList = new ArrayList<>();
    /**
     * These rent-mode tab views are looked up only in initRentUI, so they stay null when appState
     * is false. Only the rent branch of setSwitchTheme touches them.
     */
    private LinearLayout ll_receipt, ll_calendar, ll_home_source, ll_statistics, ll_mine;
    private ImageView receipt_i, calendar_i, home_source_i, statistics_i, mine_i;
    private TextView receipt_t, calendar_t, home_source_t, statistics_t, mine_t;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;
    /**
     * Read from the "config" preferences. It changes only the conversation list URI built in
     * initConversationList.
     */
    private boolean isDebug;
    private ConversationListFragment mConversationListFragment;
    /**
     * Distinct RongIM user ids seen by getUserInfo, in first-seen order. setUid joins them for the
     * presenter's user request.
     */
    private ArrayList<String> uIdList = new ArrayList<>();
    /**
     * Number of user requests sent so far. Zero means the next getUserInfo call always sends a
     * request.
     */
    private int uIdRequstCount = 0;
    //关闭当前页面的广播接收者
    private FinishReceiver receiver;
    /**
     * Size of uIdList when the last user request was sent. A new request goes out only after the
     * list has grown past this.
     */
    private int uIdListSize;
    private List<RongUserBean.DataBean> rongUser = new ArrayList<>();
    private NoticeBean noticeBean = new NoticeBean();
    /**
     * Notice titles passed to the conversation list. setNoticeBean only appends to it.
     */
    private ArrayList<String> noticeBeans = new ArrayList<String>();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // appState and isDebug are read before anything else because initView and
        // initConversationList branch on them.
        appState = SharedPreferencesHelper.getBooleanValue(this, "app_state");
        Logg.e("appState--->" + appState);
        // With no stored token the user is told they entered as a guest, and Constant.Token keeps
        // whatever value it already had.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))) {
            ToastUtils.showToast(this, "游客进入");
        } else {
            Constant.Token = SharedPreferencesHelper.getToken(this);
            Logg.e("Token loaded");
        }
        isDebug = getSharedPreferences("config", MODE_PRIVATE).getBoolean("isDebug", false);
        // The status bar is configured after super.onCreate so that the ImmersionBar is bound to
        // the created activity.
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();//透明状态栏
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // Connects RongIM with the current Constant.Token; in guest mode that is the value left
        // unchanged above.
        connect(Constant.Token);
        // The second argument makes RongIM cache the results, so users filled in later by
        // setRongUserBean are not requested again for every row.
        RongIM.setUserInfoProvider(MainActivity.this, true);
        init_jpush();
        // Registers the "finishReceiver" listener. onDestroy unregisters it, so the two calls must
        // stay paired.
        finishReceiver(true);
        setRongcloudlinster();
        //通知携带的H5网址
        String url = getIntent().getStringExtra("URL");
        Log.i(TAG, "onCreate: ===========>" + url);
        // A launching intent with a "URL" extra opens that page on top of this one. The main
        // screen stays underneath.
        if (url != null) {
            Intent intent = new Intent(MainActivity.this, H5WebActivity.class);
            Log.i(TAG, "通知跳转网址onCreate: ------>" + url);
            intent.putExtra("URL", url);
            startActivity(intent);
        }
    }

    /**
     * Registers this activity with the JPush ActivityManager and sets both the alias and a single
     * tag to "u" plus the stored u_id, for example "u42" for id 42. An empty id gives just "u".
     */
    private void init_jpush() {   //给推送设置别名
        String uid = SharedPreferencesHelper.getStringValue(this, "u_id", "");
        ActivityManager.getInstance().addActivity(this);

        Set<String> tag = new HashSet<String>();
        tag.add("u" + uid);
        final String ali = "u" + uid;
        Logg.e("uid--->" + uid);
        // The result arrives in mAliasCallback, which schedules a retry on a timeout.
        JPushInterface.setAliasAndTags(MainActivity.this, ali, tag, mAliasCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.rent_state)
    ViewStub rentState;
    @BindView(R.id.travel_state)
    ViewStub travelState;

    /**
     * The ViewStub must be inflated before the UI setup, because initRentUI and BottomBtnVH find
     * their views with findViewById, and those views exist only after inflation.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (appState) {
            rentState.inflate();
            initRentFragment();
            initRentUI();
        } else {
            travelState.inflate();
            initTravelFragment();
            initTravelUI();
        }
    }

    /**
     * Binds the five rent tabs to pager indices 0 to 4, in the same order as initRentFragment adds
     * its fragments. Any change to one order must be made in the other.
     */
    private void initRentUI() {
        ll_receipt = (LinearLayout) findViewById(R.id.receipt);
        receipt_i = (ImageView) findViewById(R.id.receipt_i);
        receipt_t = (TextView) findViewById(R.id.receipt_t);
        ll_calendar = (LinearLayout) findViewById(R.id.calendar);
        calendar_i = (ImageView) findViewById(R.id.calendar_i);
        calendar_t = (TextView) findViewById(R.id.calendar_t);
        ll_home_source = (LinearLayout) findViewById(R.id.home_source);
        home_source_i = (ImageView) findViewById(R.id.home_source_i);
        home_source_t = (TextView) findViewById(R.id.home_source_t);
        ll_statistics = (LinearLayout) findViewById(R.id.statistics);
        statistics_i = (ImageView) findViewById(R.id.statistics_i);
        statistics_t = (TextView) findViewById(R.id.statistics_t);
        ll_mine = (LinearLayout) findViewById(R.id.mine);
        mine_i = (ImageView) findViewById(R.id.mine_i);
        mine_t = (TextView) findViewById(R.id.mine_t);
        ll_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        ll_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        ll_home_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        ll_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });

        ll_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(4);
            }
        });
        // Restyles the tabs only when the selected page changes, so nothing here runs for the page
        // shown at start.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSwitchTheme(appState, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Clears the list first so that a repeated call does not keep stale holders. Each BottomBtnVH
     * finds its icon and wires its own click to the pager.
     */
    private void initTravelUI() {
        bottomBtnVHList.clear();
        bottomBtnVHList.add(new BottomBtnVH(R.id.iv_main_bottom_main, 0, R.drawable.main_bottom_main_checked,
                R.drawable.main_bottom_main_unchecked));
        bottomBtnVHList.add(new BottomBtnVH(R.id.iv_main_bottom_collection, 1, R.drawable.main_bottom_collection_checked,
                R.drawable.main_bottom_collection_unchecked));
        bottomBtnVHList.add(new BottomBtnVH(R.id.iv_main_bottom_travel_note, 2, R.drawable.main_bottom_travel_note_checked,
                R.drawable.main_bottom_travel_note_unchecked));
        bottomBtnVHList.add(new BottomBtnVH(R.id.iv_main_bottom_message, 3, R.drawable.main_bottom_message_checked,
                R.drawable.main_bottom_message_unchecked));
        bottomBtnVHList.add(new BottomBtnVH(R.id.iv_main_bottom_mine, 4, R.drawable.main_bottom_mine_checked,
                R.drawable.main_bottom_mine_unchecked));
        // Passes appState, which is false on this path, so setSwitchTheme only toggles icons and
        // the status bar.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSwitchTheme(appState, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * In travel mode (state false), every holder compares its index with position and shows the
     * checked or unchecked image. Page 0 gets a transparent status bar with dark font; other pages
     * get a light font over main_color_c_off. In rent mode, the label at position turns th_blue
     * and the rest main_color_c_off, and each icon switches to its selected or plain drawable.
     */
    private void setSwitchTheme(boolean state, int position) {
        if (!state) {
            for (BottomBtnVH bottomBtnVH : bottomBtnVHList) {
                bottomBtnVH.setChecked(position);
            }
            if (position == 0) {
                mImmersionBar.transparentStatusBar();//透明状态栏
                mImmersionBar.statusBarDarkFont(true);
            } else {
                mImmersionBar.statusBarDarkFont(false);
                mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
            }
            // Changes made to ImmersionBar take effect only after init() is called again.
            mImmersionBar.init();
        } else {
            // Every rent case sets the same status bar colour. A position outside 0 to 4 matches
            // no case and changes nothing.
            switch (position) {
                case 0:
                    receipt_t.setTextColor(getResources().getColor(R.color.th_blue));
                    calendar_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    home_source_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    statistics_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    mine_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_i.setImageResource(R.drawable.shou_message);
                    calendar_i.setImageResource(R.drawable.ri_li2);
                    home_source_i.setImageResource(R.drawable.housingresources2);
                    statistics_i.setImageResource(R.drawable.tongji_shuju2);
                    mine_i.setImageResource(R.drawable.ic_5);
                    mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
                    mImmersionBar.init();
                    break;
                case 1:
                    calendar_t.setTextColor(getResources().getColor(R.color.th_blue));
                    receipt_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    home_source_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    statistics_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    mine_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_i.setImageResource(R.drawable.shou_message2);
                    calendar_i.setImageResource(R.drawable.ri_li);
                    home_source_i.setImageResource(R.drawable.housingresources2);
                    statistics_i.setImageResource(R.drawable.tongji_shuju2);
                    mine_i.setImageResource(R.drawable.ic_5);
                    mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
                    mImmersionBar.init();
                    break;
                case 2:
                    home_source_t.setTextColor(getResources().getColor(R.color.th_blue));
                    calendar_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    statistics_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    mine_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_i.setImageResource(R.drawable.shou_message2);
                    calendar_i.setImageResource(R.drawable.ri_li2);
                    home_source_i.setImageResource(R.drawable.housingresources);
                    statistics_i.setImageResource(R.drawable.tongji_shuju2);
                    mine_i.setImageResource(R.drawable.ic_5);
                    mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
                    mImmersionBar.init();
                    break;
                case 3:
                    statistics_t.setTextColor(getResources().getColor(R.color.th_blue));
                    calendar_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    home_source_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    mine_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_i.setImageResource(R.drawable.shou_message2);
                    calendar_i.setImageResource(R.drawable.ri_li2);
                    home_source_i.setImageResource(R.drawable.housingresources2);
                    statistics_i.setImageResource(R.drawable.tongji_shuju);
                    mine_i.setImageResource(R.drawable.ic_5);
                    mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
                    mImmersionBar.init();
                    break;
                case 4:
                    statistics_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    calendar_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    home_source_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    receipt_t.setTextColor(getResources().getColor(R.color.main_color_c_off));
                    mine_t.setTextColor(getResources().getColor(R.color.th_blue));
                    receipt_i.setImageResource(R.drawable.shou_message2);
                    calendar_i.setImageResource(R.drawable.ri_li2);
                    home_source_i.setImageResource(R.drawable.housingresources2);
                    statistics_i.setImageResource(R.drawable.tongji_shuju2);
                    mine_i.setImageResource(R.drawable.personal_data);
                    mImmersionBar.statusBarColorInt(getResources().getColor(R.color.main_color_c_off));
                    mImmersionBar.init();
                    break;
            }
        }

    }

    /**
     * Travel pages in order: NewMainFragment, WishFragment, StoreFragment, the conversation list,
     * and MineFragment. These positions must match the BottomBtnVH indices in initTravelUI.
     */
    private void initTravelFragment() {
        mFragmentList.clear();
        mFragmentList.add(NewMainFragment.newInstance());
        mFragmentList.add(WishFragment.newInstance());
        mFragmentList.add(StoreFragment.newInstance());
        mFragmentList.add(initConversationList());
        mFragmentList.add(MineFragment.newInstance());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // With five pages the limit is 4, so every page stays alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
    }

    /**
     * Rent pages in order: the conversation list, CalendarFragment with an H5 URL,
     * HouseSourceFragment, StatisticsFragment, and MineFragment. These positions must match the
     * click indices in initRentUI.
     */
    private void initRentFragment() {
        mFragmentList.clear();
        mFragmentList.add(initConversationList());
        mFragmentList.add(CalendarFragment.newInstance("http://h5.host.example/#/shijian"));
        mFragmentList.add(HouseSourceFragment.newInstance());
        mFragmentList.add(StatisticsFragment.newInstance(""));
        mFragmentList.add(MineFragment.newInstance());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList));
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
    }

    /**
     * Both fragment sets call this, so mConversationListFragment is always set before
     * setNoticeBean uses it. The fragment comes from ConversationListFragment.getInstance and gets
     * a new ConversationListAdapterEx each time.
     */
    private Fragment initConversationList() {
        mConversationListFragment = ConversationListFragment.getInstance();
        ConversationListAdapterEx adapter = new ConversationListAdapterEx(RongContext.getInstance());
        mConversationListFragment.setAdapter(adapter);
        Uri uri;
        if (isDebug) {
            uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")//会话列表
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                    .build();
        } else {
            uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")//会话列表
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                    .build();
        }
        mConversationListFragment.setUri(uri);
        Log.i(TAG, "initConversationList: ");
        return mConversationListFragment;
    }

    /**
     * Records each new user id and, when the id list has grown, asks the presenter to load users.
     * It returns null, so the user info reaches RongIM later through setRongUserBean. For example,
     * calls for "a", "a", "b": the first sends a request with size 1, the second adds nothing and
     * sends nothing, and the third grows the list to 2 and sends another request.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        Logg.e("融云：UserID" + userId);
        // The empty-list branch skips the duplicate check, which has nothing to compare against.
        // Otherwise getIsHaveUid prevents duplicates.
        if (uIdList.size() == 0) {
            uIdList.add(userId);
        } else {
            for (String s : uIdList) {
                Logg.e("--" + s);
            }
            if (!getIsHaveUid(userId, uIdList)) {
                uIdList.add(userId);
            }
        }
        // The first call always sends a request. After that, comparing with uIdListSize limits
        // requests to times when at least one new id has arrived.
        if (uIdRequstCount == 0) {
            mPresenter.getRongUserBean();
            uIdRequstCount++;
            uIdListSize = uIdList.size();
        } else {
            if (uIdList.size() > uIdListSize) {
                uIdListSize = uIdList.size();
                mPresenter.getRongUserBean();
                uIdRequstCount++;
            }
        }
        return null;

    }

    @Override
    public void setHouseStatusBean(HouseStatusBean houseStatusBean) {

    }

    /**
     * Holds one travel-mode bottom icon with its pager index and its two drawables. Clicking the
     * icon selects its page, and setChecked redraws it for the current page.
     */
    class BottomBtnVH {
        ImageView mIv;
        int mIndex, mCheckedImageResId, mUncheckedImageResId;

        /**
         * The ImageView must already be inflated, so instances are created only after the travel
         * ViewStub has been inflated.
         */
        BottomBtnVH(int viewId, int index, int checkedImageResId, int uncheckedImageResId) {
            mIv = (ImageView) findViewById(viewId);
            mIndex = index;
            mCheckedImageResId = checkedImageResId;
            mUncheckedImageResId = uncheckedImageResId;
            mIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the constructor parameter, which always equals mIndex.
                    viewPager.setCurrentItem(index);
                }
            });
        }

        /**
         * Shows the checked image only when index equals this holder's own index. For example,
         * position 2 checks the travel-note icon and unchecks the other four.
         */
        void setChecked(int index) {
            if (mIv != null) {
                mIv.setImageResource(index == mIndex ? mCheckedImageResId : mUncheckedImageResId);
            }
        }
    }

    //融云连接
    private void connect(String token) {
        // Connects only when the current process name equals the package name, meaning the app's
        // main process. In any other process no connection is attempted.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // Both failure callbacks record DISCONNECTED in the shared
                    // Constant.rong_lianjie. Only onSuccess records CONNECTED.
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Log.e("融云:", "--TOKEN 错误");

                }

                @Override
                public void onSuccess(String s) {
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
                    Log.e("融云:", "--连接融云成功！用户ID:" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Log.e("融云:", "--连接融云失败！失败码:" + e);
                }
            });
        }
    }

    /*
    获取网络使用状态，并判断是否联网
 */
    public static boolean isConnected(Context context) {
        // True only when an active network exists and reports connected. With no active network
        // the result is false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void callbackFun(ArrayList<String> Uids) {
    }

    /**
     * The boolean chooses between registering and unregistering. Unregistering a receiver that was
     * never registered makes Android throw, so onDestroy relies on onCreate having run this with
     * true.
     */
    private void finishReceiver(boolean isRegister) {
        if (isRegister) {
            //注册广播，收到后销毁当前页面
            receiver = new FinishReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("finishReceiver");
            registerReceiver(receiver, filter);
        } else {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Any broadcast with the "finishReceiver" action finishes this activity.
     */
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到广播,销毁自己的activity
            finish();
        }
    }

    /**
     * Joins the collected ids with commas and removes the trailing one, so ["a","b"] gives "a,b".
     * An empty list gives an empty string.
     */
    @Override
    public String setUid() {
        StringBuffer mStringBuffer = new StringBuffer();
        if (uIdList.size() > 0) {
            for (String s : uIdList) {
                mStringBuffer.append(s + ",");
            }
            mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
        }
        return mStringBuffer.toString();
    }

    /**
     * Replaces rongUser with the returned list and writes each entry into RongIM's user cache. The
     * display name is the last name followed directly by the first name with no space, so "X" and
     * "Y" give "XY". The portrait URI is the API host followed by the stored image path.
     */
    @Override
    public void setRongUserBean(RongUserBean rongUserBean) {
        this.rongUser = rongUserBean.getData();
        for (RongUserBean.DataBean bean : rongUser) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getU_id(), bean.getU_lastname() + bean.getU_firstname(), Uri.parse("http://api.host.example" + bean.getU_img())));
        }
    }

    //监听融云连接状态
    private void setRongcloudlinster() {
        // The listener keeps Constant.rong_lianjie up to date for the rest of the app after the
        // initial connect.
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        Logg.e("用户一掉线");
    }

    /**
     * Only the CONNECTED status is stored as CONNECTED. Connecting, disconnected,
     * network-unavailable and kicked states are all stored as DISCONNECTED. Any other status is
     * ignored.
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case CONNECTED://连接成功。
                    Logg.e("用户一掉线1连接成功");
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
                    break;
                case DISCONNECTED://断开连接。
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Logg.e("用户一掉线2断开连接");
                    break;
                case CONNECTING://连接中。
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Logg.e("用户一掉线3连接中");
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Logg.e("用户一掉线4网络不可用");
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                    Logg.e("用户一掉线5" + "用户账户在其他设备登录，本机会被踢掉线");
                    // Clears all stored preferences, including the token, before the user is asked
                    // to log in again.
                    SharedPreferencesHelper.clearData(MainActivity.this);
                    Message msg = Message.obtain();
                    // Posts message 100 to handler, which shows the relogin dialog from the main
                    // looper.
                    handler.sendEmptyMessage(100);
                    Constant.rong_lianjie = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                    Logg.e("用户一掉线6");
                    break;
            }
        }
    }

    /**
     * The positive button closes every activity tracked by AppManager and then opens the H5
     * welcome page. The negative button only dismisses the dialog and leaves the current session
     * screen open.
     */
    public void showDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("系统提示")//设置对话框的标题
                .setMessage("您的账户在其他设备登录,请重新登录！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, H5WebActivity.class);
                        intent.putExtra("URL", "http://h5.host.example/#/welcomePage");
                        // All activities are finished before the new one starts, so the welcome
                        // page ends up as the only screen left.
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(intent);
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击"返回"后关闭对话框
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 获取公告列表传给聊天列表（与聊天列表对接）
     *
     * @param noticeBean
     */
    @Override
    public void setNoticeBean(NoticeBean noticeBean) {
        // Titles are appended to noticeBeans without clearing it first, so each call adds its
        // titles after those from earlier calls. A null data list would throw here.
        this.noticeBean = noticeBean;
        for (int i = 0; i < noticeBean.getData().size(); i++) {
            Logg.e("公告；列表" + noticeBean.getData().get(i).getNo_title());
            noticeBeans.add(noticeBean.getData().get(i).getNo_title());
        }
        // mConversationListFragment is set during initView by either fragment set, so this call
        // depends on initView having run.
        mConversationListFragment.callbackFun(noticeBeans);
    }

    /**
     * This handler is created with the activity on the main thread, so showDialog runs there even
     * when the kick-off status arrives from RongIM's thread. Messages other than 100 are ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                showDialog();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        finishReceiver(false);
    }

    /**
     * For the back key, exit() decides what happens, and the default back handling from super is
     * not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms close the app. For example, a press at 10000 shows the hint
     * and stores 10000; a press at 11500 is 1500 ms later, so the activity finishes and the
     * process ends. A press at 12500 would instead show the hint again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showToast(this, "再按一次退出~");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    /**
     * A linear scan using equals. It is called with uIdList to avoid adding the same id twice.
     */
    private boolean getIsHaveUid(String uid, ArrayList<String> uidList) {
        Iterator it = uidList.iterator();
        while (it.hasNext()) {
            if (it.next().equals(uid)) return true;
        }
        return false;
    }

    /**
     * Handles the result of setting the alias. Code 0 logs success; code 6002 schedules a retry
     * after 60 seconds when a network is available; any other code only builds a failure text.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    Log.i("aaaaaa", "succ" + code + "ee" + alias + "ss" + tags);
                    break;

                case 6002:
                    // 超时，联网时60秒后重试
                    if (isConnected(getApplicationContext())) {
                        // The alias is sent as the message object, so mHandler can pass it back to
                        // JPush when the message is handled 60000 ms later.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1001, alias), 1000 * 60);
                    } else {
                        Log.i("aaaaa", "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        }

    };
    /**
     * Handles only message 1001, which resends the stored alias to JPush. The tag set is null on
     * this retry, and the result comes back to mAliasCallback, so another timeout schedules
     * another retry.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Log.d("JPush", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(MainActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.d("JPush", "unMsgNumber---" + msg.what);
            }
        }
    };

}
