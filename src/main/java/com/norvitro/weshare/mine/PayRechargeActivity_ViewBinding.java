/*
 * Fills PayRechargeActivity's seven view fields from the layout and routes clicks on iv_back,
 * tv_go_home and tv_go_class through a debouncing listener to onViewClicked. The three clickable
 * views are also held here, so unbind can remove their listeners after nulling the fields. unbind
 * works once; calling it again throws IllegalStateException.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class PayRechargeActivity_ViewBinding implements Unbinder {
  private PayRechargeActivity target;

  private View ivBackView;

  private View tvGoHomeView;

  private View tvGoClassView;

  public PayRechargeActivity_ViewBinding(PayRechargeActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with its description when the id is absent or the view is of
   * another type.
   */
  public PayRechargeActivity_ViewBinding(final PayRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks reach onViewClicked with the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_class, "field 'tvGoClass' and method 'onViewClicked'");
    target.tvGoClass = Utils.castView(view, R.id.tv_go_class, "field 'tvGoClass'", TextView.class);
    tvGoClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  /**
   * this.target is cleared first, so a repeat call hits the null check and throws.
   */
  @Override
  public void unbind() {
    PayRechargeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tvSuccess = null;
    target.tvGoHome = null;
    target.tvGoClass = null;
    target.ll_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
    tvGoClassView.setOnClickListener(null);
    tvGoClassView = null;
  }
}
