/*
 * Robolectric tests of the checkout step between the shopping cart and payment, run against the
 * TestEnv test server as the "tk_vip" user. openConfirm selects the whole cart, settles it, and
 * builds OrderConfirmActivity from the intent the cart started. One test applies a coupon and a
 * memo, then checks the payment intent and the order stored on the server. The other test adds an
 * address through AddressActivity and AddAddressActivity, picks it, and checks that the confirm
 * screen shows it.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        // The cart row, the coupon and the existing address these tests wait for are the server
        // data of this token.
        TestEnv.login("tk_vip");
    }

    /** Opens the cart, chooses everything and checks out: the order-confirm screen gets the cart. */
    private static OrderConfirmActivity openConfirm() {
        ShoppingCartActivity cart = Robolectric.setupActivity(ShoppingCartActivity.class);
        // The cart fills asynchronously, so the test waits for its single row to be bound before
        // it selects anything.
        TestEnv.waitFor(() -> cart.recyclerView.getChildCount() == 1);
        click(cart, R.id.ll_all_select);
        click(cart, R.id.tv_settlement);
        // started(cart) is the intent the cart launched, so the confirm screen gets the same
        // extras as a real launch, such as the cart_id checked in ShoppingCartActivityTest.
        return Robolectric.buildActivity(OrderConfirmActivity.class, started(cart)).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickCouponAddRemarkAndCreateOrder() {
        OrderConfirmActivity confirm = openConfirm();
        RecyclerView coupons = confirm.findViewById(R.id.rv_coupons);
        // Both the address and the coupon list load asynchronously, and the asserts below need
        // both of them.
        TestEnv.waitFor(() -> text(confirm, R.id.tv_address_name).contains("王小明") && coupons.getChildCount() == 1);
        assertEquals("￥118.00", text(confirm, R.id.tv_total_price));
        assertEquals("￥10", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupons_money)).getText().toString());

        coupons.getChildAt(0).performClick();
        // Choosing the ￥10 coupon lowers the total from 118.00 to 118.00 − 10 = 108.00.
        assertEquals("￥108.00", text(confirm, R.id.tv_total_price));
        ((EditText) confirm.findViewById(R.id.ed_memo)).setText("工作日送货");
        click(confirm, R.id.tv_submit);

        // The payment intent carries the discounted amount without the currency sign, and the id
        // of the order that was just created.
        Intent pay = started(confirm);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("108.00", pay.getStringExtra("order_money"));
        JsonArray orders = TestEnv.server.orders("tk_vip");
        // The newest order on the server is the last element, which is the one created by this
        // submit.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(pay.getStringExtra("order_id"), order.get("order_id").getAsString());
        assertEquals("工作日送货", order.get("memo").getAsString());
        // Creating the order also empties the cart on the server.
        assertEquals(0, TestEnv.server.cart("tk_vip").size());
    }

    @Test
    public void addAnAddressAndChooseIt() {
        OrderConfirmActivity confirm = openConfirm();
        click(confirm, R.id.rl_address);
        // AddressActivity is built from the intent the confirm screen started, so it runs as it
        // would when opened from checkout.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, started(confirm)).setup().get();
        TestEnv.waitFor(() -> address.recyclerView.getChildCount() == 1);

        click(address, R.id.tv_add_address);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, started(address)).setup().get();
        // Saving an empty form is refused, and the first field checked is the receiver's name.
        click(add, R.id.tv_save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        add.edName.setText("张三");
        add.edPhone.setText("13900000000");
        click(add, R.id.ed_area);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 10, 10);
        add.edAddress.setText("延安路1号");
        click(add, R.id.tv_save);
        // Saving is asynchronous, and the screen finishes only once the address has been stored.
        TestEnv.waitFor(add::isFinishing);
        // Index 1 is the new address, stored after the account's existing one.
        assertEquals("浙江省", TestEnv.server.addresses("tk_vip").get(1).getAsJsonObject().get("area").getAsString());

        TestEnv.waitFor(() -> address.recyclerView.getChildCount() == 2);
        // Tapping the new second row closes the address list, and the confirm screen then shows
        // the name and phone joined by two spaces.
        address.recyclerView.getChildAt(1).performClick();
        assertTrue(address.isFinishing());
        assertEquals("张三  13900000000", text(confirm, R.id.tv_address_name));
    }
}
