/*
 * Binds NewMainFragment's list, pinned tab container and pinned radio group from its view, and
 * routes taps on the back-to-top view to onClick through a debouncing listener. unbind clears
 * those fields and the listener, and a second call throws IllegalStateException.
 */
package com.pribelio.youziyou.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class NewMainFragment_ViewBinding implements Unbinder {
  private NewMainFragment target;

  private View view2131296523;

  @UiThread
  public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layoutTabFake = Utils.findRequiredView(source, R.id.layout_header_tab_fake, "field 'layoutTabFake'");
    target.rgTabSuspending = Utils.findRequiredViewAsType(source, R.id.rg_header_tab_suspending, "field 'rgTabSuspending'", RadioGroup.class);
    // Kept in view2131296523 so unbind can detach the listener; findRequiredView throws when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "method 'onClick'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call reach the throw above.
    this.target = null;

    target.rv = null;
    target.layoutTabFake = null;
    target.rgTabSuspending = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
