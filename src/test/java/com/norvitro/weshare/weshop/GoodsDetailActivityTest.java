/*
 * Drives the goods detail screen for a logged-in user: name, prices and banner image, the review
 * list with replies, avatar and photo grid, the service popup, and the coupon popup with claiming
 * and its empty case. The helpers open and popup are also imported by the buy-popup tests. Each
 * waits for its screen or dialog before returning, so callers can read views at once. setUp runs
 * before every test, so tests that change server or database data (the avatar, the coupons) do so
 * after log-in but before open.
 */
package com.norvitro.weshare.weshop;

import static com.norvitro.weshare.weshop.WeShopFragmentTest.click;
import static com.norvitro.weshare.weshop.WeShopFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvitro.weshare.R;
import com.google.gson.JsonArray;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.mine.TaskBigImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_user");
    }

    /**
     * Passes the goods id as the goods_id extra and runs the activity through setup. It then waits
     * until the name text is non-empty, which the tests take as the detail being loaded; prices
     * and popup rows are read only after this returns.
     */
    public static GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_goods_name)).length() > 0);
        return activity;
    }

    /** Opens a popup by tapping a row of the screen and returns it once it is showing. */
    public static Dialog popup(GoodsDetailActivity activity, int id) {
        // The latest dialog is recorded first so the wait can tell a newly opened dialog from one
        // a previous popup left behind. Comparing by identity also works when no dialog was shown
        // yet and before is null.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(id));
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the tree depth-first and answers true at the first ImageView with a drawable. Views
     * that are neither images nor groups count as no image, so a banner with no loaded picture
     * gives false.
     */
    static boolean hasImage(View view) {
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasImage(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void showsNamePricesAndImages() {
        GoodsDetailActivity activity = open("1");
        assertEquals("每日坚果礼盒", ((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("￥59.00", ((TextView) activity.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("会员价：49.00", ((TextView) activity.findViewById(R.id.tv_goods_costprice)).getText().toString());
        // The banner is waited for instead of asserted at once like the texts above, which open
        // already waited for.
        TestEnv.waitFor(() -> hasImage(activity.findViewById(R.id.banner)));
    }

    @Test
    public void reviewPhotoOpensTheViewerAtThatPhoto() {
        // The avatar of tk_u4 is cleared on the server before open, so the screen loads it empty.
        // The rebind below expects a review with no avatar.
        TestEnv.server.user("tk_u4").addProperty("avatar", "");
        GoodsDetailActivity activity = open("1");
        RecyclerView reviews = activity.findViewById(R.id.recyclerView);
        // Goods 1 is expected to have two reviews; the first carries one reply and an avatar.
        TestEnv.waitFor(() -> reviews.getChildCount() == 2);
        RecyclerView replies = reviews.getChildAt(0).findViewById(R.id.rv_child_comment);
        assertEquals(1, replies.getAdapter().getItemCount());
        ImageView avatar = reviews.getChildAt(0).findViewById(R.id.iv_avater);
        TestEnv.waitFor(() -> avatar.getDrawable() != null);
        // Rebound with the review without replies or avatar, the row keeps neither.
        ((RecyclerView.Adapter) reviews.getAdapter()).onBindViewHolder(reviews.getChildViewHolder(reviews.getChildAt(0)), 1);
        // The same ImageView and reply list taken from row 0 are checked. This shows the rebind
        // clears what the first binding set instead of keeping it.
        assertNull(avatar.getDrawable());
        assertNull(replies.getAdapter());

        // Goods 2 has a single review with a photo grid. Tapping its second photo (index 1) must
        // open the viewer on page 1.
        GoodsDetailActivity other = open("2");
        RecyclerView otherReviews = other.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> otherReviews.getChildCount() == 1);
        ViewGroup photos = otherReviews.getChildAt(0).findViewById(R.id.nineGridImageView);
        click(photos.getChildAt(1));
        // started waits for and removes the next started intent, which is then fed to a real
        // TaskBigImgActivity to read the page it shows.
        Intent viewer = started(other);
        assertEquals(TaskBigImgActivity.class.getName(), viewer.getComponent().getClassName());
        TaskBigImgActivity big = Robolectric.buildActivity(TaskBigImgActivity.class, viewer).setup().get();
        assertEquals(1, ((ViewPager) big.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void serviceRowListsTheServicesAndCloses() {
        GoodsDetailActivity activity = open("1");
        Dialog pledge = popup(activity, R.id.rl_service);
        RecyclerView services = pledge.findViewById(R.id.recyclerView);
        // The service popup is expected to list three entries.
        assertEquals(3, services.getAdapter().getItemCount());
        click(pledge.findViewById(R.id.iv_close));
        assertFalse(pledge.isShowing());
    }

    @Test
    public void couponRowClaimsACoupon() {
        GoodsDetailActivity activity = open("1");
        Dialog coupons = popup(activity, R.id.rl_get_coupons);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Goods 1 offers two coupons. The first row's button text is checked before the tap, and
        // again once the server has recorded the claim.
        TestEnv.waitFor(() -> list.getChildCount() == 2);
        assertEquals("立即领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupons_receive)).getText().toString());
        click(list.getChildAt(0));
        TestEnv.waitFor(() -> TestEnv.server.coupons("tk_user").size() == 1);
        TestEnv.waitFor(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_coupons_receive)).getText().toString()));
    }

    @Test
    public void couponRowWithoutCouponsShowsTheEmptyView() {
        // Replacing the coupons array in the test database with an empty one before open makes the
        // coupon popup show its empty view.
        TestEnv.db().add("coupons", new JsonArray());
        Dialog coupons = popup(open("1"), R.id.rl_get_coupons);
        TestEnv.waitFor(() -> coupons.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
