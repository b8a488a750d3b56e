/*
 * Binds MineFragment's profile page to its fields. The avatar image, the user name and the mode
 * label are only stored. Fourteen row layouts are stored and also wired to the shared
 * onViewClicked. Each of the fourteen rows keeps its View in a private field here, so that unbind
 * can remove its listener before clearing it. The caller passes the fragment's inflated root,
 * because no constructor searches a window.
 */
package com.pribelio.youziyou.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept for unbind. It is the same view as target.dingdan, but unbind clears the fragment field
   * first and still needs this reference afterwards.
   */
  private View dingDanModeView;

  private View chengXinBaozhengJinView;

  private View journeyView;

  private View spatialPublishingView;

  private View personalMessageView;

  private View myPingLunView;

  private View myYouJiView;

  private View switchModeView;

  private View myPurseView;

  private View getHelpView;

  private View feedbackView;

  private View inviteFriendsView;

  private View layoutPrivacyClauseView;

  private View settingView;

  /**
   * source is searched for every id in order. A missing or wrongly typed view throws immediately,
   * leaving the later fields null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar and the name have no listener; they are only filled in by the fragment.
    target.uImg = Utils.findRequiredViewAsType(source, R.id.u_img, "field 'uImg'", ImageView.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.u_name, "field 'uName'", TextView.class);
    // The fragment field is called dingdan while the view id is ding_dan_mode. Only the quoted
    // text in the error message refers to the field name.
    view = Utils.findRequiredView(source, R.id.ding_dan_mode, "field 'dingdan' and method 'onViewClicked'");
    // castView expects a RelativeLayout here and throws IllegalStateException for any other type.
    // The same rule holds for every row below.
    target.dingdan = Utils.castView(view, R.id.ding_dan_mode, "field 'dingdan'", RelativeLayout.class);
    dingDanModeView = view;
    // The enabled flag of DebouncingOnClickListener is shared by all instances. A quick second tap
    // on any row is dropped until the main thread re-enables clicks, so opening two screens at
    // once is avoided.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen rows reach the same method, which has to branch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    // The field baozhengjin is bound from the id cheng_xin_baozheng_jin.
    view = Utils.findRequiredView(source, R.id.cheng_xin_baozheng_jin, "field 'baozhengjin' and method 'onViewClicked'");
    target.baozhengjin = Utils.castView(view, R.id.cheng_xin_baozheng_jin, "field 'baozhengjin'", RelativeLayout.class);
    chengXinBaozhengJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.journey, "field 'journey' and method 'onViewClicked'");
    target.journey = Utils.castView(view, R.id.journey, "field 'journey'", RelativeLayout.class);
    journeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spatial_publishing, "field 'spatialPublishing' and method 'onViewClicked'");
    target.spatialPublishing = Utils.castView(view, R.id.spatial_publishing, "field 'spatialPublishing'", RelativeLayout.class);
    spatialPublishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_message, "field 'personalMessage' and method 'onViewClicked'");
    target.personalMessage = Utils.castView(view, R.id.personal_message, "field 'personalMessage'", RelativeLayout.class);
    personalMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ping_lun, "field 'myPingLun' and method 'onViewClicked'");
    target.myPingLun = Utils.castView(view, R.id.my_ping_lun, "field 'myPingLun'", RelativeLayout.class);
    myPingLunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_you_ji, "field 'myYouJi' and method 'onViewClicked'");
    target.myYouJi = Utils.castView(view, R.id.my_you_ji, "field 'myYouJi'", RelativeLayout.class);
    myYouJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row that switches modes. Its label is the separate switchModeTv, bound last in the
    // constructor.
    view = Utils.findRequiredView(source, R.id.switch_mode, "field 'switchMode' and method 'onViewClicked'");
    target.switchMode = Utils.castView(view, R.id.switch_mode, "field 'switchMode'", RelativeLayout.class);
    switchModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_purse, "field 'myPurse' and method 'onViewClicked'");
    target.myPurse = Utils.castView(view, R.id.my_purse, "field 'myPurse'", RelativeLayout.class);
    myPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_help, "field 'getHelp' and method 'onViewClicked'");
    target.getHelp = Utils.castView(view, R.id.get_help, "field 'getHelp'", RelativeLayout.class);
    getHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends, "field 'inviteFriends' and method 'onViewClicked'");
    target.inviteFriends = Utils.castView(view, R.id.invite_friends, "field 'inviteFriends'", RelativeLayout.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy clause row follows the same pattern of lookup, cast, store and listen as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.layout_privacy_clause, "field 'layoutPrivacyClause' and method 'onViewClicked'");
    target.layoutPrivacyClause = Utils.castView(view, R.id.layout_privacy_clause, "field 'layoutPrivacyClause'", RelativeLayout.class);
    layoutPrivacyClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after all the rows; it has no listener.
    target.switchModeTv = Utils.findRequiredViewAsType(source, R.id.switch_mode_text, "field 'switchModeTv'", TextView.class);
  }

  /**
   * Must run once when the fragment's view goes away. It first clears all seventeen fragment
   * fields, then removes the fourteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, fragment code that runs after its view is gone sees null instead of
    // stale views.
    target.uImg = null;
    target.uName = null;
    target.dingdan = null;
    target.baozhengjin = null;
    target.journey = null;
    target.spatialPublishing = null;
    target.personalMessage = null;
    target.myPingLun = null;
    target.myYouJi = null;
    target.switchMode = null;
    target.myPurse = null;
    target.getHelp = null;
    target.feedback = null;
    target.inviteFriends = null;
    target.layoutPrivacyClause = null;
    target.setting = null;
    target.switchModeTv = null;

    // Each listener holds target. Removing it keeps the detached rows from keeping the fragment
    // alive, and the local field is cleared after that.
    dingDanModeView.setOnClickListener(null);
    dingDanModeView = null;
    chengXinBaozhengJinView.setOnClickListener(null);
    chengXinBaozhengJinView = null;
    journeyView.setOnClickListener(null);
    journeyView = null;
    spatialPublishingView.setOnClickListener(null);
    spatialPublishingView = null;
    personalMessageView.setOnClickListener(null);
    personalMessageView = null;
    myPingLunView.setOnClickListener(null);
    myPingLunView = null;
    myYouJiView.setOnClickListener(null);
    myYouJiView = null;
    switchModeView.setOnClickListener(null);
    switchModeView = null;
    myPurseView.setOnClickListener(null);
    myPurseView = null;
    getHelpView.setOnClickListener(null);
    getHelpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    layoutPrivacyClauseView.setOnClickListener(null);
    layoutPrivacyClauseView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
