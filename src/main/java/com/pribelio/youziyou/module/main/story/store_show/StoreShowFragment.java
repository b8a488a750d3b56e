/*
 * Shows two recycler lists: a horizontal strip of SelTypeBan items and a two-column grid of
 * stories. initUI builds both adapters and layout managers, onResume asks the presenter for both
 * lists, and the presenter's callbacks hand each response to its adapter. Tapping a card opens
 * H5WebActivity, sending the user to a welcome page when no token is stored and otherwise to a
 * page for that item. The stt_id argument from newInstance is read back by setStSttyid to filter
 * the story request.
 */
package com.pribelio.youziyou.module.main.story.store_show;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.SelStoreBean;
import com.pribelio.youziyou.entity.SelTypeBan;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.CircleTransform;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.recyclerview.BaseQuickAdapter;
import com.pribelio.youziyou.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class StoreShowFragment extends BaseFragment<StoreShowPresenter, StoreShowModel> implements StoreShowContract.View {

    /**
     * Stores sttId under "stt_id", the key setStSttyid reads back, so instances must come from
     * here rather than the bare constructor for the story request to have its sttId.
     */
    public static StoreShowFragment newInstance(String sttId) {
        Bundle args = new Bundle();
        args.putString("stt_id", sttId);
        StoreShowFragment fragment = new StoreShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by StoreShowFragment_ViewBinding when the layout is bound and set back to null by its
     * unbind.
     */
    @BindView(R.id.sel_type_recycler)
    RecyclerView selTypeRecycler;
    @BindView(R.id.sel_store_recycler)
    RecyclerView selStoreRecycler;

    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Both adapters are created in initUI, so setSelTypeBan and setSelStoreBean depend on initUI
     * having run first.
     */
    private BaseQuickAdapter<SelTypeBan.DataBean, BaseViewHolder> selAdapter;
    private BaseQuickAdapter<SelStoreBean.DataBean.SelStoryBean, BaseViewHolder> selStoreAdapter;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        selAdapter = new BaseQuickAdapter<SelTypeBan.DataBean, BaseViewHolder>(R.layout.item_sel_list) {
            @Override
            protected void convert(BaseViewHolder helper, SelTypeBan.DataBean item) {
                TextView cyName = helper.getView(R.id.cy_name);
                cyName.setText(item.getCy_name());

                TextView stbTitle = helper.getView(R.id.stb_title);
                stbTitle.setText(item.getStb_title());

                Log.i("convert", "convert3: " + item.getStb_pic());
                ImageView stbPic = helper.getView(R.id.stb_pic);
                // The picture address is the fixed base string with stb_pic appended directly; no
                // separator is inserted between them.
                GlideApp.with(getActivity())
                        .load("http://api.example/source/style" + item.getStb_pic())
                        .into(stbPic);

                View view = helper.getView(R.id.card_view);
                // The token is read when the card is tapped, not when it is bound, so a user who
                // logs in after the list was drawn gets the hotStory page on the next tap; a null
                // or empty token opens the welcome page.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))) {
                        intent.putExtra("URL", "http://h5.example/#/welcomePage");
                    } else {
                        intent.putExtra("URL", "http://h5.example/#/hotStory?cyid=" + item.getStb_cyid());
                    }
                    StoreShowFragment.this.startActivity(intent);

                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Makes the type strip scroll sideways instead of the default vertical list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selTypeRecycler.setLayoutManager(linearLayoutManager);
        selTypeRecycler.setAdapter(selAdapter);

        // Each story card binds five text fields, the story picture and a circle-cropped user
        // image, both images loaded from the same base address plus the item's path.
        selStoreAdapter = new BaseQuickAdapter<SelStoreBean.DataBean.SelStoryBean, BaseViewHolder>(R.layout.item_sel_store) {
            @Override
            protected void convert(BaseViewHolder helper, SelStoreBean.DataBean.SelStoryBean item) {

                TextView fCyName = helper.getView(R.id.f_cy_name);
                fCyName.setText(item.getCy_name());

                TextView stTitle = helper.getView(R.id.st_title);
                stTitle.setText(item.getSt_title());

                TextView stSupNum = helper.getView(R.id.st_sup_num);
                stSupNum.setText(item.getSt_sup_num());

                TextView stComNum = helper.getView(R.id.st_com_num);
                stComNum.setText(item.getSt_com_num());

                TextView sttName = helper.getView(R.id.stt_name);
                sttName.setText(item.getStt_name());

                Log.i("convert", "convert1: " + item.getSt_pic());
                Log.i("convert", "convert2: " + item.getU_img());

                ImageView stPic = helper.getView(R.id.st_pic);
                GlideApp.with(getActivity())
                        .load("http://api.example" + item.getSt_pic())
                        .into(stPic);

                ImageView uImg = helper.getView(R.id.u_img);
                GlideApp.with(getActivity())
                        .load("http://api.example" + item.getU_img())
                        .transform(new CircleTransform(getActivity()))
                        .into(uImg);


                View view = helper.getView(R.id.card_view);
                // Same token check as the type strip; a logged-in tap opens storyDetails for this
                // story's st_id.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity()))) {
                        intent.putExtra("URL", "http://h5.example/#/welcomePage");
                    } else {
                        intent.putExtra("URL", "http://h5.example/#/storyDetails?id=" + item.getSt_id());
                    }
                    StoreShowFragment.this.startActivity(intent);
                });
            }

        };

        // Two columns per row for the story cards.
        selStoreRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        selStoreRecycler.setAdapter(selStoreAdapter);
    }

    @Override
    public void setSelTypeBan(SelTypeBan selTypeBan) {
        List<SelTypeBan.DataBean> list = selTypeBan.getData();
        // Passes the response's data list to the type adapter through setNewData.
        selAdapter.setNewData(list);
    }

    @Override
    public String setStSttyid() {
        // Returns the stt_id given to newInstance; getArguments() is null for an instance created
        // another way, which would throw here.
        return getArguments().getString("stt_id");
    }

    @Override
    public String setCyId() {
        // Always an empty string, so the story request is sent with an empty cyId.
        return "";
    }

    @Override
    public void setSelStoreBean(SelStoreBean selStoreBean) {
        // Reads the sel_story list nested under data; a response whose data is null would throw
        // before the adapter is reached.
        List<SelStoreBean.DataBean.SelStoryBean> list = selStoreBean.getData().getSel_story();
        selStoreAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are requested on every resume, so coming back from H5WebActivity reloads
        // them.
        mPresenter.getSelStoreBean();
        mPresenter.getSelTypeBan();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_show;
    }
}
