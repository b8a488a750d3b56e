/*
 * Fills a popup for one room goods: the title, an optional image, a parameter list built from
 * codes, the description, the stay dates, the average price and a book button. setData fills the
 * views and stores the goods that a later book click passes to DetailPWInterface. The book button
 * is enabled only for goods in stock, priced for every night and with no deadline text; the
 * background and the close icon only dismiss.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.utils.BasePWUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 * 房型商品详情弹框。Shown from the bottom when a goods row is tapped. Its book button hands the goods
 * back through DetailPWInterface and closes the popup.
 */
public class HotelDetailPWUtil extends BasePWUtil {

    /**
     * Filled by HotelDetailPWUtil_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_pw_goods_name)
    TextView tvName;
    @BindView(R.id.iv_pw_goods_img)
    ImageView ivImg;
    @BindView(R.id.tv_pw_goods_params)
    TextView tvParams;
    @BindView(R.id.tv_pw_goods_description)
    TextView tvDescription;
    @BindView(R.id.tv_pw_goods_date)
    TextView tvDate;
    @BindView(R.id.tv_pw_goods_price)
    TextView tvPrice;
    @BindView(R.id.tv_pw_goods_order)
    TextView tvOrder;

    /**
     * May be null; the book click then only dismisses.
     */
    private DetailPWInterface detailPWInterface;
    /**
     * The goods from the last setData call, kept even when nothing was drawn, and read by the book
     * click.
     */
    private HotelDetailDataBean.RoomtypeItemGoods goods;

    public interface DetailPWInterface {
        void onOrderClicked(HotelDetailDataBean.RoomtypeItemGoods goods);
    }

    public HotelDetailPWUtil(Activity activity, DetailPWInterface detailPWInterface) {
        super(activity, R.layout.pw_hotel_goods_detail);
        this.detailPWInterface = detailPWInterface;
    }

    /**
     * @param dateStr            入住离店日期，与详情页头部显示一致
     * @param advanceDistanceStr the booking-deadline text from the room list; null while the goods
     *                           can still be booked
     */
    public void setData(HotelDetailDataBean.RoomtypeItemGoods goods, String dateStr, String advanceDistanceStr) {
        // Stored before the guard so a later book click refers to the newest goods.
        this.goods = goods;
        // pw is null when no popup window exists; a null goods leaves the earlier contents on
        // screen.
        if (pw == null || goods == null) return;
        // Without a room type name only the goods name shows; room type "A" with goods "B" gives
        // "A B".
        tvName.setText(TextUtils.isEmpty(goods.getRoomTypeName()) ? goods.getGoodsName() : goods.getRoomTypeName() + " " + goods.getGoodsName());
        // The image view is hidden when there is no url, so no empty placeholder takes space.
        if (TextUtils.isEmpty(goods.getImg())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            GlideApp.with(mActivity)
                    .load(goods.getImg())
                    .transform(new GlideRoundTransform(mActivity, R.dimen.distance_8px))
                    .placeholder(R.drawable.placeholder_750_440_8px)
                    .error(R.drawable.placeholder_750_440_8px)
                    .into(ivImg);
        }
        tvParams.setText(getGoodsParams(goods));
        // Visibility is set on every call, so a description from an earlier goods cannot stay
        // shown.
        if (TextUtils.isEmpty(goods.getDescription())) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(goods.getDescription());
        }
        // The date text is shown as given; the price below divides cents by 100.0F, so 35800 is
        // formatted from 358.0.
        tvDate.setText(dateStr);
        // Average nightly price in cents, as in the room list.
        tvPrice.setText(mActivity.getString(R.string.price_for_str, CommonUtil.getPriceStrWithoutLastUseless(goods.getAveragePrice() / 100.0F)));
        // Bookable under the same rule as the room list: in stock, a price for every night and
        // the deadline not passed.
        boolean isSold = false;
        // A stock status of "N" or a night without a price means sold out; isSold then stays false
        // and the button is disabled.
        if ("N".equals(goods.getStockStatus()) || !goods.isAllDaysPriceEnable()) {
            tvOrder.setText(R.string.already_sell_out);
        } else {
            // Otherwise the goods is bookable only when no deadline text is given; with one, the
            // button reads advance booking and stays disabled.
            isSold = TextUtils.isEmpty(advanceDistanceStr);
            tvOrder.setText(isSold ? R.string.order : R.string.advance_booking);
        }
        // The enabled state is reset on every call, so reusing the popup for other goods never
        // keeps the old state.
        tvOrder.setEnabled(isSold);
    }

    /**
     * One line per known value; empty fields and unknown codes add nothing.
     */
    private String getGoodsParams(HotelDetailDataBean.RoomtypeItemGoods goods) {
        // Each known value adds one line ending in a newline; the trim at the end removes the last
        // one.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(goods.getBreakfastNum())) {
            // A breakfast count of "0" reads as none; any other non-empty value, e.g. "2", goes
            // into the breakfast_num string.
            if ("0".equals(goods.getBreakfastNum())) {
                sb.append(mActivity.getString(R.string.breakfast_none)).append("\n");
            } else {
                sb.append(mActivity.getString(R.string.breakfast_num, goods.getBreakfastNum())).append("\n");
            }
        }
        if (!TextUtils.isEmpty(goods.getRoonArea())) {
            sb.append("面积：").append(goods.getRoonArea()).append("㎡\n");
        }
        if (!TextUtils.isEmpty(goods.getFloor())) {
            sb.append("楼层：").append(goods.getFloor()).append("\n");
        }
        // A code not listed adds no line; the same holds for the switches below.
        switch (goods.getBedType()) {
            case "30001":
                sb.append("床型：大床\n");
                break;
            case "30002":
                sb.append("床型：双床\n");
                break;
            case "30003":
                sb.append("床型：大床/双床\n");
                break;
            case "30004":
                sb.append("床型：多床组合\n");
                break;
            case "30005":
                sb.append("床型：其他床型\n");
                break;
        }
        switch (goods.getWindow()) {
            case "551":
                sb.append("窗户：有窗\n");
                break;
            case "552":
                sb.append("窗户：无窗\n");
                break;
            case "553":
                sb.append("窗户：部分无窗\n");
                break;
        }
        switch (goods.getInternet()) {
            case "541":
                sb.append("宽带：免费宽带\n");
                break;
            case "542":
                sb.append("宽带：无\n");
                break;
            case "543":
                sb.append("宽带：收费宽带\n");
                break;
        }
        switch (goods.getNoSmokeRoom()) {
            case "531":
                sb.append("无烟：有无烟楼层\n");
                break;
            case "532":
                sb.append("无烟：有无烟房\n");
                break;
            case "533":
                sb.append("无烟：该房可做无烟处理\n");
                break;
            case "534":
                sb.append("无烟：无\n");
                break;
        }
        // "1" means an extra bed is allowed; any other non-empty value shows that it is not.
        if (!TextUtils.isEmpty(goods.getAddBed())) {
            sb.append("1".equals(goods.getAddBed()) ? "可以加床\n" : "不能加床\n");
        }
        if (!TextUtils.isEmpty(goods.getChangeType())) {
            // The last line, so it adds no newline of its own.
            sb.append("RETREATANDCHANGE".equals(goods.getChangeType()) ? "支持退改" : "不可退改");
        }
        // Example: breakfast "0" and floor "5" alone give the breakfast_none text, a newline and
        // "楼层：5", and trim drops the final newline.
        return sb.toString().trim();
    }

    @OnClick({R.id.view_pw_goods_bg, R.id.iv_pw_goods_close, R.id.tv_pw_goods_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // The stored goods stays until the next setData replaces it.
            case R.id.view_pw_goods_bg:
            case R.id.iv_pw_goods_close:
                dismiss();
                break;
            case R.id.tv_pw_goods_order:
                // Disabled views get no clicks, so this only runs while the goods can be booked.
                dismiss();
                // Guards for a popup built without a listener or clicked before any setData.
                if (detailPWInterface != null && goods != null) {
                    detailPWInterface.onOrderClicked(goods);
                }
                break;
        }
    }
}
