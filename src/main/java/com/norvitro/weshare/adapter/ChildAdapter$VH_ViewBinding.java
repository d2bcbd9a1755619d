/*
 * Binds ChildAdapter.VH's image and text views from the row view and nulls them on unbind. A
 * missing view or a wrong type for either id fails during the holder's construction.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class ChildAdapter$VH_ViewBinding implements Unbinder {
  private ChildAdapter.VH target;

  public ChildAdapter$VH_ViewBinding(ChildAdapter.VH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the exception above.
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
