/*
 * Finds IntroductionListActivity's RecyclerView in the window's decor view and stores it in the
 * field rv. unbind clears the field and throws if it has already been cleared.
 */
package com.pribelio.youziyou.module.main.main.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class IntroductionListActivity_ViewBinding implements Unbinder {
  private IntroductionListActivity target;

  @UiThread
  public IntroductionListActivity_ViewBinding(IntroductionListActivity target) {
    // Uses the decor view as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionListActivity_ViewBinding(IntroductionListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
