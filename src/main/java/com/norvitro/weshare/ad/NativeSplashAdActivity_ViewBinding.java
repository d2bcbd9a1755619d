/*
 * Connects NativeSplashAdActivity's three annotated view fields to views in its layout and clears
 * them again on unbind. The single-argument constructor searches the window's decor view. Each
 * lookup requires the view to exist with the stated type.
 */
package com.norvitro.weshare.ad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class NativeSplashAdActivity_ViewBinding implements Unbinder {
  private NativeSplashAdActivity target;

  public NativeSplashAdActivity_ViewBinding(NativeSplashAdActivity target) {
    // Uses the activity's whole decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NativeSplashAdActivity_ViewBinding(NativeSplashAdActivity target, View source) {
    this.target = target;

    // The description string only labels the field in the error raised when the id is missing or
    // the view has another type.
    target.fullscreenTip = Utils.findRequiredViewAsType(source, R.id.fullscreen_tip, "field 'fullscreenTip'", TextView.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_view, "field 'mSplashContainer'", LinearLayout.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
  }

  @Override
  public void unbind() {
    NativeSplashAdActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullscreenTip = null;
    target.mSplashContainer = null;
    target.countDownText = null;
  }
}
