// Stand-in for XPopup (com.lxj.xpopup): a popup that inflates getImplLayoutId() and shows it at the bottom of
// the screen; onCreate runs once per show, onDestroy when it is dismissed.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {

    private Dialog dialog;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    /**
     * This stub inflates the layout and calls onCreate again on each show after a dismiss. XPopup
     * builds the content and calls onCreate only the first time a popup is shown.
     */
    public BottomPopupView show() {
        if (dialog != null) {
            return this;
        }
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            onDestroy();
        });
        onCreate();
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
