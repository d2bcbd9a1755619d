/*
 * Connects AboutActivity's annotated fields and click handler to views in its layout, and undoes
 * those links on request. The constructor looks up each required id under a source view and stores
 * the typed views into the activity's fields. It also attaches debounced listeners that all
 * forward to onViewClicked. Clickable views are also kept in private fields so unbind can detach
 * their listeners later, and unbind may run only once.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivBackView;
  private View privacyPolicyView;
  private View checkUpdateView;

  /**
   * With only the activity given, the window's decor view is the search root, so this must run
   * after the activity's content view is set.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so one lookup feeds both the cast and the
    // listener. findRequiredView throws if the id is absent, and this description is used in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // rl_privacy_policy and rl_check_update have no field in the activity; only their views are
    // kept here, so their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvLogo = null;
    target.tvPrivacyPolicy = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
