/*
 * Robolectric tests for recharging the advertising balance and for the recharge success page,
 * logged in as tk_vip in every test and using the shared helpers from
 * AvailableBalanceActivityTest. Its closeAll in tearDown destroys each screen opened with open.
 * Each recharge confirm creates an order on the fake server and then hands off to a payment app.
 * The success page is reached through an EventBus string event and leads either to the advertising
 * balance or home.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.closeAll;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.open;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.next.easynavigation.view.EasyNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BalanceRechargeActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_vip");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void rechargeCreatesTheOrderPaysAndShowsTheSuccessPage() {
        AdvertiseBalanceActivity balance = open(AdvertiseBalanceActivity.class, null);
        click(balance, R.id.rl_recharge);
        BalanceRechargeActivity recharge = open(BalanceRechargeActivity.class, started(balance));
        // Alipay is chosen by default, and confirming with an empty amount is refused.
        assertTrue(recharge.checkboxAli.isChecked());
        click(recharge, R.id.tv_confirm);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        // Counting first lets the test find the order this confirm creates at index ordersBefore.
        int ordersBefore = TestEnv.server.orders("tk_vip").size();
        ((EditText) recharge.findViewById(R.id.ed_money)).setText("30");
        click(recharge, R.id.tv_confirm);
        Intent alipay = started(recharge);
        JsonObject order = TestEnv.server.orders("tk_vip").get(ordersBefore).getAsJsonObject();
        assertEquals("30.00", order.get("order_amount").getAsString());
        // The hand-off is an Alipay app URI that carries the new order's id.
        assertTrue(alipay.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="));
        assertTrue(alipay.getDataString().contains("order_id=" + order.get("order_id").getAsString()));

        // With activity checking on, Robolectric throws when no activity matches a started intent,
        // so the alipays URI fails and the screen shows its install prompt; checking is turned off
        // again so later starts are only recorded.
        shadowOf(recharge.getApplication()).checkActivities(true);
        click(recharge, R.id.tv_confirm);
        TestEnv.waitFor(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(recharge.getApplication()).checkActivities(false);

        click(recharge, R.id.rl_wx);
        assertTrue(recharge.checkboxWx.isChecked() && !recharge.checkboxAli.isChecked());
        click(recharge, R.id.tv_confirm);
        // Each of the three confirms created an order, including the one whose app launch failed.
        TestEnv.waitFor(() -> TestEnv.server.orders("tk_vip").size() == ordersBefore + 3);

        // The recharge screen reacts to this event by opening the success page and finishing
        // itself.
        EventBus.getDefault().post("pay_recharge_success");
        Intent success = started(recharge);
        assertEquals(PayRechargeActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void successPageGoesHomeToTheAllianceTabOrToTheAdBalance() {
        // MainActivity is opened first so that the tab it shows can be checked after going home.
        MainActivity main = open(MainActivity.class, null);
        PayRechargeActivity success = open(PayRechargeActivity.class, null);
        click(success, R.id.tv_go_class);
        assertEquals(AdvertiseBalanceActivity.class.getName(), started(success).getComponent().getClassName());

        // A fresh success page is used for the second button.
        success = open(PayRechargeActivity.class, null);
        click(success, R.id.tv_go_home);
        Intent home = started(success);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Robolectric only records the home intent, so the main screen that is already open must
        // itself have moved its ViewPager to index 1.
        assertEquals(1, ((EasyNavigationBar) main.findViewById(R.id.easy_bars)).getViewPager().getCurrentItem());
    }
}
