/*
 * Adds a coloured gap between the items of a linear RecyclerView. getItemOffsets reserves the gap
 * to the right of each item when horizontal, or below it when vertical, and onDraw paints that
 * same area. Both skip the last item, so no gap trails the list.
 */
package com.norvitro.weshare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.utils.ScreenUtil;

/**
 * Gap of size dp after every item but the last, painted in one colour. orientation is a
 * LinearLayoutManager orientation.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public CommItemDecoration(Context context, int orientation, int color, int size) {
        this.orientation = orientation;
        // Converted once from dp to pixels; both the offset and the painted rectangle use this
        // pixel size.
        this.size = ScreenUtil.dip2px(context, size);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares with the adapter's item count: with 5 items, only position 4 gets no gap.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, each rectangle filling exactly the gap reserved in
        // getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
