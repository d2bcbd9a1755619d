/*
 * Binds the six view fields of a FriendsAdapter.VH holder to children of a row view by resource
 * id, and clears them again on unbind. The constructor looks up each view in source with
 * findRequiredViewAsType, which checks that the view exists and has the expected type.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;
import com.norvitro.weshare.widget.RoundImageView;

public class FriendsAdapter$VH_ViewBinding implements Unbinder {
  private FriendsAdapter.VH target;

  public FriendsAdapter$VH_ViewBinding(FriendsAdapter.VH target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'tvIdentification'", TextView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsAdapter.VH target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets that check catch repeated unbinding.
    this.target = null;

    target.ivAvater = null;
    target.tvPersonName = null;
    target.tvIdentification = null;
    target.llImgs = null;
    target.tvLookAll = null;
    target.tvTime = null;
  }
}
