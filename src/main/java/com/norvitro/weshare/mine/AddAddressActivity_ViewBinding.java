/*
 * Binds the add-address screen's views into the activity's fields and sends taps on the back icon,
 * the area field, the weixin-address text and the save text to the activity's one onViewClicked
 * handler. The one-argument constructor searches the activity's window, so it has to run after the
 * content view is set. Each view that has a listener is also kept in a private field of this
 * binding, so that unbind can detach it. unbind clears every bound field and listener and works
 * only once.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds the back icon so unbind can clear its listener. The other View fields below hold the
   * area, weixin-address and save views for the same reason.
   */
  private View view7f090191;

  private View view7f090718;

  private View view7f090104;

  private View view7f0906e1;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view is the window's root, so the lookups find any view the activity's layout has
    // put into the window.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and the method in that error, and castView checks that the view really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090191 = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and the three EditTexts get no listener, so they are not kept in private
    // fields and unbind only nulls the activity's fields for them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_area, "field 'edArea' and method 'onViewClicked'");
    target.edArea = Utils.castView(view, R.id.ed_area, "field 'edArea'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_address, "field 'tvWeixinAddress' and method 'onViewClicked'");
    target.tvWeixinAddress = Utils.castView(view, R.id.tv_weixin_address, "field 'tvWeixinAddress'", TextView.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0906e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is cleared right after this check, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.edArea = null;
    target.tvWeixinAddress = null;
    target.tvSave = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through the captured target.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
  }
}
