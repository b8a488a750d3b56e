/*
 * Binds ExploreFragment's header and list widgets to its fields. Some views, such as the tabs,
 * pager, app bar, banner, refresh layout and text views, are only stored. Eleven others are stored
 * and also given a click listener that calls the shared onViewClicked. Each of those eleven is
 * looked up by a literal numeric id and kept in a field named after that number, so that unbind
 * can remove its listener. There is no one-argument constructor, so the caller must pass the
 * fragment's inflated root.
 */
package com.pribelio.youziyou.module.main.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.LoweImageView;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  /**
   * Holds the clickable view found under this numeric id. The ten fields below follow the same
   * scheme, with the number in the name matching the id used in the constructor.
   */
  private View view2131689899;

  private View view2131689904;

  private View view2131689902;

  private View view2131689890;

  private View view2131689896;

  private View view2131689895;

  private View view2131689894;

  private View view2131689892;

  private View view2131689889;

  private View view2131689898;

  private View view2131689901;

  /**
   * Lookups run top to bottom. The first required view that is missing throws
   * IllegalStateException, so every field after it stays unset.
   */
  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only
    // appears in the error message when the view is missing or has another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LoweImageView.class);
    // For a view that is both a field and a click target, the lookup and cast are split. This way
    // the plain View can be kept for unbind and given its listener.
    view = Utils.findRequiredView(source, 2131689899, "field 'mainTopPerson' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found is not a LinearLayout.
    target.mainTopPerson = Utils.castView(view, 2131689899, "field 'mainTopPerson'", LinearLayout.class);
    view2131689899 = view;
    // The debouncing listener's enabled flag is shared by all its instances. A tap on any second
    // header control made before the main thread re-enables clicks is therefore dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method with the tapped view, so onViewClicked has to
        // tell the controls apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689904, "field 'mainTopShowQingChu' and method 'onViewClicked'");
    target.mainTopShowQingChu = Utils.castView(view, 2131689904, "field 'mainTopShowQingChu'", TextView.class);
    view2131689904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689902, "field 'mainTopShowHid' and method 'onViewClicked'");
    target.mainTopShowHid = Utils.castView(view, 2131689902, "field 'mainTopShowHid'", LinearLayout.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, like the refresh layout, the coordinator layout and the text views
    // further down.
    target.mainTopShow = Utils.findRequiredViewAsType(source, R.id.main_top_show, "field 'mainTopShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131689890, "field 'homeTopHid' and method 'onViewClicked'");
    target.homeTopHid = Utils.castView(view, 2131689890, "field 'homeTopHid'", LinearLayout.class);
    view2131689890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689896, "field 'mainTopMap' and method 'onViewClicked'");
    target.mainTopMap = Utils.castView(view, 2131689896, "field 'mainTopMap'", TextView.class);
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689895, "field 'mainTopHid' and method 'onViewClicked'");
    target.mainTopHid = Utils.castView(view, 2131689895, "field 'mainTopHid'", LinearLayout.class);
    view2131689895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the main content are looked up by resource name, unlike the clickable
    // views around them.
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, 2131689894, "field 'mainTopAnywhere' and method 'onViewClicked'");
    target.mainTopAnywhere = Utils.castView(view, 2131689894, "field 'mainTopAnywhere'", LinearLayout.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // anyWhereTv, anyTimeTv, renshu_Tv and anyWhereTv2 are display-only text fields that sit next
    // to the clickable location, time and people controls.
    target.anyWhereTv = Utils.findRequiredViewAsType(source, R.id.main_top_anywhere_tv, "field 'anyWhereTv'", TextView.class);
    view = Utils.findRequiredView(source, 2131689892, "field 'mainTopAnytime' and method 'onViewClicked'");
    target.mainTopAnytime = Utils.castView(view, 2131689892, "field 'mainTopAnytime'", LinearLayout.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anyTimeTv = Utils.findRequiredViewAsType(source, R.id.main_top_anytime_tv, "field 'anyTimeTv'", TextView.class);
    target.renshu_Tv = Utils.findRequiredViewAsType(source, R.id.main_top_renshu, "field 'renshu_Tv'", TextView.class);
    target.anyWhereTv2 = Utils.findRequiredViewAsType(source, R.id.main_top_anywhere_tv_2, "field 'anyWhereTv2'", TextView.class);
    view = Utils.findRequiredView(source, 2131689889, "field 'homeDiTu' and method 'onViewClicked'");
    target.homeDiTu = Utils.castView(view, 2131689889, "field 'homeDiTu'", LinearLayout.class);
    view2131689889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name main_top_more is used as declared on the fragment.
    view = Utils.findRequiredView(source, 2131689898, "field 'main_top_more' and method 'onViewClicked'");
    target.main_top_more = Utils.castView(view, 2131689898, "field 'main_top_more'", TextView.class);
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the eleven clickable views. Its stored View is cleared at the end of unbind.
    view = Utils.findRequiredView(source, 2131689901, "field 'mainTopRenshuSerch' and method 'onViewClicked'");
    target.mainTopRenshuSerch = Utils.castView(view, 2131689901, "field 'mainTopRenshuSerch'", LinearLayout.class);
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once when the fragment's view is torn down. Calling it before the constructor
   * has finished is not possible, because the constructor assigns target first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // A repeated call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to its old view tree. This matters
    // because a fragment's views can be destroyed and rebuilt while the fragment object lives on.
    target.tabs = null;
    target.viewpager = null;
    target.appbarLayout = null;
    target.banner = null;
    target.mainTopPerson = null;
    target.mainTopShowQingChu = null;
    target.mainTopShowHid = null;
    target.mainTopShow = null;
    target.homeTopHid = null;
    target.mainTopMap = null;
    target.mainTopHid = null;
    target.homeRefresh = null;
    target.mainContent = null;
    target.mainTopAnywhere = null;
    target.anyWhereTv = null;
    target.mainTopAnytime = null;
    target.anyTimeTv = null;
    target.renshu_Tv = null;
    target.anyWhereTv2 = null;
    target.homeDiTu = null;
    target.main_top_more = null;
    target.mainTopRenshuSerch = null;

    // Each listener captures target. Removing the listeners stops the old views from keeping the
    // fragment reachable, and each field is then nulled.
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131689890.setOnClickListener(null);
    view2131689890 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689895.setOnClickListener(null);
    view2131689895 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689889.setOnClickListener(null);
    view2131689889 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
  }
}
