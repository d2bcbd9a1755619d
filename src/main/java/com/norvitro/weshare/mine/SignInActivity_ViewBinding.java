/*
 * Binds SignInActivity's fields to views in its layout with ButterKnife's helpers and sends clicks
 * on three views to the activity's onViewClicked(View). The constructor performs all lookups and
 * listener setup; unbind clears the activity's fields and the listeners and may run only once.
 */
package com.norvitro.weshare.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvitro.weshare.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View rlJinyuanCenterView;

    private View tvRightSignInView;

    private View ivBackView;

    /**
     * Resolves ids against the window's decor view, so the layout must be set before this
     * constructor runs.
     */
    public SignInActivity_ViewBinding(SignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_jinyuan_center, "field 'rlJinyuanCenter' and method 'onViewClicked'");
        target.rlJinyuanCenter = Utils.castView(view, R.id.rl_jinyuan_center, "field 'rlJinyuanCenter'", LinearLayout.class);
        rlJinyuanCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvSignInDays and recyclerView are display-only: found and cast in one step, with no
        // listener and no saved view here.
        target.tvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tvSignInDays'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_sign_in, "field 'tvRightSignIn' and method 'onViewClicked'");
        target.tvRightSignIn = Utils.castView(view, R.id.tv_right_sign_in, "field 'tvRightSignIn'", TextView.class);
        tvRightSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back button has no activity field; its view is kept here only so unbind can detach
        // its listener, and a missing iv_back still throws.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // Nulling target marks the binding cleared, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlJinyuanCenter = null;
        target.tvSignInDays = null;
        target.recyclerView = null;
        target.tvRightSignIn = null;

        rlJinyuanCenterView.setOnClickListener(null);
        rlJinyuanCenterView = null;
        tvRightSignInView.setOnClickListener(null);
        tvRightSignInView = null;
        // For the back button only the listener is cleared, since no activity field refers to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
