/*
 * Connects the three fields of the regular withdrawal row holder to the row's views. A missing id
 * or a view of the wrong type makes the lookup throw with the field's name. unbind nulls the
 * fields, and a repeated call throws.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class WithdrawalTwoAdapter$VH_ViewBinding implements Unbinder {
  private WithdrawalTwoAdapter.VH target;

  @UiThread
  public WithdrawalTwoAdapter$VH_ViewBinding(WithdrawalTwoAdapter.VH target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalTwoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.options = null;
  }
}
