/*
 * Binds views found under a root into a GroupSeckillActivity's fields and sends clicks on four of
 * them to its onViewClicked, then undoes this in unbind. The constructor looks up each view by id
 * and, through Utils, fails if a required view is missing or has the wrong type. It keeps the four
 * clickable views in its own fields so that unbind can remove their listeners. unbind may run only
 * once; afterwards the activity's view fields are null.
 */
package com.norvitro.weshare.weshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norvitro.weshare.R;

public class GroupSeckillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value means the bindings were already cleared.
   */
  private GroupSeckillActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The activity's own field is
   * cleared separately.
   */
  private View ivBackView;

  private View tvSearchView;

  private View tvTqmcat1View;

  private View tvTqmcat2View;

  public GroupSeckillActivity_ViewBinding(GroupSeckillActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSeckillActivity_ViewBinding(final GroupSeckillActivity target, View source) {
    this.target = target;

    View view;
    // The description string is put into the error message if no view with this id is found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one it has
    // passed on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same handler, so it has to tell them apart from the clicked
        // view it is given.
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSeckilling = Utils.findRequiredViewAsType(source, R.id.tv_seckilling, "field 'tvSeckilling'", TextView.class);
    target.tvTobeSeckill = Utils.findRequiredViewAsType(source, R.id.tv_tobe_seckill, "field 'tvTobeSeckill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tqmcat_1, "field 'tvTqmcat1' and method 'onViewClicked'");
    target.tvTqmcat1 = Utils.castView(view, R.id.tv_tqmcat_1, "field 'tvTqmcat1'", TextView.class);
    tvTqmcat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tqmcat_2, "field 'tvTqmcat2' and method 'onViewClicked'");
    target.tvTqmcat2 = Utils.castView(view, R.id.tv_tqmcat_2, "field 'tvTqmcat2'", TextView.class);
    tvTqmcat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSeckillActivity target = this.target;
    // A second call throws here instead of working on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.xTablayout = null;
    target.viewPager = null;
    target.edSearch = null;
    target.tvSearch = null;
    target.tvSeckilling = null;
    target.tvTobeSeckill = null;
    target.tvTqmcat1 = null;
    target.tvTqmcat2 = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from holding a reference to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvTqmcat1View.setOnClickListener(null);
    tvTqmcat1View = null;
    tvTqmcat2View.setOnClickListener(null);
    tvTqmcat2View = null;
  }
}
