/*
 * Shows every image URL from the launching intent in a grid and opens GalleryActivity on the
 * tapped image. The same "data" bundle that delivered the "images" list is passed on to the
 * gallery with an added "index", so the gallery gets the full list and the start position. A
 * back-to-top button appears once the grid has scrolled past its first rows.
 */
package com.pribelio.youziyou.module.img;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：所有照片
 */
public class ImageListActivity extends BaseSimpleActivity implements AbsListView.OnScrollListener {

    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;

    private List<String> mData;
    /**
     * Kept from initView so onItemClick can forward it with the image list still inside.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.all_photo);
        bundle = getIntent().getBundleExtra("data");
        mData = bundle.getStringArrayList("images");

        if (mData == null) {
            mData = new ArrayList<>();
        }
        gv.setAdapter(new ImageGVAdapter(this, mData));
        gv.setOnScrollListener(this);
    }

    @OnItemClick(R.id.gv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap overwrites the previous "index" in the kept bundle. The grid position equals
        // the list index.
        bundle.putInt("index", position);
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("data", bundle);
        startActivity(intent);

    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View view) {
        // Jumps straight back to the first grid item.
        gv.setSelection(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The button shows once the first visible item is past position 7, that is from the ninth
        // item on. A first visible item of 8 shows it, and 7 hides it.
        ivBackToTop.setVisibility(firstVisibleItem > 7 ? View.VISIBLE : View.GONE);
    }
}
