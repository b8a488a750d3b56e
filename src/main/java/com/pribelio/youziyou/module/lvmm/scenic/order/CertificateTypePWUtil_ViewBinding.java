/*
 * Connects CertificateTypePWUtil to its layout for ButterKnife. The constructor looks up
 * layoutType and attaches debounced click handlers to the root and close views, both of which call
 * the target's onClick. unbind reverses this and may run only once.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CertificateTypePWUtil_ViewBinding implements Unbinder {
  private CertificateTypePWUtil target;

  /**
   * Kept so that unbind can remove the click listener from the root view.
   */
  private View view2131296694;

  /**
   * Kept so that unbind can remove the click listener from the close icon.
   */
  private View view2131296570;

  @UiThread
  public CertificateTypePWUtil_ViewBinding(final CertificateTypePWUtil target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing or wrongly typed view fails here at bind time rather than
    // later in setData.
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_pw_type, "field 'layoutType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_pw_root, "method 'onClick'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pw_close, "method 'onClick'");
    view2131296570 = view;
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
    CertificateTypePWUtil target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutType = null;

    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
