/*
 * One Robolectric test of buying coupon packages with commission. The account balance screen
 * passes the commission it shows to the package screen as a string extra, and each purchase is
 * checked both on the fake server and in the screen header. Activities are built with Robolectric
 * directly rather than with the shared open helper.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponPackageActivityTest {

    @Test
    public void buysAPackageWithCommissionUntilItRunsShort() {
        TestEnv.start();
        TestEnv.login("tk_user");
        AccountBalanceActivity balance = Robolectric.setupActivity(AccountBalanceActivity.class);
        // tk_user starts with 20.00 in commission.
        TestEnv.waitFor(() -> balance.myBalanceMoney.getText().toString().equals("20.00"));
        click(balance, R.id.rl_card_exchange);
        Intent intent = started(balance);
        assertEquals("20.00", intent.getStringExtra("commission"));

        // The intent recorded from the balance screen is replayed, so the package screen receives
        // the same commission extra.
        CouponPackageActivity packages = Robolectric.buildActivity(CouponPackageActivity.class, intent).setup().get();
        RecyclerView list = packages.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> list.getChildCount() == 2);
        assertEquals("日用卡券包", text(list.getChildAt(1), R.id.tv_name));
        assertEquals("19.90", text(list.getChildAt(1), R.id.tv_money));

        // Clicks without idling, so the toast is polled for.
        list.getChildAt(1).performClick();
        TestEnv.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // 20.00 minus the 19.90 package leaves 0.10, and the first coupon on the server has id 8.
        assertEquals("0.10", TestEnv.server.user("tk_user").get("commission").getAsString());
        assertEquals(8, TestEnv.server.coupons("tk_user").get(0).getAsJsonObject().get("coupon_id").getAsInt());
        assertEquals("可用佣金：￥0.10", text(packages.getWindow().getDecorView(), R.id.tv_commission));

        // The first package is refused for lack of commission, and the balance stays at 0.10.
        list.getChildAt(0).performClick();
        TestEnv.waitFor(() -> "佣金不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.10", TestEnv.server.user("tk_user").get("commission").getAsString());
    }
}
