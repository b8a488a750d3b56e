/*
 * Home screen for house search: a ListView whose header (HeaderVH) holds a banner and the search
 * controls, and whose rows show recommended houses grouped by city. Through
 * HouseMainContract.View, the presenter pushes banner data, the located city and recommendations
 * into initBanner, getCityIdAndName and setRecommendHouse. Header clicks open H5WebActivity pages
 * with request codes 1000 to 1002. onActivityResult stores the chosen city id, date and guest
 * count in fields and in SharedPreferences. The start-search click goes ahead only when both a
 * city and a date are set.
 */
package com.pribelio.youziyou.module.house;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.RecommendHouseBean;
import com.pribelio.youziyou.entity.ReturnCityIdAndNameBean;
import com.pribelio.youziyou.entity.ReturnTimeBean;
import com.pribelio.youziyou.entity.ShaiXuanTiaoJian2ReturnBean;
import com.pribelio.youziyou.module.web.H5Web2Activity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.GlideImageLoader;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.widget.SpecifiedRatioBanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HouseMainActivity extends BaseActivity<HouseMainPresenter, HouseMainModel> implements HouseMainContract.View {
    private HeaderVH headerVH;
    private RecommendHouseAdapter adapter;
    /**
     * One inner list per city; the adapter holds this same list object, so it is only ever changed
     * in place.
     */
    private List<List<RecommendHouseBean.DataBean>> data = new ArrayList<>();
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Guest count sent as h_allpeos in the search URL; it defaults to "1" until the picker
     * returns.
     */
    private String renShu = "1";
    /**
     * Empty until the city picker (request 1000) returns; the search click checks it.
     */
    private String cy_id1 = "";
    /**
     * Empty until the date picker (request 1001) returns; the search click also requires it.
     */
    private String date = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.house);

        // The header is inflated with no parent; ListView supplies its layout params when it is
        // added.
        View headerView = getLayoutInflater().inflate(R.layout.header_house_main, null);
        // Constructing HeaderVH binds its views through ButterKnife.
        headerVH = new HeaderVH(headerView);

        // The header is added before setAdapter; on platform versions before API 19, adding a
        // header after the adapter is set throws.
        lv.addHeaderView(headerView);
        // The adapter receives the shared data list, which setRecommendHouse refills.
        adapter = new RecommendHouseAdapter(this, data);

        lv.setAdapter(adapter);

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getLat() {
        return SharedPreferencesHelper.getLat(mContext);
    }

    @Override
    public String getLng() {
        return SharedPreferencesHelper.getLon(mContext);
    }

    @Override
    public void initBanner(List<BannerBean.DataBean> data) {
        headerVH.initBanner(data);
    }

    @Override
    public void getCityIdAndName(CityIdAndNameBean cityIdAndNameBean) {
        // Stores the located city as the "original" id and name; onViewClicked later reads them to
        // build the city-picker URL.
        SharedPreferencesHelper.setCityIdOriginal(getContext(), cityIdAndNameBean.getData().getCy_id());
        SharedPreferencesHelper.setCityNameOriginal(getContext(), cityIdAndNameBean.getData().getCy_name());
    }

    @Override
    public void setRecommendHouse(RecommendHouseBean bean) {
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid before notifyDataSetChanged.
        data.clear();
        data.addAll(groupHouseByCity(bean.getData()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Groups houses by getCy_names, keeping the order in which each city first appears. For
     * example, houses in cities A, B, A become [[A1, A2], [B1]]. An empty input gives an empty
     * list, and houses whose name is null share one group, because LinkedHashMap accepts a null
     * key.
     */
    private List<List<RecommendHouseBean.DataBean>> groupHouseByCity(List<RecommendHouseBean.DataBean> houses) {
        //将cityName相同的放到一起,LinkedHashMap 保持城市出现的顺序
        LinkedHashMap<String, List<RecommendHouseBean.DataBean>> map = new LinkedHashMap<>();
        for (RecommendHouseBean.DataBean house : houses) {
            //获取城市名称cy_names
            String key = house.getCy_names();
            List<RecommendHouseBean.DataBean> list = map.get(key);
            //判断是否存在相同的city
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(house);
        }
        List<List<RecommendHouseBean.DataBean>> result = new ArrayList<>();
        // Walks the keys in insertion order, so the groups come out in first-seen city order.
        for (Object key : map.keySet()) {
            result.add(map.get(key));
        }
        return result;
    }

    /**
     * Declared as an inner class so its click handler can reach the activity's fields,
     * startActivityForResult and showToast.
     */
    public class HeaderVH {
        @BindView(R.id.banner_header)
        SpecifiedRatioBanner bannerHeader;
        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.layout_date)
        LinearLayout layoutDate;
        @BindView(R.id.tv_check_in_date)
        TextView tvCheckInDate;
        @BindView(R.id.tv_check_out_date)
        TextView tvCheckOutDate;
        @BindView(R.id.tv_customer_num)
        TextView tvCustomerNum;
        @BindView(R.id.tv_map)
        TextView tvMap;
        @BindView(R.id.tv_start_search)
        TextView tvStartSearch;
        private Unbinder unbinder;

        HeaderVH(View view) {
            // The Unbinder is kept so that unbind can release the header bindings later.
            unbinder = ButterKnife.bind(this, view);
        }

        public void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        /**
         * One handler serves all five header controls and switches on the clicked view's id.
         */
        @OnClick({R.id.tv_city_name, R.id.layout_date, R.id.tv_customer_num, R.id.tv_map, R.id.tv_start_search})
        public void onViewClicked(View view) {
            Intent intent = new Intent(HouseMainActivity.this, H5WebActivity.class);
            String s = SharedPreferencesHelper.getCityNameOriginal(getContext());
            // The city name is URL-encoded; characters in the allow string are kept literally and
            // all others are percent-encoded.
            String s2 = Uri.encode(s, "-![.:/,%?&=]");
            switch (view.getId()) {
                case R.id.tv_city_name:
                    intent.putExtra("URL", "http://a.rental.example/#/difang?city_id=" + SharedPreferencesHelper.getCityIdOriginal(getContext()) + "&city_name=" + s2);
                    // Request code 1000 returns the chosen city to onActivityResult.
                    startActivityForResult(intent, 1000);
                    break;
                case R.id.layout_date:
                    intent.putExtra("URL", "http://a.rental.example/#/shijian");
                    // Request code 1001 returns the chosen dates.
                    startActivityForResult(intent, 1001);
                    break;
                case R.id.tv_customer_num:
                    intent.putExtra("URL", "http://a.rental.example/#/renshu");
                    // Request code 1002 returns the guest count as the "sum" extra.
                    startActivityForResult(intent, 1002);
                    break;
                case R.id.tv_map:
                    // The map page uses H5Web2Activity and is started without waiting for a
                    // result.
                    Intent intent1 = new Intent(HouseMainActivity.this, H5Web2Activity.class);
                    intent1.putExtra("URL", "http://a.rental.example/#/map?lat=" + SharedPreferencesHelper.getLat(getContext()) + "&lng=" + SharedPreferencesHelper.getLon(getContext()));
                    HouseMainActivity.this.startActivity(intent1);
                    break;
                case R.id.tv_start_search:
                    // Both the city id and the date must be non-empty; renShu always has a value,
                    // because it defaults to "1".
                    if (!cy_id1.equals("")) {
                        if (!date.equals("")) {
                            intent.putExtra("URL", "http://a.rental.example/#/houseShow?cy_id=" + cy_id1 + "&date=" + date + "&h_allpeos=" + renShu);
                            startActivity(intent);
                        } else {
                            showToast("请选择搜索条件");
                        }
                    } else {
                        showToast("请选择搜索条件");
                    }
                    break;
            }
        }

        /**
         * 轮播图设置
         */
        private void initBanner(final List<BannerBean.DataBean> data) {
            // When the list is null or empty, the banner is hidden instead.
            if (data != null && data.size() > 0) {
                // Every banner setter runs before start, as the inline note below requires.
                bannerHeader.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                for (BannerBean.DataBean bannerListBean : data) {
                    Logg.e(bannerListBean.getT_pic());
                    // The image URL is the fixed base followed directly by t_pic, with no
                    // separator added.
                    String bannerImg = "http://api.rental.example/source/style" + bannerListBean.getT_pic();
                    images.add(bannerImg);
                }

                //设置banner样式
                bannerHeader.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置图片加载器
                bannerHeader.setImageLoader(new GlideImageLoader());
                //设置图片集合
                bannerHeader.setImages(images);
                //设置banner动画效果
                bannerHeader.setBannerAnimation(Transformer.Stack);
                //设置自动轮播
                bannerHeader.isAutoPlay(true);
                //设置轮播时间
                bannerHeader.setDelayTime(2000);
                //设置指示器位置（当banner模式中有指示器时）
                bannerHeader.setIndicatorGravity(BannerConfig.CENTER);
                //banner设置方法全部调用完毕时最后调用
                bannerHeader.start();

                //轮播图点击监听
                bannerHeader.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(mContext, H5WebActivity.class);
                        // With no saved token, every banner opens the welcome page, whatever its
                        // type.
                        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(mContext))) {
                            intent.putExtra("URL", "http://a.rental.example/#/welcomePage");
                        } else {
                            Logg.e("轮播--->" + data.get(position).getT_type());
                            // A t_type of "0" opens the in-app details page for t_id; any other
                            // type opens t_skipurl as given.
                            if (data.get(position).getT_type().equals("0")) {
                                intent.putExtra("URL", "http://a.rental.example/#/bannerDetails?b_id=" + data.get(position).getT_id());
                            } else {
                                intent.putExtra("URL", data.get(position).getT_skipurl());
                            }
                        }
                        mContext.startActivity(intent);
                    }
                });
                //轮播图滑动监听
                bannerHeader.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // Hiding the banner with GONE also removes its space from the header.
                bannerHeader.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only when the result is RESULT_OK, and it matches one of the request
        // codes sent in onViewClicked.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ReturnCityIdAndNameBean returnCityIdAndNameBean = (ReturnCityIdAndNameBean) data.getSerializableExtra("returnCityIdAndNameBean");
            Logg.e("返回的ID：" + returnCityIdAndNameBean.getName());
            headerVH.tvCityName.setText(returnCityIdAndNameBean.getName());
            // The chosen city id is kept both in the field used by the search and in
            // SharedPreferences under "cy_id1".
            cy_id1 = returnCityIdAndNameBean.getId();
            SharedPreferencesHelper.setStringValue(HouseMainActivity.this, "cy_id1", cy_id1);
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            ReturnTimeBean returnTimeBean = (ReturnTimeBean) data.getSerializableExtra("returnTimeBean");
            Logg.e("返回的ID：" + returnTimeBean.getStartTime());
            headerVH.tvCheckInDate.setText(returnTimeBean.getStartTime());
            headerVH.tvCheckOutDate.setText(returnTimeBean.getEndTime());
            // The value used for the search comes from getData, not from the start and end times
            // shown above.
            date = returnTimeBean.getData();
            SharedPreferencesHelper.setStringValue(HouseMainActivity.this, "date", date);
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            String sum = data.getStringExtra("sum");
            Logg.e("zongshu" + sum);
            // The count is shown through a formatted string resource, and the raw value becomes
            // renShu.
            headerVH.tvCustomerNum.setText(getString(R.string.customer_num_str, sum));

            renShu = sum;
            SharedPreferencesHelper.setStringValue(HouseMainActivity.this, "renShu", renShu);
        }
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            String share = data.getStringExtra("");
            Logg.e("share" + share);
        }
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            ShaiXuanTiaoJian2ReturnBean shaixuantiaojian2Return = (ShaiXuanTiaoJian2ReturnBean) data.getSerializableExtra("shaixuantiaojian2Return");
        }
    }

}
