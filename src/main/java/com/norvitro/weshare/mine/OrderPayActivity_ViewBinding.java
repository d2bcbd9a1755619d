/*
 * Connects OrderPayActivity's layout to its fields and click handler. The constructor looks up
 * each view by id, casts it into the matching field, and gives the four clickable views a
 * debouncing listener that forwards to onViewClicked. Those four views are kept here so unbind can
 * detach their listeners after nulling every field. A binding is used once: calling unbind on an
 * already cleared binding throws.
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

import ch.ielse.view.SwitchView;

import com.norvitro.weshare.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OrderPayActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlPayModeWechatView;

  private View rlPayModeBalanceView;

  /**
   * tv_go_buy has no field on the activity, so this is the only reference used to detach its
   * listener.
   */
  private View tvGoBuyView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the given description if the layout lacks the id, and each
   * cast fails if the view has another type.
   */
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener forwards the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.rlOrderCode = Utils.findRequiredViewAsType(source, R.id.rl_order_code, "field 'rlOrderCode'", RelativeLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.rlOrderMoney = Utils.findRequiredViewAsType(source, R.id.rl_order_money, "field 'rlOrderMoney'", RelativeLayout.class);
    target.ivPayModeWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode_wechat, "field 'ivPayModeWechat'", ImageView.class);
    target.tvPayModeWechat = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_wechat, "field 'tvPayModeWechat'", TextView.class);
    target.ivRightMark1 = Utils.findRequiredViewAsType(source, R.id.iv_right_mark_1, "field 'ivRightMark1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_mode_wechat, "field 'rlPayModeWechat' and method 'onViewClicked'");
    target.rlPayModeWechat = Utils.castView(view, R.id.rl_pay_mode_wechat, "field 'rlPayModeWechat'", RelativeLayout.class);
    rlPayModeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayModeBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode_balance, "field 'ivPayModeBalance'", ImageView.class);
    target.tvPayModeBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_balance, "field 'tvPayModeBalance'", TextView.class);
    target.ivRightMark2 = Utils.findRequiredViewAsType(source, R.id.iv_right_mark_2, "field 'ivRightMark2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_mode_balance, "field 'rlPayModeBalance' and method 'onViewClicked'");
    target.rlPayModeBalance = Utils.castView(view, R.id.rl_pay_mode_balance, "field 'rlPayModeBalance'", RelativeLayout.class);
    rlPayModeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvBalanceMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_balance_money_1, "field 'tvBalanceMoney1'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.rlPayMode = Utils.findRequiredViewAsType(source, R.id.rl_pay_mode, "field 'rlPayMode'", LinearLayout.class);
    // Bound for its click only, so a listener is attached but no field is filled.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled before listeners are removed; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvOrderCode = null;
    target.rlOrderCode = null;
    target.tvOrderMoney = null;
    target.rlOrderMoney = null;
    target.ivPayModeWechat = null;
    target.tvPayModeWechat = null;
    target.ivRightMark1 = null;
    target.rlPayModeWechat = null;
    target.ivPayModeBalance = null;
    target.tvPayModeBalance = null;
    target.ivRightMark2 = null;
    target.rlPayModeBalance = null;
    target.ivBalance = null;
    target.tvBalanceMoney1 = null;
    target.switch_button = null;
    target.rlBalance = null;
    target.rlPayMode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPayModeWechatView.setOnClickListener(null);
    rlPayModeWechatView = null;
    rlPayModeBalanceView.setOnClickListener(null);
    rlPayModeBalanceView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
  }
}
