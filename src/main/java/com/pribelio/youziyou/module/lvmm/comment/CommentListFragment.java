/*
 * Shows one kind of comment list for a product and loads it page by page. Arguments supply the
 * product id, product type and list type. Each request asks for page currentPage + 1. Each
 * returned page is appended to one shared list, which backs an adapter created on the first page
 * and refreshed after that. Scrolling to the footer while idle requests the next page while pages
 * remain, and isLoading keeps requests from overlapping.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CommentBean;
import com.pribelio.youziyou.entity.CommentListBean;
import com.pribelio.youziyou.utils.CustomLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment<CommentListPresenter, CommentListModel> implements CommentListContact.View, AbsListView.OnScrollListener, CommentViewHolder.HelpfulInterface {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;
    private CommentListInterface commentListInterface;

    public void setCommentListInterface(CommentListInterface commentListInterface) {
        this.commentListInterface = commentListInterface;
    }

    private BaseAdapter<CommentBean, CommentViewHolder> adapter;
    private LoadMoreFooterVH footerVH;
    private int productType;

    private String productId;
    /**
     * Counts pages loaded so far. It advances only when a response with data arrives, so the next
     * request after an empty response asks for the same page again.
     */
    private int currentPage = 0;
    /**
     * True from getData until setCommentListBean returns; onScrollStateChanged starts no request
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * The adapter wraps this same list instance, so appending to it and notifying the adapter
     * shows the new rows.
     */
    private List<CommentBean> data = new ArrayList<>();
    private int listType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }


    @Override
    public void getBundle(Bundle bundle) {
        if (bundle == null) return;
        productId = bundle.getString("productId");
        productType = bundle.getInt("productType", 0);
        listType = bundle.getInt("commentListType", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        footerVH = LoadMoreFooterVH.getInstance(getContext());
        lv.addFooterView(footerVH.getRootView(), null, false);
    }


    @Override
    public void initData() {
        getData(true,true);
    }

    private void getData(boolean isShowLoading,boolean clearData) {
        isLoading = true;
        if (clearData) {
            data.clear();
        }
        // Example: on the first call currentPage is 0, so page 1 is requested.
        mPresenter.getCommentListBean(isShowLoading,productId,listType, currentPage + 1);
    }

    @Override
    public int getProductType() {
        return productType;
    }

    @Override
    public void setCommentListBean(BaseBean<CommentListBean> bean) {
        if (bean == null || bean.getData() == null) {
            isLoading = false;
            return;
        }
        // This local shadows the data field, so the field is written through this.data.
        CommentListBean data = bean.getData();
        if (commentListInterface != null) {
            commentListInterface.getCommentCount(listType, listType == 0 ? data.getAllNum() : data.getImgNum());
        }
        currentPage++;
        this.data.addAll(data.getList());
        if (adapter == null) {
            adapter = new BaseAdapter<CommentBean, CommentViewHolder>(getContext(), this.data, R.layout.item_comment, CommentViewHolder.class, true, this);
            lv.setAdapter(adapter);
            lv.setOnScrollListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Load-more stays on while currentPage is below the response's total count; for example,
        // with a total of 3, it stays on after page 2.
        footerVH.setLoadMoreEnable(currentPage < data.getTotalCount());
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when scrolling has stopped, no request is running, the last adapter position
        // (the footer) is visible, and more pages remain.
        if (scrollState != SCROLL_STATE_IDLE
                || isLoading
                || view.getLastVisiblePosition() != view.getAdapter().getCount() - 1
                || !footerVH.isLoadMoreEnable()) {
            return;
        }
        // Keeps the existing rows and skips the loading dialog.
        getData(false,false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The back-to-top button appears once the first visible row index passes 4.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View view) {
        lv.setSelection(0);
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void setHelpful(boolean isHelpful) {

    }


    interface CommentListInterface {
        void getCommentCount(int type, int count);
    }
}
