/*
 * Shows the personal screen in one of two layouts chosen by the stored "app_state" flag, and
 * routes each row tap to a web page in H5WebActivity or to PrivacyClauseActivity. On each resume
 * it asks the presenter for the user profile, personal data and house status. The setters cache
 * fields such as u_auth, la_isstatus and la_status. The click handler reads them to pick a page,
 * show a toast, or, through bianli, flip the mode and reload MainActivity. Taps that depend on
 * u_auth do nothing until a house-status response has arrived. Without a stored token, most rows
 * open the welcome page.
 */
package com.pribelio.youziyou.module.main.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.PersonalBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.CircleTransform;
import com.pribelio.youziyou.utils.DataCleanManager;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MineFragment extends BaseFragment<MinePresenter,MineModel> implements MineContract.View {
    @BindView(R.id.u_img)
    ImageView uImg;
    @BindView(R.id.u_name)
    TextView uName;
    @BindView(R.id.ding_dan_mode)
    RelativeLayout dingdan;
    @BindView(R.id.cheng_xin_baozheng_jin)
    RelativeLayout baozhengjin;
    @BindView(R.id.journey)
    RelativeLayout journey;
    @BindView(R.id.spatial_publishing)
    RelativeLayout spatialPublishing;
    @BindView(R.id.personal_message)
    RelativeLayout personalMessage;
    @BindView(R.id.my_ping_lun)
    RelativeLayout myPingLun;
    @BindView(R.id.my_you_ji)
    RelativeLayout myYouJi;
    @BindView(R.id.switch_mode)
    RelativeLayout switchMode;
    @BindView(R.id.my_purse)
    RelativeLayout myPurse;
    @BindView(R.id.get_help)
    RelativeLayout getHelp;
    @BindView(R.id.feedback)
    RelativeLayout feedback;
    @BindView(R.id.invite_friends)
    RelativeLayout inviteFriends;
    @BindView(R.id.layout_privacy_clause)
    RelativeLayout layoutPrivacyClause;
    @BindView(R.id.setting)
    RelativeLayout setting;
    /**
     * Label of the mode-switch row; initUI sets it to name the mode the user would switch to.
     */
    @BindView(R.id.switch_mode_text)
    TextView switchModeTv;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Logs only whether a token is stored, masking its value as "***"; a missing or empty
        // token logs an empty suffix.
        Logg.e("tokenene1" + (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity())) ? "" : "***"));
        // When app_state is not true, the label offers switching to rental mode, the order and
        // deposit rows are hidden, and the trip, wallet and invite rows are shown. The true branch
        // reverses this and also hides the travel-notes row, which is only ever hidden here and
        // never made visible.
        if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state") != true) {
            switchModeTv.setText("切换至出租模式");

            dingdan.setVisibility(View.GONE);
            baozhengjin.setVisibility(View.GONE);

            journey.setVisibility(View.VISIBLE);
            myPurse.setVisibility(View.VISIBLE);
            inviteFriends.setVisibility(View.VISIBLE);
        } else {
            switchModeTv.setText("切换至旅行模式");

            dingdan.setVisibility(View.VISIBLE);
            baozhengjin.setVisibility(View.VISIBLE);

            journey.setVisibility(View.GONE);
            myPurse.setVisibility(View.GONE);
            inviteFriends.setVisibility(View.GONE);
            myYouJi.setVisibility(View.GONE);
        }

    }

    /**
     * Listener that initUI's sibling onResume registers with RongIM; it returns false for every
     * message and has no other effect.
     */
    private static class MyReceiveMessageListener implements  RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int i) {
            return false;
        }
    }

        @SuppressLint("SetTextI18n")
    @Override
    public void setMineBean(UserBean bean) {

        // A response without data leaves the avatar, name and cached ids unchanged.
        UserBean.DataBean data = bean.getData();
        if (data==null){
            return;
        }
        if (data.getU_img().contains("http")){
            GlideApp.with(this)
                    .load(data.getU_img())
                    .transform(new CircleTransform(getActivity()))
                    .into(uImg);
        }else {
            GlideApp.with(this)
                    .load("http://api.app.example"+data.getU_img())
                    .transform(new CircleTransform(getActivity()))
                    .into(uImg);
        }

        // The display name is the last name followed by the first name with no separator, so "Li"
        // and "Hua" show "LiHua".
        uName.setText(data.getU_lastname()+data.getU_firstname());
        u_code = data.getU_code();
        // u_id is only overwritten by a non-null value, so a response without an id keeps the
        // previous one for the invite link.
        if (data.getU_id() != null){
            u_id = data.getU_id();
            Logg.e("u_id"+u_id);
        }else {
            Logg.e("u_id"+u_id);
        }
    }

    @Override
    public void setPersonalBean(PersonalBean bean) {
        // Only u_openhouse is kept from the personal data response.
        u_openhouse= bean.getData().getU_openhouse();
    }

    @Override
    public void setHouseStatusBean(HouseStatusBean bean) {
        // These values drive the spatial-publishing and mode-switch taps. u_auth selects the
        // personal-verification branch, la_isstatus the landlord-verification branch, and
        // la_status "1" leads to the frozen-account toast.
        code = bean.getCode();
        la_isstatus = bean.getData().getLa_isstatus();
        la_status = bean.getData().getLa_status();
        u_auth = bean.getData().getU_auth();
        Logg.e("刷新刷新-->"+la_isstatus+"        la_status-->"+la_status+"        u_auth-->"+u_auth);


    }

    /**
     * Server values cached by the setters above; all start null and are overwritten by later
     * responses.
     */
    private String la_status;
    private String la_isstatus;
    private String u_auth;
    private String u_openhouse;
    private String u_id;
    private String code;
    private String u_code;

    @OnClick({R.id.cheng_xin_baozheng_jin, R.id.spatial_publishing, R.id.journey, R.id.ding_dan_mode, R.id.personal_message, R.id.my_ping_lun, R.id.my_purse, R.id.get_help, R.id.setting, R.id.switch_mode, R.id.feedback, R.id.invite_friends, R.id.my_you_ji, R.id.layout_privacy_clause})
    public void onViewClicked(View view) {
        // One Intent aimed at H5WebActivity serves every branch. Each case only adds the "URL"
        // extra, except the privacy row, which retargets the Intent with setClass.
        Intent intent = new Intent(getActivity(),H5WebActivity.class);
        switch (view.getId()) {
            case R.id.cheng_xin_baozheng_jin://诚信与保证金
                // Without a stored token the user is sent to the welcome page; the same check
                // guards most rows below.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/ensure");

                }
                startActivity(intent);
                break;
            case R.id.journey://我的行程
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    // The trip list is requested with u_type=0 when app_state is not true, and
                    // with u_type=1 otherwise.
                    if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state") != true) {
                        intent.putExtra("URL","http://web.app.example/#/journey?u_type=0");
                    } else{
                        intent.putExtra("URL","http://web.app.example/#/journey?u_type=1");
                    }
                }
                startActivity(intent);
                break;
            case R.id.spatial_publishing://空间发布
                // Needs both a token and a received house-status response. u_auth "3" opens the
                // verification page, "1" shows a verification-in-progress toast, "2" checks the
                // landlord state, and any other value opens the welcome page.
                if (!TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity())) && u_auth!=null) {
                    if (u_auth.equals("3")) {
                        intent.putExtra("URL", "http://web.app.example/#/approve?type=1");
                        startActivity(intent);
                    } else if (u_auth.equals("1")) {
                        showToast("个人认证中");
                    } else if (u_auth.equals("2")) {
                        // Landlord state "0" shows a toast and opens landlord certification; the
                        // second put of "URL" replaces the first. State "1" only toasts, while
                        // "2", "3" and any other value open the publishing page.
                        if (la_isstatus.equals("0")){
                            intent.putExtra("URL","http://web.app.example/#/spatialPublishing");
                            ToastUtils.showToast(getActivity(),"未注册房东无法发布房源，请先认证为房东");
                            intent.putExtra("URL","http://web.app.example/#/CertificationLandlord");
                            startActivity(intent);
                        }else if (la_isstatus.equals("1")){
                            showToast("房东认证中");
                        }else if (la_isstatus.equals("2")){
                            intent.putExtra("URL","http://web.app.example/#/spatialPublishing");
                            startActivity(intent);
                        }else if (la_isstatus.equals("3")){
                            intent.putExtra("URL","http://web.app.example/#/spatialPublishing");
                            startActivity(intent);
                        }else {
                            intent.putExtra("URL","http://web.app.example/#/spatialPublishing");
                            startActivity(intent);
                        }

                    } else {
                        intent.putExtra("URL", "http://web.app.example/#/welcomePage");
                        startActivity(intent);

                    }
                    break;
                }
                // Reached only when the block above did not run; a logged-in user whose house
                // status has not arrived gets no action.
                if (!TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))) {
                    break;
                }
                // not logged in: falls through to the order page handling
            case R.id.ding_dan_mode://订单
                // Logged-in users see the trip list with u_type=1, the rental side.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/journey?u_type=1");
                }
                startActivity(intent);
                break;
            case R.id.personal_message://个人信息
                // Reads the "Token" preference directly rather than through getToken; an empty
                // value opens the welcome page.
                if (!SharedPreferencesHelper.getStringValue(getActivity(),"Token","").equals("")){
                    intent.putExtra("URL","http://web.app.example/#/personalData");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }
                startActivity(intent);
                break;
            case R.id.my_ping_lun://我的评论
                // Reviews open with type=1 when app_state is not true and type=2 otherwise; no
                // login check is made.
                if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state") != true) {
                    intent.putExtra("URL","http://web.app.example/#/userReviews?type=1");
                    startActivity(intent);
                } else {
                    intent.putExtra("URL","http://web.app.example/#/userReviews?type=2");
                    startActivity(intent);
                }
                break;
            // Travel notes, wallet and feedback follow the same pattern: the welcome page without
            // a token, the feature page with one.
            case R.id.my_you_ji://我的游记
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/TravelList");
                }
                startActivity(intent);
                break;
            case R.id.my_purse://我的钱包
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/myWallet");
                }
                startActivity(intent);
                break;
            case R.id.get_help://获取帮助
                // Help opens without any login check.
                intent.putExtra("URL","http://web.app.example/#/help");
                startActivity(intent);
                break;
            case R.id.feedback://意见反馈
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    intent.putExtra("URL","http://web.app.example/#/feedback");
                }
                startActivity(intent);
                break;
            case R.id.invite_friends://邀请好友
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                }else {
                    // The invite link carries the u_id cached by setMineBean. The result of
                    // request 1006 is not handled in onActivityResult.
                    intent.putExtra("URL","http://web.app.example/#/inviteFriends?uid="+u_id);
                }
                startActivityForResult(intent, 1006);
                break;
            case R.id.setting://设置

                try {
                    // The cache size is read first; if it or anything below throws, the stack
                    // trace is printed and no page opens.
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());

                    if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state")!=true) {
                        // u_type defaults to "0", and the rental layout adds type=1. For example,
                        // a travel layout, u_type "0" and size S give
                        // ".../install?u_type=0&size=S".
                        intent.putExtra("URL","http://web.app.example/#/install?u_type="+
                                SharedPreferencesHelper.getStringValue(getActivity(),"u_type","0")+"&size="+totalCacheSize);
                        } else {
                        intent.putExtra("URL","http://web.app.example/#/install?u_type="+
                                SharedPreferencesHelper.getStringValue(getActivity(),"u_type","0")+"&type=1"+"&size="+totalCacheSize);
                    }
                    // Request code 1004 lets onActivityResult reload MainActivity when the
                    // settings page returns RESULT_OK.
                    startActivityForResult(intent, 1004);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.switch_mode://切换模式
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
                    intent.putExtra("URL","http://web.app.example/#/welcomePage");
                    startActivity(intent);
                }else {
                    // u_auth "0" or "3" opens personal verification, and "1" toasts that
                    // verification is in progress. "2" switches only when la_status is "0";
                    // la_status "1" shows a frozen toast. Any other value, or u_auth still null,
                    // does nothing.
                    if (u_auth!=null) {
                        if (u_auth.equals("0") || u_auth.equals("3")) {
                            intent.putExtra("URL", "http://web.app.example/#/approve?type=1");
                            startActivity(intent);
                        } else if (u_auth.equals("1")) {
                            showToast("认证中");
                        } else if (u_auth.equals("2")) {
                            if (la_status.equals("0")) {
                                bianli(intent);
                            } else if (la_status.equals("1")) {
                                showToast("被冻结");
                            }

                        }
                        }
                 }

                    break;
                case R.id.layout_privacy_clause:
                    // Replaces the H5 target with PrivacyClauseActivity. No "first_load" extra is
                    // set, so closing that screen just finishes it.
                    intent.setClass(getContext(), PrivacyClauseActivity.class);
                    startActivity(intent);
                    break;
        }
    }
    /**
     * Called only from the mode-switch tap once u_auth is "2" and la_status is "0"; it branches on
     * the landlord state la_isstatus.
     */
    private void bianli(Intent intent){
        switch (la_isstatus){
            // States "0", "1" and "2" all open landlord certification; "0" and "1" show a toast
            // first.
            case "0":
                showToast("未注册房东无法发布房源，请先认证为房东");
                intent.putExtra("URL","http://web.app.example/#/CertificationLandlord");
                startActivity(intent);
                break;
            case "1":
                showToast("正在审核中");
                intent.putExtra("URL","http://web.app.example/#/CertificationLandlord");
                startActivity(intent);
                break;
            case "2":
                intent.putExtra("URL","http://web.app.example/#/CertificationLandlord");
                startActivity(intent);
                break;
            case "3":
                // Both branches store the negation of the current app_state, so state "3" simply
                // toggles the mode. reload is then called on the host, which must be a
                // MainActivity for the cast to succeed.
                if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state") != true) {
                    SharedPreferencesHelper.setBooleanValue(getActivity(), "app_state", !SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state"));

                }else {
                    SharedPreferencesHelper.setBooleanValue(getActivity(), "app_state", !SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state"));
                }
                ((MainActivity) getActivity()).reload();
                break;
            case "4":
                // State "4" performs the same toggle and reload as "3"; any other state does
                // nothing.
                if (SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state") != true) {
                    SharedPreferencesHelper.setBooleanValue(getActivity(), "app_state", !SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state"));
                    ((MainActivity) getActivity()).reload();
                }else {
                    SharedPreferencesHelper.setBooleanValue(getActivity(), "app_state", !SharedPreferencesHelper.getBooleanValue(getActivity(), "app_state"));
                    ((MainActivity) getActivity()).reload();
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request (1004) returning RESULT_OK triggers a reload; other codes and
        // results are ignored apart from the super call.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).reload();
        }
    }

    // 生命周期，获取我的
    @Override
    public void onResume() {
        super.onResume();

        // All three requests start on every resume; responses may arrive in any order, and each
        // setter updates only its own fields.
        mPresenter.getMineBean();
        mPresenter.getHouseStatusBean();
        mPresenter.getPersonalBean();

        // The Rong listener is registered only when the stored u_type is not "0"; a missing value
        // counts as "0".
        if (SharedPreferencesHelper.getStringValue(getActivity(), "u_type", "0").equals("0")) {
            Logg.e("不走融云的监听");
        } else {
            Logg.e("走融云的监听");
            RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        }
    }


    Unbinder unbinder2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds this fragment's fields to the view produced by the base class, keeping the
        // Unbinder so onDestroyView can release the bindings.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, since that is where unbinder2 is set.
        unbinder2.unbind();
    }
}
