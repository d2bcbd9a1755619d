/*
 * Binds the ad-balance screen's views into the AdvertiseBalanceActivity fields that carry
 * @BindView. Clicks on the back icon and on the recharge, out-detail and withdrawal rows go to the
 * activity's onViewClicked. Those four clickable views are also kept in private fields here, so
 * that unbind can remove their listeners. The one-argument constructor searches the window decor
 * view, so it needs the content view to be set already. unbind clears all fourteen bound fields
 * and four listeners, and a second call throws.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class AdvertiseBalanceActivity_ViewBinding implements Unbinder {
  private AdvertiseBalanceActivity target;

  private View view7f090142;

  private View view7f090328;

  private View view7f09031b;

  private View view7f090336;

  /**
   * Searches the activity's whole window for the views, so this must come after setContentView or
   * the first required lookup throws.
   */
  public AdvertiseBalanceActivity_ViewBinding(AdvertiseBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseBalanceActivity_ViewBinding(final AdvertiseBalanceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler in the exception thrown when go_back
    // is missing, and castView confirms the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    view7f090142 = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a double tap on back finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, balance, frozen-money and icon views are bound by type only and have no listener,
    // so they are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozen_money, "field 'frozenMoney'", TextView.class);
    target.llFrozenMoney = Utils.findRequiredViewAsType(source, R.id.ll_frozen_money, "field 'llFrozenMoney'", LinearLayout.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.myBalanceMoney = Utils.findRequiredViewAsType(source, R.id.my_balance_money, "field 'myBalanceMoney'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onViewClicked'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOutDetail = Utils.findRequiredViewAsType(source, R.id.iv_out_detail, "field 'ivOutDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_out_detail, "field 'rlOutDetail' and method 'onViewClicked'");
    target.rlOutDetail = Utils.castView(view, R.id.rl_out_detail, "field 'rlOutDetail'", RelativeLayout.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWithdrawal = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal, "field 'ivWithdrawal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdrawal, "field 'rlWithdrawal' and method 'onViewClicked'");
    target.rlWithdrawal = Utils.castView(view, R.id.rl_withdrawal, "field 'rlWithdrawal'", RelativeLayout.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertiseBalanceActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.frozenMoney = null;
    target.llFrozenMoney = null;
    target.myBalance = null;
    target.myBalanceMoney = null;
    target.rlTitleBg = null;
    target.ivRecharge = null;
    target.rlRecharge = null;
    target.ivOutDetail = null;
    target.rlOutDetail = null;
    target.ivWithdrawal = null;
    target.rlWithdrawal = null;

    // Removing each listener ends its captured reference to the activity, and nulling the field
    // lets the view be released.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
