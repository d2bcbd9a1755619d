/*
 * Connects a fragment's layout to its fields and click handler. The constructor looks up one text
 * view and sixteen image views in the given root view and writes them into the fragment's fields.
 * It gives each image view a debounced click listener that forwards to target.onViewClicked. Each
 * clickable view is also kept in a private field so unbind can later detach its listener. The
 * constructor runs once on an inflated layout, and unbind may then be called at most once.
 */
package com.norvitro.weshare.preferentialalliance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class PreferentialAllianceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
     * spent.
     */
    private PreferentialAllianceFragment target;

    /**
     * Each of these sixteen fields holds one clicked view so unbind can remove its listener. The
     * fragment's own fields are nulled separately, and textView has no entry here because it gets
     * no listener.
     */
    private View view7f090196;
    private View view7f09019a;
    private View view7f0901a1;
    private View view7f0901a4;
    private View view7f0901aa;
    private View view7f0901b2;
    private View view7f0901b4;
    private View view7f0901b9;
    private View view7f0901be;
    private View view7f0901bf;
    private View view7f0901c9;
    private View view7f0901e5;
    private View view7f0901ea;
    private View view7f0901eb;
    private View view7f0902df;
    private View view7f090241;

    /**
     * Every lookup below is required: if the root lacks one of the ids, the helper throws and the
     * constructor stops partway, leaving earlier fields set and listeners attached.
     */
    public PreferentialAllianceFragment_ViewBinding(final PreferentialAllianceFragment target, View source) {
        this.target = target;

        View view;
        // Cast to TextView at lookup; a view of another type under this id makes the helper throw,
        // with the quoted field name in the message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // The description string names both the field and the method, and goes into the error
        // message when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_prepaid_refill, "field 'ivPrepaidRefill' and method 'onViewClicked'");
        target.ivPrepaidRefill = Utils.castView(view, R.id.iv_prepaid_refill, "field 'ivPrepaidRefill'", ImageView.class);
        // Kept so unbind can detach the listener even after the fragment's field has been nulled.
        view7f0901c9 = view;
        // The debouncing listener drops further clicks until the main thread resets it, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // All sixteen listeners call the same method, so onViewClicked must tell the views
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cinema_ticket, "field 'ivCinemaTicket' and method 'onViewClicked'");
        target.ivCinemaTicket = Utils.castView(view, R.id.iv_cinema_ticket, "field 'ivCinemaTicket'", ImageView.class);
        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_oil_card_recharge, "field 'ivOilCardRecharge' and method 'onViewClicked'");
        target.ivOilCardRecharge = Utils.castView(view, R.id.iv_oil_card_recharge, "field 'ivOilCardRecharge'", ImageView.class);
        view7f0901bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kfc, "field 'ivKfc' and method 'onViewClicked'");
        target.ivKfc = Utils.castView(view, R.id.iv_kfc, "field 'ivKfc'", ImageView.class);
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_profit, "field 'ivMoreProfit' and method 'onViewClicked'");
        target.ivMoreProfit = Utils.castView(view, R.id.iv_more_profit, "field 'ivMoreProfit'", ImageView.class);
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xbk, "field 'ivXbk' and method 'onViewClicked'");
        target.ivXbk = Utils.castView(view, R.id.iv_xbk, "field 'ivXbk'", ImageView.class);
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tx, "field 'ivTx' and method 'onViewClicked'");
        target.ivTx = Utils.castView(view, R.id.iv_tx, "field 'ivTx'", ImageView.class);
        view7f0901e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bilibili, "field 'ivBilibili' and method 'onViewClicked'");
        target.ivBilibili = Utils.castView(view, R.id.iv_bilibili, "field 'ivBilibili'", ImageView.class);
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_iqy, "field 'ivIqy' and method 'onViewClicked'");
        target.ivIqy = Utils.castView(view, R.id.iv_iqy, "field 'ivIqy'", ImageView.class);
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_youku, "field 'ivYouku' and method 'onViewClicked'");
        target.ivYouku = Utils.castView(view, R.id.iv_youku, "field 'ivYouku'", ImageView.class);
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_didi, "field 'ivDidi' and method 'onViewClicked'");
        target.ivDidi = Utils.castView(view, R.id.iv_didi, "field 'ivDidi'", ImageView.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_haluo, "field 'ivHaluo' and method 'onViewClicked'");
        target.ivHaluo = Utils.castView(view, R.id.iv_haluo, "field 'ivHaluo'", ImageView.class);
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two ids lack the iv_ prefix but are bound the same way; renaming an id in the
        // layout means changing both the lookup and the cast here.
        view = Utils.findRequiredView(source, R.id.qingju, "field 'qingju' and method 'onViewClicked'");
        target.qingju = Utils.castView(view, R.id.qingju, "field 'qingju'", ImageView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meituan, "field 'meituan' and method 'onViewClicked'");
        target.meituan = Utils.castView(view, R.id.meituan, "field 'meituan'", ImageView.class);
        view7f090241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_meituan, "field 'ivMeituan' and method 'onViewClicked'");
        target.ivMeituan = Utils.castView(view, R.id.iv_meituan, "field 'ivMeituan'", ImageView.class);
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last binding; a view added here also needs a field above and matching lines
        // in unbind.
        view = Utils.findRequiredView(source, R.id.iv_elm, "field 'ivElm' and method 'onViewClicked'");
        target.ivElm = Utils.castView(view, R.id.iv_elm, "field 'ivElm'", ImageView.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first the fragment's fields, then the stored views'
     * listeners.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        PreferentialAllianceFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Nulling these lets the fragment outlive its views without holding them.
        target.textView = null;
        target.ivPrepaidRefill = null;
        target.ivCinemaTicket = null;
        target.ivOilCardRecharge = null;
        target.ivKfc = null;
        target.ivMoreProfit = null;
        target.ivXbk = null;
        target.ivTx = null;
        target.ivBilibili = null;
        target.ivIqy = null;
        target.ivYouku = null;
        target.ivDidi = null;
        target.ivHaluo = null;
        target.qingju = null;
        target.meituan = null;
        target.ivMeituan = null;
        target.ivElm = null;

        // Each listener is an anonymous class holding target, so removing it stops the view from
        // keeping the fragment reachable; the order of these pairs does not matter.
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0901e5.setOnClickListener(null);
        view7f0901e5 = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
    }
}
