/*
 * Wires the ten view fields of a coupon row holder to the views inside its inflated layout, and
 * later clears them again. ButterKnife.bind in the holder's constructor creates this object. Its
 * constructor looks up each id under the given source view and assigns the result to the matching
 * field. unbind then drops both the link to the holder and every field reference.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class MyCouponsAdapter$VH_ViewBinding implements Unbinder {
  private MyCouponsAdapter.VH target;

  public MyCouponsAdapter$VH_ViewBinding(MyCouponsAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout or the view
    // is of another type, so a layout edit that removes one of these ids breaks binding of every
    // row.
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
  public void unbind() {
    MyCouponsAdapter.VH target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
