/*
 * Binds EverybodyStayActivity's lv and ivBackToTop to views found under the given source, which
 * defaults to the window's decor view. Clicks on the back-to-top image go to target.onClick
 * through a debouncing listener. unbind clears both fields and the click listener, and it can run
 * only once; a second call throws IllegalStateException.
 */
package com.pribelio.youziyou.module.main.main.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class EverybodyStayActivity_ViewBinding implements Unbinder {
  private EverybodyStayActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's field has been
   * nulled.
   */
  private View view2131296523;

  @UiThread
  public EverybodyStayActivity_ViewBinding(EverybodyStayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EverybodyStayActivity_ViewBinding(final EverybodyStayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong class, so the
    // layout must keep R.id.lv and R.id.iv_back_to_top.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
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
    EverybodyStayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ivBackToTop = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
