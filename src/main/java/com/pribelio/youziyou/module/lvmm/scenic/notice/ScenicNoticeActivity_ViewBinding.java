/*
 * Connects the activity to its layout: it finds both radio buttons and the pager, forwards each
 * button's check changes to the activity's onCheckedChanged, and on unbind clears the fields and
 * detaches those listeners.
 */
package com.pribelio.youziyou.module.lvmm.scenic.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicNoticeActivity_ViewBinding implements Unbinder {
  private ScenicNoticeActivity target;

  private View orderNoticeView;
  private View scenicIntroductionView;

  @UiThread
  public ScenicNoticeActivity_ViewBinding(ScenicNoticeActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicNoticeActivity_ViewBinding(final ScenicNoticeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_order_notice, "field 'rbNotice' and method 'onCheckedChanged'");
    target.rbNotice = Utils.castView(view, R.id.rb_order_notice, "field 'rbNotice'", RadioButton.class);
    // Kept so that unbind can remove the listener after the activity field has been nulled.
    orderNoticeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both buttons route to the same method, which tells them apart by id.
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scenic_introduction, "field 'rbIntroduction' and method 'onCheckedChanged'");
    target.rbIntroduction = Utils.castView(view, R.id.rb_scenic_introduction, "field 'rbIntroduction'", RadioButton.class);
    scenicIntroductionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached through the kept views, not through the fields, which are null by
    // then.
    target.rbNotice = null;
    target.rbIntroduction = null;
    target.viewPager = null;

    ((CompoundButton) orderNoticeView).setOnCheckedChangeListener(null);
    orderNoticeView = null;
    ((CompoundButton) scenicIntroductionView).setOnCheckedChangeListener(null);
    scenicIntroductionView = null;
  }
}
