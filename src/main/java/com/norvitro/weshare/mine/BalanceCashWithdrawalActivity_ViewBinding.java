/*
 * Binds BalanceCashWithdrawalActivity's @BindView fields to views found under a root view. Clicks
 * on the back, withdraw-all and withdraw views go to its onViewClicked. A missing id or an
 * unexpected view type makes the lookup throw with the quoted field description. The three
 * clickable views are held in private fields so unbind can remove their listeners. unbind nulls
 * all eight bound fields and may run only once.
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

public class BalanceCashWithdrawalActivity_ViewBinding implements Unbinder {
    private BalanceCashWithdrawalActivity target;

    private View view8a3;
    private View viewc23;
    private View viewc19;

    public BalanceCashWithdrawalActivity_ViewBinding(BalanceCashWithdrawalActivity target) {
        // The decor view is the search root, so the activity must have called setContentView
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceCashWithdrawalActivity_ViewBinding(final BalanceCashWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view8a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_cash_withdrawal, "field 'tvAllCashWithdrawal' and method 'onViewClicked'");
        target.tvAllCashWithdrawal = Utils.castView(view, R.id.tv_all_cash_withdrawal, "field 'tvAllCashWithdrawal'", TextView.class);
        // viewc23 holds the withdraw-all view here, and only unbind reads it.
        viewc23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
        target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
        viewc19 = view;
        // Each tap on withdraw becomes one onViewClicked call, so at most one user.cash request
        // starts per debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceCashWithdrawalActivity target = this.target;
        // Calling unbind twice throws here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlTitle = null;
        target.edMoney = null;
        target.tvBalanceMoney = null;
        target.tvAllCashWithdrawal = null;
        target.ivAliPay = null;
        target.ivSelect = null;
        target.tvWithdrawal = null;

        // The listeners capture the activity, so removing them releases the views' hold on it.
        view8a3.setOnClickListener(null);
        view8a3 = null;
        viewc23.setOnClickListener(null);
        viewc23 = null;
        viewc19.setOnClickListener(null);
        viewc19 = null;
    }
}
