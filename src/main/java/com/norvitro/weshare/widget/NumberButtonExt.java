/*
 * A NumberButton that hands each click, after the base handling, to an optional ViewClick
 * listener.
 */
package com.norvitro.weshare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ren.qinc.numberbutton.NumberButton;

public class NumberButtonExt extends NumberButton {

    public NumberButtonExt(Context context) {
        super(context);
    }

    public NumberButtonExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public void onClick(View v) {
        // The base click behaviour runs first; with no listener set, nothing else happens.
        super.onClick(v);
        if (viewClick != null) viewClick.onViewClick(v);
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
