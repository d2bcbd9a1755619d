/*
 * Fills the four text fields of an AccountDetailAdapter row holder from its item view and nulls
 * them on unbind. The holder's constructor creates this binding through ButterKnife.bind, and a
 * missing or wrongly typed view fails during that lookup.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class AccountDetailAdapter$VH_ViewBinding implements Unbinder {
  private AccountDetailAdapter.VH target;

  public AccountDetailAdapter$VH_ViewBinding(AccountDetailAdapter.VH target, View source) {
    this.target = target;

    // Each id must be present in item_account_detail and be a TextView, otherwise the lookup
    // throws while the holder is being built.
    target.tvJinyuanAction = Utils.findRequiredViewAsType(source, R.id.tv_jinyuan_action, "field 'tvJinyuanAction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJinyuanIncome = Utils.findRequiredViewAsType(source, R.id.tv_jinyuan_income, "field 'tvJinyuanIncome'", TextView.class);
    target.tv_jinyuan_balance = Utils.findRequiredViewAsType(source, R.id.tv_jinyuan_balance, "field 'tv_jinyuan_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailAdapter.VH target = this.target;
    // The stored target is cleared before the fields, so unbinding twice fails on the guard rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJinyuanAction = null;
    target.tvTime = null;
    target.tvJinyuanIncome = null;
    target.tv_jinyuan_balance = null;
  }
}
