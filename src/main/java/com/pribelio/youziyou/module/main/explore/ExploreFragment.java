/*
 * Builds the explore screen: a banner carousel, one tab and HotCityFragment page per hot city, and
 * a search bar whose place, time and guest-count choices come back from H5 pages opened for
 * result. As the contract's View, the fragment receives data from ExplorePresenter through
 * initBanner, initHotCity and getCityIdAndName, and each of these also ends the pull-to-refresh
 * spinner. Choices returned in onActivityResult are kept in cy_id1, date and renShu and persisted
 * through DataHelper. They are then folded into the houseShow URL, which the search button opens
 * once both a place and a date are set.
 */
package com.pribelio.youziyou.module.main.explore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.adapter.FragmentAdapter;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.HotCityBean;
import com.pribelio.youziyou.entity.ReturnCityIdAndNameBean;
import com.pribelio.youziyou.entity.ReturnTimeBean;
import com.pribelio.youziyou.entity.ShaiXuanTiaoJian2ReturnBean;
import com.pribelio.youziyou.module.main.explore.hot_city.HotCityFragment;
import com.pribelio.youziyou.module.web.H5Web2Activity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DataHelper;
import com.pribelio.youziyou.utils.GlideImageLoader;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.LoweImageView;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment<ExplorePresenter, ExploreModel> implements ExploreContract.View{
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.banner)
    LoweImageView banner;
    @BindView(R.id.main_top_person)
    LinearLayout mainTopPerson;
    @BindView(R.id.main_top_show_qing_chu)
    TextView mainTopShowQingChu;
    @BindView(R.id.main_top_show_hid)
    LinearLayout mainTopShowHid;
    @BindView(R.id.main_top_show)
    LinearLayout mainTopShow;
    @BindView(R.id.home_top_hid)
    LinearLayout homeTopHid;
    @BindView(R.id.main_top_map)
    TextView mainTopMap;
    @BindView(R.id.main_top_hid)
    LinearLayout mainTopHid;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefresh;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    Unbinder unbinder;
    @BindView(R.id.main_top_anywhere)
    LinearLayout mainTopAnywhere;
    @BindView(R.id.main_top_anywhere_tv)
    TextView anyWhereTv;
    @BindView(R.id.main_top_anytime)
    LinearLayout mainTopAnytime;
    @BindView(R.id.main_top_anytime_tv)
    TextView anyTimeTv;
    @BindView(R.id.main_top_renshu)
    TextView renshu_Tv;
    @BindView(R.id.main_top_anywhere_tv_2)
    TextView anyWhereTv2;
    /**
     * Guest count defaults to "1", so the search check never tests it; cy_id1 and date start empty
     * and must both be filled before searching.
     */
    private String renShu = "1";
    /**
     * cy_id and cy_name come from the location lookup, not from the user's choice, and seed the
     * place-picker URL.
     */
    private String cy_id;
    private String cy_name;
    private String cy_id1 ="";
    private String date="";
    /**
     * Search URL; rebuilt only in initUI and at the end of onActivityResult, so it reflects the
     * three search fields as of the last rebuild.
     */
    private String houseShow;

    @BindView(R.id.home_di_tu)
    LinearLayout homeDiTu;
    Unbinder unbinder1;
    @BindView(R.id.main_top_more)
    TextView main_top_more;
    @BindView(R.id.main_top_renshu_serch)
    LinearLayout mainTopRenshuSerch;

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Labels are prefilled from values held in Constant, and each later piece is appended to
        // anyWhereTv after a comma, e.g. a city name, then ",<range>", then ",2位".
        if (Constant.CY_NAME!=null){
            anyWhereTv.setText(Constant.CY_NAME);
            anyWhereTv2.setText(Constant.CY_NAME);

        }
        // Presence is tested on Constant.DATE, but the text shown is Constant.STARTANDENDTIME.
        if (Constant.DATE!=null){
            anyTimeTv.setText(Constant.STARTANDENDTIME);
            anyWhereTv.append(","+Constant.STARTANDENDTIME);
        }
        if (Constant.H_ALLPEOS!=null){
            renshu_Tv.setText(Constant.H_ALLPEOS+"位");
            anyWhereTv.append(","+Constant.H_ALLPEOS+"位");
        }

        houseShow = "http://h5.app.example/#/houseShow?cy_id=" + cy_id1 + "&date=" + date + "&h_allpeos=" + renShu;

        // Swipe-to-refresh is allowed only while the app bar is fully expanded (offset 0); at any
        // negative offset, e.g. -40, refresh is disabled so the upward scroll is not taken as a
        // pull.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    homeRefresh.setEnabled(true);
                } else {
                    homeRefresh.setEnabled(false);
                }

            }
        });
        // A pull re-runs all three loads, and whichever view callback arrives first stops the
        // spinner.
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.getBanner();
                mPresenter.getCityIdAndNameBean();
                mPresenter.getHotCity();

            }
        });
    }



    @Override
    public void initBanner(List<BannerBean.DataBean> data) {
        // Stops the spinner even when the list is empty, which then hides the banner.
        homeRefresh.setRefreshing(false);
        if (data != null && data.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (BannerBean.DataBean dataBean : data) {
                Logg.e(dataBean.getT_pic());
                // Each t_pic is appended as-is to the base path; no separator is added.
                images.add("http://api.app.example/source/style" + dataBean.getT_pic());

            }
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Stack);
            banner.isAutoPlay(true);
            banner.setDelayTime(2000);
            banner.setIndicatorGravity(6);
            banner.start();
            // The click position indexes data directly, which lines up with images because both
            // lists follow the same order.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    // A stored non-empty Token decides the target: t_type "0" opens the banner
                    // detail page by t_id, and any other type opens t_skipurl. Without a token,
                    // the login page opens instead.
                    if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                        Logg.e("轮播--->" + data.get(position).getT_type());
                        if (data.get(position).getT_type().equals("0")) {
                            String url = "http://h5.app.example/#/bannerDetails?b_id=" + data.get(position).getT_id();
                            intent.putExtra("URL", url);
                        } else {
                            String url = data.get(position).getT_skipurl();
                            intent.putExtra("URL", url);
                        }

                    } else {
                        String url = "http://h5.app.example/#/phoneLogin";
                        intent.putExtra("URL", url);
                    }
                    getActivity().startActivity(intent);


                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }


    }

    @Override
    public void initHotCity(HotCityBean hotCity) {
        homeRefresh.setRefreshing(false);
        // The data list must be present; its order fixes the tab order and the page order
        // together.
        List<HotCityBean.DataBean> mTabs = hotCity.getData();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTabs.size(); i++) {
            tabs.addTab(tabs.newTab().setText(mTabs.get(i).getCy_names()));
            // Tab i and fragment i are built from the same entry, so tab positions match pager
            // pages.
            fragments.add(HotCityFragment.newInstance(mTabs.get(i).getCy_id()));
        }
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        tabs.clearOnTabSelectedListeners();
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the next loop sets the
        // city names again by position.
        tabs.setupWithViewPager(viewpager);
        for (int i = 0; i < mTabs.size(); i++) {
            tabs.getTabAt(i).setText(mTabs.get(i).getCy_names());
        }
        // Selecting a tab only reads its position; switching pages is handled by the link to the
        // pager.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void getCityIdAndName(CityIdAndNameBean cityIdAndNameBean) {
        homeRefresh.setRefreshing(false);
        Logg.e("city:" + cityIdAndNameBean.getData().getCy_name());
        // Stored for the place picker, whose URL carries cy_id and the encoded cy_name.
        cy_id = cityIdAndNameBean.getData().getCy_id();
        cy_name = cityIdAndNameBean.getData().getCy_name();

    }

    /**
     * Counts the place, time and guest results received; it is only logged when searching.
     */
    int ok = 0;

    @OnClick({2131689889, 2131689890, 2131689894, 2131689896, 2131689899, 2131689898, 2131689892, 2131689902,
            2131689904, 2131689901, 2131689895})
    public void onViewClicked(View view) {
        // This intent serves the place, time, more, guest and search cases; the two map cases
        // build their own H5Web2Activity intent.
        Intent intent = new Intent(getActivity(), H5WebActivity.class);
        // Characters in the allowed set are left as they are, and others such as spaces are
        // percent-escaped before the name goes into the place-picker URL.
        String encode = Uri.encode(cy_name, "-![.:/,%?&=]");
        switch (view.getId()) {
            // home_top_hid shows the full search bar and hides the compact one; main_top_show_hid
            // reverses that.
            case R.id.home_top_hid:
                mainTopShow.setVisibility(View.VISIBLE);
                mainTopHid.setVisibility(View.GONE);
                break;
            case R.id.home_di_tu://幻灯片的地图
                Intent intent2 = new Intent(getActivity(), H5Web2Activity.class);
                // Both map entries open the same URL built from the stored coordinates.
                String map = "http://h5.app.example/#/map?lat=" + Constant.Lat + "&lng=" + Constant.Lng;
                Logg.e("经纬度------》" + map);
                intent2.putExtra("URL", map);
                getActivity().startActivity(intent2);
                break;
            case R.id.main_top_show_hid:
                mainTopShow.setVisibility(View.GONE);
                mainTopHid.setVisibility(View.VISIBLE);
                break;
            // Clears the labels and the three search values, but houseShow keeps its old text
            // until the next onActivityResult.
            case R.id.main_top_show_qing_chu:
                anyTimeTv.setText("任何时间");
                renshu_Tv.setText("1位");
                anyWhereTv.setText("任何地方");
                anyWhereTv2.setText("任何地方");

                cy_id1 = "";
                date = "";
                renShu = "1";

                break;
            case R.id.main_top_anywhere:
                String url = "http://h5.app.example/#/difang?city_id=" + cy_id + "&city_name=" + encode;
                intent.putExtra("URL", url);
                // Request codes 1000, 1001, 1002 and 1005 are matched by the branches in
                // onActivityResult, so a code changed here must change there too.
                startActivityForResult(intent, 1000);//去搜索界面
                break;
            case R.id.main_top_map://顶上，整个屏幕的地图搜索
                Intent intent1 = new Intent(getActivity(), H5Web2Activity.class);
                String url1 = "http://h5.app.example/#/map?lat=" + Constant.Lat + "&lng=" + Constant.Lng;
                intent1.putExtra("URL", url1);
                getActivity().startActivity(intent1);
                break;
            case R.id.main_top_anytime:
                String shijian = "http://h5.app.example/#/shijian";
                intent.putExtra("URL", shijian);
                startActivityForResult(intent, 1001);//去时间的界面

                break;
            case R.id.main_top_more:
                Logg.e("更多");
                String more ="http://h5.app.example/#/shaixuantiaojian2";
                intent.putExtra("URL", more);
                startActivityForResult(intent, 1005);

                break;

            case R.id.main_top_person:

                String renshu = "http://h5.app.example/#/renshu";
                intent.putExtra("URL", renshu);
                startActivityForResult(intent, 1002);//去人数的界面
                break;
            case R.id.main_top_renshu_serch:

                Logg.e("人数放大镜的按钮"+ok+houseShow);
                // Both a chosen place and a date are needed, and a missing one shows the same
                // toast. For example, cy_id1 "5" with date "" shows the toast, while both set
                // opens houseShow.
                if (!cy_id1.equals("")){
                    if (!date.equals("")){
                        intent.putExtra("URL", houseShow);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), "请选择搜索条件", 0);
                    }
                }else {
                    ToastUtils.showToast(getActivity(), "请选择搜索条件", 0);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is cast directly, so the returning page must supply this key with that type.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Place result: shows the returned name in both labels and persists its id under
            // "cy_id1".
            ReturnCityIdAndNameBean returnCityIdAndNameBean = (ReturnCityIdAndNameBean) data.getSerializableExtra("returnCityIdAndNameBean");
            Logg.e("返回的ID：" + returnCityIdAndNameBean.getName());
            anyWhereTv.setText(returnCityIdAndNameBean.getName());
            anyWhereTv2.setText(returnCityIdAndNameBean.getName());

            cy_id1 = returnCityIdAndNameBean.getId();
            DataHelper.setStringValue(getActivity(), "cy_id1", cy_id1);
            ok+=1;
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Time result: shows start and end joined by 至, and keeps getData() as the date value
            // sent in the search URL.
            ReturnTimeBean returnTimeBean = (ReturnTimeBean) data.getSerializableExtra("returnTimeBean");
            Logg.e("返回的ID：" + returnTimeBean.getStartTime());
            anyTimeTv.setText(returnTimeBean.getStartTime() + "至" + returnTimeBean.getEndTime());
            date = returnTimeBean.getData();
            DataHelper.setStringValue(getActivity(), "date", date);
            ok+=1;
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Guest result arrives as a string extra and replaces renShu unchanged.
            String sum = data.getStringExtra("sum");
            Logg.e("zongshu" + sum);
            renshu_Tv.setText(sum + "位");
            renShu = sum;
            DataHelper.setStringValue(getActivity(), "renShu", renShu);
            ok+=1;
        }
        // Codes 1003 and 1005 read their extras but change no state.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            String share = data.getStringExtra("");
            Logg.e("share" + share);
        }
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            ShaiXuanTiaoJian2ReturnBean shaixuantiaojian2Return = (ShaiXuanTiaoJian2ReturnBean) data.getSerializableExtra("shaixuantiaojian2Return");
        }
        // Runs after every result, including cancelled ones. For example, cy_id1 "5", date "d" and
        // renShu "2" give ...houseShow?cy_id=5&date=d&h_allpeos=2.
        houseShow = "http://h5.app.example/#/houseShow?cy_id=" + cy_id1 + "&date=" + date + "&h_allpeos=" + renShu;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class inflates the layout; the binding is released in
        // onDestroyView, and bound views must not be touched after that.
        unbinder1 = ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
