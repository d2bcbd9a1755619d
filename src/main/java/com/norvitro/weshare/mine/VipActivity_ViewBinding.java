/*
 * Connects VipActivity's views and clicks. The constructor finds each id under a root view, stores
 * the typed view in the activity's field, and sends clicks on go_back, tv_invite,
 * tv_activate_detail and iv_300 to onViewClicked through debouncing listeners. The views that
 * carry listeners are kept in fields so that unbind can detach them. unbind works once: it clears
 * the fields and listeners, and a second call throws.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;
import com.norvitro.weshare.widget.RoundImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View goBackView;
  private View inviteView;
  private View activateDetailView;
  private View iv300View;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    goBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onViewClicked'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_activate_detail and iv_300 have no field in the activity. Only their View is kept, so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_activate_detail, "method 'onViewClicked'");
    activateDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_300, "method 'onViewClicked'");
    iv300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is cleared right after this check, so a second unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBalance = null;
    target.tvBalanceMoney = null;
    target.tvBalanceDetail = null;
    target.tv_invite = null;
    target.recyclerView = null;

    // Detaching the listeners stops these views from calling into the released activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    activateDetailView.setOnClickListener(null);
    activateDetailView = null;
    iv300View.setOnClickListener(null);
    iv300View = null;
  }
}
