/*
 * Full-screen viewer that pages through the image URLs passed in the launching intent and shows a
 * counter such as "3/10". initView reads the "images" list and the "index" from the "data" bundle,
 * sets a pager adapter over that list and jumps to the index. onPageSelected keeps the counter in
 * step as the user swipes. Each page is a PhotoView loaded through Glide.
 */
package com.pribelio.youziyou.module.img;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.GlideApp;

import io.rong.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：查看大图
 */
public class GalleryActivity extends BaseSimpleActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager viewPager;
    private TextView tvBottom;

    /**
     * Never null after initView, because a missing list is replaced with an empty one.
     */
    private List<String> data;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("data");
        data = bundle.getStringArrayList("images");
        // The start index is 0 when the bundle has no "index" entry.
        index = bundle.getInt("index", 0);
        tvBottom = (TextView) findViewById(R.id.tv_bottom);
        if (data == null) {
            data = new ArrayList<>();
        }
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // The counter is also set directly below, so the first label is correct even if no
        // page-selected event fires for the starting index.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(index);

        // The counter is one-based: index 0 of 5 images shows "1/5".
        tvBottom.setText(index + 1 + "/" + data.size());
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvBottom.setText(position + 1 + "/" + data.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is created for each page, and destroyItem removes it from the
            // container when the pager drops that page.
            PhotoView photoView = new PhotoView(GalleryActivity.this);
            GlideApp.with(GalleryActivity.this)
                    .load(data.get(position))
                    .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }
    }
}
