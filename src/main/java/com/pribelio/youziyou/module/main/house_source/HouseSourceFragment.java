/*
 * Shows the user's published house listings in a RecyclerView with pull-to-refresh and a footer
 * that opens the publish page. Each row's buttons depend on whether the listing status equals 审核成功
 * (approved). Approved rows offer viewing and taking down; other rows offer continuing the edit
 * and deleting. Taps go to the presenter, whose results come back through the View callbacks,
 * which reload the list, show toasts or open H5WebActivity. The edit flow saves the tapped h_id in
 * a field so that setFangYuanIdBean can build the page address.
 */
package com.pribelio.youziyou.module.main.house_source;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bumptech.glide.Glide;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.FangYuanIdBean;
import com.pribelio.youziyou.entity.FangYuanShanChuBean;
import com.pribelio.youziyou.entity.HouseSourceListBean;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.recyclerview.BaseQuickAdapter;
import com.pribelio.youziyou.widget.recyclerview.BaseViewHolder;

/**
 * Description 房源发布管理
 */
public class HouseSourceFragment extends BaseFragment<HouseSourcePresenter, HouseSourceModel> implements HouseSourceContract.View {
    /**
     * Filled by ButterKnife in onCreateView and nulled by unbind in onDestroyView, so it is null
     * once the view is gone.
     */
    @BindView(R.id.house_source_swip)
    SwipeRefreshLayout houseSourceSwip;
    Unbinder unbinder;
    @BindView(R.id.house_source_recycle)
    RecyclerView house_source_recycle;
    private BaseQuickAdapter<HouseSourceListBean.DataBean, BaseViewHolder> houseSourceAdapter;
    /**
     * Id of the listing last tapped for editing, read by setFangYuanIdBean when the edit data
     * arrives; a second tap before the reply replaces it.
     */
    String h_id;
    @BindView(R.id.publish_other_house)
    TextView publishOtherHouse;

    public static HouseSourceFragment newInstance() {
        return new HouseSourceFragment();
    }

    //刷新的方法
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 101 is sent by the refresh thread two seconds after a pull. The null check
            // skips it if the view was destroyed in the meantime. The handler belongs to the
            // thread that created the fragment, so this runs there rather than on the sleeping
            // thread.
            if (msg.what == 101 && houseSourceSwip != null) {
                houseSourceSwip.setRefreshing(false);
            }
            return false;
        }
    });

    @Override
    public void initUI(View view, @Nullable Bundle bundle) {
        //判断审核状态并自定义item
        houseSourceAdapter = new BaseQuickAdapter<HouseSourceListBean.DataBean, BaseViewHolder>(R.layout.item_house_source_lsit) {
            @Override
            protected void convert(BaseViewHolder holder, HouseSourceListBean.DataBean item) {
                //设置标题
                ((TextView) holder.getView(R.id.house_source_title)).setText(item.getCy_pname());
                //设置内容
                ((TextView) holder.getView(R.id.house_source_thing_tv)).setText(item.getH_title());
                //房源类型
                ((TextView) holder.getView(R.id.house_source_thing_resource)).setText(item.getHt_name());
                //房源审核状态
                ((TextView) holder.getView(R.id.house_source_thing_publish)).setText(item.getH_status());
                //设置图片
                Glide.with(getActivity()).load("http://api.example" + item.getH_pic()).into((ImageView) holder.getView(R.id.house_source_img));
                //审核成功的参数
                if (item.getH_status().equals("审核成功")) {
                    ((TextView) holder.getView(R.id.house_source_publish)).setText("房源信息");
                    // Both branches show the look button and differ only in its label: when
                    // getO_id is "1" it keeps its layout text, otherwise it reads 评价 (reviews).
                    if (item.getO_id().equals("1")) {
                        ((TextView) holder.getView(R.id.house_source_look)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) holder.getView(R.id.house_source_look)).setText("评价");
                        ((TextView) holder.getView(R.id.house_source_look)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) holder.getView(R.id.house_source_delet)).setText("下架");
                } else {
                    ((TextView) holder.getView(R.id.house_source_publish)).setText("继续发布");
                    ((TextView) holder.getView(R.id.house_source_delet)).setText("删除");
                    ((TextView) holder.getView(R.id.house_source_look)).setVisibility(View.VISIBLE);
                }
                // Delete on an unapproved row removes it from the adapter first, then asks the
                // server to delete it, so the row is already gone when the result toast appears.
                // Approved rows instead request a take-down, and houseSoldOut reloads the list on
                // success.
                holder.getView(R.id.house_source_delet).setOnClickListener(view -> {
                    if (!item.getH_status().equals("审核成功")) {
                        remove(holder.getPosition());
                        mPresenter.getFangYuanShanChuBean(Constant.Token, item.getH_id());
                    } else {
                        mPresenter.houseSoldOut(Constant.Token, item.getH_id());
                        Logg.e("h_id" + item.getH_id() + "     token" + Constant.Token);
                    }
                });
                holder.getView(R.id.house_source_publish).setOnClickListener(view -> {
                    //房源信息
                    Logg.e("---->" + item.getH_id());
                    //点击两个按钮进行相应的跳转
                    if (!item.getH_status().equals("审核成功")) {
                        //编辑进入发布界面
                        h_id = item.getH_id();
                        // The edit address arrives later in setFangYuanIdBean, which appends the
                        // h_id saved just above.
                        mPresenter.getFangYuanIdBean(item.getH_id());
                    } else {
                        //查看房源信息
                        startActivity(CommonUtil.getHostelJumpingIntent(null, mContext, item.getH_id()));
                    }
                });
                // Opens this listing's review page in H5WebActivity, passing the address through
                // the "URL" extra.
                holder.getView(R.id.house_source_look).setOnClickListener(view -> {
                    //查看酒店评价
                    Intent intent2 = new Intent(getActivity(), H5WebActivity.class);
                    String URL = "http://a.example/#/userReviews?id=" + item.getH_id() + "&type=3";
                    intent2.putExtra("URL", URL);
                    startActivity(intent2);
                });

            }
        };
        house_source_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        house_source_recycle.setAdapter(houseSourceAdapter);
        //下拉刷新
        houseSourceSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list request and a spinner timeout run side by side. setHouseSourceListBean
                // stops the spinner when data arrives, and the thread below stops it after 2000 ms
                // even if the request fails or never answers.
                mPresenter.getHouseSourceListBean();
                Logg.e("刷新了一次");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Sleeps off the main thread, then posts message 101 to the handler,
                            // because the spinner view may only be changed on the thread that owns
                            // it.
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(101);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Needs houseSourceAdapter to exist, so it runs after the adapter is built.
        addFooterView();
    }

    private void addFooterView() {
        //设置底部按钮
        View footerView = getLayoutInflater().inflate(R.layout.rv_footer, null);
        // Inflated without a parent, the footer has no layout params, so full width and wrapped
        // height are set here.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        houseSourceAdapter.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布房源
                Intent intent = new Intent(getActivity(), H5WebActivity.class);
                String URL = "http://a.example/#/houseType";
                intent.putExtra("URL", URL);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_source;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setHouseSourceListBean(HouseSourceListBean houseSourceListBean) {
        houseSourceSwip.setRefreshing(false);
        // setNewData replaces the whole list, so listings deleted or taken down on the server
        // disappear on reload.
        Logg.e(houseSourceListBean.getData().size() + "-------");
        houseSourceAdapter.setNewData(houseSourceListBean.getData());

    }

    @Override
    public void setFangYuanIdBean(FangYuanIdBean fangYuanIdBean) {
        houseSourceSwip.setRefreshing(false);
        Intent intent = new Intent(getActivity(), H5WebActivity.class);
        // The page path comes from the response and the id from h_id; for example, a path of edit
        // and an h_id of 42 give #/edit?id=42 after the base address.
        String URL = "http://a.example/#/" + fangYuanIdBean.getData().getUrl() + "?id=" + h_id;
        intent.putExtra("URL", URL);
        getActivity().startActivity(intent);
    }

    @Override
    public void setFangYuanShanChuBean(FangYuanShanChuBean fangYuanShanChuBean) {
        //返回数据显示字符串
        if (fangYuanShanChuBean.getCode().equals("0")) {
            ToastUtils.showToast(getContext(), "删除成功");
        } else {
            ToastUtils.showToast(getContext(), "删除失败");
        }
        Logg.e("++++++++++>" + fangYuanShanChuBean.getData());
    }

    @Override
    public void houseSoldOut(String s) {
        // Only code "0" reloads the list, which is how a taken-down listing leaves the screen;
        // otherwise the rows stay as they were.
        if (s.equals("0")) {
            mPresenter.getHouseSourceListBean();
            ToastUtils.showToast(getContext(), "下架成功");
        } else {
            ToastUtils.showToast(getContext(), "下架失败");
        }
        Logg.e("h_id" + s);
    }
}
