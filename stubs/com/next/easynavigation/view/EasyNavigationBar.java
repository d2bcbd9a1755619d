// Stand-in for EasyNavigationBar (com.next.easynavigation): fragment pages over a row of tabs (icon + title,
// with a numeric badge); a tab tap asks OnTabClickListener, then shows that tab's page.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int[] selectIconItems;
    private int[] normalIconItems;
    private boolean canScroll;
    private int selectTextColor;
    private int normalTextColor;
    private PageView viewPager;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> points = new ArrayList<>();
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;

    public EasyNavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /**
     * The mode is ignored here, so every tab is laid out alike. The library uses the mode to
     * choose between plain tabs and a centre add button.
     */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        viewPager = new PageView(getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabRow = new LinearLayout(getContext());
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titleItems.length; i++) {
            tabRow.addView(createTab(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected(0);
        post(() -> {
            if (onTabLoadListener != null) {
                onTabLoadListener.onTabLoadCompleteEvent();
            }
        });
        return this;
    }

    private View createTab(int position) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, dp(4), 0, dp(4));
        ImageView icon = new ImageView(getContext());
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(titleItems[position]);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(title);
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView point = new TextView(getContext());
        GradientDrawable oval = new GradientDrawable();
        oval.setColor(Color.RED);
        oval.setCornerRadius(dp(8));
        point.setBackground(oval);
        point.setTextColor(Color.WHITE);
        point.setTextSize(10);
        point.setGravity(Gravity.CENTER);
        point.setMinWidth(dp(16));
        point.setPadding(dp(4), 0, dp(4), 0);
        point.setVisibility(GONE);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        pointParams.leftMargin = dp(24);
        tab.addView(point, pointParams);
        tab.setOnClickListener(v -> onTabClick(v, position));
        icons.add(icon);
        titles.add(title);
        points.add(point);
        return tab;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void onTabClick(View view, int position) {
        if (onTabClickListener != null) {
            boolean handled = position == viewPager.getCurrentItem()
                    ? onTabClickListener.onTabReSelectEvent(view, position)
                    : onTabClickListener.onTabSelectEvent(view, position);
            if (handled) {
                return;
            }
        }
        selectTab(position, false);
    }

    private void showSelected(int position) {
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == position ? selectIconItems[i] : normalIconItems[i]);
            titles.get(i).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void selectTab(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
        showSelected(position);
    }

    public void setMsgPointCount(int position, int count) {
        TextView point = points.get(position);
        point.setText(count > 99 ? "99+" : String.valueOf(count));
        point.setVisibility(VISIBLE);
    }

    public void clearMsgPoint(int position) {
        points.get(position).setVisibility(GONE);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setOnTabLoadListener(OnTabLoadListener onTabLoadListener) {
        this.onTabLoadListener = onTabLoadListener;
    }

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private class PageView extends ViewPager {

        PageView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
