/*
 * Adds init, which sets the layout manager and the adapter and returns this view so the call can
 * be chained.
 */
package com.pribelio.youziyou.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView set up in one call with its layout manager and adapter.
 */
public class CoreRecyclerView extends RecyclerView {

    public CoreRecyclerView(Context context) {
        super(context);
    }

    public CoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both replace any layout manager or adapter set before.
     */
    public CoreRecyclerView init(LayoutManager layoutManager, Adapter adapter) {
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        return this;
    }
}
