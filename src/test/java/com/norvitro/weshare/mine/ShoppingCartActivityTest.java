/*
 * A single Robolectric test walks ShoppingCartActivity through its main actions as "tk_vip":
 * refusing to settle with nothing chosen, select-all totals, changing a quantity, settling,
 * deleting, and going home. Each step checks the price label on screen and, where the cart
 * changes, the cart stored on the test server.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_vip");
    }

    @Test
    public void chooseChangeCheckOutAndDelete() {
        ShoppingCartActivity cart = Robolectric.setupActivity(ShoppingCartActivity.class);
        TestEnv.waitFor(() -> cart.recyclerView.getChildCount() == 1);

        // With no item selected, settling is refused with a toast and nothing is started.
        click(cart, R.id.tv_settlement);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        click(cart, R.id.ll_all_select);
        // Selecting all shows 118.00, which is 2 items at 59.00.
        assertEquals("￥118.00", cart.tvTotalPrice.getText().toString());

        ViewGroup numberButton = cart.recyclerView.getChildAt(0).findViewById(R.id.number_button);
        // The third child of the number button raises the quantity from 2 to 3, so the total
        // becomes 3 × 59.00 = 177.00.
        numberButton.getChildAt(2).performClick();
        assertEquals("￥177.00", cart.tvTotalPrice.getText().toString());
        // The new quantity reaches the server asynchronously, so the test waits for nums to read
        // 3.
        TestEnv.waitFor(() -> TestEnv.server.cart("tk_vip").get(0).getAsJsonObject().get("nums").getAsInt() == 3);

        click(cart, R.id.tv_settlement);
        Intent confirm = started(cart);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Only the cart line's id travels to the confirm screen, here "1".
        assertEquals("1", confirm.getStringExtra("cart_id"));

        // tv_del switches the cart into delete mode, which reveals the tv_delete button.
        click(cart, R.id.tv_del);
        assertEquals(View.VISIBLE, cart.tv_delete.getVisibility());
        click(cart, R.id.tv_delete);
        // The test waits for the deletion both on the server and in the list, since each one
        // updates asynchronously.
        TestEnv.waitFor(() -> TestEnv.server.cart("tk_vip").size() == 0);
        TestEnv.waitFor(() -> cart.recyclerView.getChildCount() == 0);

        click(cart, R.id.go_home);
        assertEquals(MainActivity.class.getName(), started(cart).getComponent().getClassName());
    }
}
