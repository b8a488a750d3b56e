/*
 * Shows the user's wish list in a recycler and opens entries and a create page in a web activity.
 * initUI builds the adapter. The presenter is asked for the list on every resume and on each
 * visibility change after the first. setWishList puts the data into the adapter and shows the
 * empty-state background when the list is empty. delWishList reports a delete result and, on code
 * "0", fetches the list again so the rows match the server. Both web targets depend on a token
 * being present; without one, both click paths open the welcome page.
 */
package com.pribelio.youziyou.module.main.wish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.DeleteShouCang;
import com.pribelio.youziyou.entity.WishListBean;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.recyclerview.BaseQuickAdapter;
import com.pribelio.youziyou.widget.recyclerview.BaseViewHolder;
import com.pribelio.youziyou.widget.recyclerview.CoreRecyclerView;

public class WishFragment extends BaseFragment<WishPresenter,WishModel> implements WishContract.View {

    @BindView(R.id.recycler)
    CoreRecyclerView recycler;
    @BindView(R.id.right_add_image)
    TextView rightAddImage;
    @BindView(R.id.background)
    ImageView background;

    public static WishFragment newInstance() {
        return new WishFragment();
    }

    Unbinder unbinder;
    private BaseQuickAdapter<WishListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Counts setUserVisibleHint calls so that only the first call skips the reload.
     */
    private int isfirst = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wish;
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        // Each row binds title, count and image. The item's wl_img is appended to a fixed host, so
        // it is expected to be a path relative to that host.
        mAdapter = new BaseQuickAdapter<WishListBean.DataBean, BaseViewHolder>(R.layout.item_wish_lsit) {
            @Override
            protected void convert(BaseViewHolder helper, WishListBean.DataBean item) {
                helper.<TextView>getView(R.id.wl_title).setText(item.getWl_title());
                helper.<TextView>getView(R.id.wl_num).setText(item.getWl_num());
                GlideApp.with(getActivity())
                        .load("http://api.travel.example" + item.getWl_img())
                        .into((ImageView) helper.getView(R.id.wl_img));
                helper.getView(R.id.card_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), H5WebActivity.class);
                        String url;
                        // The detail page gets the item's wl_id as a query parameter. When
                        // Constant.Token is null, the welcome page opens instead.
                        if (Constant.Token != null) {
                            Logg.e("id" + item.getWl_id());
                            url = "http://a.travel.example/#/fenleixiangxi" + "?wl_id=" + item.getWl_id();
                        } else {
                            url = "http://a.travel.example/#/welcomePage";
                        }
                        Logg.e("fragment_wish" + url);
                        intent.putExtra("URL", url);
                        startActivity(intent);
                    }
                });
            }
        };
        // mAdapter is created in this method, so setWishList depends on initUI having run before
        // any list arrives.
        recycler.init(new LinearLayoutManager(getActivity()), mAdapter);
        TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()));
    }


    @Override
    public void setWishList(WishListBean wishList) {
        // An empty list shows the background as the empty state. The data goes to the adapter in
        // both cases, so an empty result also clears the old rows.
        if (wishList.getData().size() == 0) {
            background.setVisibility(View.VISIBLE);
        } else {
            background.setVisibility(View.GONE);
        }
        mAdapter.setNewData(wishList.getData());
    }

    @Override
    public void delWishList(DeleteShouCang cang) {
        // Code "0" means the delete succeeded: the server's data text is shown and the list is
        // fetched again. Any other code shows msg and leaves the rows as they are.
        if (cang.getCode().equals("0")){
            showToast(cang.getData());
            mPresenter.getWishList();
        }else{
            showToast(cang.getMsg());
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including a return from the web activity started by the click
        // handlers.
        mPresenter.getWishList();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isfirst++;
        Logg.e("刷新刷新收藏------>" + isfirst);
        // The first call is skipped. Each later call reloads the list whether the fragment became
        // visible or hidden.
        if (isfirst != 1) {
            mPresenter.getWishList();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recycler, rightAddImage and background. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is destroyed so the bound fields stop pointing at the old views.
        unbinder.unbind();
    }

    @OnClick(R.id.right_add_image)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), H5WebActivity.class);
        // This check reads the stored token rather than Constant.Token. The create page opens only
        // when that token is non-empty; otherwise the welcome page opens.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))){
            intent.putExtra("URL","http://a.travel.example/#/welcomePage");
        }else{
            intent.putExtra("URL","http://a.travel.example/#/creatCate");
        }
        startActivity(intent);
    }

}
