/*
 * Feeds an expandable list with the ticket standards of a scenic spot: one group row per visible
 * standard of each TicketType, plus a trailing expand/collapse row for any type with more than
 * four standards. Group rows are not stored. Each group position is mapped back to a type and a
 * standard index by walking mData and summing per-type row counts, so every count and lookup
 * follows the current expanded flags on the shared TicketType objects. Group rows use GroupVH or
 * ShrinkVH by group type, and a standard's TicketBeans are its children, shown by ChildVH.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.ScenicDetailDataBean.TicketBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean.TicketRule;
import com.pribelio.youziyou.entity.ScenicDetailDataBean.TicketStandard;
import com.pribelio.youziyou.entity.ScenicDetailDataBean.TicketType;
import com.pribelio.youziyou.module.lvmm.scenic.order.OrderScenicActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketTypeAdapter extends BaseExpandableListAdapter{

    //类型当中显示的标准的最大数量，超过就进行合并。
    private static final int SHRINK_GROUP_MAX_COUNT = 4;

    /**
     * These are the values getGroupType returns. GROUP_TYPE_COUNT must exceed the largest of them,
     * because the list keeps one recycled-view pool per type.
     */
    private static final int GROUP_TYPE_NORMAL = 0;
    private static final int GROUP_TYPE_SHRINK = 1;
    private static final int GROUP_TYPE_COUNT = 2;

    /**
     * Slots of the int[3] returned by getIndexInfoByGroupPosition.
     */
    private static final int INDEX_OF_TICKET_TYPE = 0;
    private static final int INDEX_OF_SHOWING_STANDARD_COUNT = 1;
    private static final int INDEX_OF_STANDARD_IN_TYPE = 2;

    /**
     * Holds its own list, so later changes to the caller's list do not shift positions. The
     * TicketType objects are shared, and their expanded flags are changed in place.
     */
    private final List<TicketType> mData=new ArrayList<>();
    private Context mContext;
    /**
     * May be null. In that case, standard clicks and the notice link do nothing.
     */
    private TicketTypeInterface mTicketTypeInterface;

    public TicketTypeAdapter(Context context,List<TicketType> data,TicketTypeInterface ticketTypeInterface) {
        this.mContext=context;
        this.mTicketTypeInterface=ticketTypeInterface;
        mData.clear();
        if(data!=null){
            mData.addAll(data);
        }
    }

    /**
     * 获取单个TicketType在列表中显示的分组项数量，标准数量超过最大数量时会根据展开状态进行限制，
     * 并额外加上一个展开/收回项。
     * @param typeIndex TicketType在数据中的位置。
     * @return 显示的分组项数量
     */
    private int getStandardCountOfSingleType(int typeIndex){
        int count=0;

        final TicketType ticketType=mData.get(typeIndex);

        count =ticketType.getStandard().size();
        //标准大于最大数量代表要显示展开或者收回的样式。
        if(count>SHRINK_GROUP_MAX_COUNT){
            //展开就全部取出，收回就是只取出前四个，再加上展开/收回项
            count=ticketType.isExpanded()?count:SHRINK_GROUP_MAX_COUNT;
            // Example: 6 standards give 4 + 1 = 5 rows while collapsed and 6 + 1 = 7 while
            // expanded. A type with exactly 4 keeps 4 rows and no toggle row, so a showing count
            // above 4 means a toggle row is present. A type with no standards adds no rows.
            count+=1;
        }

        return count;
    }

    /**
     * 通过ListView的groupPosition获得对应数据的位置信息，找不到时全部为0。
     * @param groupPosition ListView中分组项的位置
     * @return int[0]=TicketType的位置
     *         int[1]=该TicketType显示的分组项数量
     *         int[2]=Standard在该TicketType中的位置
     */
    private int[] getIndexInfoByGroupPosition(int groupPosition){
        final int[] out=new int[3];

        // Walks the types in order, subtracting each type's row count until the remainder falls
        // inside one type. Example: with row counts 3 and 5, groupPosition 6 leaves 3 after the
        // first type; since 3 < 5, out = {1, 5, 3}.
        int leftoverPosition=groupPosition;

        for(int i=0;i<mData.size();i++) {
            final int standardCountOfSingleType = getStandardCountOfSingleType(i);
            if (leftoverPosition < standardCountOfSingleType) {
                out[INDEX_OF_TICKET_TYPE]=i;
                out[INDEX_OF_SHOWING_STANDARD_COUNT]=standardCountOfSingleType;
                out[INDEX_OF_STANDARD_IN_TYPE]=leftoverPosition;
                break;
            } else {
                leftoverPosition -= standardCountOfSingleType;
            }
        }

        return out;
    }


    @Override
    public int getGroupCount() {
        int count=0;
        // Must sum the same per-type counts that getIndexInfoByGroupPosition walks, or positions
        // near the end would map to no type.
        for(int i=0;i<mData.size();i++){
            count+=getStandardCountOfSingleType(i);
        }
        return count;
    }

    @Override
    public int getGroupTypeCount() {
        return GROUP_TYPE_COUNT;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Example: a type showing 5 rows has its toggle row at index 4 within the type, so its
        // rows 0 to 3 are NORMAL.
        final int[] indexInfoByGroupPosition = getIndexInfoByGroupPosition(groupPosition);
        //大于最大数量代表该类型带有展开/收回项。
        if(indexInfoByGroupPosition[INDEX_OF_SHOWING_STANDARD_COUNT]>SHRINK_GROUP_MAX_COUNT){
            //展开/收回项在该类型的末尾
            if(indexInfoByGroupPosition[INDEX_OF_STANDARD_IN_TYPE]
                    ==indexInfoByGroupPosition[INDEX_OF_SHOWING_STANDARD_COUNT]-1){
                return GROUP_TYPE_SHRINK;
            }else{
                return GROUP_TYPE_NORMAL;
            }
        }else{
            return GROUP_TYPE_NORMAL;
        }
    }

    @Override
    public TicketStandard getGroup(int groupPosition) {
        // The null returned for the toggle row becomes zero children in getChildrenCount and a
        // null child in getChild.
        final int[] indexInfoByGroupPosition = getIndexInfoByGroupPosition(groupPosition);
        //大于最大数量代表该类型带有展开/收回项。
        if(indexInfoByGroupPosition[INDEX_OF_SHOWING_STANDARD_COUNT]>SHRINK_GROUP_MAX_COUNT){
            //展开/收回项在该类型的末尾
            if(indexInfoByGroupPosition[INDEX_OF_STANDARD_IN_TYPE]
                    ==indexInfoByGroupPosition[INDEX_OF_SHOWING_STANDARD_COUNT]-1){
                return null;
            }else{
                return mData.get(indexInfoByGroupPosition[INDEX_OF_TICKET_TYPE])
                        .getStandard().get(indexInfoByGroupPosition[INDEX_OF_STANDARD_IN_TYPE]);
            }
        }else{
            return mData.get(indexInfoByGroupPosition[INDEX_OF_TICKET_TYPE])
                    .getStandard().get(indexInfoByGroupPosition[INDEX_OF_STANDARD_IN_TYPE]);
        }
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, because toggling a type renumbers
        // every later group.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The tag casts below depend on the list passing back only a convertView that was created
        // for the same group type.
        final int groupType = getGroupType(groupPosition);

        BaseViewHolder holder;

        if(groupType==GROUP_TYPE_SHRINK){
            if(convertView==null){
                convertView=LayoutInflater.from(mContext).inflate(R.layout.item_shrink,null);
                holder= new ShrinkVH(convertView);
                convertView.setTag(holder);
            }else{
                holder=(ShrinkVH)convertView.getTag();
            }
        }else {
            if(convertView==null){
                convertView=LayoutInflater.from(mContext).inflate(R.layout.item_ticket_group,null);
                holder=new GroupVH(convertView);
                convertView.setTag(holder);
            }else{
                holder=(GroupVH)convertView.getTag();
            }
        }

        // Neither holder reads the data or isLastItem arguments. Each looks its row up again from
        // groupPosition.
        holder.setData(mContext,groupPosition,null,groupPosition==(getGroupCount()-1));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The toggle row has no children, so it never opens.
        TicketStandard ticketStandard=getGroup(groupPosition);

        if(ticketStandard==null){
            return 0;
        }else{
            return ticketStandard.getList().size();
        }
    }

    @Override
    public TicketBean getChild(int groupPosition, int childPosition) {
        TicketStandard ticketStandard=getGroup(groupPosition);

        if(ticketStandard==null){
            return null;
        }else{
            return ticketStandard.getList().get(childPosition);
        }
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildVH holder=null;
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_ticket_child,null);
            holder=new ChildVH(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ChildVH)convertView.getTag();
        }

        holder.setData(groupPosition,childPosition);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; their actions run only through the booking and notice
        // clicks.
        return false;
    }

    /**
     * Shows one standard line, topped by the type's header on the first standard of each type. It
     * keeps the standard and position of its latest binding, so a click acts on the row currently
     * shown.
     */
    class GroupVH implements BaseViewHolder<TicketType>,View.OnClickListener{
        @BindView(R.id.iv_item_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_type)
        TextView tvType;
        @BindView(R.id.iv_item_shrink_type)
        ImageView ivShrinkType;
        @BindView(R.id.layout_item_type)
        View layoutType;
        @BindView(R.id.tv_item_standard)
        TextView tvStandard;
        @BindView(R.id.tv_item_unit)
        TextView tvUnit;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;
        @BindView(R.id.iv_item_shrink_standard)
        ImageView ivShrinkStandard;
        @BindView(R.id.layout_item_standard)
        View layoutStandard;

        private TicketStandard standard;
        private int groupPosition;

        GroupVH(View view) {
            ButterKnife.bind(this,view);
        }

        @Override
        public void initView(View view, Object[] objects) {

        }

        @Override
        public void setData(Context mContext, int groupPosition, TicketType data, boolean isLastItem) {
            // Only NORMAL rows reach this holder, so the index always names a real standard rather
            // than the toggle row.
            this.groupPosition = groupPosition;
            int[] indexInfoByGroupPosition = getIndexInfoByGroupPosition(groupPosition);
            final TicketType type = mData.get(indexInfoByGroupPosition[INDEX_OF_TICKET_TYPE]);
            standard = type.getStandard().get(indexInfoByGroupPosition[INDEX_OF_STANDARD_IN_TYPE]);

            //单类型中的第一个Standard
            final boolean isFirstOfTypeStandard = type.getStandard().indexOf(standard) == 0;
            // dataCountOfStandard is true when the type has exactly one standard, and it becomes
            // setTypeData's showShrink. Example: a type with one standard shows its header with a
            // toggle arrow and hides the standard line. A type with three standards shows the
            // header without an arrow plus a standard line on row 0, and only a standard line on
            // rows 1 and 2.
            final boolean dataCountOfStandard = type.getStandard().size() == 1;
            setTypeData(isFirstOfTypeStandard,dataCountOfStandard,type.getTicketName(),type.getTicketType(),standard.isGroupExpanded());
            setStandardData(!isFirstOfTypeStandard||!dataCountOfStandard,standard.getStandardName(),standard.getSellPrice(),standard.isGroupExpanded());
        }

        private void setTypeData(boolean showData,boolean showShrink,String typeName,String ticketType,boolean isExpanded) {
            if(showData){
                layoutType.setVisibility(View.VISIBLE);

                // The FREE code below replaces this text with a fixed string.
                tvType.setText(typeName);

                //Icon设置
                switch (ticketType){
                    case "ADULT":
                        ivIcon.setImageResource(R.drawable.img_adult_ticket);
                        break;
                    case "CHILDREN":
                        ivIcon.setImageResource(R.drawable.img_child_ticket);
                        break;
                    case "OLDMAN":
                        ivIcon.setImageResource(R.drawable.img_elder_ticket);
                        break;
                    case "STUDENT":
                        ivIcon.setImageResource(R.drawable.img_student_ticket);
                        break;
                    case "ACTIVITY":
                        ivIcon.setImageResource(R.drawable.img_activity_ticket);
                        break;
                    case "SOLDIER":
                        ivIcon.setImageResource(R.drawable.img_soldier_ticket);
                        break;
                    case "MAN":
                        ivIcon.setImageResource(R.drawable.img_male_ticket);
                        break;
                    case "WOMAN":
                        ivIcon.setImageResource(R.drawable.img_female_ticket);
                        break;
                    case "TEACHER":
                        ivIcon.setImageResource(R.drawable.img_teacher_ticket);
                        break;
                    case "DISABILITY":
                        ivIcon.setImageResource(R.drawable.img_disability_ticket);
                        break;
                    case "GROUP":
                        ivIcon.setImageResource(R.drawable.img_group_ticket);
                        break;
                    case "FAMILY":
                        ivIcon.setImageResource(R.drawable.img_family_ticket);
                        break;
                    case "COUPE":
                        ivIcon.setImageResource(R.drawable.img_couple_ticket);
                        break;
                    case "FREE":
                        ivIcon.setImageResource(R.drawable.img_related_ticket);
                        tvType.setText(R.string.related_ticket);
                        break;
                    case "LOVER":
                        ivIcon.setImageResource(R.drawable.img_lover_ticket);
                        break;
                    case "PARENTAGE":
                        ivIcon.setImageResource(R.drawable.img_parentage_ticket);
                        break;
                }

                // With a single standard, the header itself is the clickable toggle and the
                // standard line is hidden. Otherwise the header listener is removed, so a reused
                // view does not keep the toggle.
                if(showShrink){
                    layoutType.setOnClickListener(this);
                    ivShrinkType.setVisibility(View.VISIBLE);
                    ivShrinkType.setEnabled(isExpanded);

                    setStandardData(false,null,0,false);
                }else{
                    ivShrinkType.setVisibility(View.GONE);
                    layoutType.setOnClickListener(null);
                }
            }else{
                layoutType.setVisibility(View.GONE);
            }
        }

        private void setStandardData(boolean showData,String standardName,float price,boolean isExpanded) {
            // When shown, the standard line is always clickable, so any visible standard can
            // toggle. The arrow's enabled state carries the expanded flag.
            if(showData){
                layoutStandard.setVisibility(View.VISIBLE);
                layoutStandard.setOnClickListener(this);
                tvStandard.setText(standardName);
                tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(price));
                ivShrinkStandard.setEnabled(isExpanded);
            }else{
                layoutStandard.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The flag flips only when a listener exists. Opening or closing the children in the
            // list is left to the receiver of onGroupClicked, which gets the new value.
            if(mTicketTypeInterface!=null) {
                standard.setGroupExpanded(!standard.isGroupExpanded());
                mTicketTypeInterface.onGroupClicked(groupPosition, standard.isGroupExpanded());
            }
        }
    }

    /**
     * Backs the toggle row that ends each type with more than four standards.
     */
    class ShrinkVH implements BaseViewHolder<TicketType>{
        @BindView(R.id.tv_item_name)
        TextView tvName;
        private TicketType type; //当前展开/收回项对应的TicketType

        ShrinkVH(View itemView) {
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void initView(View view, Object[] objects) {

        }

        @Override
        public void setData(Context mContext, int groupPosition, TicketType data, boolean isLastItem) {
            final int[] indexInfoByGroupPosition = getIndexInfoByGroupPosition(groupPosition);
            type=mData.get(indexInfoByGroupPosition[INDEX_OF_TICKET_TYPE]);
            // Example: a collapsed type with 7 standards shows the expand text with 7 - 4 = 3
            // hidden standards and the type name. An expanded type shows the collapse text. The
            // text is enabled only while collapsed.
            tvName.setEnabled(!type.isExpanded());
            if(type.isExpanded()){
                tvName.setText(R.string.shrink);
            }else{
                tvName.setText(mContext.getString(R.string.expand_other_ticket,
                        type.getStandard().size() - SHRINK_GROUP_MAX_COUNT,type.getTicketName()));
            }
        }

        @OnClick(R.id.layout_item_root)
        public void onClick(View view){
            // Flipping the flag changes that type's row count, for example from 5 to 8 for 7
            // standards. notifyDataSetChanged makes the list recount groups and re-map every later
            // position.
            type.setExpanded(!type.isExpanded());
            tvName.setEnabled(!type.isExpanded());
            notifyDataSetChanged();
        }
    }

    class ChildVH {
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.layout_item_params)
        LinearLayout layoutParams;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_effective_time)
        TextView tvEffectiveTime;

        private View rootView;
        private TicketBean ticketBean;

        ChildVH(View itemView) {
            this.rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        public void setData(int groupPosition, int childPosition) {
            // A null ticketBean means a toggle-row position, and the row is then left as it was.
            ticketBean=getChild(groupPosition,childPosition);

            if(ticketBean==null){
                return;
            }


            // Example: with 3 children, child 0 gets the first background, child 1 the middle one
            // and child 2 the last one. A lone child gets its own background.
            if(getChildrenCount(groupPosition)==1){
                rootView.setBackgroundResource(R.drawable.bg_child_unique);
            }else if(childPosition==0){
                rootView.setBackgroundResource(R.drawable.bg_child_first);
            }else if(childPosition==getChildrenCount(groupPosition)-1){
                rootView.setBackgroundResource(R.drawable.bg_child_last);
            }else{
                rootView.setBackgroundResource(R.drawable.bg_child_middle);
            }
            tvName.setText(ticketBean.getGoodsName());
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(ticketBean.getSellPrice()));
            //params
            layoutParams.removeAllViews();

            // layoutParams was emptied just above, because a reused row still holds the previous
            // ticket's entries. Each bind then adds exactly two entries: the booking deadline and
            // the refund rule.
            addParamsView(getOrderAheadTimeParamStr(ticketBean.getAheadHour()));
            addParamsView(getRefundParamStr(ticketBean));
            settvEffectiveTime(ticketBean.getPassLimit());
        }

        /**
         * Inflated against layoutParams without attaching, so the item gets that LinearLayout's
         * layout parameters before addView.
         */
        private void addParamsView(String param){
            TextView textView= (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_scenic_param,layoutParams,false);
            textView.setText(param);
            layoutParams.addView(textView);
        }

        /**
         * time counts minutes, split into an hour part and a minute part. Example: 90 gives 1 hour
         * and 30 minutes, 60 gives only the hour part, and 0 hides the line. A negative value
         * appends neither part.
         */
        private void settvEffectiveTime(int time){
            if(time==0){
                tvEffectiveTime.setVisibility(View.GONE);
            }else{
                tvEffectiveTime.setVisibility(View.VISIBLE);

                final int hours = time / 60;
                time %= 60;
                StringBuilder formate = new StringBuilder();
                if (hours > 0) {
                    formate.append(hours + "小时");
                }
                if (time > 0) {
                    formate.append(time + "分");
                }
                tvEffectiveTime.setText(mContext.getString(R.string.enable_time_after_order,formate.toString()));
            }
        }

        /**
         * A positive ahead means booking closes days before the visit: days = ahead / 1440, and
         * the clock time is counted back from the end of a day. Example: ahead = 1500 gives 1 day
         * with remainder 60, so 1440 - 60 = 1380 minutes. That is 82,800,000 ms, minus 28,800,000
         * ms, giving 54,000,000 ms, labelled with day count 2. Math.max stops a remainder of 0
         * from reaching 1440.
         */
        private String getOrderAheadTimeParamStr(int ahead){
            boolean isAheadBefore=ahead>0;
            ahead=Math.abs(ahead);

            if(isAheadBefore){
                //减去8小时时差，天数+1表示需提前的天数
                final int id=ahead/1440;
                String time= DateUtil.formatUTC((1440-Math.max(1,ahead%1440))*60*1000-8*60*60*1000,"HH:mm");
                final String param=mContext.getString(R.string.refund_ahead_time_hint_before,(id+1)+"天"+time);
                return param;
            }else{
                //减去8小时时差
                final String param= DateUtil.formatUTC(ahead * 60 * 1000 - 8*60*60*1000, "HH:mm");
                return mContext.getString(R.string.refund_ahead_time_hint_after,param);
            }
        }

        private String getRefundParamStr(TicketBean ticketBean){
            final ArrayList<TicketRule> rule = ticketBean.getRules();

            // With no rules, the other-rule fields decide. A change flag other than "1" disables
            // refund. With "1", an empty deduction or one not above zero means refund at any time,
            // and a positive one means refund with deduction. A non-numeric deduction makes
            // Float.valueOf throw NumberFormatException.
            if(rule.size()==0){
                if("1".equals(ticketBean.getOtherRuleIsChange())){
                    String otherRuleDeductionValue = ticketBean.getOtherRuleDeductionValue();
                    if(TextUtils.isEmpty(otherRuleDeductionValue)){
                        return mContext.getString(R.string.refund_anytime);
                    }
                    if(Float.valueOf(otherRuleDeductionValue)>0){
                        return mContext.getString(R.string.refund_with_deduction);
                    }
                    return mContext.getString(R.string.refund_anytime);
                }else{
                    return mContext.getString(R.string.refund_disable);
                }
            }

            // Scans for a non-empty ahead time (condition) and a positive deduction (money), and
            // stops once both are found; money outranks condition. Example: rules {ahead set,
            // deduction 0} then {deduction 5} give refund with deduction.
            boolean hasCondition=false;
            boolean hasMoney=false;
            for(TicketRule rules:rule){
                if(!TextUtils.isEmpty(rules.getAheadTime())){
                    if(hasMoney){
                        hasCondition=true;
                        break;
                    }else{
                        hasCondition=true;
                    }
                }

                if(!TextUtils.isEmpty(rules.getDeductionValue()) && Float.valueOf(rules.getDeductionValue())>0){
                    if(hasCondition){
                        hasMoney=true;
                        break;
                    }else{
                        hasMoney=true;
                    }
                }
            }
            if(hasMoney){
                return mContext.getString(R.string.refund_with_deduction);
            }else if(hasCondition){
                return mContext.getString(R.string.refund_with_condition);
            }else{
                return mContext.getString(R.string.refund_anytime);
            }
        }

        @OnClick({R.id.btn_item_booking,R.id.tv_item_ticket_notice})
        public void onClick(View view){
            // Booking passes the current TicketBean to OrderScenicActivity under the key "data".
            // The notice click hands the tapped view to the listener as an anchor, if a listener
            // is set.
            switch (view.getId()){
                case R.id.btn_item_booking:
                    Intent intent=new Intent(mContext, OrderScenicActivity.class);
                    intent.putExtra("data",ticketBean);
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_item_ticket_notice:
                    if(mTicketTypeInterface!=null){
                        mTicketTypeInterface.onShowOrderNotice(view,ticketBean);
                    }
                    break;
            }
        }
    }

    /**
     * onGroupClicked receives the group position and the standard's new expanded flag.
     * onShowOrderNotice receives the tapped notice view and its ticket.
     */
    public interface TicketTypeInterface {
        void onGroupClicked(int groupPosition,boolean isExpand);
        void onShowOrderNotice(View anchorView, TicketBean dataItem);
    }
}
