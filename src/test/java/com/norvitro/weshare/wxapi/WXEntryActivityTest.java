/*
 * Checks what follows a payment handed to a WeChat mini program. The @Before method opens the
 * order pay screen for an order, taps a pay mode and the pay button, and replaces the app's WeChat
 * API. WXEntryActivity then gets a mini-program response whose extMsg picks the next screen. The
 * pay-success screen leads to the plain or group orders. Bringing the pay screen back from the
 * background leads to the orders as well. Started intents are read through the pay screen created
 * for each test.
 */
package com.norvitro.weshare.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.mine.GroupOrderActivity;
import com.norvitro.weshare.mine.OrderActivity;
import com.norvitro.weshare.mine.OrderPayActivity;
import com.norvitro.weshare.mine.PaySuccessActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private ActivityController<OrderPayActivity> payController;
    private OrderPayActivity pay;

    /** Opens the pay screen and starts a WeChat mini-program payment (WeChat itself is absent). */
    @Before
    public void startWeChatPayment() {
        TestEnv.start();
        TestEnv.login("tk_vip");
        // The dynamic proxy answers every IWXAPI call without WeChat: boolean methods give false
        // and all others give null.
        MyApp.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        payController = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("order_id", "20250001").putExtra("order_money", "29.90")).setup();
        pay = payController.get();
        // The balance row turning visible is the sign the test waits on before tapping, so the
        // taps below hit a loaded screen.
        TestEnv.waitFor(() -> pay.findViewById(R.id.rl_balance).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.rl_pay_mode_balance).performClick();
        TestEnv.idle();
        pay.findViewById(R.id.tv_go_buy).performClick();
        TestEnv.idle();
    }

    private Intent miniProgramReturns(String extMsg) {
        // Builds a fresh WXEntryActivity and hands it a mini-program response carrying the given
        // extMsg, then expects the entry activity to finish. The intent returned is the next
        // started one, read through the pay screen's shadow.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return shadowOf(pay).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        // Always builds a PaySuccessActivity from the intent, whatever component the intent names.
        return Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
    }

    @Test
    public void paySuccessShowsTheResultAndLeadsToTheOrders() {
        // pay_success must show the success text and lead to OrderActivity, while pay_tqm_success
        // leads to GroupOrderActivity.
        Activity success = open(miniProgramReturns("pay_success"));
        assertEquals("支付成功", ((TextView) success.findViewById(R.id.tv_success)).getText().toString());
        success.findViewById(R.id.tv_go_order).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        Activity tqm = open(miniProgramReturns("pay_tqm_success"));
        tqm.findViewById(R.id.tv_go_order).performClick();
        assertEquals(GroupOrderActivity.class.getName(), shadowOf(tqm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheBackgroundAfterPayingLandsOnTheOrders() {
        // Pausing and stopping, then starting and resuming the same controller sends the pay
        // screen to the background and back. After the payment begun in @Before, that return must
        // open OrderActivity and finish the pay screen.
        payController.pause().stop();
        payController.start().resume();
        TestEnv.idle();
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }
}
