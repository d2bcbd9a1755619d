// Stand-in for MarqueeView (com.sunfusheng.marqueeview): shows the given notices one at a time, flipping to the
// next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Notices switch with no animation and no styling from XML, whereas the library slides each
     * notice up into place.
     */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        setFlipInterval(3000);
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
