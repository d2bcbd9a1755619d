/*
 * Checks the VIP's advertising balance. The screen shows 100.0. Its detail log lists two entries,
 * the first an ad spend of -50.00 leaving 100.00. The withdrawal screen gets the balance as a
 * double extra. A request for 140 is refused with a toast, while 40 succeeds, leaves 60.00 on the
 * server and updates the open balance screen to 60.0.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.balance;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.closeAll;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.open;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.text;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.waitText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseBalanceActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        // Every test here runs as the VIP user.
        TestEnv.login("tk_vip");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void showsTheAdBalanceItsLogAndWithdrawsFromIt() {
        AdvertiseBalanceActivity adBalance = open(AdvertiseBalanceActivity.class, null);
        // The balance is shown without two-decimal formatting, hence 100.0 here and 60.0 below,
        // unlike the 100.00 in the log.
        waitText(adBalance.myBalanceMoney, "100.0");

        click(adBalance, R.id.rl_out_detail);
        AdvertiseDetailActivity detail = open(AdvertiseDetailActivity.class, started(adBalance));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The log fills after the server replies; the test waits for both rows.
        TestEnv.waitFor(() -> list.getChildCount() == 2);
        assertEquals("广告消耗", text(list.getChildAt(0), R.id.tv_jinyuan_action));
        assertEquals("-50.00", text(list.getChildAt(0), R.id.tv_jinyuan_income));
        assertEquals("100.00", text(list.getChildAt(0), R.id.tv_jinyuan_balance));

        click(adBalance, R.id.rl_withdrawal);
        Intent intent = started(adBalance);
        // The balance travels as a double extra; 0 is only the fallback if it is missing.
        assertEquals(100.0, intent.getDoubleExtra("ad_balance", 0), 0);
        AdvertiseWithdrawalActivity cash = open(AdvertiseWithdrawalActivity.class, intent);
        assertEquals("可提现余额共：100.0", ((TextView) cash.findViewById(R.id.tv_balance_money)).getText().toString());
        ((EditText) cash.findViewById(R.id.ed_money)).setText("140");
        click(cash, R.id.tv_withdrawal);
        // A request above the 100.0 balance is refused with this toast, and the screen stays open
        // for another try.
        TestEnv.waitFor(() -> "广告余额不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cash.findViewById(R.id.ed_money)).setText("40");
        click(cash, R.id.tv_withdrawal);
        TestEnv.waitFor(cash::isFinishing);
        // 100 minus 40 leaves 60.00 in the server's ad_balance.
        assertEquals("60.00", balance("tk_vip", "ad_balance"));
        waitText(adBalance.myBalanceMoney, "60.0");
    }
}
