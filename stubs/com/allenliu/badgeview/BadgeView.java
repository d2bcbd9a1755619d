// Stand-in for BadgeView (com.allenliu.badgeview): a red oval with a count, drawn over the corner of the view it
// is bound to (the target is wrapped in a FrameLayout that also holds the badge).
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Always paints a red oval with white text. The library's factory also makes other badge shapes,
 * and its badges take other colours.
 */
public class BadgeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String count = "";
    private int badgeWidth;
    private int badgeHeight;
    private int spaceX;
    private int spaceY;
    private int badgeGravity = Gravity.TOP | Gravity.RIGHT;

    public BadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public BadgeView setWidthAndHeight(int width, int height) {
        badgeWidth = dp(width);
        badgeHeight = dp(height);
        return this;
    }

    public BadgeView setSpace(int x, int y) {
        spaceX = dp(x);
        spaceY = dp(y);
        return this;
    }

    public BadgeView setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        return this;
    }

    public BadgeView setBadgeCount(String count) {
        this.count = count;
        invalidate();
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        return setBadgeCount(String.valueOf(count));
    }

    public BadgeView bind(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        FrameLayout container;
        if (parent instanceof Container) {
            container = (FrameLayout) parent;
        } else {
            container = new Container(getContext());
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, badgeGravity);
        params.setMargins(spaceX, spaceY, spaceX, spaceY);
        container.addView(this, params);
        return this;
    }

    public void unbind() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.RED);
        canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(count, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }
}
