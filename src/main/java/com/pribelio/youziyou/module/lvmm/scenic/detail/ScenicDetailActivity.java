/*
 * Shows one scenic spot's detail screen: an expandable list of ticket types, with a header (image
 * banner, name, level, address) and a footer (notices, ratings, first review). initView reads the
 * product and place ids from the launching intent and builds the header and footer holders, which
 * attach their views to elv. The contract callback setScenicDetailData receives the loaded bean,
 * keeps its payload in the shared data field, fills both holders and installs the ticket adapter.
 * Both holders read that shared field, so their click handlers assume a load has finished. Taps
 * open the map, image gallery, notice screen, comment list or an order-notice popup.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CommentBean;
import com.pribelio.youziyou.entity.ImgBean;
import com.pribelio.youziyou.entity.NoticeAndIntroductionDataBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.module.img.ImageListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentViewHolder;
import com.pribelio.youziyou.module.lvmm.map.MapActivity;
import com.pribelio.youziyou.module.lvmm.scenic.notice.ScenicNoticeActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 景区详情
 */
public class ScenicDetailActivity extends BaseActivity<ScenicDetailPresenter, ScenicDetailModel> implements ScenicDetailContract.View, TitleUtil.TitleShareInterface, TicketTypeAdapter.TicketTypeInterface {

    /**
     * Holds the ticket-type groups, and also the header and footer views that HeaderVH and
     * FooterVH add to it.
     */
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;

    /**
     * Makes sure the browse history is written only once, for the first successful load of this
     * activity instance.
     */
    private boolean isFirstLoad = true;
    private HeaderVH headerVH;
    private FooterVH footerVH;
    private ScenicOrderNoticePWUtil orderNoticePWUtil;

    /**
     * Taken from the launching intent's "id" and "placeId" extras; each is null if its extra is
     * absent.
     */
    private String productId;
    private String placeId;
    /**
     * Latest loaded payload, shared by both holders; it stays null until a bean with data arrives.
     */
    private ScenicDetailDataBean data;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_detail_new;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        productId = intent.getStringExtra("id");
        placeId = intent.getStringExtra("placeId");

        TitleUtil titleUtil = new TitleUtil(this);
        titleUtil.initForScenicDetail(intent.getStringExtra("name"), this);

        // The holders must be built after elv is bound, because their constructors add the header
        // and footer views to it.
        headerVH = new HeaderVH();
        footerVH = new FooterVH();

    }

    @Override
    public void onShare() {
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public void setScenicDetailData(BaseBean<ScenicDetailDataBean> bean) {
        // A missing bean or payload ends the screen after a toast, instead of rendering empty
        // views.
        if (bean == null || bean.getData() == null) {
            ToastUtils.showToast(getContext(), R.string.not_exist_goods);
            finish();
            return;
        }

        if (isFirstLoad) {
            // product type 1: scenic spot
            DBHelper.getInstance(this).saveBrowseHistory(productId, 1, bean.getServerTime() * 1000L);
            isFirstLoad = false;
        }

        data = bean.getData();

        // The holders are filled only after data is assigned, since each of their setData methods
        // returns early on null.
        headerVH.setData();
        footerVH.setData();

        List<ScenicDetailDataBean.TicketType> ticketTypeList = data.getProductGoodsList();
        // Each load installs a new adapter, replacing the previous ticket list.
        elv.setAdapter(new TicketTypeAdapter(this, ticketTypeList, this));

        // Only the first group is opened, and only when its first ticket type has at least one
        // standard. That standard's expanded flag is set together with elv.expandGroup(0), so the
        // two agree; an empty list leaves every group collapsed.
        if (ticketTypeList.size() > 0 && ticketTypeList.get(0).getStandard().size() > 0) {
            ticketTypeList.get(0).getStandard().get(0).setGroupExpanded(true);
            elv.expandGroup(0);
        }
    }

    /**
     * The adapter reports the state a group should take, and the list is made to follow it.
     */
    @Override
    public void onGroupClicked(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            elv.expandGroup(groupPosition);
        } else {
            elv.collapseGroup(groupPosition);
        }
    }

    @Override
    public void onShowOrderNotice(View v, ScenicDetailDataBean.TicketBean tb) {
        // One popup helper is created on first use and then reused, with its content replaced for
        // each ticket.
        if (orderNoticePWUtil == null) {
            orderNoticePWUtil = new ScenicOrderNoticePWUtil(this);
        }
        orderNoticePWUtil.setData(tb, true);
        orderNoticePWUtil.showAtBottom(v);
    }

    @Override
    protected void onDestroy() {
        if (headerVH != null) {
            headerVH.unbind();
        }

        if (footerVH != null) {
            footerVH.unbind();
        }

        // The popup is dismissed before it is unbound, and the holders are unbound before
        // super.onDestroy runs.
        if (orderNoticePWUtil != null) {
            orderNoticePWUtil.dismiss();
            orderNoticePWUtil.unbind();
            orderNoticePWUtil = null;
        }

        super.onDestroy();
    }

    /**
     * Owns the list header; it binds its own views through ButterKnife, separately from the
     * activity.
     */
    class HeaderVH implements OnBannerListener {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.iv_collect)
        ImageView ivCollected;
        @BindView(R.id.layout_theme)
        LinearLayout layoutTheme;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_scenic_level)
        TextView tvLevel;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        private Unbinder unbinder;

        HeaderVH() {
            // The header is inflated without a parent and added to elv before binding, and the
            // header row shows ahead of the ticket groups.
            View view = getLayoutInflater().inflate(R.layout.header_scenic_detail, null);
            elv.addHeaderView(view);
            unbinder = ButterKnife.bind(this, view);

            banner.setBannerStyle(1);
            // Each banner item is cast to ImgBean, which holds because setData supplies a
            // List<ImgBean>. A load in progress and a failed load both show the same placeholder.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object data, ImageView imageView) {
                    GlideApp.with(imageView)
                            .load(((ImgBean) data).getPath())
                            .transform(new GlideRoundTransform(getContext(), R.dimen.distance_8px))
                            .error(R.drawable.placeholder_750_440_8px)
                            .placeholder(R.drawable.placeholder_750_440_8px)
                            .into(imageView);
                }
            });
        }

        void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        void setData() {
            if (data == null) {
                return;
            }

            // the banner shows at most 5 images
            List<ImgBean> bannerList = new ArrayList<>();
            // The banner is capped at five images: 8 product images show 5, and 3 show 3.
            int bannerCount = Math.min(data.getProductImages().size(), 5);
            for (int i = 0; i < bannerCount; i++) {
                bannerList.add(data.getProductImages().get(i));
            }
            banner.setImages(bannerList);
            banner.isAutoPlay(false);
            banner.setOnBannerListener(this);
            banner.start();

            // The collect icon is enabled only when collection is exactly "1"; any other value, or
            // null, disables it.
            ivCollected.setEnabled("1".equals(data.getCollection()));
            tvName.setText(data.getProductScenic().getScenicName());

            // An empty or null level hides the level text, so no blank label is shown.
            if (TextUtils.isEmpty(data.getProductScenic().getPlaceLevel())) {
                tvLevel.setVisibility(View.GONE);
            } else {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText(getString(R.string.scenic_level, data.getProductScenic().getPlaceLevel()));
            }


            tvLocation.setText(data.getProductScenic().getPlaceToAddr());
        }

        @Override
        public void OnBannerClick(int position) {
            // The gallery receives the paths of all product images, not only the five shown in the
            // banner.
            ArrayList<String> imgList = new ArrayList<>();
            for (ImgBean imgBean : data.getProductImages()) {
                imgList.add(imgBean.getPath());
            }

            Intent intent = new Intent(getContext(), ImageListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", imgList);
            // The list is nested in a Bundle under "images", and that Bundle is sent as the "data"
            // extra.
            intent.putExtra("data", bundle);
            startActivity(intent);
        }

        @OnClick(R.id.layout_header_location)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_header_location:
                    ScenicDetailDataBean.ProductScenic scenic = data.getProductScenic();
                    boolean isBaiduLatlon;
                    String lat;
                    String lon;
                    // Google coordinates are used when both latitude and longitude are non-empty;
                    // otherwise the Baidu pair is tried. For example, a Google latitude with an
                    // empty Google longitude falls through to Baidu.
                    if (!TextUtils.isEmpty(scenic.getGoogleLat()) && !TextUtils.isEmpty(scenic.getGoogleLon())) {
                        isBaiduLatlon = false;
                        lat = scenic.getGoogleLat();
                        lon = scenic.getGoogleLon();
                    } else if (!TextUtils.isEmpty(scenic.getBaiduLat()) && !TextUtils.isEmpty(scenic.getBaiduLon())) {
                        isBaiduLatlon = true;
                        lat = scenic.getBaiduLat();
                        lon = scenic.getBaiduLon();
                    } else {
                        // With neither pair complete, the map screen is not opened and a toast is
                        // shown instead.
                        ToastUtils.showToast(mContext, R.string.map_disable);
                        return;
                    }

                    Intent intent = new Intent(getContext(), MapActivity.class);
                    intent.putExtra("name", scenic.getScenicName());
                    // This flag tells MapActivity which coordinate system the lat and lon strings
                    // use.
                    intent.putExtra("isBaiduLatlon", isBaiduLatlon);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Owns the list footer, which holds the notice items, the rating summary and a preview of the
     * first comment.
     */
    class FooterVH implements CommentViewHolder.HelpfulInterface {
        @BindView(R.id.layout_scenic_notice)
        LinearLayout layoutScenicNotice;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_evaluate_count)
        TextView tvEvaluateCount;
        @BindView(R.id.tv_score_0)
        TextView tvScoreService;
        @BindView(R.id.tv_score_1)
        TextView tvScoreExperience;
        @BindView(R.id.tv_score_2)
        TextView tvScoreConvenient;
        @BindView(R.id.tv_score_3)
        TextView tvScoreCostPerformance;
        @BindView(R.id.layout_comment)
        View layoutComment;


        private Unbinder unbinder;
        private CommentViewHolder commentVH;

        FooterVH() {
            View view = getLayoutInflater().inflate(R.layout.footer_scenic_detail, null);

            // The comment holder reads its own views from the footer before the footer is added to
            // the list.
            commentVH = new CommentViewHolder();
            commentVH.initView(view, false, this);

            // The null data and false arguments make the footer not selectable as a list item.
            elv.addFooterView(view, null, false);
            unbinder = ButterKnife.bind(this, view);
        }

        void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        /**
         * Returns null for a null list and "" for an empty one. For each entry, a time range needs
         * both start and end, info goes in full-width parentheses after the time or stands alone,
         * and entries with neither are skipped. For example, entries (09:00, 17:00, "weekends")
         * and (empty, empty, "holidays") give "09:00-17:00（weekends）\nholidays".
         */
        private String getOpenTimeStr(List<ScenicDetailDataBean.ProductOperTime> opList) {
            if (opList == null) {
                return null;
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < opList.size(); i++) {
                ScenicDetailDataBean.ProductOperTime op = opList.get(i);
                boolean hasTime = !TextUtils.isEmpty(op.getSightStart()) && !TextUtils.isEmpty(op.getSightEnd());
                boolean hasInfo = !TextUtils.isEmpty(op.getOpenTimeInfo());
                // A newline is added only before an entry that will append text and only after
                // earlier text, so there is no leading or doubled newline.
                if ((hasTime || hasInfo) && sb.length() > 0) {
                    sb.append("\n");
                }
                if (hasTime) {
                    sb.append(op.getSightStart() + "-" + op.getSightEnd());
                }
                if (hasInfo) {
                    if (hasTime) {
                        sb.append("（" + op.getOpenTimeInfo() + "）");
                    } else {
                        sb.append(op.getOpenTimeInfo());
                    }
                }
            }
            return sb.toString();
        }

        void setData() {
            if (data == null) {
                return;
            }

            // The notice items are cleared first, so a repeated load does not add them again.
            layoutScenicNotice.removeAllViews();
            // Each item is added only when its content is non-empty, and they keep this order;
            // only the third is limited to one line.
            addScenicNoticeItem(R.string.opening_time, getOpenTimeStr(data.getProductOperTime()), false);
            addScenicNoticeItem(R.string.free_policy, data.getProductFreePolicy(), false);
            addScenicNoticeItem(R.string.preferential_crowd, data.getProductOfferCrowd(), true);

            tvEvaluate.setText(getString(R.string.satisfaction_hotel_detail, data.getEvaluate()));
            tvEvaluateCount.setText(getString(R.string.comment_count, data.getEvaluateCount()));
            tvScoreService.setText(getString(R.string.score_of_service, data.getServiceStar()));
            tvScoreExperience.setText(getString(R.string.score_of_experience, data.getExperienceStar()));
            tvScoreConvenient.setText(getString(R.string.score_of_convenient, data.getNimbleStar()));
            tvScoreCostPerformance.setText(getString(R.string.score_of_cost_performance, data.getCostStar()));

            // Only the first comment is previewed. The last argument is true only when the list
            // holds exactly one comment, and an empty list hides the section.
            List<CommentBean> commentList = data.getEvaluateList();
            if (commentList.size() == 0) {
                layoutComment.setVisibility(View.GONE);
            } else {
                layoutComment.setVisibility(View.VISIBLE);
                commentVH.setData(getContext(), 0, commentList.get(0), commentList.size() == 1);
            }
        }

        private void addScenicNoticeItem(int titleId, String content, boolean isOneLine) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Inflating with the parent but without attaching gives the item the container's
            // layout params; it is attached by addView below.
            View view = getLayoutInflater().inflate(R.layout.item_notice_and_policy, layoutScenicNotice, false);
            ((TextView) view.findViewById(R.id.tv_item_title)).setText(titleId);
            TextView tvContent = view.findViewById(R.id.tv_item_content);
            tvContent.setText(content);
            // Integer.MAX_VALUE acts as no line limit for the non-one-line items.
            tvContent.setMaxLines(isOneLine ? 1 : Integer.MAX_VALUE);
            layoutScenicNotice.addView(view);
        }

        @OnClick({R.id.tv_all_scenic_notice, R.id.tv_all_comment})
        public void onClick(View view) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.tv_all_scenic_notice:
                    intent.setClass(getContext(), ScenicNoticeActivity.class);
                    // The notice screen gets two lists built from the current data, the notice
                    // list and the introduction list.
                    intent.putExtra("name", data.getProductScenic().getScenicName());
                    intent.putExtra("noticeData", getNoticeData());
                    intent.putExtra("introductionData", getIntroductionData());
                    startActivity(intent);
                    break;
                case R.id.tv_all_comment:
                    intent.setClass(getContext(), CommentListActivity.class);
                    intent.putExtra("productId", productId);
                    // Product type 1 is the same code used when this product is saved to the
                    // browse history.
                    intent.putExtra("productType", 1);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * Builds up to four titled entries in a fixed order, each only when its content is
         * non-empty. The fourth, the entrance notice, appears only on the notice screen and not in
         * the footer.
         */
        private ArrayList<NoticeAndIntroductionDataBean> getNoticeData() {
            ArrayList<NoticeAndIntroductionDataBean> noticeDataList = new ArrayList<>();

            NoticeAndIntroductionDataBean openTimeBean = new NoticeAndIntroductionDataBean();
            String openTimeStr = getOpenTimeStr(data.getProductOperTime());
            if (!TextUtils.isEmpty(openTimeStr)) {
                openTimeBean.setTitle(getString(R.string.opening_time));
                openTimeBean.setContent(openTimeStr);
                noticeDataList.add(openTimeBean);
            }

            NoticeAndIntroductionDataBean freePolicyBean = new NoticeAndIntroductionDataBean();
            if (!TextUtils.isEmpty(data.getProductFreePolicy())) {
                freePolicyBean.setTitle(getString(R.string.free_policy));
                freePolicyBean.setContent(data.getProductFreePolicy());
                noticeDataList.add(freePolicyBean);
            }

            NoticeAndIntroductionDataBean preferentialCrowdBean = new NoticeAndIntroductionDataBean();
            if (!TextUtils.isEmpty(data.getProductOfferCrowd())) {
                preferentialCrowdBean.setTitle(getString(R.string.preferential_crowd));
                preferentialCrowdBean.setContent(data.getProductOfferCrowd());
                noticeDataList.add(preferentialCrowdBean);
            }

            NoticeAndIntroductionDataBean enterNoticeBean = new NoticeAndIntroductionDataBean();
            if (!TextUtils.isEmpty(data.getProductExplanation())) {
                enterNoticeBean.setTitle(getString(R.string.enter_notice));
                enterNoticeBean.setContent(data.getProductExplanation());
                noticeDataList.add(enterNoticeBean);
            }

            return noticeDataList;
        }

        /**
         * The characteristic descriptions are joined with newlines, and empty ones are skipped.
         * That entry is added only if at least one description exists, followed by the brief when
         * it is non-empty.
         */
        private ArrayList<NoticeAndIntroductionDataBean> getIntroductionData() {
            ArrayList<NoticeAndIntroductionDataBean> introductionDataList = new ArrayList<>();

            NoticeAndIntroductionDataBean characteristicBean = new NoticeAndIntroductionDataBean();
            if (data.getProductCharacteristic() != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getProductCharacteristic().size(); i++) {
                    ScenicDetailDataBean.ProductCharacteristic pc = data.getProductCharacteristic().get(i);
                    if (!TextUtils.isEmpty(pc.getDescription())) {
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(pc.getDescription());
                    }
                }
                if (sb.length() > 0) {
                    characteristicBean.setTitle(getString(R.string.characteristic));
                    characteristicBean.setContent(sb.toString());
                    introductionDataList.add(characteristicBean);
                }
            }

            NoticeAndIntroductionDataBean briefBean = new NoticeAndIntroductionDataBean();
            if (!TextUtils.isEmpty(data.getProductIntrodution())) {
                briefBean.setTitle(getString(R.string.brief));
                briefBean.setContent(data.getProductIntrodution());
                introductionDataList.add(briefBean);
            }

            if (data.getProductPlayList() != null) {
                // One entry is added for each play item, with its images and no emptiness check on
                // the name or info.
                for (ScenicDetailDataBean.ProductPlay productPlay : data.getProductPlayList()) {
                    NoticeAndIntroductionDataBean playBean = new NoticeAndIntroductionDataBean();
                    playBean.setTitle(productPlay.getPlayName());
                    playBean.setContent(productPlay.getPlayInfo());
                    playBean.setImgList(productPlay.getImg());
                    introductionDataList.add(playBean);
                }
            }

            return introductionDataList;
        }

        @Override
        public void setHelpful(boolean isAdd) {

        }
    }

}
