/*
 * Binds OpenMembershipActivity's views with Butter Knife: the constructor finds each view by id
 * under a root view, casts it and stores it in the activity's field. It also sends clicks on seven
 * views to the activity's single onViewClicked method, passing the clicked View. unbind undoes
 * this by nulling the activity's fields and removing the seven listeners. It can run only once per
 * binding.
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

public class OpenMembershipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private OpenMembershipActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener. unbind nulls target.ivBack before
   * removing listeners, and tv_user_agreement has no activity field, so the listeners cannot be
   * reached through the activity.
   */
  private View view7f090191;

  private View view7f090713;

  private View view7f0902fd;

  private View view7f090337;

  private View view7f09065a;

  private View view7f090673;

  private View view7f090712;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. The activity's
   * layout must already be set, or the first required lookup throws.
   */
  public OpenMembershipActivity_ViewBinding(OpenMembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMembershipActivity_ViewBinding(final OpenMembershipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source,
    // and the description string is used in that message. castView then throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090191 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a previous click
    // is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and keep no separate reference
    // here, because unbind only has to null their fields.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvVerificationCode1 = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_1, "field 'tvVerificationCode1'", TextView.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    target.ed_pid = Utils.findRequiredViewAsType(source, R.id.ed_pid, "field 'ed_pid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view7f090713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIconWx = Utils.findRequiredViewAsType(source, R.id.iv_icon_wx, "field 'ivIconWx'", ImageView.class);
    target.checkboxWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    target.rlWx1 = Utils.findRequiredViewAsType(source, R.id.rl_wx_1, "field 'rlWx1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIconAlipay = Utils.findRequiredViewAsType(source, R.id.iv_icon_alipay, "field 'ivIconAlipay'", ImageView.class);
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    target.rlAli1 = Utils.findRequiredViewAsType(source, R.id.rl_ali_1, "field 'rlAli1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvWelcomeTip = Utils.findRequiredViewAsType(source, R.id.tv_welcome_tip, "field 'tvWelcomeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09065a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_code, "field 'tvExchangeCode' and method 'onViewClicked'");
    target.tvExchangeCode = Utils.castView(view, R.id.tv_exchange_code, "field 'tvExchangeCode'", TextView.class);
    view7f090673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_user_agreement is bound only for its click. The activity has no field for it, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view7f090712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMembershipActivity target = this.target;
    // A second unbind call fails here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to views of a layout that is being
    // torn down.
    target.ivBack = null;
    target.rlTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.tvVerificationCode1 = null;
    target.edVerificationCode = null;
    target.ed_pid = null;
    target.tvVerificationCode = null;
    target.ivIconWx = null;
    target.checkboxWx = null;
    target.rlWx1 = null;
    target.rlWx = null;
    target.ivIconAlipay = null;
    target.checkboxAli = null;
    target.rlAli1 = null;
    target.rlAli = null;
    target.checkbox = null;
    target.tvWelcomeTip = null;
    target.tvConfirm = null;
    target.tvExchangeCode = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The view
    // field is then nulled so this binding also stops holding the view.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090713.setOnClickListener(null);
    view7f090713 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f09065a.setOnClickListener(null);
    view7f09065a = null;
    view7f090673.setOnClickListener(null);
    view7f090673 = null;
    view7f090712.setOnClickListener(null);
    view7f090712 = null;
  }
}
