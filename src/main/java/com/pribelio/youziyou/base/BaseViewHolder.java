/*
 * Item holder contract: initView prepares views, and setData fills them per position and
 * selection.
 */
package com.pribelio.youziyou.base;

import android.content.Context;
import android.view.View;

public interface BaseViewHolder<M> {
    void setData(Context context, int position, M itemData, boolean isSelected);

    void initView(View itemView, Object[] tag);
}
