/*
 * Covers the buy popups opened from a goods detail screen as a plain user, a VIP and a logged-out
 * visitor. They test spec choice, quantity, add to cart, favourite, price-drop notice, buy, cart,
 * big image and customer service. Each test opens the detail through the shared open and popup
 * helpers. Results are checked through toasts, started intents and the test server's cart and user
 * records. setUp only starts the environment, so each test logs in itself and the last one stays
 * logged out.
 */
package com.norvitro.weshare.widget;

import static com.norvitro.weshare.weshop.GoodsDetailActivityTest.open;
import static com.norvitro.weshare.weshop.GoodsDetailActivityTest.popup;
import static com.norvitro.weshare.weshop.WeShopFragmentTest.click;
import static com.norvitro.weshare.weshop.WeShopFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.mine.OrderConfirmActivity;
import com.norvitro.weshare.mine.ShoppingCartActivity;
import com.norvitro.weshare.mine.TaskBigImgActivity;
import com.norvitro.weshare.weshop.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsBuyPopupsTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void toast(String expected) {
        // Passes as soon as the latest toast has exactly this text. A matching toast shown earlier
        // and not yet followed by another already satisfies it.
        TestEnv.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void specQuantityCartFavouriteNoticeAndBuy() {
        TestEnv.login("tk_user");
        GoodsDetailActivity activity = open("1");
        Dialog shop = popup(activity, R.id.tv_add_cart);
        // Before any spec is picked the popup shows goods 1's price, and adding to the cart is
        // refused with the spec prompt.
        TestEnv.waitFor(() -> text(shop, R.id.tv_price).equals("￥59.00元"));
        click(shop.findViewById(R.id.tv_add_shop_car));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        ViewGroup tags = shop.findViewById(R.id.flowLayout);
        // Picking the second spec tag gives price 99.00 and stock 50.
        click(tags.getChildAt(1));
        TestEnv.waitFor(() -> text(shop, R.id.tv_price).equals("￥99.00元") && text(shop, R.id.tv_stock).equals("50"));
        // Child 2 of the number button is tapped once, and the cart line's nums of 2 confirms it
        // raised the quantity from 1.
        click(((ViewGroup) shop.findViewById(R.id.number_button)).getChildAt(2));
        click(shop.findViewById(R.id.tv_add_shop_car));
        TestEnv.waitFor(() -> TestEnv.server.cart("tk_user").size() == 1);
        JsonObject line = TestEnv.server.cart("tk_user").get(0).getAsJsonObject();
        // Product 102 is the product of goods 1's second spec option, matching the goods id plus
        // "02" rule checked in the next test.
        assertEquals(102, line.get("product_id").getAsInt());
        assertEquals(2, line.get("nums").getAsInt());

        click(shop.findViewById(R.id.ll_mark));
        toast("收藏成功");
        // Favouriting and the price-drop notice write goods id 1 into the user's favourites and
        // notices arrays on the test server.
        assertTrue(TestEnv.server.user("tk_user").getAsJsonArray("favourites").contains(new JsonPrimitive(1)));
        click(shop.findViewById(R.id.ll_price_reduction));
        TestEnv.waitFor(() -> TestEnv.server.user("tk_user").getAsJsonArray("notices").contains(new JsonPrimitive(1)));

        // Buy starts the order confirm screen with a placeOrderBean extra. The cart and image
        // buttons each start their screen. Customer service is only tapped, with no result
        // checked.
        click(shop.findViewById(R.id.tv_buy));
        Intent confirm = started(activity);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.hasExtra("placeOrderBean"));
        click(shop.findViewById(R.id.ll_shop_car));
        assertEquals(ShoppingCartActivity.class.getName(), started(activity).getComponent().getClassName());
        click(shop.findViewById(R.id.iv_shop));
        assertEquals(TaskBigImgActivity.class.getName(), started(activity).getComponent().getClassName());
        click(shop.findViewById(R.id.ll_customer_service));
        click(shop.findViewById(R.id.iv_close));
        assertFalse(shop.isShowing());
    }

    @Test
    public void bothPopupsNeedEverySpecRowAndOrderTheProductItNames() {
        TestEnv.login("tk_user");
        // Before any screen opens, each goods with specs gets a second spec row named 件数. The row
        // is a copy of its first row, with option 1 renamed. deepCopy keeps the rename off the
        // first row, which would otherwise share the same objects.
        for (JsonElement goods : TestEnv.db().getAsJsonArray("goods")) {
            JsonObject spes = goods.getAsJsonObject().getAsJsonObject("spes");
            if (spes.size() > 0) {
                JsonObject sizes = spes.entrySet().iterator().next().getValue().getAsJsonObject().deepCopy();
                sizes.getAsJsonObject("1").addProperty("name", "两件装");
                spes.add("件数", sizes);
            }
        }
        // Goods 3 and 6 must each show two spec rows, and a pick in row 0 alone must still be
        // refused.
        for (String goodsId : new String[]{"3", "6"}) {
            Dialog shop = popup(open(goodsId), R.id.tv_add_cart);
            ViewGroup rows = shop.findViewById(R.id.mSkuView);
            TestEnv.waitFor(() -> rows.getChildCount() == 2);
            click(((ViewGroup) rows.getChildAt(0).findViewById(R.id.flowLayout)).getChildAt(0));
            // Clearing the toast record ensures the prompt seen is new, not one left by an earlier
            // step or by goods 3's pass through the loop.
            ShadowToast.reset();
            click(shop.findViewById(R.id.tv_add_shop_car));
            assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

            // The cart size is read before adding, so the new line must sit at that index. E.g.
            // with one line already there, it must be index 1, and picking option 1 of row 1 for
            // goods 3 must order product 302.
            int lines = TestEnv.server.cart("tk_user").size();
            click(((ViewGroup) rows.getChildAt(1).findViewById(R.id.flowLayout)).getChildAt(1));
            click(shop.findViewById(R.id.tv_add_shop_car));
            TestEnv.waitFor(() -> TestEnv.server.cart("tk_user").size() == lines + 1);
            assertEquals(goodsId + "02", TestEnv.server.cart("tk_user").get(lines).getAsJsonObject().get("product_id").getAsString());
        }
    }

    @Test
    public void quantityStopsAtTheStock() {
        TestEnv.login("tk_user");
        // Goods 7 is opened through the buy-now row. One tap on the plus control is refused with a
        // toast giving stock 0.
        Dialog shop = popup(open("7"), R.id.tv_buy_now);
        click(((ViewGroup) shop.findViewById(R.id.number_button)).getChildAt(2));
        assertEquals("当前库存:0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupSeckillPopupCountsTheCartAndMarks() {
        TestEnv.login("tk_vip");
        GoodsDetailActivity activity = open("6");
        Dialog shop = popup(activity, R.id.tv_add_cart);
        // Binding a badge wraps the cart icon in BadgeView's nested container class, whose name
        // contains BadgeView.
        TestEnv.waitFor(() -> shop.findViewById(R.id.iv_shop_car).getParent().getClass().getName().contains("BadgeView"));
        click(shop.findViewById(R.id.ll_price_reduction));
        toast("设置成功，降价时将通知您");
        click(shop.findViewById(R.id.iv_mark));
        toast("收藏成功");

        ViewGroup tags = shop.findViewById(R.id.flowLayout);
        // Goods 6 is expected to show two spec tags once loaded; the first is picked before buying
        // and adding.
        TestEnv.waitFor(() -> tags.getChildCount() == 2);
        click(tags.getChildAt(0));
        click(shop.findViewById(R.id.tv_buy));
        assertEquals(OrderConfirmActivity.class.getName(), started(activity).getComponent().getClassName());
        // Adding to the cart here closes the popup, after which tk_vip's cart holds three lines.
        click(shop.findViewById(R.id.tv_add_shop_car));
        TestEnv.waitFor(() -> !shop.isShowing());
        assertEquals(3, TestEnv.server.cart("tk_vip").size());

        // A second popup from the buy-now row must show the notice and mark icons in their set
        // state, told apart by the resource each drawable was created from.
        Dialog again = popup(activity, R.id.tv_buy_now);
        ImageView notice = again.findViewById(R.id.iv_price_reduction);
        assertEquals(R.mipmap.ic_price_reduction_1, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.mark_star, shadowOf(((ImageView) again.findViewById(R.id.iv_mark)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutLogInBuyingAndNoticesAskToLogIn() {
        GoodsDetailActivity activity = open("4");
        Dialog shop = popup(activity, R.id.tv_buy_now);
        click(shop.findViewById(R.id.tv_buy));
        // getNextStartedActivityForResult removes the login start, so the next call reads the
        // start triggered by the notice button, which must use request code 2.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(shop.findViewById(R.id.ll_price_reduction));
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
