/*
 * Shows one city's page in four sections: scenic lands in a two-column grid, a vertically
 * scrolling notice strip, nearby houses and recommended houses. The presenter fetches the data and
 * calls back the set* methods, which hand each list to its adapter. Tapping a row opens
 * H5WebActivity on a detail page, or on the login page when no token is stored. The heart on a
 * house row either opens the wish-list page or asks the presenter to remove the wish. A removal
 * reloads both house lists. onResume reloads the two house lists, and setUserVisibleHint reloads
 * all four sections once it has been called more than three times.
 */
package com.pribelio.youziyou.module.main.explore.hot_city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.LandListBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.QuXiaoXinYuanBean;
import com.pribelio.youziyou.entity.TuiJianFangYuangBean;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.CircleTransform;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DataHelper;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.widget.RxTextviewVertical;
import com.pribelio.youziyou.widget.recyclerview.BaseQuickAdapter;
import com.pribelio.youziyou.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotCityFragment extends BaseFragment<HotCityPresenter, HotCityModel> implements HotCityContract.View {
    @BindView(R.id.land_recycler)
    RecyclerView land_recycler;
    @BindView(R.id.notice_txt)
    RxTextviewVertical noticeTxt;
    @BindView(R.id.nearhouse_recycler)
    RecyclerView nearhouseRecycler;
    @BindView(R.id.tuijian_recycler)
    RecyclerView tuijianRecycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BaseQuickAdapter<LandListBean.DataBean, BaseViewHolder> landAdapter;
    private BaseQuickAdapter<HouseListBean.DataBean, BaseViewHolder> nearhouseAdapter;
    private BaseQuickAdapter<TuiJianFangYuangBean.DataBean, BaseViewHolder> tuiJianAdapter;
    /**
     * Created in initUI and refilled by setNoticeBean. onPause and onResume start or stop
     * scrolling only when this list is non-null and non-empty.
     */
    private ArrayList<String> noticeList;
    /**
     * Counts setUserVisibleHint calls for the life of the fragment and is never reset.
     */
    private int isfirst = 0;

    /**
     * The fragment must be built here. setCityID reads "cy_id" back from the arguments, and a
     * fragment made with the plain constructor has no arguments bundle.
     */
    public static HotCityFragment newInstance(String cy_id) {
        Bundle args = new Bundle();
        args.putString("cy_id", cy_id);
        HotCityFragment fragment = new HotCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_city;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        noticeList = new ArrayList<>();
        // Caches the stored token once. The house reloads and wish removal send this cached value,
        // while the click handlers below reread the stored token on every tap.
        Constant.Token = DataHelper.getStringValue(getActivity(), "Token", "");
        // Each land row shows the city name, title and image, and opens a web page when tapped.
        landAdapter = new BaseQuickAdapter<LandListBean.DataBean, BaseViewHolder>(R.layout.item_land_lsit) {
            @Override
            protected void convert(BaseViewHolder helper, LandListBean.DataBean item) {
                ((TextView) helper.getView(R.id.cy_names)).setText(item.getCy_names());
                ((TextView) helper.getView(R.id.l_title)).setText(item.getL_title());
                // The image address is a fixed API prefix joined directly to the item's l_img
                // path.
                GlideApp.with(getActivity()).load("http://api.hostapp.example/source/style" + item.getL_img()).into(((ImageView) helper.getView(R.id.l_img)));

                helper.getView(R.id.land_list).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    String url;
                    // The token is checked at click time, so a login that happens after the row
                    // was bound already leads to the detail page.
                    if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                        url = "http://m.hostapp.example/#/details?id=" + item.getL_id();
                    } else {
                        url = "http://m.hostapp.example/#/phoneLogin";
                    }
                    intent.putExtra("URL", url);
                    startActivity(intent);
                });

            }
        };
        // Lands are laid out two per row.
        land_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        land_recycler.setAdapter(landAdapter);

        nearhouseAdapter = new BaseQuickAdapter<HouseListBean.DataBean, BaseViewHolder>(R.layout.item_near_house_list) {
            @SuppressLint("NewApi")
            @Override
            protected void convert(BaseViewHolder helper, HouseListBean.DataBean item) {
                // Both images prefix the item's relative path with the API host. The host avatar
                // is cropped round by CircleTransform.
                GlideApp.with(getActivity()).load("http://api.hostapp.example" + item.getH_pic()).into(((ImageView) helper.getView(R.id.h_pic)));
                GlideApp.with(getActivity()).load("http://api.hostapp.example" + item.getU_img()).transform(new CircleTransform(getActivity())).into(((ImageView) helper.getView(R.id.u_img)));
                Logg.e("w_id--->hous" + item.getH_id());
                ((TextView) helper.getView(R.id.h_price)).setText("￥" + item.getH_price() + "/晚");
                ((TextView) helper.getView(R.id.h_title)).setText(item.getH_title());
                ((TextView) helper.getView(R.id.h_pingjia)).setText(item.getH_com_num() + "条评价");
                // A reused row still shows the stars of its last house, so all five are set back
                // to e3_star_off first. One huang_xing star is then set per score point. A score of
                // 0 or above 5 matches no case and sets no star.
                for (int star : new int[]{R.id.xing_xing1, R.id.xing_xing2, R.id.xing_xing3, R.id.xing_xing4, R.id.xing_xing5}) {
                    ((ImageView) helper.getView(star)).setImageResource(R.drawable.e3_star_off);
                }
                // Example: a score of 3 turns stars 1 to 3 to huang_xing, while 4 and 5 keep the
                // e3_star_off set just above.
                switch (item.getH_score().getIntX()) {
                    case 1:
                        ((ImageView) helper.getView(R.id.xing_xing1)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        break;
                    case 2:
                        ((ImageView) helper.getView(R.id.xing_xing1)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing2)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        break;
                    case 3:
                        ((ImageView) helper.getView(R.id.xing_xing1)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing2)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing3)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        break;
                    case 4:
                        ((ImageView) helper.getView(R.id.xing_xing1)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing2)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing3)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing4)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        break;
                    case 5:
                        ((ImageView) helper.getView(R.id.xing_xing1)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing2)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing3)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing4)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        ((ImageView) helper.getView(R.id.xing_xing5)).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.huang_xing));
                        break;
                }
                // A w_id of 0 picks love3 and any other value picks red_love. The heart's click
                // handler below branches on the same test, so icon and action stay in step.
                if (item.getW_id() == 0) {
                    ((ImageView) helper.getView(R.id.h_love)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.love3));
                } else {
                    ((ImageView) helper.getView(R.id.h_love)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.red_love));
                }
                ((TextView) helper.getView(R.id.ht_name)).setText(item.getHt_name() + "·" + item.getH_bedroom_num() + "室" + item.getH_bed_num() + "床" + item.getH_toilet_num() + "卫");
                helper.getView(R.id.near_house_list).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    String url;
                    if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                        url = "http://m.hostapp.example/#/DetailedHousing?id=" + item.getH_id() + "&type=0";
                    } else {
                        url = "http://m.hostapp.example/#/phoneLogin";
                    }
                    intent.putExtra("URL", url);
                    // The web page is started from the activity with request code 1003, so its
                    // result reaches the activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, 1003);
                });
                // The lambda captures the item bound to this row. A heart with w_id 0 opens the
                // wish-list page with type=3; otherwise the presenter removes the wish. The icon
                // only changes after wish_delete reloads the lists.
                helper.getView(R.id.h_love).setOnClickListener(v -> {
                    if (item.getW_id() == 0) {
                        Intent intent = new Intent(getActivity(), H5WebActivity.class);
                        String url;
                        if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                            url = "http://m.hostapp.example/#/wishList?id=" + item.getH_id() + "&type=3";
                        } else {
                            url = "http://m.hostapp.example/#/phoneLogin";
                        }
                        intent.putExtra("URL", url);
                        getActivity().startActivity(intent);
                    } else {
                        // Sends the token cached in initUI, not the one just reread from storage.
                        mPresenter.wish_delete(Constant.Token, item.getH_id(), "3");
                    }
                });

            }
        };
        nearhouseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearhouseRecycler.setAdapter(nearhouseAdapter);


        // Recommended rows follow the nearby-house row but have no stars and use the tui_jian view
        // ids.
        tuiJianAdapter = new BaseQuickAdapter<TuiJianFangYuangBean.DataBean, BaseViewHolder>(R.layout.item_tuijian_list) {
            @Override
            protected void convert(BaseViewHolder helper, TuiJianFangYuangBean.DataBean item) {
                GlideApp.with(getActivity()).load("http://api.hostapp.example" + item.getH_pic()).into((ImageView) helper.getView(R.id.tui_jian_pic));
                GlideApp.with(getActivity()).load("http://api.hostapp.example" + item.getU_img()).transform(new CircleTransform(getActivity())).into((ImageView) helper.getView(R.id.tui_jian_img));
                ((TextView) helper.getView(R.id.tui_jian_price)).setText("￥" + item.getH_price() + "/晚");
                ((TextView) helper.getView(R.id.tui_jian_title)).setText(item.getH_title());
                ((TextView) helper.getView(R.id.tui_jian_pinjia)).setText(item.getH_com_num() + "条评价");
                Logg.e("w_id-->tuijian" + item.getH_id());
                ((TextView) helper.getView(R.id.tui_jian_name)).setText(item.getHt_name() + "·" + item.getH_bedroom_num() + "室" + item.getH_bed_num() + "床" + item.getH_toilet_num() + "卫");
                if (item.getW_id() == 0) {
                    ((ImageView) helper.getView(R.id.tui_jian_love)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.love3));
                } else {
                    ((ImageView) helper.getView(R.id.tui_jian_love)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.red_love));
                }
                // Same routing as a nearby-house row: detail page with type=0 when a token is
                // stored, login page otherwise.
                helper.getView(R.id.tui_jian_list).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    String url;
                    if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                        url = "http://m.hostapp.example/#/DetailedHousing?id=" + item.getH_id() + "&type=0";
                    } else {
                        url = "http://m.hostapp.example/#/phoneLogin";
                    }
                    intent.putExtra("URL", url);
                    getActivity().startActivityForResult(intent, 1003);
                });
                // Same heart logic as the nearby-house row, with removal also sent with type "3".
                helper.getView(R.id.tui_jian_love).setOnClickListener(v -> {
                    if (item.getW_id() == 0) {
                        Intent intent = new Intent(getActivity(), H5WebActivity.class);
                        String url;
                        if (!DataHelper.getStringValue(getActivity(), "Token", "").equals("")) {
                            url = "http://m.hostapp.example/#/wishList?id=" + item.getH_id() + "&type=3";
                        } else {
                            url = "http://m.hostapp.example/#/phoneLogin";
                        }
                        intent.putExtra("URL", url);
                        getActivity().startActivity(intent);
                    } else {
                        mPresenter.wish_delete(Constant.Token, item.getH_id(), "3");
                    }

                });
            }
        };
        tuijianRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tuijianRecycler.setAdapter(tuiJianAdapter);
    }

    @Override
    public String setCityID() {
        // Returns the id stored by newInstance.
        return getArguments().getString("cy_id");
    }

    @Override
    public void setLandList(LandListBean landList) {
        // setNewData swaps the adapter's whole list, so the previous lands are dropped rather than
        // appended to.
        List<LandListBean.DataBean> data = landList.getData();
        landAdapter.setNewData(data);
    }

    @Override
    public void setNoticeBean(NoticeBean noticeBean) {
        List<NoticeBean.DataBean> data = noticeBean.getData();
        // The previous notices are replaced by this reload.
        noticeList.clear();
        // Only the no_content text of each notice is kept for the strip.
        for (NoticeBean.DataBean dataBean : data) {
            noticeList.add(dataBean.getNo_content());
        }
        // An empty response leaves the strip untouched and does not start scrolling.
        if (noticeList.size() > 0) {
            noticeTxt.setTextList(noticeList);
            // The list, styling and timing are all handed to RxTextviewVertical before
            // startAutoScroll, so scrolling begins with the new values.
            noticeTxt.setText(15, 5, 0xff766156);
            noticeTxt.setTextStillTime(2000);
            noticeTxt.setAnimTime(300);
            noticeTxt.startAutoScroll();
        }

    }

    @Override
    public void setHouseListBean(HouseListBean houseListBean) {
        // The first item is logged only when the list is non-empty, which keeps get(0) from
        // failing on an empty result.
        if (!houseListBean.getData().isEmpty()) {
            Logg.e("hahhahahhahahhahahha" + houseListBean.getData().get(0) + "");
        }
        List<HouseListBean.DataBean> data = houseListBean.getData();
        // Replaces the nearby-house list, refreshing every heart and star from the new data.
        nearhouseAdapter.setNewData(data);
    }

    @Override
    public void setTuiJianFangYuangBean(TuiJianFangYuangBean tuijianfangyuanBean) {
        List<TuiJianFangYuangBean.DataBean> data = tuijianfangyuanBean.getData();
        // Same empty guard as in setHouseListBean before reading the first title.
        if (!data.isEmpty()) {
            String h_title = tuijianfangyuanBean.getData().get(0).getH_title();
            Logg.e("hahhahahhahahhahahha" + h_title);
        }
        tuiJianAdapter.setNewData(data);
    }

    @Override
    public void wish_delete(QuXiaoXinYuanBean quXiaoXinYuanBean) {
        // The response data is shown by string concatenation, so a null value appears as "null".
        showToast("" + quXiaoXinYuanBean.getData());
        // Both lists are reloaded because either one may show the house whose wish was removed,
        // and only fresh w_id values change the hearts.
        mPresenter.getHouseListBean(Constant.Token, Constant.DATE, Constant.H_ALLPEOS);
        mPresenter.getTuiJianFangYuangBean(Constant.Token);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before initUI has run. An empty list means scrolling was
        // never started.
        if (noticeList != null && noticeList.size() > 0)
            noticeTxt.stopAutoScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view that super returns, so the four @BindView fields are set
        // before initUI touches them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the first three calls only count. The fourth sets isfirst to 4 and reloads, and
        // so does every later call.
        isfirst++;
        Logg.e("刷新刷新+onHiddenChanged------>" + isfirst);
        // reload everything only after the first few visibility changes
        if (isfirst > 3) {
            // This is the only path in this class that reloads the lands and notices; onResume
            // reloads just the house lists.
            mPresenter.getLandListBean();
            mPresenter.getNoticeBean();
            mPresenter.getHouseListBean(Constant.Token, Constant.DATE, Constant.H_ALLPEOS);
            mPresenter.getTuiJianFangYuangBean(Constant.Token);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches both house lists, for example after returning from a web page
        // where a wish was added.
        mPresenter.getHouseListBean(Constant.Token, Constant.DATE, Constant.H_ALLPEOS);
        mPresenter.getTuiJianFangYuangBean(Constant.Token);
        // Resumes the strip paused in onPause, but only if notices were loaded.
        if (noticeList != null && noticeList.size() > 0)
            noticeTxt.startAutoScroll();
    }
}
