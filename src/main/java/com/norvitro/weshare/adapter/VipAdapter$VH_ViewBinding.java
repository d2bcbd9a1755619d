/*
 * Connects the VIP row holder's fields to the views of one inflated row, and later releases them.
 * The constructor fills all seven fields by id, and unbind nulls the same fields so the holder no
 * longer refers to the row's views.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class VipAdapter$VH_ViewBinding implements Unbinder {
  private VipAdapter.VH target;

  @UiThread
  public VipAdapter$VH_ViewBinding(VipAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type. The item layout must therefore contain all seven ids with these view
    // classes.
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvCouponsContent = Utils.findRequiredViewAsType(source, R.id.tv_coupons_content, "field 'tvCouponsContent'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", RelativeLayout.class);
    target.tvCouponsCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupons_condition, "field 'tvCouponsCondition'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvActivateVip = Utils.findRequiredViewAsType(source, R.id.tv_activate_vip, "field 'tvActivateVip'", TextView.class);
    target.iv_active = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'iv_active'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAdapter.VH target = this.target;
    // The target is nulled below, so a second call reaches this check and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipMoney = null;
    target.tvCouponsContent = null;
    target.llCoupons = null;
    target.tvCouponsCondition = null;
    target.rlVip = null;
    target.tvActivateVip = null;
    target.iv_active = null;
  }
}
