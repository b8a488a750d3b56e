/*
 * Shows stories as tabs, one tab per story type. setStTypeBean makes one StoreShowFragment per
 * type id and hands them to the pager through a FragmentAdapter on the child fragment manager. It
 * then links the tab strip to the pager and names each tab after its type. The bound tabs and
 * viewpager fields are the only state it uses.
 */
package com.pribelio.youziyou.module.main.story;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.adapter.FragmentAdapter;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.StTypeBean;
import com.pribelio.youziyou.module.main.story.store_show.StoreShowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事（游记）标签页：一个故事类型一个tab，每个tab是该类型的StoreShowFragment。
 */
public class StoreFragment extends BaseFragment<StorePresenter, StoreModel> implements StoreContract.View {

    @BindView(R.id.tl_story_type)
    TabLayout tabs;
    @BindView(R.id.vp_story)
    ViewPager viewpager;

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The tabs are built when the story types arrive (presenter onStart).
    }

    @Override
    public void setStTypeBean(StTypeBean stTypeBean) {
        // Returns without change when the body or its list is missing. It also returns when tabs
        // is null, which is the state after unbind clears the views, so a reply that arrives late
        // does not touch a destroyed view.
        if (stTypeBean == null || stTypeBean.getData() == null || tabs == null) {
            return;
        }
        List<StTypeBean.DataBean> types = stTypeBean.getData();
        List<Fragment> fragments = new ArrayList<>();
        for (StTypeBean.DataBean type : types) {
            // Pages follow the order of the list. This is what lets the title loop below match tab
            // i to type i.
            fragments.add(StoreShowFragment.newInstance(type.getStt_id()));
        }
        // Each call installs a new adapter with a fresh set of fragments instead of updating the
        // old one.
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // setupWithViewPager takes the tabs from the adapter, which has no titles, so the type
        // names are set afterwards by position.
        tabs.setupWithViewPager(viewpager);
        // Example: types [A, B] give two pages, with tab 0 named after A and tab 1 after B.
        // getTabAt returns null for a position with no tab, hence the check.
        for (int i = 0; i < types.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(types.get(i).getStt_name());
            }
        }
    }
}
