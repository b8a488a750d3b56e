/*
 * Screen where a user rates an order's product, writes a text review, picks up to five photos and
 * publishes them. initView reads the order id, product id and product type from the launching
 * intent, then builds five photo slots and one rating row per score title. Picks come back through
 * onActivityResult into selectList, which refreshImg mirrors onto the slots. A publish click packs
 * the ids, scores, text and each photo file into one multipart map and passes it to the presenter.
 * The presenter calls back isTokenEmpty first and setPublishSuccess once the request completes.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentSuccessActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.SpecifiedScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddCommentActivity extends BaseActivity<AddCommentPresenter, AddCommentModel>
        implements AddCommentContact.View, View.OnClickListener, TextWatcher {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_imgs)
    LinearLayout layoutImgs;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;

    /**
     * Titles of the rating rows. Their order fixes which score key each row is sent under in
     * onClick.
     */
    private String[] scoreTitleArray;
    /**
     * Holds one holder per photo slot, in slot order. Slot i matches entry i of selectList.
     */
    private final List<ImgVH> imgVHList = new ArrayList<>();
    /**
     * Photos currently picked, each read through its compressed path. The list is replaced
     * wholesale by every gallery result and shrunk by cancel clicks.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private final List<ScoreVH> scoreVHList = new ArrayList<>();
    private String orderId, productId;
    private int productType;
    private final int MAX_CONTENT_COUNT = 500;
    /**
     * Sets both the number of slots built and the gallery's selection limit, so no more photos are
     * requested than there are slots.
     */
    private final int MAX_IMG_COUNT = 5;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initForAddComment(this);
        // The launching intent must carry a "data" bundle; otherwise the reads below fail on a
        // null bundle.
        Bundle bundle= getIntent().getBundleExtra("data");
        productType= bundle.getInt("productType",0);
        orderId= bundle.getString("orderId");
        productId= bundle.getString("productId");
        // Type 0, which is also the default when the key is missing, selects the hotel titles. Any
        // other value selects the scenic ones.
        if (productType==0){
            scoreTitleArray= getResources().getStringArray(R.array.score_title_of_hotel);
        }else{
            scoreTitleArray= getResources().getStringArray(R.array.score_title_of_scenic);
        }
        // Shows the counter for an empty box before the watcher is attached. Later updates come
        // from afterTextChanged.
        refreshLeftCount(0);
        etContent.addTextChangedListener(this);
        initImgLayout();
        initScoreLayout();
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public Context getContext() {
        return this;
    }



    /*            添加相片            */
    // 初始化添加相片
    private void initImgLayout() {
        // Clearing first keeps the views and holders in step if this runs again.
        layoutImgs.removeAllViews();
        imgVHList.clear();
        for (int i = 0; i < MAX_IMG_COUNT; i++) {
            // Inflated against layoutImgs without attaching, so the parent's layout params apply,
            // then added explicitly.
            View view = getLayoutInflater().inflate(R.layout.item_add_image, layoutImgs, false);
            layoutImgs.addView(view);
            ImgVH imgVH = new ImgVH(view, i);
            imgVHList.add(imgVH);
        }
    }
    // 选择图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed picks leave the current selection untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 188 is the request code passed to forResult when the gallery is opened from a slot.
            case 188:
                // 图片选择结果回调
                selectList.clear();
                // The result replaces the old selection rather than adding to it.
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                refreshImg();
                break;
        }
    }
    private void refreshImg() {
        /**
         * 1.如果实际已选图片大于等于最大图片限制数，刷新所有图片
         * 2.如果实际已选图片小于最大图片限制数，刷新 "实际图片数量" + 1 个图片
         */
        for (int i = 0; i < imgVHList.size(); i++) {
            // With 2 photos and 5 slots, slots 0 and 1 show photos, slot 2 shows the add button,
            // and slots 3 and 4 are hidden. With 5 photos no add slot remains, since i never
            // equals 5.
            if (i < selectList.size()) {
                imgVHList.get(i).showImage(false, selectList.get(i).getCompressPath());
            } else if (i == selectList.size()) {
                imgVHList.get(i).showImage(true, null);
            } else {
                imgVHList.get(i).showImage(false, null);
            }
        }
    }



    /*            初始化评分            */
    private void initScoreLayout() {
        // Each title gets one row whose rating starts at 5. Rows are kept in title order for
        // onClick.
        layoutScore.removeAllViews();
        scoreVHList.clear();
        for (String title:scoreTitleArray) {
            View view = getLayoutInflater().inflate(R.layout.item_comment_score, null);
            layoutScore.addView(view);
            ScoreVH scoreVH = new ScoreVH(view, title);
            scoreVHList.add(scoreVH);
        }
    }



    /*            刷新已输入的字数            */
    private void refreshLeftCount(int count) {
        // Fills the count_hint format with the typed length and the 500 limit. For example, 12
        // typed characters give the arguments 12 and 500.
        tvCount.setText(getString(R.string.count_hint, count, MAX_CONTENT_COUNT));
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole text, including spaces, while onClick sends a trimmed copy.
        refreshLeftCount(s.length());
    }

    @Override
    public void onClick(View v) {
        // Only the publish title button acts; other ids fall to default and are ignored.
        switch (v.getId()) {
            case R.id.tv_title_public_comment:
                // 1.组织相关数据
                Map<String, RequestBody> params = new HashMap<>();
                // token
                params.put("token", toRequestBody(SharedPreferencesHelper.getToken(this)));
                // 点评所用的订单号
                params.put("order_id", toRequestBody(orderId));
                // 产品id
                params.put("product_id", toRequestBody(productId));
                // 评分
                if (productType==0){
                    // The first four rows map, by position, to the four star keys, so
                    // scoreTitleArray must hold at least four titles. A rating of 4 is sent as the
                    // text "4.0", because the float is appended to an empty string.
                    params.put("service_star",toRequestBody(""+scoreVHList.get(0).getScore()));
                    params.put("facilities_star", toRequestBody("" + scoreVHList.get(1).getScore()));
                    params.put("health_star", toRequestBody("" + scoreVHList.get(2).getScore()));
                    params.put("around_star", toRequestBody("" + scoreVHList.get(3).getScore()));
                }else{
                    // Scenic products share service_star and use three other keys for rows 1 to 3.
                    params.put("service_star",toRequestBody(""+scoreVHList.get(0).getScore()));
                    params.put("experience_star", toRequestBody("" + scoreVHList.get(1).getScore()));
                    params.put("nimble_star", toRequestBody("" + scoreVHList.get(2).getScore()));
                    params.put("cost_star", toRequestBody("" + scoreVHList.get(3).getScore()));
                }

                // 点评内容
                params.put("content", toRequestBody(etContent.getText().toString().trim()));

                //参数为文件要转换为二进制
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    RequestBody requestBody = null;
                    String path = localMedia.getCompressPath();
                    File file = new File(path);
                    String name = file.getName();
                    // The type is chosen only from the end of the name. "a.png" is sent as
                    // image/png, and anything else, such as "b.webp", as image/jpeg.
                    if (name.endsWith("png")) {
                        requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    } else {
                        requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    }
                    // The key carries the file name into the part header, giving images[];
                    // filename="0_x.jpg". Every image shares the images[] field, and map keys must
                    // differ, so the slot index prefixes the file name to keep each part separate.
                    params.put("images[]\";filename=\"" + i + "_" + name, requestBody);
                }
                // 2.发送点评
                mPresenter.publishComment(productType, params);
                break;
            default:

                break;
        }
    }
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The presenter asks this before publishing. An empty token opens the login screen and returns
     * true, so the request is skipped.
     */
    @Override
    public boolean isTokenEmpty() {
        String token = SharedPreferencesHelper.getToken(this);
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public void setPublishSuccess(BaseBean<Object> bean) {
        // 服务器返回发布成功，关闭此Activity
        if (bean == null) {
            ToastUtils.showToast(this, R.string.comment_failed);
            return;
        }
        // Only status "200" counts as success; any other status shows the server's message.
        if ("200".equals(bean.getStatus())) {
            // 更新订单点评状态
            Intent intentBroadcast = new Intent("com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE");
            intentBroadcast.putExtra("orderOperateType", 6);
            intentBroadcast.putExtra("orderId", orderId);
            sendBroadcast(intentBroadcast);
            // 跳转到发布成功页面
            Intent intent = getIntent();
            // The incoming intent is reused, so the success screen receives the same "data" bundle
            // this screen was started with.
            intent.setClass(this, CommentSuccessActivity.class);
            startActivity(intent);
            // The picture cache is cleared only after publishing has succeeded, so a failed
            // attempt can be resent with the same picks.
            PictureFileUtils.deleteCacheDirFile(this);
            finish();
        } else {
            ToastUtils.showToast(this, bean.getMsg());
            // A session-expired message sends the user to login as well as showing the toast.
            if ("身份失效".equals(bean.getMsg())) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Holders are unbound before super.onDestroy. Each holder's unbind skips a missing
        // unbinder.
        for (ImgVH imgVH : imgVHList) imgVH.unbind();
        for (ScoreVH scoreVH : scoreVHList) scoreVH.unbind();
        super.onDestroy();
    }

    /**
     * 点评分数 VH
     */
    class ScoreVH implements RatingBar.OnRatingBarChangeListener {
        @BindView(R.id.tv_item_title)
        TextView tvTitle;
        @BindView(R.id.rb_item_store)
        RatingBar rbScore;

        /**
         * Returned by ButterKnife.bind in the constructor and used once, in unbind.
         */
        Unbinder unbinder;

        ScoreVH(View itemView, String title) {
            unbinder = ButterKnife.bind(this, itemView);
            tvTitle.setText(title);
            // Every row starts at the full 5 stars, so an untouched row is sent as 5.
            rbScore.setRating(5);
            rbScore.setOnRatingBarChangeListener(this);
        }

        private float getScore() {
            // 获取用户分数
            if (rbScore == null) return 5;
            return rbScore.getRating();
        }

        private void unbind() {
            // 解除控件绑定
            if (unbinder != null) unbinder.unbind();
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // 用户评分最低为 1
            if (rating < 1 && fromUser) {
                // Only user changes are clamped. Dragging to 0 or 0.5 snaps back to 1, while the
                // code's own setRating calls pass unchecked.
                ratingBar.setRating(1);
            }
        }
    }

    /**
     * 图片 VH
     */
    class ImgVH {
        @BindView(R.id.iv_item_img)
        SpecifiedScaleImageView iv;
        @BindView(R.id.iv_item_cancel)
        View ivCancel;

        Unbinder unbinder;
        private String imgUrl;
        private View rootView;
        /**
         * Slot position, which is also the index into selectList for preview and removal.
         */
        private int index;

        ImgVH(View itemView, int position) {
            rootView = itemView;
            index = position;
            unbinder = ButterKnife.bind(this, itemView);
            // Before any pick, only the first slot is visible. showImage sets visibility from then
            // on.
            itemView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        private void unbind() {
            // 解除控件绑定
            if (unbinder != null) unbinder.unbind();
        }

        private void showImage(boolean showCamera, String path) {
            // A slot with neither a photo nor the add button is hidden but keeps its space,
            // because INVISIBLE is used rather than GONE.
            if (TextUtils.isEmpty(path) && !showCamera) {
                rootView.setVisibility(View.INVISIBLE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            if (showCamera) {
                // The add slot hides its cancel view, so cancel can only be clicked on slots that
                // show a photo, whose index lies inside selectList.
                iv.setImageResource(R.drawable.add_img);
                ivCancel.setVisibility(View.GONE);
            } else {
                GlideApp.with(AddCommentActivity.this).load(Uri.fromFile(new File(path)))
                        .transform(new GlideRoundTransform(mContext, R.dimen.distance_6px))
                        .placeholder(R.drawable.add_img).error(R.drawable.add_img).into(iv);
                ivCancel.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.iv_item_img, R.id.iv_item_cancel})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_item_img:
                    // 1.预览图片
                    if (index < selectList.size()) {
                        PictureSelector.create(AddCommentActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(index, selectList);
                        return;
                    }
                    // 2.选择图片
                    PictureSelector.create(AddCommentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(MAX_IMG_COUNT)// 最大图片选择数量
                            .sizeMultiplier(0.7f)
                            .previewImage(false)// 是否显示预览
                            .selectionMedia(selectList)// 已选图片
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 压缩图片大于100kb
                            .forResult(188);//结果回调码 onActivityResult code

                    break;
                case R.id.iv_item_cancel:
                    // 移除图片
                    selectList.remove(index);
                    // After removal, later photos shift down one slot. Removing slot 1 of [a, b,
                    // c] leaves a and c in slots 0 and 1 and the add button in slot 2.
                    refreshImg();
                    break;
                default:
                    break;
            }
        }
    }
}
