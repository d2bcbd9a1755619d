/*
 * A NestedScrollView whose height can be capped by the msv_maxHeight attribute. When the cap is
 * positive, the view measures at most that tall and scrolls any overflow.
 */
package com.norvitro.weshare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.norvitro.weshare.R;

public class MyScrollView extends NestedScrollView {
    private int mMaxHeight = 0;
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);//获取自定义属性中的最大高度值
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // Falls back to 0 when the attribute is absent. match_parent or wrap_content yield
        // negative values, which also leave measuring unchanged.
        mMaxHeight = a.getLayoutDimension(
                R.styleable.MyScrollView_msv_maxHeight,
                mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 300px, 500px of content measures 300 and scrolls, while 100px measures
        // 100. The parent's own height spec is replaced.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
