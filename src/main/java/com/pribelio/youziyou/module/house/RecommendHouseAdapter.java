/*
 * Backs a list in which each row is a paging banner over one inner list of recommended houses,
 * with a row of indicator dots under it. getView hands one inner list to a reused ViewHolder,
 * which is also the banner's image loader, page listener and click listener. setData rebuilds the
 * dots and pushes the list into the banner. The banner then calls createImageView and displayImage
 * for each page, which draw the house photo and its text labels. Clicking a page opens that house
 * through CommonUtil with request code 1003.
 */
package com.pribelio.youziyou.module.house;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderForLayout;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.RecommendHouseBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：RecommendHouseAdapter
 */
public class RecommendHouseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Each outer element is one row and each inner list holds that row's pages. The list is
     * stored, not copied, so the caller's changes show after notifyDataSetChanged.
     */
    private List<List<RecommendHouseBean.DataBean>> data;

    public RecommendHouseAdapter(Activity activity, List<List<RecommendHouseBean.DataBean>> data) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The holder is stored as the tag so recycled rows skip the view lookups and banner
            // setup in the ViewHolder constructor.
            convertView = inflater.inflate(R.layout.item_recommend_house_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This runs for new and recycled rows alike, so setData must fully replace the previous
        // row's state.
        viewHolder.setData(data.get(position));
        return convertView;
    }

    /**
     * There is one holder per row view. Because it is the banner's loader and listener,
     * displayImage and OnBannerClick see this row's data through singleCityHostelData.
     */
    class ViewHolder extends ImageLoaderForLayout implements ViewPager.OnPageChangeListener, OnBannerListener {
        /**
         * The holder's own copy of the row's pages. OnBannerClick reads it to turn a page position
         * into a house id.
         */
        private List<RecommendHouseBean.DataBean> singleCityHostelData = new ArrayList<>();
        private Banner banner;
        private LinearLayout layoutIndicator;

        ViewHolder(View view) {
            layoutIndicator = (LinearLayout) view.findViewById(R.id.layout_item_indicator);
            banner = (Banner) view.findViewById(R.id.banner_item);
            // The banner's own indicator is turned off because layoutIndicator draws the dots.
            // Starting with an empty image list keeps the banner empty until setData supplies
            // pages.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setImages(new ArrayList<>());
            banner.setImageLoader(this);
            banner.setOnBannerListener(this);
            banner.setOnPageChangeListener(this);
        }

        void setData(List<RecommendHouseBean.DataBean> data) {

            // Clearing both the copy and the dots first stops a recycled holder from mixing the
            // previous row's pages or dots with the new row's.
            singleCityHostelData.clear();

            layoutIndicator.removeAllViews();

            if (data != null) {
                singleCityHostelData.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    View img = inflater.inflate(R.layout.item_indicator, layoutIndicator, false);
                    // Only the first dot starts enabled, matching the banner's first page. With 3
                    // pages the dots are enabled, disabled, disabled.
                    img.setEnabled(i == 0);
                    layoutIndicator.addView(img);
                }
            }
            // A null list becomes an empty one, so update is still called and the banner drops the
            // previous row's pages.
            List<RecommendHouseBean.DataBean> urls =
                    data == null ? new ArrayList<RecommendHouseBean.DataBean>() : data;
            banner.update(urls);
        }

        @Override
        public void OnBannerClick(int position) {
            // position indexes singleCityHostelData, which holds the same elements in the same
            // order as the list given to banner.update. Code 1003 lets the activity recognise the
            // reply.
            activity.startActivityForResult(
                    CommonUtil.getHostelJumpingIntent(null, activity, singleCityHostelData.get(position).getH_id()),
                    1003);
        }

        @Override
        public void onPageSelected(int position) {
            // The modulo maps the banner position onto a dot, and exactly one dot ends up enabled.
            // For example, with 3 dots, position 4 selects dot 1.
            int index = position % (layoutIndicator.getChildCount());
            for (int i = 0; i < layoutIndicator.getChildCount(); i++) {
                layoutIndicator.getChildAt(i).setEnabled(i == index);

            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }


        /**
         * Null containers and empty text are skipped, so a missing field adds no blank label.
         */
        private void addParamLable(LinearLayout layoutParams, String text) {
            if (layoutParams == null || TextUtils.isEmpty(text)) {
                return;
            }
            TextView tv = (TextView) inflater.inflate(R.layout.param_label, layoutParams, false);
            tv.setText(text);
            layoutParams.addView(tv);
        }

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // path is one DataBean, not a URL string, because setData passes the DataBean list
            // itself to banner.update.
            RecommendHouseBean.DataBean data = (RecommendHouseBean.DataBean) path;

            ImageView iv = (ImageView) imageView.findViewById(R.id.iv_item_img);

            // The bean's picture path is appended to a fixed host. The same placeholder shows
            // while the image loads and when loading fails.
            GlideApp.with(context)
                    .load("http://api.house-host.example" + data.getH_pic())
                    .transform(new GlideRoundTransform(activity.getApplicationContext(), R.dimen.distance_20px))
                    .placeholder(R.drawable.placeholder_710_460)
                    .error(R.drawable.placeholder_710_460)
                    .into(iv);
            LinearLayout layoutParams = (LinearLayout) imageView.findViewById(R.id.layout_item_params);

            // Labels from a house shown earlier in this page view are removed before the new ones
            // are added.
            layoutParams.removeAllViews();

            addParamLable(layoutParams, data.getCy_names());
            String h_title = data.getH_title();
            // Titles longer than 9 characters are cut to their first 9 characters plus "…". A
            // 12-character title shows 9 characters and the ellipsis, while a title of exactly 9
            // characters stays whole.
            if (h_title.length() > 9) {
                h_title = h_title.substring(0, 9) + "…";
            }
            addParamLable(layoutParams, h_title);
            // The room and price labels are formatted from string resources, so their wording and
            // argument order live in those resources.
            addParamLable(layoutParams, activity.getResources().getString(R.string.house_room_num,
                    data.getH_bedroom_num(), data.getH_bed_num(), data.getH_toilet_num()));
            addParamLable(layoutParams, activity.getResources().getString(R.string.price_per_night, data.getH_price()));
        }

        @Override
        public View createImageView(Context context) {
            // Each banner page is inflated from item_recommend_house_single. displayImage later
            // finds the image and the label container inside it.
            return LayoutInflater.from(context)
                    .inflate(R.layout.item_recommend_house_single, null);
        }
    }
}
