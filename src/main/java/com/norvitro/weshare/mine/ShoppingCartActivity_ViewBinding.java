/*
 * Connects ShoppingCartActivity's view fields to the views in its layout and routes their clicks
 * to its onViewClicked methods, using ButterKnife's helper calls. The constructor looks up each
 * view by id, casts it into the activity's field and, for clickable views, installs a debounced
 * listener and keeps the view here as well. unbind reverses this once: it nulls the activity's
 * fields, then detaches and forgets every listener it installed.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared, which makes a second unbind throw.
     */
    private ShoppingCartActivity target;

    /**
     * Views kept only so unbind can remove the click listeners installed on them; views that get
     * no listener (recyclerView, checkbox, tvTotalPrice) have no such field.
     */
    private View goHomeView;

    private View tvAllSelectView;

    private View tvCancelView;

    private View llAllSelectView;

    private View tvSettlementView;

    private View tvEditView;

    private View tvDeleteView;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Searches for ids under the window's decor view, so the activity's layout must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.go_home, "field 'goHome' and method 'onViewClicked'");
        target.goHome = Utils.castView(view, R.id.go_home, "field 'goHome'", ImageView.class);
        goHomeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Unlike every other handler here, the home button calls the no-argument
                // onViewClicked overload, so it does not receive the clicked view.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        tvAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
        target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
        llAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
        target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
        tvSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field tvEdit is looked up under R.id.tv_del, and the description string names the
        // field, not the id.
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_del, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second call finds target null and throws, so unbind may be called at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the old layout's views be released even if the
        // activity object is still referenced.
        target.goHome = null;
        target.tvAllSelect = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.checkbox = null;
        target.llAllSelect = null;
        target.tvSettlement = null;
        target.tvEdit = null;
        target.tvTotalPrice = null;
        target.tv_delete = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the activity.
        goHomeView.setOnClickListener(null);
        goHomeView = null;
        tvAllSelectView.setOnClickListener(null);
        tvAllSelectView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llAllSelectView.setOnClickListener(null);
        llAllSelectView = null;
        tvSettlementView.setOnClickListener(null);
        tvSettlementView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
