/*
 * Drives the shop home tab of the main screen as a VIP user, and holds helpers the other screen
 * tests import. click performs a click and then idles the test environment. started waits for and
 * takes the next started activity, and pullDown sends a downward drag. The test checks what the
 * home tab loads, the category grid, pull-to-refresh and the scroll-to-top button. It also checks
 * the buttons that open goods detail, cart and group seckill.
 */
package com.norvitro.weshare.weshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.next.easynavigation.view.EasyNavigationBar;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.mine.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeShopFragmentTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_vip");
    }

    public static Intent started(Activity activity) {
        // peekNextStartedActivity only looks, so the wait leaves the intent queued;
        // getNextStartedActivity then removes it. Each call thus returns the next intent, and
        // calling it twice needs two starts.
        TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void click(View view) {
        // TestEnv.idle runs after the click so that callers check results only after the
        // environment has idled.
        view.performClick();
        TestEnv.idle();
    }

    static void pullDown(View view) {
        // Sends down at y=100, a move to y=400 50 ms later and an up 10 ms after that, all at
        // x=100. That is a 300-pixel downward drag, used on the refresh layout.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void homeTabShowsTheShopAndLeadsOn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EasyNavigationBar) main.findViewById(R.id.easy_bars)).selectTab(0, false);
        TestEnv.idle();
        WeShopFragment shop = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeShopFragment) shop = (WeShopFragment) f;
        }
        // The fragment is found by type among the fragment manager's fragments. It is copied into
        // home, which is effectively final, so the lambdas below may use it.
        WeShopFragment home = shop;
        // The wait covers the favourites, menus and both small banners' adapters; the other counts
        // are then asserted at once.
        TestEnv.waitFor(() -> home.rvFavorite.getAdapter().getItemCount() == 6 && home.rvMenus.getAdapter().getItemCount() == 3
                && home.banner1.getAdapter() != null && home.banner2.getAdapter() != null);
        assertEquals(3, home.banner.getAdapter().getCount());
        assertEquals(3, home.marqueeView.getChildCount());
        assertEquals("食品生鲜", home.tvRecommend.getText().toString());
        assertEquals(3, home.rvRecommend.getAdapter().getItemCount());
        assertEquals(2, home.banner1.getRealCount());
        assertEquals(1, home.banner2.getRealCount());

        // Grid position 2 switches the recommended category, seen in the new title and a list of
        // two.
        home.gridView.performItemClick(null, 2, 2);
        assertEquals("美妆个护", home.tvRecommend.getText().toString());
        assertEquals(2, home.rvRecommend.getAdapter().getItemCount());

        // The marquee is emptied first, so only a reload started by the pull can bring its three
        // items back.
        home.marqueeView.removeAllViews();
        pullDown(home.refresh);
        TestEnv.waitFor(() -> home.marqueeView.getChildCount() == 3);

        // The scroll view is moved to 400 so fabTop has to bring it back to 0.
        home.scrollview.scrollTo(0, 400);
        click(home.fabTop);
        assertEquals(0, home.scrollview.getScrollY());

        TestEnv.waitFor(() -> home.rvFavorite.getChildCount() == 6);
        click(home.rvFavorite.getChildAt(0));
        Intent detail = started(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first favourite row is expected to open goods 4.
        assertEquals("4", detail.getStringExtra("goods_id"));

        click(home.fabShopCar);
        assertEquals(ShoppingCartActivity.class.getName(), started(main).getComponent().getClassName());

        home.edSearch.setText("苹果");
        click(home.tvSearch);
        Intent search = started(main);
        assertEquals(GroupSeckillActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("苹果", search.getStringExtra("keywords"));

        click(home.cardView1);
        Intent upcoming = started(main);
        assertEquals(GroupSeckillActivity.class.getName(), upcoming.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing tab extra fails this check instead of
        // passing.
        assertEquals(1, upcoming.getIntExtra("tab", 0));
    }
}
