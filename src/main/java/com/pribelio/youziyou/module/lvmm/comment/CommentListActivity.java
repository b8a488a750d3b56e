/*
 * Hosts two comment-list fragments, all comments and comments with images, in one frame and
 * switches between them with tab headers. Each FragmentVH owns one tab's header views and
 * fragment, reuses a fragment restored under its tag or adds a new one built from the launching
 * intent, and labels its tab with counts the fragment reports. exchangeList shows one fragment,
 * hides the other, and disables the shown tab's text, which the click handler treats as the
 * current tab.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.TitleUtil;

public class CommentListActivity extends BaseSimpleActivity {

    private FragmentVH vhAll;
    private FragmentVH vhImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.user_comment, false);
        // list type 1: comments with images, 0: all comments
        vhImg = new FragmentVH(R.id.layout_tab_img, R.id.tv_tab_img, 1);
        vhAll = new FragmentVH(R.id.layout_tab_all, R.id.tv_tab_all, 0);
        // Both holders must exist first, because this hides one fragment and shows the other.
        exchangeList(true);
    }

    private void exchangeList(boolean isAll) {
        if (isAll) {
            getSupportFragmentManager().beginTransaction().hide(vhImg.fragment).show(vhAll.fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(vhAll.fragment).show(vhImg.fragment).commit();
        }
        vhAll.refreshTabTV(isAll);
        vhImg.refreshTabTV(!isAll);
    }


    class FragmentVH implements CommentListFragment.CommentListInterface, View.OnClickListener {
        View layoutTab;
        TextView tvTab;
        CommentListFragment fragment;
        private int mType;

        FragmentVH(int layoutId, int textViewId, int type) {
            mType = type;
            layoutTab = findViewById(layoutId);
            layoutTab.setOnClickListener(this);
            tvTab = (TextView) findViewById(textViewId);
            // Tags are commentList0 and commentList1, so after recreation each holder finds the
            // fragment it added before.
            String tag = "commentList" + type;
            fragment = (CommentListFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                // A restored fragment is a new instance without a callback, so only the callback
                // is reattached; its arguments come back with it.
                fragment.setCommentListInterface(this);
                return;
            }
            fragment = new CommentListFragment();
            fragment.setCommentListInterface(this);
            Bundle bundle = new Bundle();
            bundle.putString("productId", getIntent().getStringExtra("productId"));
            bundle.putInt("productType", getIntent().getIntExtra("productType", 0));
            bundle.putInt("commentListType", type);
            fragment.setArguments(bundle);
            // Each holder adds its fragment on construction unless one was restored, so creating
            // two holders puts two fragments in one container.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragment, tag).commit();
        }

        @Override
        public void getCommentCount(int listType, int count) {
            // The format string is chosen by the listType the fragment reports, not by this
            // holder's mType.
            tvTab.setText(getString(listType == 0 ? R.string.all_comment_count : R.string.img_comment_count, count));
        }

        private void refreshTabTV(boolean isEnable) {
            tvTab.setEnabled(isEnable);
        }

        @Override
        public void onClick(View view) {
            // A disabled tab text marks the tab already shown, so tapping it does nothing.
            // Otherwise the all tab (type 0) passes true and the image tab passes false.
            if (tvTab.isEnabled()) return;
            exchangeList(mType == 0);
        }
    }
}
