/*
 * Shows two swipeable pages, booking notice and scenic introduction, as lists of the same row type
 * taken from Intent extras. The radio buttons and the pager keep each other in step: checking a
 * button moves the pager, and selecting a page checks the matching button. Tapping an image opens
 * a gallery of every introduction image, starting at the tapped one. For that, all introduction
 * URLs are flattened into one list up front, and each tap is mapped to its offset in that list.
 */
package com.pribelio.youziyou.module.lvmm.scenic.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.entity.NoticeAndIntroductionDataBean;
import com.pribelio.youziyou.module.img.GalleryActivity;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;

/**
* des:景点预订须知 & 景点介绍
*/
public class ScenicNoticeActivity extends BaseSimpleActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.rb_order_notice)
    RadioButton rbNotice;
    @BindView(R.id.rb_scenic_introduction)
    RadioButton rbIntroduction;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Both lists are replaced in initView by the serialized extras.
     */
    private ArrayList<NoticeAndIntroductionDataBean> dataNotice = new ArrayList<>();
    private ArrayList<NoticeAndIntroductionDataBean> dataIntroduction = new ArrayList<>();
    /**
     * Flattened introduction image URLs in row order, handed to the gallery on every tap.
     */
    private ArrayList<String> imgList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        TitleUtil titleUtil = new TitleUtil(this);
        String name = intent.getStringExtra("name");
        // The title bar shows the "name" extra.
        titleUtil.initSimple(name, false);

        dataNotice = (ArrayList<NoticeAndIntroductionDataBean>) intent.getSerializableExtra("noticeData");
        dataIntroduction = (ArrayList<NoticeAndIntroductionDataBean>) intent.getSerializableExtra("introductionData");

        // Must run after the extras are read, because it walks dataIntroduction.
        imgList = createImageList();

        viewPager.setAdapter(new NoticePagerAdapter());
        viewPager.addOnPageChangeListener(this);
    }

    //从介绍数据中解析出全部图片Url，点击后可浏览全部图片
    private ArrayList<String> createImageList() {

        ArrayList<String> imgUrlList = new ArrayList<>();
        // Rows with a null image list add nothing, which matches the skip in onImgClicked so the
        // offsets line up.
        for (NoticeAndIntroductionDataBean bean : dataIntroduction) {

            //取数据中的图片地址
            ArrayList<String> imgList = bean.getImgList();
            if (imgList == null) continue;
            for (String url : imgList) {

                //补全缺少首尾字母的图片地址
                if (url != null && url.startsWith("ttp://") && (url.endsWith(".jp") || url.endsWith(".pn"))) {
                    url = "h" + url + "g";
                }

                imgUrlList.add(url);
            }
        }

        return imgUrlList;
    }


    @OnCheckedChanged({R.id.rb_order_notice, R.id.rb_scenic_introduction})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        //选中项文字加粗
        compoundButton.getPaint().setFakeBoldText(isChecked);

        // Runs both for the button being unchecked and for the one being checked, so boldness
        // follows the check state; only the checked button moves the pager.
        if (!isChecked) return;

        //选中项
        switch (compoundButton.getId()) {
            case R.id.rb_order_notice:
                viewPager.setCurrentItem(0);
                break;

            case R.id.rb_scenic_introduction:
                viewPager.setCurrentItem(1);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Checking a button fires onCheckedChanged, which sets the pager to the page that is
            // already selected.
            rbNotice.setChecked(true);
        } else {
            rbIntroduction.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Always two pages; each page is a fresh ListView built on demand and removed when the pager
     * drops it.
     */
    class NoticePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            //每页一个ListView：第0页预订须知，第1页景点介绍
            ListView listView = (ListView) getLayoutInflater().inflate(R.layout.item_pager_list, null);
            // Page 0 lists dataNotice and any other position lists dataIntroduction; both pages
            // pass the same image callback.
            BaseAdapter adapter = new BaseAdapter<>(getContext(), (position == 0
                    ? dataNotice
                    : dataIntroduction), R.layout.item_notice_and_introduction, NoticeAndIntroductionVH.class, new NoticeAndIntroductionVH.IntroductionInterface() {
                @Override
                public void onImgClicked(int position, int imgIndex) {
                    //计算点击图片在全部图片中的位置

                    int index = 0;
                    // Sums the image counts of the introduction rows before the tapped row, then
                    // adds the tapped image's index. For example, rows with 3, null and 2 images
                    // and a tap on row 2, image 1 give 3 + 0 + 1 = 4.
                    for (int i = 0; i <= position; i++) {

                        ArrayList<String> imgList = dataIntroduction.get(i).getImgList();
                        if (imgList == null) continue;
                        if (i < position) {
                            index += imgList.size();
                        } else {
                            index += imgIndex;
                        }
                    }
                    Intent intent = new Intent(getContext(), GalleryActivity.class);
                    Bundle data = new Bundle();
                    //点击图片对应的Position
                    data.putInt("index", index);
                    // The whole flattened list is sent together with the start index inside the
                    // "data" bundle.
                    data.putStringArrayList("images", imgList);
                    intent.putExtra("data", data);

                    startActivity(intent);
                }
            });
            listView.setAdapter(adapter);

            // The pager expects the page view to be added to the container here; the same view is
            // returned as the page's key object.
            container.addView(listView);
            return listView;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
