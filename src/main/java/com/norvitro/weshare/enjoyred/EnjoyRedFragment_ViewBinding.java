/*
 * Binds ivGoEnjoyRed in the fragment's inflated view to its field and routes its clicks to
 * onViewClicked; unbind clears both and may be called only once.
 */
package com.norvitro.weshare.enjoyred;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class EnjoyRedFragment_ViewBinding implements Unbinder {
  private EnjoyRedFragment target;

  private View ivGoEnjoyRedView;

  public EnjoyRedFragment_ViewBinding(final EnjoyRedFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout lacks iv_go_enjoy_red, since the view is required for both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_go_enjoy_red, "field 'ivGoEnjoyRed' and method 'onViewClicked'");
    target.ivGoEnjoyRed = Utils.castView(view, R.id.iv_go_enjoy_red, "field 'ivGoEnjoyRed'", ImageView.class);
    ivGoEnjoyRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnjoyRedFragment target = this.target;
    // Repeat calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoEnjoyRed = null;

    ivGoEnjoyRedView.setOnClickListener(null);
    ivGoEnjoyRedView = null;
  }
}
