/*
 * Attaches the seven coupon row views to the holder by id: money, description, container,
 * condition, time, checkbox and outer layout. unbind later detaches them. Every lookup must
 * succeed for the holder to be built, and unbind is allowed only once.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class SelectCouponsAdapter$VH_ViewBinding implements Unbinder {
  private SelectCouponsAdapter.VH target;

  public SelectCouponsAdapter$VH_ViewBinding(SelectCouponsAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or names a view of another
    // type, and the quoted field name goes into that error message.
    target.tvCouponsMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupons_money, "field 'tvCouponsMoney'", TextView.class);
    target.tvCouponsContent = Utils.findRequiredViewAsType(source, R.id.tv_coupons_content, "field 'tvCouponsContent'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvCouponsCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupons_condition, "field 'tvCouponsCondition'", TextView.class);
    target.tvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'tvCouponsTime'", TextView.class);
    target.mCheckedCb = Utils.findRequiredViewAsType(source, R.id.mCheckedCb, "field 'mCheckedCb'", CheckBox.class);
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCouponsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind hits the null check and throws.
    this.target = null;

    target.tvCouponsMoney = null;
    target.tvCouponsContent = null;
    target.llCoupons = null;
    target.tvCouponsCondition = null;
    target.tvCouponsTime = null;
    target.mCheckedCb = null;
    target.rlCoupons = null;
  }
}
