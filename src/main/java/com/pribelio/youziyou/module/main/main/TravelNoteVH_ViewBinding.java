/*
 * Looks up the card's cover, title, avatar, nickname and count views by id into TravelNoteVH, each
 * required with its class; unbind nulls all five, and a second unbind throws
 * IllegalStateException.
 */
package com.pribelio.youziyou.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TravelNoteVH_ViewBinding implements Unbinder {
  private TravelNoteVH target;

  @UiThread
  public TravelNoteVH_ViewBinding(TravelNoteVH target, View source) {
    this.target = target;

    // The field-name strings appear only in the error raised when a view is missing or of the
    // wrong type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_item_nickname, "field 'tvNickname'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_praise, "field 'tvPraise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelNoteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvPraise = null;
  }
}
