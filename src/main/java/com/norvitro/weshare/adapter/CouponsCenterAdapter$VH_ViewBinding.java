/*
 * Wires the ten view fields of a coupon-center row holder to the row's views, and detaches them
 * again. The constructor looks up each view by resource ID and checks its class. An ID or type
 * that the row layout no longer has therefore surfaces as an error as soon as the holder is
 * created. unbind nulls every field and throws if it is called twice.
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

public class CouponsCenterAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that can no longer be used.
   */
  private CouponsCenterAdapter.VH target;

  @UiThread
  public CouponsCenterAdapter$VH_ViewBinding(CouponsCenterAdapter.VH target, View source) {
    this.target = target;

    target.tvCouponsMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupons_money, "field 'tvCouponsMoney'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    target.tvCouponsDes = Utils.findRequiredViewAsType(source, R.id.tv_coupons_des, "field 'tvCouponsDes'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsPattern = Utils.findRequiredViewAsType(source, R.id.tv_goods_pattern, "field 'tvGoodsPattern'", TextView.class);
    target.ivCouponsUse = Utils.findRequiredViewAsType(source, R.id.iv_coupons_use, "field 'ivCouponsUse'", ImageView.class);
    target.ivCouponsInvalid = Utils.findRequiredViewAsType(source, R.id.iv_coupons_invalid, "field 'ivCouponsInvalid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsCenterAdapter.VH target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing its views after unbinding.
    target.tvCouponsMoney = null;
    target.llCoupons = null;
    target.tvContent = null;
    target.rlCoupons = null;
    target.tvCouponsDes = null;
    target.rlTop = null;
    target.tvTime = null;
    target.tvGoodsPattern = null;
    target.ivCouponsUse = null;
    target.ivCouponsInvalid = null;
  }
}
