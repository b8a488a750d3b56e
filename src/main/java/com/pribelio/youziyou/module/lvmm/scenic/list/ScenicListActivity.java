/*
 * Shows a paged list of scenic spots for one country and city, with a footer that loads more pages
 * and lists surrounding cities and an overseas entry. refreshCountryAndCity reads the location
 * from the latest saved history. getData then asks the presenter for a page and, on a domestic
 * refresh, for surrounding cities. The results come back through setScenicData and
 * setSurroundingCity. The first list result also starts a location permission request, and a city
 * mismatch then offers a switch. City picks and searches return through onActivityResult, which
 * reloads from page 1.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.history.BrowseHistoryActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.search.ScenicSearchHistoryActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenicListActivity extends BaseActivity<ScenicListPresenter, ScenicListModel> implements ScenicListContract.View, AdapterView.OnItemClickListener, View.OnClickListener, PermissionHelper.PermissionInterface, AbsListView.OnScrollListener {
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.iv_back_to_top)
    ImageView ivBackToTop;
    /**
     * The adapter gets this same list instance, so the list is cleared and refilled in place and
     * is never replaced.
     */
    private List<SimpleScenicBean> data = new ArrayList<>();
    private BaseAdapter<SimpleScenicBean, ScenicListViewHolder> adapter;

    private String country;
    private String city;
    /**
     * Number of the last page loaded: 0 before any result, reset to 1 on a refresh, and
     * incremented after each appended page.
     */
    private int currentPage = 0;
    private TitleUtil titleUtil;
    private PermissionHelper permissionHelper;
    // the location check runs only once, after the first list load
    private boolean hasNoticedDifferentCity = false;
    private FooterVH footerVH;

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The footer bindings are separate from the activity's own and must be released here.
        if (footerVH != null) {
            footerVH.unbind();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleUtil = new TitleUtil(this);
        titleUtil.initForScenicList(this);
        refreshCountryAndCity();
        View view = getLayoutInflater().inflate(R.layout.footer_scenic_list, null);
        // The footer is added as not selectable and there is no header, so item positions in
        // onItemClick map directly to indexes in data.
        lv.addFooterView(view, null, false);
        // footerVH must exist before initViewPostExecute calls getData, because getData may call
        // footerVH.initSurroundingCityView straight away.
        footerVH = new FooterVH(view);
    }

    @Override
    protected void initViewPostExecute() {
        super.initViewPostExecute();
        getData(true, true);
    }

    private void refreshCountryAndCity() {
        LocationBeanDataBean cityBean = DBHelper.getInstance(this).getLatestLocationHistory(1);
        // With no saved history, the list falls back to the literal domestic country and city.
        // Otherwise a domestic entry maps to "中国" and a foreign one to its getpName() value.
        if (cityBean == null) {
            country = "中国";
            city = "北京";
        } else {
            country = cityBean.isDomestic() ? "中国" : cityBean.getpName();
            city = cityBean.getName();
        }
        titleUtil.setCityName(city);
    }

    private void getData(boolean showDialog, boolean isRefresh) {
        // A refresh requests page 1, otherwise currentPage + 1. For example, after two pages have
        // loaded, currentPage is 2, so "more" asks for page 3.
        mPresenter.getScenicListData(showDialog, country, city, titleUtil.getScenicKeyword(false), isRefresh ? 1 : currentPage + 1, null, null, null, isRefresh);
        // Surrounding cities are only fetched on a refresh. For a foreign country the section is
        // hidden directly and no request is made.
        if (isRefresh) {
            if ("中国".equals(country)) {
                mPresenter.getSurroundingCity(city, "INNERLINE");
            } else {
                footerVH.initSurroundingCityView(null);
            }
        }
    }

    @Override
    public void setScenicData(BaseBean<ScenicListDataBean> data, boolean isRefresh) {
        // This sits before the null check, so the permission request runs on the first response
        // even when that response has no data.
        if (!hasNoticedDifferentCity) {
            hasNoticedDifferentCity = true;
            if (permissionHelper == null) {
                permissionHelper = new PermissionHelper(this, this);
            }
            permissionHelper.requestPermissions();
        }

        // A null result leaves currentPage and the list unchanged, so the next "more" asks for the
        // same page again.
        if (data == null || data.getData() == null) {
            return;
        }
        if (isRefresh) {
            currentPage = 1;
            this.data.clear();
        } else {
            currentPage++;
        }
        this.data.addAll(data.getData().getList());
        // The first result creates the adapter and attaches the listeners once. Later results only
        // notify the adapter of the change.
        if (adapter == null) {
            adapter = new BaseAdapter<>(this, this.data, R.layout.item_scenic_list, ScenicListViewHolder.class, false);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
            lv.setOnScrollListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        // "More" stays enabled while currentPage is below totalCount. For example, with totalCount
        // 3 it is enabled after page 2 and disabled after page 3, when it shows the all-loaded
        // text.
        footerVH.setMoreEnable(currentPage < data.getData().getTotalCount());
    }

    @Override
    public void setSurroundingCity(BaseBean<SurroundingCityBean> data) {
        if (data == null || data.getData() == null) {
            footerVH.initSurroundingCityView(null);
        } else {
            footerVH.initSurroundingCityView(data.getData().getList());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, ScenicDetailActivity.class);
        SimpleScenicBean simpleScenicBean = data.get(i);
        intent.putExtra("id", simpleScenicBean.getProductId());
        intent.putExtra("name", simpleScenicBean.getProductName());
        intent.putExtra("placeId", simpleScenicBean.getPlaceId());
        startActivity(intent);
    }

    @OnClick({R.id.iv_back_to_top, R.id.tv_surrounding_scenic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_surrounding_scenic:
                startActivity(new Intent(getContext(), NearbyScenicListActivity.class));
                break;
            case R.id.iv_title_history:
                Intent intent = new Intent(this, BrowseHistoryActivity.class);
                intent.putExtra("productType", 1);
                startActivity(intent);
                break;
            case R.id.tv_title_scenic_keyword:
                Intent intent1 = new Intent(this, ScenicSearchHistoryActivity.class);
                intent1.putExtra("keyword", titleUtil.getScenicKeyword(false));
                // Request code 3 is matched in onActivityResult to apply a keyword that the search
                // screen returns.
                startActivityForResult(intent1, 3);
                break;
            case R.id.iv_back_to_top:
                lv.setSelection(0);
                break;
            case R.id.tv_title_scenic_city:
                // Opens the city list in domestic mode when the current country is the domestic
                // literal.
                jumpToCityList(TextUtils.equals("中国", country));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper is created in setScenicData before it makes any request, so it is non-null
        // for results of the requests it made.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void jumpToCityList(boolean isDomesticCity) {
        Intent intent = new Intent(getContext(), CityListActivity.class);
        intent.putExtra("productType", 1);
        intent.putExtra("isDomestic", isDomesticCity);
        // Request code 2 is matched in onActivityResult, which reloads when a city was picked.
        startActivityForResult(intent, 2);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void requestPermissionsSuccess() {
        new AMapLocUtil().getLocation(this, new AMapLocUtil.LocationListener() {
            @Override
            public void onLocationSuccess(final AMapLocation aMapLocation) {
                // The comparison uses the city stored in shared preferences, not the returned
                // AMapLocation. The dialog appears only when that stored city is non-empty and
                // differs from the displayed city.
                final String locationCity = SharedPreferencesHelper.getMyLocationCity(mContext);
                if (!TextUtils.isEmpty(locationCity) && !locationCity.equals(city)) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.notice)
                            .setMessage(R.string.different_city_hint)
                            .setPositiveButton(R.string.exchange, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Switching saves the located city as the newest history
                                    // entry. refreshCountryAndCity then reads it back, so the list
                                    // reloads for that city from page 1. Whether the entry is
                                    // domestic depends on the located country.
                                    LocationBeanDataBean dataBean = new LocationBeanDataBean();
                                    dataBean.setName(locationCity);
                                    dataBean.setpName(aMapLocation.getCountry());
                                    dataBean.setLevel(3);
                                    boolean isDomesticCity = "中国".equals(aMapLocation.getCountry());
                                    DBHelper.getInstance(getContext()).saveLocationHistory(dataBean, 1, isDomesticCity);
                                    refreshCountryAndCity();
                                    getData(true, true);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }
            }

            @Override
            public void onLocationFailed() {
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The back-to-top button shows once the first visible row index is above 4. For example,
        // it is hidden at row 4 and shown at row 5.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Only result code 200 reloads the list; any other result leaves it as it is.
                if (resultCode == 200) {
                    refreshCountryAndCity();
                    getData(true, true);
                }
                break;
            case 3:
                // The old location is saved before history is read again, because the search
                // screen may have changed the history.
                String oldCountry = country;
                String oldCity = city;
                refreshCountryAndCity();
                if (resultCode == 300) {
                    // A result of 300 must come with an intent that carries a "keyword" extra. The
                    // keyword is stored before getData reads it back from titleUtil.
                    String keyword = data.getStringExtra("keyword");
                    titleUtil.setScenicKeyword(keyword, false);
                    getData(true, true);
                } else {
                    // Without a new keyword, the list reloads only if the country or city changed.
                    if (oldCountry.equals(country) && oldCity.equals(city)) {
                        break;
                    }
                    getData(true, true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getPermissionsRequestCode() {
        return 1;
    }

    @Override
    public void requestPermissionsFail() {

    }

    /**
     * Holds the footer's bound views and handles their clicks. It reads and drives the outer
     * activity's country, paging and navigation.
     */
    class FooterVH implements View.OnClickListener {
        Unbinder unbinder;
        @BindView(R.id.layout_footer_container)
        View layoutSurroundingCityContainer;

        @BindView(R.id.layout_footer_surrounding_city)
        LinearLayout layoutSurroundingCity;

        @BindView(R.id.tv_footer_more_scenic)
        TextView tvMore;
        /**
         * The list last passed to initSurroundingCityView. It is handed whole to the surrounding
         * city screen together with the index of the clicked entry.
         */
        private ArrayList<SurroundingCityBean.DataBean> cityList;

        FooterVH(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        private void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        private void initSurroundingCityView(ArrayList<SurroundingCityBean.DataBean> data) {
            cityList = data;
            // A null or empty list hides the whole section and leaves the old children in place,
            // which stay hidden.
            if (data == null || data.size() == 0) {
                layoutSurroundingCityContainer.setVisibility(View.GONE);
                return;
            }
            layoutSurroundingCityContainer.setVisibility(View.VISIBLE);
            // The old entries are removed first so that a refresh does not add duplicates.
            layoutSurroundingCity.removeAllViews();
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < data.size(); i++) {
                SurroundingCityBean.DataBean dataBean = data.get(i);
                // The parent is passed for layout parameters only; the view is added explicitly
                // below.
                TextView tv = (TextView) inflater.inflate(R.layout.item_surrounding_city_tv, footerVH.layoutSurroundingCity, false);
                tv.setText(dataBean.getCyName());
                // The tag holds the position, and onClick uses it as the index into cityList.
                tv.setTag(i);
                tv.setOnClickListener(this);
                layoutSurroundingCity.addView(tv);
            }
        }

        private void setMoreEnable(boolean enable) {
            tvMore.setText(enable ? R.string.see_more : R.string.all_data_loaded);
            tvMore.setEnabled(enable);
        }

        @OnClick({R.id.tv_footer_more_scenic, R.id.layout_overseas_scenic})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_footer_more_scenic:
                    // Appends the next page without the loading dialog.
                    getData(false, false);
                    break;
                case R.id.layout_overseas_scenic:
                    jumpToCityList(false);
                    break;
                default:
                    // a surrounding city entry, tagged with its index
                    Intent intent = new Intent(getContext(), SurroundingCityScenicListActivity.class);
                    intent.putExtra("country", country);
                    intent.putExtra("city", cityList);
                    // The tag is the Integer set in initSurroundingCityView, unboxed here.
                    intent.putExtra("index", (int) v.getTag());
                    startActivity(intent);
                    break;
            }
        }
    }
}
