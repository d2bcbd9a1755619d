/*
 * Binds OrderActivity's views with Butter Knife: a back icon, title bar, sliding tab layout,
 * ViewPager, search box and search button. The constructor finds and casts each view under the
 * root view and stores it in the activity. Clicks on the back icon and the search button go to
 * onViewClicked. unbind, which can run only once, nulls those fields and removes both listeners.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norvitro.weshare.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f090191;

  private View view7f0906e2;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The lookup fails with an IllegalStateException unless this id exists and the view is a
    // SlidingTabLayout. The same applies to every required lookup here.
    target.home_my_slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.home_my_slidingTabLayout, "field 'home_my_slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept so unbind can remove the search button's listener after target.tvSearch has been
    // nulled.
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.home_my_slidingTabLayout = null;
    target.viewPager = null;
    target.edSearch = null;
    target.tvSearch = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
  }
}
