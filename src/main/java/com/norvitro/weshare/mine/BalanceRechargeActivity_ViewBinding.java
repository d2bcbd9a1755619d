/*
 * Connects BalanceRechargeActivity to its layout. The constructor looks up each view by id and
 * casts it into the matching activity field, and gives six of them a debouncing listener that
 * forwards to the activity's onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners. unbind clears the activity fields and listeners, and may run only once
 * per binding.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

/**
 * Binds BalanceRechargeActivity's views and routes its six clickable views to onViewClicked.
 */
public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BalanceRechargeActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View ivBackView;
  private View rlWxView;
  private View rlAliView;
  private View tvProblemView;
  private View tvRecordView;
  private View tvConfirmView;

  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message; the one View instance is both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no listener are only looked up and cast.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivIconWx = Utils.findRequiredViewAsType(source, R.id.iv_icon_wx, "field 'ivIconWx'", ImageView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIconAlipay = Utils.findRequiredViewAsType(source, R.id.iv_icon_alipay, "field 'ivIconAlipay'", ImageView.class);
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    // A second unbind fails fast instead of touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity must not use these views after unbind.
    target.ivBack = null;
    target.rlTitle = null;
    target.ivIconWx = null;
    target.checkboxWx = null;
    target.rlWx = null;
    target.ivIconAlipay = null;
    target.checkboxAli = null;
    target.rlAli = null;
    target.edMoney = null;
    target.tvProblem = null;
    target.tvRecord = null;
    target.tvConfirm = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
