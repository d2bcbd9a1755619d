/*
 * Connects the eight view fields of a coupon-list row holder to views found in the row by resource
 * ID and expected class, and releases them again on unbind. A lookup that finds no view, or a view
 * of the wrong class, fails right in the constructor. The row layout and the holder fields must
 * therefore change together.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class CouponsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is the only record that unbinding has
   * happened.
   */
  private CouponsAdapter.VH target;

  @UiThread
  public CouponsAdapter$VH_ViewBinding(CouponsAdapter.VH target, View source) {
    this.target = target;

    target.tvCouponsMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupons_money, "field 'tvCouponsMoney'", TextView.class);
    target.tvCouponsContent = Utils.findRequiredViewAsType(source, R.id.tv_coupons_content, "field 'tvCouponsContent'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvCouponsCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupons_condition, "field 'tvCouponsCondition'", TextView.class);
    target.tvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'tvCouponsTime'", TextView.class);
    target.tvCouponsReceive = Utils.findRequiredViewAsType(source, R.id.tv_coupons_receive, "field 'tvCouponsReceive'", TextView.class);
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    target.iv_receive = Utils.findRequiredViewAsType(source, R.id.iv_receive, "field 'iv_receive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the guard above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.tvCouponsMoney = null;
    target.tvCouponsContent = null;
    target.llCoupons = null;
    target.tvCouponsCondition = null;
    target.tvCouponsTime = null;
    target.tvCouponsReceive = null;
    target.rlCoupons = null;
    target.iv_receive = null;
  }
}
