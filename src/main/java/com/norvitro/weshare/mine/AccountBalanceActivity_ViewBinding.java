/*
 * Connects AccountBalanceActivity's annotated fields and click handler to its layout and removes
 * those links on unbind. The constructor resolves each required id under the source view and casts
 * it into the matching activity field. For the five clickable ids, it also attaches a debounced
 * listener that forwards to onViewClicked, where the view id picks the action. Each clickable view
 * is kept in a private field so unbind can clear its listener. Unbind nulls the activity's view
 * fields, detaches all five listeners, and refuses a second call.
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

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View goBackView;
  private View immediateWithdrawalView;
  private View rlIncomeDetailView;
  private View rlCardExchangeView;
  private View tvExplainView;

  /**
   * The decor view is searched when no source is given, so the activity's content view must
   * already be set.
   */
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // go_back is both a field and a click source, so one lookup serves both. If the id is missing,
    // findRequiredView throws and names the field and method in its message.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    goBackView = view;
    // The debounced listener drops further clicks until the main thread has moved past the current
    // one, so a double tap doesn't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which looks up and casts in one step and throws if
    // the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozen_money, "field 'frozenMoney'", TextView.class);
    target.llFrozenMoney = Utils.findRequiredViewAsType(source, R.id.ll_frozen_money, "field 'llFrozenMoney'", LinearLayout.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.myBalanceMoney = Utils.findRequiredViewAsType(source, R.id.my_balance_money, "field 'myBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onViewClicked'");
    target.immediateWithdrawal = Utils.castView(view, R.id.immediate_withdrawal, "field 'immediateWithdrawal'", TextView.class);
    immediateWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.ivIncomeCurve = Utils.findRequiredViewAsType(source, R.id.iv_income_curve, "field 'ivIncomeCurve'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_income_detail, "field 'rlIncomeDetail' and method 'onViewClicked'");
    target.rlIncomeDetail = Utils.castView(view, R.id.rl_income_detail, "field 'rlIncomeDetail'", RelativeLayout.class);
    rlIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCardBag = Utils.findRequiredViewAsType(source, R.id.iv_card_bag, "field 'ivCardBag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_exchange, "field 'rlCardExchange' and method 'onViewClicked'");
    target.rlCardExchange = Utils.castView(view, R.id.rl_card_exchange, "field 'rlCardExchange'", RelativeLayout.class);
    rlCardExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_explain has no field in the activity; its view is kept only so the listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views; tv_explain has no
    // field to clear.
    target.goBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.frozenMoney = null;
    target.llFrozenMoney = null;
    target.myBalance = null;
    target.myBalanceMoney = null;
    target.immediateWithdrawal = null;
    target.rlTitleBg = null;
    target.ivIncomeCurve = null;
    target.rlIncomeDetail = null;
    target.ivCardBag = null;
    target.rlCardExchange = null;

    // Removing each listener breaks the link from the views to the anonymous listeners, which hold
    // the activity through the captured target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    immediateWithdrawalView.setOnClickListener(null);
    immediateWithdrawalView = null;
    rlIncomeDetailView.setOnClickListener(null);
    rlIncomeDetailView = null;
    rlCardExchangeView.setOnClickListener(null);
    rlCardExchangeView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
