/*
 * Looks up the iv_goods_pic image in a row view and stores it on the holder, then releases that
 * reference when unbound.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class RecommendInnerItemAdapter$VH_ViewBinding implements Unbinder {
  private RecommendInnerItemAdapter.VH target;

  public RecommendInnerItemAdapter$VH_ViewBinding(RecommendInnerItemAdapter.VH target,
      View source) {
    this.target = target;

    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendInnerItemAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
  }
}
