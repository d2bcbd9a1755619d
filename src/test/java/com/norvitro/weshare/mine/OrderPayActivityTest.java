/*
 * Tests of OrderPayActivity's payment routes: paying from the balance, Adapay through an Alipay
 * deep link, and the WeChat mini program. openPay logs in with the given token, builds the
 * activity with order_id and order_money extras, and waits until the balance row becomes visible
 * before any test acts. payWithBalance turns the balance switch on, confirms the TDialog, and
 * returns the dialog text. call posts straight to the local test server so that a test can set up
 * extra cart and order data. Balances are then checked on the server after each payment.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.timmy.tdialog.TDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    @Before
    public void setUp() {
        // No login happens here, because openPay logs in on each call and lets one test use more
        // than one token.
        TestEnv.start();
    }

    static OrderPayActivity openPay(String token, String orderId, String money) {
        TestEnv.login(token);
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_money", money);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> pay.rlBalance.getVisibility() == View.VISIBLE);
        return pay;
    }

    /** Turns the balance switch on and confirms the dialog; returns the dialog's text. */
    private static String payWithBalance(OrderPayActivity pay) {
        pay.switch_button.setChecked(true);
        click(pay, R.id.tv_go_buy);
        // The confirmation dialog is found through its fragment tag rather than through a view id.
        TDialog dialog = (TDialog) pay.getSupportFragmentManager().findFragmentByTag("TDialog");
        // The text is read before "sure" is clicked, so the value returned is what the user was
        // asked to confirm.
        String text = ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString();
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        return text;
    }

    static JsonObject call(String token, String body) throws Exception {
        // setDoOutput(true) makes this a POST to the server root, and the body is form-encoded
        // with a fixed site_token followed by the token and the caller's parameters.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8686/").openConnection();
        c.setDoOutput(true);
        // Nothing is URL-encoded, so callers must pass a body whose values are already URL-safe.
        c.getOutputStream().write(("site_token=123456&token=" + token + "&" + body).getBytes(StandardCharsets.UTF_8));
        // The response is parsed as one UTF-8 JSON object, and callers read its "data" member.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void payWithTheBalance() {
        OrderPayActivity pay = openPay("tk_vip", "20250001", "29.90");
        assertEquals("确认使用余额支付29.90元", payWithBalance(pay));
        TestEnv.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance drops from 500.00 (the amount the Adapay test shows unchanged) by 29.90,
        // leaving 470.10.
        assertEquals("470.10", TestEnv.server.user("tk_vip").get("balance").getAsString());
        assertEquals("团抢中", GroupOrderActivityTest.status("20250001"));
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        // This adds product 201 to tk_user's cart, where "data" is the new cart id, and then
        // creates an order from that cart line.
        String cartId = call("tk_user", "method=cart.add&product_id=201&nums=1").get("data").getAsString();
        String orderId = call("tk_user", "method=order.create&cart_ids=" + cartId)
                .getAsJsonObject("data").get("order_id").getAsString();
        // The second screen is opened before the first payment, so it loaded its balance while the
        // money was still there.
        OrderPayActivity second = openPay("tk_user", orderId, "29.90");
        OrderPayActivity first = openPay("tk_user", "20250006", "29.90");
        payWithBalance(first);
        TestEnv.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first payment leaves 20.10, which is less than the 29.90 the second order needs.
        assertEquals("20.10", TestEnv.server.user("tk_user").get("balance").getAsString());

        payWithBalance(second);
        // A refused balance payment sends the user to OrderActivity, shows "余额不足" and closes the
        // payment screen.
        assertEquals(OrderActivity.class.getName(), started(second).getComponent().getClassName());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
    }

    @Test
    public void payWithAdapayOpensAlipay() {
        OrderPayActivity pay = openPay("tk_vip", "20250001", "29.90");
        pay.switch_button.setChecked(true);
        click(pay, R.id.tv_go_buy);
        ((TDialog) pay.getSupportFragmentManager().findFragmentByTag("TDialog")).getDialog().findViewById(R.id.tv_cancel).performClick();
        pay.switch_button.setChecked(false);
        click(pay, R.id.tv_go_buy);
        // With the balance switch off, paying opens an alipays deep link whose qrcode is the
        // server's adapay URL carrying the order id, type=1 and the amount.
        Intent alipay = started(pay);
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=http://localhost:8686/adapay?order_id=20250001&type=1&amount=29.90",
                alipay.getDataString());
        // The balance stays at 500.00 because no balance payment happened.
        assertEquals("500.00", TestEnv.server.user("tk_vip").get("balance").getAsString());
    }

    @Test
    public void payWithTheWeChatMiniProgram() {
        WXLaunchMiniProgram.Req[] sent = new WXLaunchMiniProgram.Req[1];
        // The app's WeChat API is replaced by a proxy that stores the first argument of any call
        // as the launch request and answers true.
        MyApp.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    sent[0] = (WXLaunchMiniProgram.Req) args[0];
                    return true;
                });
        OrderPayActivity pay = openPay("tk_vip", "20250001", "29.90");
        // After this row is clicked, buying sends a mini-program request with can_use_balance=0
        // and the user's token in its path.
        click(pay, R.id.rl_pay_mode_balance);
        click(pay, R.id.tv_go_buy);
        assertEquals("/pages/app/pay/pay?order_id=20250001&type=1&can_use_balance=0&userToken=tk_vip", sent[0].path);
    }
}
