/*
 * Feeds an expandable list of hotel room types: each group is a room type, and each child is one
 * goods offer under it. Long lists get a collapsible trailing see-all or shrink row. Counts and
 * view types are derived from data plus two kinds of expand state: the adapter-wide
 * needShrinkGroup flag and each RoomType's own isAllChildreExpanded flag. GroupVH, ChildVH and
 * ShrinkVH are view holders cached on row views through setTag. Their clicks either flip that
 * state and call notifyDataSetChanged, or pass the event to HotelRoomTypeInterface so the host
 * handles group expansion and ordering.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

import java.util.Calendar;
import java.util.List;

public class RoomTypeAdapter extends BaseExpandableListAdapter {
    /**
     * Row kinds shared by groups and children: a real item, or the trailing see-all/shrink row.
     * TYPE_COUNT must match the number of kinds so recycled views return to rows of the same
     * layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SHRINK = 1;
    private static final int TYPE_COUNT = 2;

    private static final int SHRINK_GROUP_COUNT = 8;//组超过该数就有收展操作
    private static final int SHRINK_CHILD_COUNT = 4;//子组超过该数就有收展操作

    /**
     * True while the group list is cut to SHRINK_GROUP_COUNT rows. Only the group shrink row's
     * click flips it.
     */
    private boolean needShrinkGroup = true;
    /**
     * Decides whether the tag label is shown on every group and goods row.
     */
    private boolean isSelfEmployed;
    private Context context;
    private List<HotelDetailDataBean.RoomType> data;
    private HotelRoomTypeInterface hotelRoomTypeInterface;
    /**
     * Time in milliseconds that is compared with each offer's booking deadline. It is set only in
     * the constructor, so refreshData leaves it unchanged.
     */
    private long currentTime;

    RoomTypeAdapter(Context context, List<HotelDetailDataBean.RoomType> data
            , HotelRoomTypeInterface hotelRoomTypeInterface
            , boolean isSelfEmployed, long currentTime) {
        this.context = context;
        this.data = data;
        this.hotelRoomTypeInterface = hotelRoomTypeInterface;
        this.isSelfEmployed = isSelfEmployed;
        this.currentTime = currentTime;
    }

    /**
     * Refills, in place, the list that was passed to the constructor, so that list must be
     * mutable. A null argument leaves it empty. needShrinkGroup keeps its current value.
     */
    public void refreshData(List<HotelDetailDataBean.RoomType> data, boolean isSelfEmployed) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        this.isSelfEmployed = isSelfEmployed;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Example with 12 room types: when collapsed the list shows 8 + 1 = 9 rows, the last being
        // the see-all row; when expanded it shows 12 + 1 = 13 rows with a shrink row last. Lists
        // of 8 or fewer room types get no extra row.
        if (data.size() <= SHRINK_GROUP_COUNT) {
            return data.size();
        } else {
            return needShrinkGroup ? SHRINK_GROUP_COUNT + 1 : data.size() + 1;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The trailing extra group row has no children. Every other position maps straight to an
        // index in data.
        if (data.size() > SHRINK_GROUP_COUNT && groupPosition == getGroupCount() - 1) {
            return 0;
        } else {
            List<HotelDetailDataBean.RoomtypeItemGoods> goodsList = data.get(groupPosition).getGoods();
            // Example with 6 goods: collapsed gives 4 + 1 = 5 children and expanded gives 6 + 1 =
            // 7, the extra child being the shrink row. A group with 4 or fewer goods has no extra
            // row.
            if (goodsList.size() <= SHRINK_CHILD_COUNT) {
                return goodsList.size();
            } else {
                return data.get(groupPosition).isAllChildreExpanded() ? goodsList.size() + 1 : SHRINK_CHILD_COUNT + 1;
            }
        }
    }

    @Override
    public int getGroupType(int groupPosition) {
        if (data.size() > SHRINK_GROUP_COUNT && groupPosition == getGroupCount() - 1) {
            return TYPE_SHRINK;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A child count that differs from the goods size means a shrink row was appended at the
        // last position. For example, 5 children for 6 goods makes position 4 TYPE_SHRINK, while 3
        // children for 3 goods are all TYPE_NORMAL.
        if (getChildrenCount(groupPosition) != data.get(groupPosition).getGoods().size()
                && childPosition == getChildrenCount(groupPosition) - 1) {
            return TYPE_SHRINK;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public HotelDetailDataBean.RoomType getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public HotelDetailDataBean.RoomtypeItemGoods getChild(int groupPosition, int childPosition) {
        // Valid only for TYPE_NORMAL children, since the shrink row's position can equal the goods
        // size.
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Inflates a layout only when no view is offered for reuse. Because group types are
        // reported, a reused view carries the holder type this branch casts its tag to.
        switch (getGroupType(groupPosition)) {
            case TYPE_NORMAL:
                GroupVH groupVH = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_hotel_room_type, null);
                    groupVH = new GroupVH(view);
                    view.setTag(groupVH);
                } else {
                    groupVH = (GroupVH) view.getTag();
                }
                // Rebinding on every call refreshes the holder's stored position after recycling.
                groupVH.setData(groupPosition, isSelfEmployed);
                break;
            case TYPE_SHRINK:
                ShrinkVH shrinkVH = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_shrink, null);
                    shrinkVH = new ShrinkVH(view);
                    view.setTag(shrinkVH);
                } else {
                    shrinkVH = (ShrinkVH) view.getTag();
                }
                // Marks this as the group shrink row. It shows see-all while needShrinkGroup is
                // set, and the count is the full number of room types.
                shrinkVH.setData(true, needShrinkGroup, data.size(), groupPosition);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        switch (getChildType(groupPosition, childPosition)) {
            case TYPE_NORMAL:
                ChildVH childVH = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_hotel_room_type_goods, null);
                    childVH = new ChildVH(view);
                    view.setTag(childVH);
                } else {
                    childVH = (ChildVH) view.getTag();
                }
                // Binding every call refreshes the holder's stored offer and deadline text after
                // recycling.
                childVH.setData(groupPosition, childPosition, isSelfEmployed);
                break;
            case TYPE_SHRINK:
                ShrinkVH shrinkVH = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_shrink, null);
                    shrinkVH = new ShrinkVH(view);
                    view.setTag(shrinkVH);
                } else {
                    shrinkVH = (ShrinkVH) view.getTag();
                }
                // Shows see-all while this group's children are still cut, with the group's full
                // goods count.
                shrinkVH.setData(false, !getGroup(groupPosition).isAllChildreExpanded(),
                        data.get(groupPosition).getGoods().size(), groupPosition);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable; taps are handled by ChildVH's own listeners instead.
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getChildTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Views of one room-type row. groupPosition is rewritten on each bind, so onClick acts on
     * whichever room type the recycled row shows now.
     */
    class GroupVH {
        @BindView(R.id.layout_item_root)
        View rootView;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.iv_item_img)
        ImageView ivImg;
        @BindView(R.id.tv_item_params)
        TextView tvParams;
        @BindView(R.id.tv_item_unit)
        TextView tvUnit;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;
        @BindView(R.id.iv_item_shrink)
        ImageView ivShrink;
        @BindView(R.id.tv_item_tag)
        TextView tvTag;
        @BindView(R.id.tv_item_already_sell_out)
        TextView tvAlreadySellOut;

        private int groupPosition;//用来记录当前展开视图的索引

        GroupVH(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(int groupPosition, boolean showTag) {
            this.groupPosition = groupPosition;
            HotelDetailDataBean.RoomType roomType = getGroup(groupPosition);
            tvName.setText(roomType.getRoomTypeName());
            // ivShrink's enabled state tracks the room type's own groupExpanded flag, which
            // onClick toggles.
            ivShrink.setEnabled(roomType.isGroupExpanded());
            GlideApp.with(ivImg)
                    .load(roomType.getImg())
                    .transform(new GlideRoundTransform(context, R.dimen.distance_8px))
                    .placeholder(R.drawable.placeholder_120_120)
                    .error(R.drawable.placeholder_120_120)
                    .into(ivImg);
            StringBuilder paramsBuilder = new StringBuilder();
            // Bed and window codes outside these cases add nothing. Each appended part ends in a
            // space that acts as a separator.
            switch (roomType.getBedType()) {
                case "30001":
                    paramsBuilder.append("大床").append(" ");
                    break;
                case "30002":
                    paramsBuilder.append("双床").append(" ");
                    break;
                case "30003":
                    paramsBuilder.append("大床/双床").append(" ");
                    break;
                case "30004":
                    paramsBuilder.append("多床组合").append(" ");
                    break;
                case "30005":
                    paramsBuilder.append("其他床型").append(" ");
                    break;
            }
            switch (roomType.getWindow()) {
                case "551":
                    paramsBuilder.append("有窗").append(" ");
                    break;
                case "552":
                    paramsBuilder.append("无窗").append(" ");
                    break;
                case "553":
                    paramsBuilder.append("部分无窗").append(" ");
                    break;
            }
            // Area gets a square-metre suffix; the floor is added last with no trailing space.
            if (!TextUtils.isEmpty(roomType.getRoonArea())) {
                paramsBuilder.append(roomType.getRoonArea()).append("㎡").append(" ");
            }
            if (!TextUtils.isEmpty(roomType.getFloor())) {
                paramsBuilder.append(roomType.getFloor());
            }
            tvTag.setText(R.string.self_employed);
            tvTag.setVisibility(showTag ? View.VISIBLE : View.GONE);
            // Prices are held in hundredths, so for example 29900 becomes 299.0F before CommonUtil
            // formats it.
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(roomType.getSellPrice() / 100.0F));
            // Only stock status "Y" counts as available. Any other value, null included, greys out
            // the price and unit and shows the sold-out label.
            if ("Y".equals(roomType.getStockStatus())) {
                tvPrice.setEnabled(true);
                tvUnit.setEnabled(true);
                tvAlreadySellOut.setVisibility(View.GONE);
            } else {
                tvPrice.setEnabled(false);
                tvUnit.setEnabled(false);
                tvAlreadySellOut.setVisibility(View.VISIBLE);
            }
            tvParams.setText(paramsBuilder);
        }

        @OnClick(R.id.layout_item_root)
        public void onClick(View view) {
            HotelDetailDataBean.RoomType roomType = getGroup(groupPosition);
            boolean isExpand = !roomType.isGroupExpanded();
            ivShrink.setEnabled(isExpand);
            roomType.setGroupExpanded(isExpand);
            roomType.setAllChildreExpanded(false);
            if (hotelRoomTypeInterface != null) {
                hotelRoomTypeInterface.onChangeExpand(isExpand, groupPosition);
            }
        }
    }

    /**
     * Views of one goods row. data and advanceDistanceStr keep the values from the last bind for
     * onClick to use.
     */
    class ChildVH implements View.OnClickListener {
        @BindView(R.id.layout_item_root)
        View rootView;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.tv_item_params)
        TextView tvParams;
        @BindView(R.id.tv_item_tag)
        TextView tvTag;
        @BindView(R.id.layout_item_booking)
        View layoutBooking;
        @BindView(R.id.tv_item_unit)
        TextView tvUnit;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_booking)
        TextView tvBooking;
        private HotelDetailDataBean.RoomtypeItemGoods data;
        String advanceDistanceStr = null;

        ChildVH(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(int groupPosition, int childPosition, boolean showTag) {
            data = getChild(groupPosition, childPosition);
            // The background depends on the row's place among the group's visible children, and a
            // trailing shrink row counts. With 6 goods collapsed there are 5 children, so goods
            // position 3 gets the middle background and the shrink row draws the last one.
            if (getChildrenCount(groupPosition) == 1) {
                rootView.setBackgroundResource(R.drawable.bg_child_unique);
            } else if (childPosition == 0) {
                rootView.setBackgroundResource(R.drawable.bg_child_first);
            } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                rootView.setBackgroundResource(R.drawable.bg_child_last);
            } else {
                rootView.setBackgroundResource(R.drawable.bg_child_middle);
            }
            tvName.setText(data.getGoodsName());
            StringBuilder paramsBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(data.getBreakfastNum())) {
                // A breakfast value of "0" uses the none text; any other non-empty value is
                // formatted into breakfast_num.
                if ("0".equals(data.getBreakfastNum())) {
                    paramsBuilder.append(context.getString(R.string.breakfast_none) + " ");
                } else {
                    paramsBuilder.append(context.getString(R.string.breakfast_num, data.getBreakfastNum()) + " ");
                }
            }
            if (!TextUtils.isEmpty(data.getBedType())) {
                switch (data.getBedType()) {
                    case "30001":
                        paramsBuilder.append("大床").append(" ");
                        break;
                    case "30002":
                        paramsBuilder.append("双床").append(" ");
                        break;
                    case "30003":
                        paramsBuilder.append("大床/双床").append(" ");
                        break;
                    case "30004":
                        paramsBuilder.append("多床组合").append(" ");
                        break;
                    case "30005":
                        paramsBuilder.append("其他床型").append(" ");
                        break;
                }
            }
            if (!TextUtils.isEmpty(data.getBuyMinNum())) {
                // A minimum of 1 or less adds nothing; only values above 1 are shown.
                int buyMinNum = Integer.valueOf(data.getBuyMinNum());
                if (buyMinNum > 1) {
                    paramsBuilder.append(context.getString(R.string.hotel_room_min_buy_num, buyMinNum) + " ");
                }
            }
            if (!TextUtils.isEmpty(data.getChangeType())) {
                // Only the exact value RETREATANDCHANGE yields the refundable label; any other
                // non-empty value gets the non-refundable one.
                if ("RETREATANDCHANGE".equals(data.getChangeType())) {
                    paramsBuilder.append("支持退改");
                } else {
                    paramsBuilder.append("不可退改");
                }
            }
            tvParams.setText(paramsBuilder);
            tvTag.setVisibility(showTag ? View.VISIBLE : View.GONE);
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(data.getAveragePrice() / 100.0F));
            // isSold ends true only when the offer is in stock, every day has a price and the
            // deadline has not passed. It then enables price, unit and booking, and onClick checks
            // tvBooking's enabled state before ordering. Here only "N" counts as out of stock.
            boolean isSold = false;
            // Reset so a recycled holder does not keep the previous offer's deadline text.
            advanceDistanceStr = null;
            if ("N".equals(data.getStockStatus()) || !data.isAllDaysPriceEnable()) {
                tvBooking.setText(R.string.already_sell_out);
            } else {
                // A non-null result means the deadline has passed, so the button reads
                // advance_booking and stays disabled.
                advanceDistanceStr = getAdvanceDistanceStr(data.getAheadTime(), data.getDate(), currentTime);
                isSold = TextUtils.isEmpty(advanceDistanceStr);
                tvBooking.setText(isSold ? R.string.order : R.string.advance_booking);
            }
            tvPrice.setEnabled(isSold);
            tvUnit.setEnabled(isSold);
            tvBooking.setEnabled(isSold);
        }

        /**
         * @param aheadTime ${d}, ${h}, ${m}
         */
        public String getAdvanceDistanceStr(String aheadTime, String date, long currentTime) {
            // Returns null when either input is empty or currentTime is not after the deadline.
            // Otherwise it returns text that describes the deadline.
            if (TextUtils.isEmpty(aheadTime) || TextUtils.isEmpty(date)) {
                return null;
            }
            // Missing or non-numeric parts read as 0 through getAdvancePartValue, so "2" alone
            // means 2 days, 0 hours and 0 minutes.
            String[] advanceTime = aheadTime.split(",");
            int d = getAdvancePartValue(advanceTime, 0);
            int h = getAdvancePartValue(advanceTime, 1);
            int m = getAdvancePartValue(advanceTime, 2);
            Calendar calendar = Calendar.getInstance();
            // Deadline is the date's parsed timestamp minus d days plus h hours and m minutes.
            // Example: "1,18,30" lands 18 hours 30 minutes after the start of the day before,
            // measured from the timestamp DateUtil returns.
            calendar.setTimeInMillis(DateUtil.getTimestampFromDateStr(date, "yyyy-MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, -d);
            calendar.add(Calendar.HOUR, h);
            calendar.add(Calendar.MINUTE, m);
            // Only a time strictly later than the deadline counts as too late; an equal time still
            // allows booking.
            boolean advance = currentTime > calendar.getTimeInMillis();
            if (advance) {
                StringBuilder stringBuilder = new StringBuilder();
                // All-zero parts get a fixed text. Otherwise days are named only when d > 0, and
                // hours and minutes always appear; for example d=0, h=20, m=0 yields the 20-hour,
                // 0-minute wording.
                if (d == 0 && h == 0 && m == 0) {
                    stringBuilder.append("提前1天");
                } else {
                    stringBuilder.append("在");
                    if (d > 0) {
                        stringBuilder.append("前" + d + "天");
                    }
                    stringBuilder.append(h + "时");
                    stringBuilder.append(m + "分前");
                }
                return stringBuilder.toString();
            } else {
                return null;
            }
        }

        /**
         * @param aheadTimeArray ${d}, ${h}, ${m}
         * @param index          ${d}-->0, ${h}-->1, ${m}-->2
         */
        private int getAdvancePartValue(String[] aheadTimeArray, int index) {
            // An index past the array end or a part that is not an integer falls into the catch
            // and yields 0, after printing the stack trace.
            try {
                return Integer.valueOf(aheadTimeArray[index]);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        @Override
        @OnClick({R.id.layout_item_root, R.id.layout_item_booking})
        public void onClick(View view) {
            // Root taps go to onChildClicked with the deadline text from the last bind, which is
            // null when bookable. Booking taps reach onChildOrderClicked only while tvBooking is
            // enabled.
            switch (view.getId()) {
                case R.id.layout_item_root:
                    if (hotelRoomTypeInterface != null) {
                        hotelRoomTypeInterface.onChildClicked(view, data, advanceDistanceStr);
                    }
                    break;
                case R.id.layout_item_booking:
                    if (tvBooking.isEnabled() && hotelRoomTypeInterface != null) {
                        hotelRoomTypeInterface.onChildOrderClicked(data);
                    }
                    break;
            }

        }
    }

    /**
     * Trailing see-all/shrink row, either for the group list or for one group's children. isGroup
     * selects which state onClick flips.
     */
    class ShrinkVH implements View.OnClickListener {
        @BindView(R.id.layout_item_root)
        View rootView;
        @BindView(R.id.tv_item_name)
        TextView tvName;

        private int groupPosition;
        private boolean isGroup;

        ShrinkVH(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(boolean isGroup, boolean canSeeAll, int count, int groupPosition) {
            this.isGroup = isGroup;
            this.groupPosition = groupPosition;
            // The background follows the list the row ends: the group style, or the same
            // last-child style as a goods row.
            if (isGroup) {
                rootView.setBackgroundResource(R.drawable.bg_hotel_type_group);
            } else {
                rootView.setBackgroundResource(R.drawable.bg_child_last);
            }
            // The see-all text is also stored as the tag, in both states, because onClick restores
            // the label from there.
            String str = context.getString(isGroup ? R.string.see_all_room_type : R.string.see_all_price, count);
            tvName.setTag(str);
            if (canSeeAll) {
                tvName.setText(str);
                tvName.setEnabled(true);
            } else {
                tvName.setText(R.string.shrink);
                tvName.setEnabled(false);
            }
        }

        @OnClick(R.id.layout_item_root)
        @Override
        public void onClick(View view) {
            if (isGroup) {
                // Flipping the adapter-wide flag changes what getGroupCount returns for long
                // lists.
                needShrinkGroup = !needShrinkGroup;
                if (needShrinkGroup) {
                    tvName.setText(tvName.getTag().toString());
                    tvName.setEnabled(true);
                } else {
                    tvName.setText(R.string.shrink);
                    tvName.setEnabled(false);
                }
            } else {
                // Flipping this group's own flag changes what getChildrenCount returns for it.
                boolean needShrink = !getGroup(groupPosition).isAllChildreExpanded();
                getGroup(groupPosition).setAllChildreExpanded(needShrink);
                if (needShrink) {
                    tvName.setText(R.string.shrink);
                    tvName.setEnabled(false);
                } else {
                    tvName.setText(tvName.getTag().toString());
                    tvName.setEnabled(true);
                }
            }
            // Counts and view types are read again, and the rows rebind, with setData setting this
            // label again from the new state.
            notifyDataSetChanged();
        }
    }

    /**
     * Host callbacks: a group toggle with its new state, a tap on a goods row with that row's
     * deadline text, and an order tap on a bookable row.
     */
    public interface HotelRoomTypeInterface {
        void onChangeExpand(boolean isExpand, int groupPosition);

        void onChildClicked(View view, HotelDetailDataBean.RoomtypeItemGoods goods, String advanceDistanceStr);

        void onChildOrderClicked(HotelDetailDataBean.RoomtypeItemGoods goods);
    }
}
