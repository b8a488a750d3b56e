/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with a header at position 0, a
 * footer at the last position, and the items of data between them, so data index i sits at adapter
 * position i+1. mTabType picks the content type. Tab 0 shows introductions at full width, and tab
 * 1 shows travel notes in columns whose image ratio is measured through Glide. setHeaderVH and
 * setFooterVH must be called before those positions are created, since onCreateViewHolder returns
 * the stored holders.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.TravelNoteDataBean;
import com.pribelio.youziyou.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 主Fragment的RecyclerView的适配器
 *******************************************************************************/
public class MainRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bounds for a travel note's image height-to-width ratio.
     */
    private static final float ITEM_IV_SCALE_MIN = 0.5f; //穷游记ITEM的IV最小缩放
    private static final float ITEM_IV_SCALE_MAX = 1.5f; //穷游记ITEM的IV最大缩放

    private static final int ITEM_TYPE_HEADER = -1; //头部
    private static final int ITEM_TYPE_FOOTER = -2; //底部

    private Context context;
    private LayoutInflater inflater;
    private int mWidth;

    private HeaderVH mHeaderVH; //头部
    private FooterVH mFooterVH; //底部

    /**
     * Holds IntroductionDataBean items for tab 0 and TravelNoteDataBean items for tab 1; it is
     * cleared whenever the tab data is replaced.
     */
    private final List<Object> data = new ArrayList<>(); //总数据源
    private int mTabType = 0;   //首页 0 穷游记 1

    public MainRVAdapter(Context context,int width) {
        this.context = context;
        this.mWidth = width;
        inflater = LayoutInflater.from(context);
    }

    //头部、底部及首页tab的item占满整行
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The cast requires a StaggeredGridLayoutManager; in tab 1 only the header and footer span
        // all columns, while in tab 0 every item does.
        super.onViewAttachedToWindow(holder);
        ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(
                        holder.getLayoutPosition()==0 || holder.getLayoutPosition()==getItemCount()-1 || mTabType==0
        );
    }

    //设置头部VH
    public void setHeaderVH(HeaderVH HeaderVH){
        this.mHeaderVH = HeaderVH;
        notifyItemInserted(0);
    }

    //设置尾部VH
    public void setFooterVH(FooterVH FooterVH){
        this.mFooterVH = FooterVH;
        notifyItemChanged(getItemCount()-1);
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are checked first; with empty data the count is 2, so position 1 is
        // the footer.
        if(position == 0)return ITEM_TYPE_HEADER;
        if(position == getItemCount()-1)return ITEM_TYPE_FOOTER;
        return mTabType;
    }

    public int getTabType() {
        return mTabType;
    }

    //设置tab类型并添加数据
    public void setTypeAndData(int tabType,@NonNull List<? extends Object> list){
        mTabType = tabType;
        data.clear();
        switch (mTabType){
            case 0:
                data.addAll(list);
                notifyDataSetChanged();
                break;
            case 1:
                // With data just cleared, addPageData sees an original count of 0 and reports the
                // items as inserted from position 1.
                addPageData(list);
                break;
        }
    }

    //添加item数据
    public void addPageData(final List<? extends Object> list){
        // Captured before adding, so the new items' adapter positions start at originalCount+1,
        // after the header.
        final int originalCount = data.size();
        data.addAll(list);
        if(mTabType == 1){
            for (int i = 0; i < list.size(); i++) {
                final TravelNoteDataBean travelNoteDataBean = (TravelNoteDataBean) list.get(i);
                // Items that already carry a scale are not loaded again.
                if(travelNoteDataBean.getScale()!=0f)continue; //已有缩放值表示已计算过
                GlideApp.with(context)
                        .asDrawable()
                        .load(travelNoteDataBean.getPic())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Height over width, clamped to [0.5, 1.5]: an image 400 wide by
                                // 1000 high gives 2.5 and becomes 1.5, and one 1000 wide by 300
                                // high gives 0.3 and becomes 0.5.
                                float scale = resource.getIntrinsicHeight()*1.0f/resource.getIntrinsicWidth();
                                scale = Math.min(ITEM_IV_SCALE_MAX,scale);
                                scale = Math.max(ITEM_IV_SCALE_MIN,scale);
                                travelNoteDataBean.setScale(scale);
                                // Only a page added to an empty list triggers a full redraw when
                                // each image's ratio arrives.
                                if(originalCount == 0)notifyDataSetChanged();
                            }
                        });

            }
            // Insertion is reported only in tab 1; in tab 0 this method adds to data without
            // notifying.
            notifyItemRangeInserted(originalCount+1,list.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case ITEM_TYPE_HEADER:
                holder = mHeaderVH;
                break;
            case ITEM_TYPE_FOOTER:
                holder = mFooterVH;
                break;
            case 0:
                view = inflater.inflate(R.layout.item_introduction_new,parent,false);
                holder = new IntroductionVH(view);
                break;
            // Any type other than -1, -2 and 0 gets a travel-note holder.
            default:
                view = inflater.inflate(R.layout.item_travel_note_new,parent,false);
                holder = new TravelNoteVH(view,mWidth);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                // position-1 skips the header; the instanceof check leaves the holder unbound if
                // the item does not match the tab's type.
                if(data.get(position-1) instanceof IntroductionDataBean)
                ((IntroductionVH)holder).setData(context,(IntroductionDataBean) data.get(position-1));
                break;
            case 1:
                if(data.get(position-1) instanceof TravelNoteDataBean)
                ((TravelNoteVH)holder).setData(context,(TravelNoteDataBean) data.get(position-1));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Two extra slots for the header and footer; for example, 3 items give 5 positions with
        // the footer at 4.
        return 2 + data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
