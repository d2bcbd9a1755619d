/*
 * Binds GroupOrderActivity's views and two click handlers, then undoes both on unbind. The
 * constructor looks up six required views by id and stores them in the activity's fields. Clicks
 * on the back icon and on the search text both go to the activity's single onViewClicked, which
 * must tell them apart by view id. Those two views are also kept here, so unbind can detach their
 * listeners after nulling the activity's fields.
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

public class GroupOrderActivity_ViewBinding implements Unbinder {
  private GroupOrderActivity target;

  private View view7f090191;

  private View view7f0906e2;

  /**
   * With no source given, views are searched from the window's decor view, so setContentView must
   * already have run.
   */
  public GroupOrderActivity_ViewBinding(GroupOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderActivity_ViewBinding(final GroupOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090191 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap acts
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.home_my_slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.home_my_slidingTabLayout, "field 'home_my_slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupOrderActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.home_my_slidingTabLayout = null;
    target.viewPager = null;
    target.edSearch = null;
    target.tvSearch = null;

    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
  }
}
