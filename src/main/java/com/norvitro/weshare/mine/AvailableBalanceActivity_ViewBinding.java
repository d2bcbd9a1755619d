/*
 * Binds AvailableBalanceActivity's fields to views found under a root view, and sends clicks on
 * six of those views to the activity's single onViewClicked method. The two-argument constructor
 * does all of the work. It looks up each required view by id and casts it to the field's type,
 * throwing if the id is missing or the type is wrong. It also keeps each clickable view in a
 * private field so that unbind can detach its listener. unbind nulls every bound field and may be
 * called only once per instance.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class AvailableBalanceActivity_ViewBinding implements Unbinder {
    private AvailableBalanceActivity target;

    /**
     * Each of these six fields holds a view that gets a click listener below, and only unbind
     * reads them again.
     */
    private View view8a3;
    private View view8c8;
    private View view8db;
    private View view820;
    private View view8d5;
    private View viewc23;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups throw.
     */
    public AvailableBalanceActivity_ViewBinding(AvailableBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AvailableBalanceActivity_ViewBinding(final AvailableBalanceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the id is absent or
        // the view has an unexpected type.
        view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onViewClicked'");
        target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
        view8a3 = view;
        // The debouncing listener ignores further clicks until its reset has run on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, which has to tell the sources apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are found and cast in one call and are not kept here, since
        // unbind has no listener to remove from them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozen_money, "field 'frozenMoney'", TextView.class);
        target.llFrozenMoney = Utils.findRequiredViewAsType(source, R.id.ll_frozen_money, "field 'llFrozenMoney'", LinearLayout.class);
        target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
        target.myBalanceMoney = Utils.findRequiredViewAsType(source, R.id.my_balance_money, "field 'myBalanceMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onViewClicked'");
        target.immediateWithdrawal = Utils.castView(view, R.id.immediate_withdrawal, "field 'immediateWithdrawal'", TextView.class);
        view8c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
        target.ivIncomeCurve = Utils.findRequiredViewAsType(source, R.id.iv_income_curve, "field 'ivIncomeCurve'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_income_detail, "field 'rlIncomeDetail' and method 'onViewClicked'");
        target.rlIncomeDetail = Utils.castView(view, R.id.rl_income_detail, "field 'rlIncomeDetail'", RelativeLayout.class);
        view8db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question_1, "field 'ivQuestion1' and method 'onViewClicked'");
        target.ivQuestion1 = Utils.castView(view, R.id.iv_question_1, "field 'ivQuestion1'", ImageView.class);
        view820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a RecyclerView, so the layout's view with this id must be one.
        target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView_1, "field 'gridView1'", RecyclerView.class);
        target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_question_2, "field 'ivQuestion2' and method 'onViewClicked'");
        target.ivQuestion2 = Utils.castView(view, R.id.iv_question_2, "field 'ivQuestion2'", ImageView.class);
        view8d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView_2, "field 'gridView2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
        target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
        viewc23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The steps run in a fixed order: the target is cleared first so that a repeat call fails
     * fast, then the activity's fields are nulled, then the listeners are removed.
     */
    @Override
    public void unbind() {
        AvailableBalanceActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.frozenMoney = null;
        target.llFrozenMoney = null;
        target.myBalance = null;
        target.myBalanceMoney = null;
        target.immediateWithdrawal = null;
        target.rlTitleBg = null;
        target.ivIncomeCurve = null;
        target.rlIncomeDetail = null;
        target.ivQuestion1 = null;
        target.gridView1 = null;
        target.llNew = null;
        target.ivQuestion2 = null;
        target.gridView2 = null;
        target.tvWithdrawal = null;

        // Each anonymous listener captures the activity, so detaching it removes the view's
        // reference back to the activity.
        view8a3.setOnClickListener(null);
        view8a3 = null;
        view8c8.setOnClickListener(null);
        view8c8 = null;
        view8db.setOnClickListener(null);
        view8db = null;
        view820.setOnClickListener(null);
        view820 = null;
        view8d5.setOnClickListener(null);
        view8d5 = null;
        viewc23.setOnClickListener(null);
        viewc23 = null;
    }
}
