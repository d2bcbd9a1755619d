/*
 * Links each view field of a coupon-package row holder to its view in the inflated row, and clears
 * those links on request. The constructor looks up every field by resource ID and expected view
 * class, so a row layout that lacks an ID or holds a different view type fails while the holder is
 * being created. unbind nulls the same fields and refuses a second call.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class CouponPackageAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null to mark the binding as
   * spent.
   */
  private CouponPackageAdapter.VH target;

  @UiThread
  public CouponPackageAdapter$VH_ViewBinding(CouponPackageAdapter.VH target, View source) {
    this.target = target;

    target.ivCouponsPackage = Utils.findRequiredViewAsType(source, R.id.iv_coupons_package, "field 'ivCouponsPackage'", ImageView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvRushPurchase = Utils.findRequiredViewAsType(source, R.id.tv_rush_purchase, "field 'tvRushPurchase'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPackageAdapter.VH target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCouponsPackage = null;
    target.rlDetail = null;
    target.cardView = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.tvRushPurchase = null;
    target.rlClass = null;
  }
}
