/*
 * Connects OpenMembershipActivity2's bound fields and click handler to its layout. The constructor
 * finds each required view in source, casts it to the field's type and assigns it. The four
 * clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and they are
 * kept so unbind can detach them. unbind clears every field and listener once, and a second call
 * throws IllegalStateException.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class OpenMembershipActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private OpenMembershipActivity2 target;

  /**
   * These view fields exist only so unbind can remove the click listeners from the four clickable
   * views.
   */
  private View view2131296657;

  private View view2131298067;

  private View view2131298066;

  private View view2131297882;

  public OpenMembershipActivity2_ViewBinding(OpenMembershipActivity2 target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OpenMembershipActivity2_ViewBinding(final OpenMembershipActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296657 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // Cast to TextView to match the field's declared type, which works for any TextView subclass
    // in the layout.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextView.class);
    target.tvVerificationCode1 = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_1, "field 'tvVerificationCode1'", TextView.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view2131298067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131298066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWelcomeTip = Utils.findRequiredViewAsType(source, R.id.tv_welcome_tip, "field 'tvWelcomeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMembershipActivity2 target = this.target;
    // A second unbind fails here instead of trying to null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to its layout.
    target.ivBack = null;
    target.rlTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.tvVerificationCode1 = null;
    target.edVerificationCode = null;
    target.tvVerificationCode = null;
    target.checkbox = null;
    target.tvUserAgreement = null;
    target.tvWelcomeTip = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes that hold the target activity.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
    view2131298066.setOnClickListener(null);
    view2131298066 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
  }
}
