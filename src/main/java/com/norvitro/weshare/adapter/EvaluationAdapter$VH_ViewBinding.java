/*
 * Binds the six view fields of a review row holder: the avatar, rating bar, time, comment text,
 * image grid and nested reply list. Each lookup checks both the resource ID and the view class, so
 * a mismatch with the row layout fails when the holder is created. unbind nulls all six fields and
 * rejects a repeat call.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.norvitro.weshare.R;
import com.norvitro.weshare.widget.RoundImageView;

public class EvaluationAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder filled by the constructor. It becomes null after unbind, which is how a repeat
   * unbind is detected.
   */
  private EvaluationAdapter.VH target;

  @UiThread
  public EvaluationAdapter$VH_ViewBinding(EvaluationAdapter.VH target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.nineGridImageView = Utils.findRequiredViewAsType(source, R.id.nineGridImageView, "field 'nineGridImageView'", NineGridImageView.class);
    // The nested list is bound like any other view; its layout manager and adapter are attached
    // later, when the adapter binds the row.
    target.rv_child_comment = Utils.findRequiredViewAsType(source, R.id.rv_child_comment, "field 'rv_child_comment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.niceRatingBar = null;
    target.tvTime = null;
    target.tvComment = null;
    target.nineGridImageView = null;
    target.rv_child_comment = null;
  }
}
