/*
 * Binds the image and text fields of an extension grid cell holder, looking up each id under the
 * cell view. unbind later clears both fields and throws if it is called again after the target is
 * cleared.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class MyExtensionAdapter$VH_ViewBinding implements Unbinder {
  private MyExtensionAdapter.VH target;

  public MyExtensionAdapter$VH_ViewBinding(MyExtensionAdapter.VH target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or belongs to another view type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MyExtensionAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
