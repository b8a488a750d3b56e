/*
 * Drives the home screen: a two-column staggered list whose adapter is handed a header holder
 * (banner, recommendations, hotels, nearby scenic spots, tab row) and a footer holder. The
 * presenter pushes data in through the set…Data callbacks and reads page, province, city and
 * stored location back through the getters. Scroll events keep a running offset, scrollY, which
 * decides when the pinned copy of the tab row shows and where tab switches roll back to. Location
 * permission is requested once the activity exists, and a located city differing from the shown
 * one offers a switch that reloads the city-bound data.
 */
package com.pribelio.youziyou.module.main.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.TravelNoteDataBean;
import com.pribelio.youziyou.entity.TravelNoteListDataBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面【新】
 *
 */

public class NewMainFragment extends BaseFragment<MainPresenter, MainModel>
		implements MainContract.View, PermissionHelper.PermissionInterface, HeaderVH.MainHeaderInterface, RadioGroup.OnCheckedChangeListener {

	public static NewMainFragment newInstance() {
		return new NewMainFragment();
	}

	private MainRVAdapter adapter;

	private HeaderVH headerVH;

	private FooterVH footerVH;

	private PermissionHelper permissionHelper;

	@BindView(R.id.rv) RecyclerView rv;

	// 用于保存吸顶时的tab切换按钮
	@BindView(R.id.layout_header_tab_fake) View layoutTabFake;
	@BindView(R.id.rg_header_tab_suspending) RadioGroup rgTabSuspending;

	// 状态栏高度
	private int statusHeight;

	// 游记页数
	private int travelNotePage = 1;

	// 数据是否在加载中
	private boolean isLoading = false;
	// 游记的所有页数
	private int pageCount = 0;

	// RV垂直滑动距离，用以定位
	private int scrollY = 0;

	// 省，市（用于底部介绍）
	private String province = "北京";
	private String city = "北京";

	// 存放首页目的地介绍所有数据
	private List<IntroductionDataBean> dataIntroduction = new ArrayList<>();
	// 存放首页旅记所有数据
	private List<TravelNoteDataBean> dataTravelNote = new ArrayList<>();

	/**
	 * Restores the offset saved in onSaveInstanceState, so the pinned tab row and tab rollback
	 * start from the pre-recreation position.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			scrollY = savedInstanceState.getInt("scrollY");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("scrollY", scrollY);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_new;
	}

	@Override
	public void initUI(View parentView, @Nullable Bundle savedInstanceState) {

		// Taken from a fixed dimension rather than measured; it shifts scrollY when comparing
		// against the header's tab top.
		statusHeight = getResources().getDimensionPixelOffset(R.dimen.distance_40px);

		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// With GAP_HANDLING_NONE the manager does not rebalance columns by itself, so the scroll
		// handler calls invalidateSpanAssignments near the top.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		rv.setLayoutManager(layoutManager);
		rv.setItemAnimator(null);
		// 计算Adapter中ItemView的宽度，传给Adapter
		int width = (CommonUtil.getScreenWidthPixels(mContext) - getResources().getDimensionPixelSize(R.dimen.distance_6px) * 4)/2;
		// For a 1080-pixel screen with distance_6px at 6 pixels, width is (1080 - 24) / 2 = 528:
		// four gaps are removed, then the rest is split between the two columns.
		adapter = new MainRVAdapter(mContext, width);
		adapter.setHasStableIds(true);

		// Inflated with rv as parent but not attached, so layout params fit the RecyclerView; the
		// adapter receives ready holders.
		final View headerView = getLayoutInflater().inflate(R.layout.header_main_new_new, rv, false);
		headerVH = new HeaderVH(mContext, headerView, this);
		adapter.setHeaderVH(headerVH);

		final View footerView = getLayoutInflater().inflate(R.layout.footer_main, rv, false);
		footerVH = new FooterVH(mContext, footerView);
		adapter.setFooterVH(footerVH);

		rv.setAdapter(adapter);

		refreshTitleCity();

		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

				// 行记：如果最后一个条目可见并滚动停止，则开始加载下一页
				if (adapter.getTabType() == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
					// 已经处于加载状态或数据已加载完，则不处理
					if (isLoading || travelNotePage > pageCount)
						return;

					// 这两行代码生效的条件：GapStrategy:GAP_HANDLING_NONE
					int[] lastPositions = lm.findLastVisibleItemPositions(null);
					// Each span reports its own last visible position, and the largest is the last
					// item shown: {18, 19} gives 19, and with 20 items 19 == 20 - 1 asks for the
					// next page.
					int lastVisibleItem = 0;
					for (int position : lastPositions) {
						lastVisibleItem = Math.max(lastVisibleItem, position);
					}

					// 由于上面对GapStrategy的设置，这里拿到的lastVisibleItem一定是最后一个条目的position
					// 所以判断lastVisibleItem是否等于总条目数，即可判断最后一个条目是否可见
					if (lastVisibleItem == lm.getItemCount() - 1) {
						// Only isLoading, changed through setLoadingState, keeps repeated idle
						// events from issuing another request.
						mPresenter.getTravelNoteList(false);
					}
				}

				// 防止迷之操作导致StaggeredGridLayoutManager的两列Item粘在一起
				// 取得第一个完全显示item的索引
				int[] firstCompletelyVisibleItemPositionArray = new int[lm.getSpanCount()];
				// Indexes 0 and 1 assume the span count of 2 set above. A first fully visible
				// position of 1 or less in either column, including -1 when a column shows nothing
				// whole, means the list is near the top, so spans are reassigned.
				firstCompletelyVisibleItemPositionArray = lm.findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPositionArray);
				if (firstCompletelyVisibleItemPositionArray[0] <= 1 || firstCompletelyVisibleItemPositionArray[1] <= 1) {
					lm.invalidateSpanAssignments();
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// RecyclerView reports dy of 0 after a layout pass. In that case the offset is
				// re-read from the header's top when the header is the first child, and kept otherwise.
				if (dy == 0) {
					if (rv.getChildAdapterPosition(rv.getChildAt(0)) == 0)
						scrollY = -rv.getChildAt(0).getTop();
				} else {
					scrollY += dy;
				}
				// With statusHeight 40 and a tab top of 600, the pinned row shows from scrollY 560
				// on.
				layoutTabFake.setVisibility(scrollY + statusHeight < headerVH.getTabTop() ? View.GONE : View.VISIBLE);
			}
		});
		rgTabSuspending.setOnCheckedChangeListener(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Built here because it needs the host activity; its outcome lands in
		// requestPermissionsSuccess or requestPermissionsFail.
		permissionHelper = new PermissionHelper(getActivity(), this);

		permissionHelper.requestPermissions();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从CityList回传的数据
		if (requestCode == 2 && resultCode == 200) {
			// Request code 2 pairs with onCityClicked. The title is refreshed first so city and
			// province are current when the presenter reloads.
			refreshTitleCity();

			// 刷新三个接口的数据
			mPresenter.getRecommendation();
			mPresenter.getChoiceHotel(false);
			mPresenter.getIntroduction();
		}
	}

	@Override
	public void onStart() {
		if (headerVH == null)
			return;
		headerVH.startBanner();
		super.onStart();
	}

	@Override
	public void onStop() {
		if (headerVH == null)
			return;
		headerVH.stopBanner();
		super.onStop();
	}

	/**
	 * 回到顶部按钮的点击监听
	 *
	 */
	@OnClick(R.id.iv_back_to_top)
	public void onClick(View v) {
		// scrollY is zeroed along with the jump so the pinned row and tab rollback treat the list
		// as at its top.
		rv.getLayoutManager().scrollToPosition(0);
		scrollY = 0;
	}

	@Override
	public int getTravelNotePage() {
		return travelNotePage;
	}

	@Override
	public String getProvince() {
		return province;
	}

	@Override
	public String getCity() {
		return city;
	}

	/**
	 * 刷新标题（城市名称）
	 *
	 */
	private void refreshTitleCity() {
		// History is read with type 4, the same type onCityClicked sends as productType and the
		// dialog saves under. With no entry, both names fall back to 北京.
		LocationBeanDataBean bean = DBHelper.getInstance(mContext).getLatestLocationHistory(4);
		if (bean == null) {
			city = "北京";
			province = "北京";
		} else {
			city = bean.getName();
			province = bean.getpName();
		}
		headerVH.setCity(city);
		footerVH.refreshAllIntroductionTxt(province);
	}

	@Override
	public String getMyLocationCountry() {
		return SharedPreferencesHelper.getMyLocationCountry(getContext());
	}

	@Override
	public String getMyLocationCity() {
		return SharedPreferencesHelper.getMyLocationCity(getContext());
	}

	@Override
	public String getLon() {
		return SharedPreferencesHelper.getLon(getContext());
	}

	@Override
	public String getLat() {
		return SharedPreferencesHelper.getLat(getContext());
	}

	@Override
	public void setBannerData(BaseBean<List<BannerDataBean>> data) {
		if (headerVH == null)
			return;
		// Each header setter returns early until initUI has built headerVH.
		headerVH.setBannerData(data);
		rv.scrollToPosition(0);
	}

	@Override
	public void setRecommendationData(BaseBean<List<RecommendationDataBean>> data) {
		if (headerVH == null)
			return;
		headerVH.setRecommendationData(data);
		rv.scrollToPosition(0);
	}

	@Override
	public void setChoiceHotelData(BaseBean<ChoiceHotelListBean> data, boolean scrollToTop) {
		if (headerVH == null)
			return;
		headerVH.setChoiceHotelData(data);
		if (scrollToTop) rv.scrollToPosition(0);
	}

	@Override
	public void setNearbyScenicData(BaseBean<ScenicListDataBean> data) {
		if (headerVH == null)
			return;
		headerVH.setNearbyScenicData(data);
		rv.scrollToPosition(0);
	}

	@Override
	public void setIntroductionData(BaseBean<List<IntroductionDataBean>> data) {
		// An empty response keeps the previous introductions. The list is refilled in place and
		// handed to the adapter only while tab 0 is selected; otherwise it waits until
		// onTabSelected switches back.
		if (data == null || data.getData() == null)
			return;
		dataIntroduction.clear();
		dataIntroduction.addAll(data.getData());
		if (headerVH.getSelectedTabType() == 0)
			adapter.setTypeAndData(0, dataIntroduction);
		footerVH.setSeeAll();
	}

	@Override
	public void setTravelNoteData(BaseBean<TravelNoteListDataBean> data, boolean refresh) {
		if (data == null || data.getData() == null || data.getData().getList() == null)
			return;

		// With count 3, the first response leaves travelNotePage at 2 and more on offer; after the
		// third it is 4 > 3, so the scroll listener stops asking.
		pageCount = data.getData().getCount();
		// Each accepted response advances the page by one, so travelNotePage is the next page to
		// ask for. The footer offers more while it is still within pageCount.
		travelNotePage++;
		if (adapter.getTabType() == 1)
			footerVH.setState(travelNotePage <= pageCount);
        // On refresh the items go only into dataTravelNote, which the adapter gets when
        // onTabSelected hands it over; later pages are appended through the adapter.
        if (refresh)
            dataTravelNote.addAll(data.getData().getList());
        else
		    adapter.addPageData(data.getData().getList());
	}

	/**
	 * 无论点击按钮还是滑动完成，都更新数据为制定类型的数据
	 *
	 * @param pos 最新一个选中的按钮位置
	 */
	@Override
	public void onTabSelected(int pos, boolean isUserTabBtn) {
		// y is the offset that puts the tab row just under statusHeight. A list scrolled further
		// is pulled back to it: a tab top of 600 and a statusHeight of 40 give 560, so a scrollY
		// of 2000 becomes 560.
		int y = headerVH.getTabTop() - statusHeight;
		if (scrollY > y) {
			((StaggeredGridLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(0, -y);
			scrollY = y;
		}
		// A press on the pinned row forwards the choice to the header tabs. A header change
		// instead checks the pinned button with its listener removed, so onCheckedChanged does not
		// re-enter this method.
		if (isUserTabBtn)
			headerVH.setSelectedTabType(pos);
		else {
			rgTabSuspending.setOnCheckedChangeListener(null);
			rgTabSuspending.check(pos == 0 ?
					R.id.rb_header_tab_introduction_suspending : R.id.rb_header_tab_travel_note_suspending);
			rgTabSuspending.setOnCheckedChangeListener(this);
		}
		// Other positions leave the adapter and footer unchanged.
		switch (pos) {
			case 0:
				adapter.setTypeAndData(pos, dataIntroduction);
				footerVH.setSeeAll();
				break;
			case 1:
				adapter.setTypeAndData(pos, dataTravelNote);
				footerVH.setState(travelNotePage <= pageCount);
				break;
			default:
				break;
		}
	}

	@Override
	public void setLoadingState(boolean loading) {
		isLoading = loading;
	}

	/**
	 * 点击城市时，进入国内城市列表界面
	 *
	 */
	@Override
	public void onCityClicked() {
		Intent intent = new Intent();
		intent.setClass(mContext, CityListActivity.class);
		intent.putExtra("productType", 4);
		intent.putExtra("isDomestic", true);
		startActivityForResult(intent, 2);
	}

	@Override
	public int getPermissionsRequestCode() {
		return 1;
	}

	@Override
	public String[] getPermissions() {
		return new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
	}

	/**
	 * Created on the first mismatch and reused; the isShowing check keeps repeated fixes to one
	 * visible dialog.
	 */
	private AlertDialog dialogExchangeCity = null;

	@Override
	public void requestPermissionsSuccess() {
		new AMapLocUtil().getLocation(mContext, new AMapLocUtil.LocationListener() {
			@Override
			public void onLocationSuccess(final AMapLocation aMapLocation) {
				// Nearby scenic spots are requested on a fix, on a failed fix and on a denied
				// permission alike.
				mPresenter.getNearbyScenic();

				// The comparison uses the city stored in preferences, not aMapLocation's city, and
				// applies only to fixes in 中国.
				final String locationCity = SharedPreferencesHelper.getMyLocationCity(mContext);

				// 如果定位的城市和当前显示的城市不同，则弹窗提示切换
				if ("中国".equals(aMapLocation.getCountry()) && !locationCity.equals(city)) {
					if (dialogExchangeCity == null) {
						dialogExchangeCity = new AlertDialog.Builder(mContext)
								.setTitle(R.string.notice)
								.setMessage(R.string.different_city_hint)
								.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Saves the located city as the newest type-4 entry with
										// level 2, then refreshes the same way onActivityResult
										// does.
										LocationBeanDataBean bean = new LocationBeanDataBean();
										bean.setName(locationCity);
										bean.setpName(aMapLocation.getProvince());
										bean.setLevel(2);
										DBHelper.getInstance(mContext).saveLocationHistory(bean, 4, true);

										refreshTitleCity();

										// 刷新三个接口的数据
										mPresenter.getRecommendation();
										mPresenter.getChoiceHotel(false);
										mPresenter.getIntroduction();
									}
								}).setNegativeButton(R.string.cancel, null)
								.create();
					}
					if (!dialogExchangeCity.isShowing())
						dialogExchangeCity.show();
				}
			}

			@Override
			public void onLocationFailed() {
				mPresenter.getNearbyScenic();
			}
		});
	}

	@Override
	public void requestPermissionsFail() {
		mPresenter.getNearbyScenic();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int pos = checkedId == R.id.rb_header_tab_introduction_suspending ? 0 : 1;

		onTabSelected(pos, true);
	}
}
