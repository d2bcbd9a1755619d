/*
 * Connects EnjoyRedActivity's annotated fields and its back-button handler to views found under
 * the window's decor view, and undoes that in unbind, which may run only once.
 */
package com.norvitro.weshare.enjoyred;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class EnjoyRedActivity_ViewBinding implements Unbinder {
  private EnjoyRedActivity target;

  private View ivBackView;

  public EnjoyRedActivity_ViewBinding(EnjoyRedActivity target) {
    // Looks views up under the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnjoyRedActivity_ViewBinding(final EnjoyRedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap is dropped rather than
    // calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EnjoyRedActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
