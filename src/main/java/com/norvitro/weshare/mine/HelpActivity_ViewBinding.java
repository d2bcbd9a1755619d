/*
 * Connects HelpActivity to its layout. The constructor looks up each view by id and stores it in
 * the matching activity field. The back icon and six help rows get a debouncing listener that
 * forwards to the activity's onViewClicked, while the six text views beside the rows are bound
 * without listeners. The clickable views are also kept here so unbind can detach them; unbind
 * clears every field and listener and may run only once per binding.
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

/**
 * Binds HelpActivity's views and routes the back icon and the six help rows to onViewClicked.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HelpActivity target;

  /**
   * References kept only so unbind can remove the listeners set below.
   */
  private View ivBackView;
  private View rlAboutRedBagView;
  private View rlAboutExtensionView;
  private View rlAboutVipView;
  private View rlAboutShopView;
  private View rlAboutWithdrawalView;
  private View rlAboutOtherView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with the description naming the
    // field and handler. The found view is then cast to ImageView and used for both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the rows apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is bound as a plain field with no click handling.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_about_red_bag, "field 'rlAboutRedBag' and method 'onViewClicked'");
    target.rlAboutRedBag = Utils.castView(view, R.id.rl_about_red_bag, "field 'rlAboutRedBag'", RelativeLayout.class);
    rlAboutRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_extension, "field 'rlAboutExtension' and method 'onViewClicked'");
    target.rlAboutExtension = Utils.castView(view, R.id.rl_about_extension, "field 'rlAboutExtension'", RelativeLayout.class);
    rlAboutExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_vip, "field 'rlAboutVip' and method 'onViewClicked'");
    target.rlAboutVip = Utils.castView(view, R.id.rl_about_vip, "field 'rlAboutVip'", RelativeLayout.class);
    rlAboutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_shop, "field 'rlAboutShop' and method 'onViewClicked'");
    target.rlAboutShop = Utils.castView(view, R.id.rl_about_shop, "field 'rlAboutShop'", RelativeLayout.class);
    rlAboutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_withdrawal, "field 'rlAboutWithdrawal' and method 'onViewClicked'");
    target.rlAboutWithdrawal = Utils.castView(view, R.id.rl_about_withdrawal, "field 'rlAboutWithdrawal'", RelativeLayout.class);
    rlAboutWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_other, "field 'rlAboutOther' and method 'onViewClicked'");
    target.rlAboutOther = Utils.castView(view, R.id.rl_about_other, "field 'rlAboutOther'", RelativeLayout.class);
    rlAboutOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are looked up and cast in one step; a wrong view type in the layout makes
    // the cast fail with the field name in the message.
    target.tvAboutRedBag = Utils.findRequiredViewAsType(source, R.id.tv_about_red_bag, "field 'tvAboutRedBag'", TextView.class);
    target.tvAboutExtension = Utils.findRequiredViewAsType(source, R.id.tv_about_extension, "field 'tvAboutExtension'", TextView.class);
    target.tvAboutVip = Utils.findRequiredViewAsType(source, R.id.tv_about_vip, "field 'tvAboutVip'", TextView.class);
    target.tvAboutShop = Utils.findRequiredViewAsType(source, R.id.tv_about_shop, "field 'tvAboutShop'", TextView.class);
    target.tvAboutWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_about_withdrawal, "field 'tvAboutWithdrawal'", TextView.class);
    target.tvAboutOther = Utils.findRequiredViewAsType(source, R.id.tv_about_other, "field 'tvAboutOther'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // After this the activity's view fields are null, so it must not touch them once unbound.
    target.ivBack = null;
    target.rlTitle = null;
    target.rlAboutRedBag = null;
    target.rlAboutExtension = null;
    target.rlAboutVip = null;
    target.rlAboutShop = null;
    target.rlAboutWithdrawal = null;
    target.rlAboutOther = null;
    target.tvAboutRedBag = null;
    target.tvAboutExtension = null;
    target.tvAboutVip = null;
    target.tvAboutShop = null;
    target.tvAboutWithdrawal = null;
    target.tvAboutOther = null;

    // Removing each listener drops its hold on the activity before the stored view is forgotten.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAboutRedBagView.setOnClickListener(null);
    rlAboutRedBagView = null;
    rlAboutExtensionView.setOnClickListener(null);
    rlAboutExtensionView = null;
    rlAboutVipView.setOnClickListener(null);
    rlAboutVipView = null;
    rlAboutShopView.setOnClickListener(null);
    rlAboutShopView = null;
    rlAboutWithdrawalView.setOnClickListener(null);
    rlAboutWithdrawalView = null;
    rlAboutOtherView.setOnClickListener(null);
    rlAboutOtherView = null;
  }
}
