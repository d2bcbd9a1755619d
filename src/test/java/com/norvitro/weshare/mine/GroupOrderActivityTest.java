/*
 * Robolectric tests of the group order screens as tk_vip: tabs by status, keyword search and its
 * paging, paying and cancelling an unpaid order, reviewing with a photo, and applying for
 * after-sales. tab selects a status tab, finds that tab's fragment by the tag a
 * FragmentPagerAdapter gives its pages, and waits until the list both reports n items and has laid
 * out a row. status reads an order's status text back from the fake server. Actions started from a
 * row are replayed into hand-built screens, and each flow's end state is checked on the server and
 * in the list.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.timmy.tdialog.TDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupOrderActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_vip");
    }

    /** Shows the tab and waits for its list to hold n rows. */
    static RecyclerView tab(GroupOrderActivity activity, int position, int n) {
        // Selecting the tab and then idling lets the pager create that page's fragment before it
        // is looked up.
        activity.home_my_slidingTabLayout.setCurrentTab(position);
        TestEnv.idle();
        // This is the tag FragmentPagerAdapter gives each page, built from the ViewPager id and
        // the position.
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView().findViewById(R.id.recycleView);
        // The item count alone can be reached before any rows are laid out; also requiring a child
        // keeps getChildAt(0) from being null for callers.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0);
        return list;
    }

    /**
     * Scans tk_vip's server orders one by one for the id and returns null when no order has it.
     */
    static String status(String orderId) {
        for (JsonElement o : TestEnv.server.orders("tk_vip")) {
            if (o.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return o.getAsJsonObject().get("status_text").getAsString();
            }
        }
        return null;
    }

    @Test
    public void listsGroupOrdersByStatusSearchesAndOpensDetails() {
        GroupOrderActivity orders = Robolectric.setupActivity(GroupOrderActivity.class);
        // The all tab holds three seed orders, and searching for the keyword narrows it to one.
        RecyclerView all = tab(orders, 0, 3);
        assertEquals("待评价", text(all.getChildAt(0), R.id.tv_status));

        orders.edSearch.setText("苹果");
        click(orders, R.id.tv_search);
        TestEnv.waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("订单号：20250001", text(all.getChildAt(0), R.id.tv_order_id));

        // Tab 4 holds one order whose logistics button reads "view order" and opens its details.
        RecyclerView toReceive = tab(orders, 4, 1);
        assertEquals("查看订单", text(toReceive.getChildAt(0), R.id.tv_logistics));
        toReceive.getChildAt(0).findViewById(R.id.tv_logistics).performClick();
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, started(orders)).setup().get();
        TestEnv.waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_status).equals("待收货"));
        // The recipient's name and phone are joined by two spaces.
        assertEquals("王小明  13800000001", text(details.getWindow().getDecorView(), R.id.tv_ship_name));
        assertEquals(1, ((LinearLayout) details.findViewById(R.id.ll_goods)).getChildCount());
    }

    @Test
    public void theNextPageOfASearchStaysInTheSearch() {
        // Eleven deep copies of seed order 1 get the ids "202501" + 10 to 20, that is 20250110 to
        // 20250120, so changing the id leaves the seed untouched.
        JsonArray orders = new JsonArray();
        for (int i = 10; i <= 20; i++) {
            JsonObject copy = TestEnv.db().getAsJsonArray("orders").get(1).getAsJsonObject().deepCopy();
            copy.addProperty("order_id", "202501" + i);
            orders.add(copy);
        }
        orders.addAll(TestEnv.db().getAsJsonArray("orders"));
        // Replaces the orders array with the copies first and the seed orders after them.
        TestEnv.db().add("orders", orders);
        GroupOrderActivity activity = Robolectric.setupActivity(GroupOrderActivity.class);
        // The first page shows 10 rows, led by 20250003.
        RecyclerView all = tab(activity, 0, 10);
        assertEquals("订单号：20250003", text(all.getChildAt(0), R.id.tv_order_id));

        // The keyword matches exactly the eleven copies, so the first page holds 10 of them, led
        // by 20250120.
        activity.edSearch.setText("202501");
        click(activity, R.id.tv_search);
        TestEnv.waitFor(() -> text(all.getChildAt(0), R.id.tv_order_id).equals("订单号：20250120"));
        GroupOrderFragment fragment = (GroupOrderFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // The next page must keep the keyword: the one remaining copy makes 11, whereas a page
        // loaded without the search would add other orders as well.
        fragment.onLoadMore(fragment.refresh);
        TestEnv.waitFor(() -> all.getAdapter().getItemCount() > 10);
        // Idles after the wait so that any further rows land before the exact count of 11 is
        // asserted.
        TestEnv.idle();
        assertEquals(11, all.getAdapter().getItemCount());
    }

    @Test
    public void orderActivityListsNormalOrders() {
        // tab accepts OrderActivity, so it is a GroupOrderActivity subtype with the same tabs;
        // here it lists only the normal order 20250004.
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView all = tab(orders, 0, 1);
        assertEquals("订单号：20250004", text(all.getChildAt(0), R.id.tv_order_id));
    }

    @Test
    public void payThenCancelAnUnpaidOrder() throws Exception {
        // Two cart items are added through the server API, and their ids are joined by a comma
        // into one order.create call that returns the new order's id.
        String carts = OrderPayActivityTest.call("tk_vip", "method=cart.add&product_id=401&nums=2").get("data").getAsString()
                + "," + OrderPayActivityTest.call("tk_vip", "method=cart.add&product_id=201&nums=1").get("data").getAsString();
        String orderId = OrderPayActivityTest.call("tk_vip", "method=order.create&cart_ids=" + carts)
                .getAsJsonObject("data").get("order_id").getAsString();
        GroupOrderActivity orders = Robolectric.setupActivity(GroupOrderActivity.class);
        // The unpaid tab now holds the new order first, plus one more.
        RecyclerView unpaid = tab(orders, 2, 2);
        assertEquals("￥109.70", text(unpaid.getChildAt(0), R.id.tv_amount));
        unpaid.getChildAt(0).findViewById(R.id.tv_receiving).performClick();
        Intent pay = started(orders);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button passes the amount as the string "109.70".
        assertEquals("109.70", pay.getStringExtra("order_money"));

        // The cancel button asks for confirmation in a TDialog; confirming sets the server status
        // to 已取消 and removes the row.
        unpaid.getChildAt(0).findViewById(R.id.tv_logistics).performClick();
        TestEnv.idle();
        TDialog dialog = (TDialog) orders.getSupportFragmentManager().findFragmentByTag("TDialog");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        TestEnv.waitFor(() -> "已取消".equals(status(orderId)));
        TestEnv.waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void reviewAReceivedOrderWithAPhoto() {
        GroupOrderActivity orders = Robolectric.setupActivity(GroupOrderActivity.class);
        // Tab 5 holds one order, 20250003, awaiting review.
        RecyclerView toReview = tab(orders, 5, 1);
        toReview.getChildAt(0).findViewById(R.id.tv_receiving).performClick();
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, started(orders)).setup().get();
        GridView photos = comment.findViewById(R.id.grid_view);
        // Tapping the first grid cell starts a picker; its result is fed back with an image URI,
        // after which the grid holds 2 cells.
        photos.performItemClick(null, 0, 0);
        Shadows.shadowOf(comment).receiveResult(started(comment), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        assertEquals(2, photos.getAdapter().getCount());

        ((TextView) comment.findViewById(R.id.ed_content)).setText("颜色很正");
        click(comment, R.id.tv_submit);
        TestEnv.waitFor(comment::isFinishing);
        assertEquals("已完成", status("20250003"));
        // Submitting the review completes the order, and the emptied list is hidden.
        TestEnv.waitFor(() -> toReview.getVisibility() == View.GONE);
    }

    @Test
    public void applyForAfterSales() {
        GroupOrderActivity orders = Robolectric.setupActivity(GroupOrderActivity.class);
        RecyclerView toReview = tab(orders, 5, 1);
        toReview.getChildAt(0).findViewById(R.id.tv_logistics).performClick();
        AfterSalesActivity afterSales = Robolectric.buildActivity(AfterSalesActivity.class, started(orders)).setup().get();
        // Submitting with no reason is refused; once a reason is given, the order moves to
        // after-sales and leaves this tab.
        click(afterSales, R.id.tv_submit);
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        ((TextView) afterSales.findViewById(R.id.ed_content)).setText("口红断了");
        click(afterSales, R.id.tv_submit);
        TestEnv.waitFor(afterSales::isFinishing);
        assertEquals("售后", status("20250003"));
        TestEnv.waitFor(() -> toReview.getVisibility() == View.GONE);
    }
}
