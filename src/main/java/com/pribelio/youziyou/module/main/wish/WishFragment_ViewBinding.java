/*
 * Binds the views of a WishFragment's layout to the fragment's fields and routes taps on the add
 * button to onViewClicked(); unbind() undoes all of it. Each lookup in the constructor throws if
 * the id is missing from source or has the wrong type.
 */
package com.pribelio.youziyou.module.main.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.recyclerview.CoreRecyclerView;

public class WishFragment_ViewBinding implements Unbinder {
  private WishFragment target;

  /**
   * Kept only so unbind() can detach the click listener from the same view.
   */
  private View rightAddImageView;

  @UiThread
  public WishFragment_ViewBinding(final WishFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_add_image, "field 'rightAddImage' and method 'onViewClicked'");
    target.rightAddImage = Utils.castView(view, R.id.right_add_image, "field 'rightAddImage'", TextView.class);
    rightAddImageView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishFragment target = this.target;
    // A second unbind() lands here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.rightAddImage = null;
    target.background = null;

    // The anonymous listener holds the fragment, so removing it lets the view stop referencing a
    // fragment whose fields were just cleared.
    rightAddImageView.setOnClickListener(null);
    rightAddImageView = null;
  }
}
