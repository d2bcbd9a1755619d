/*
 * Checks the commission balance screen for both test users. Screens are opened and clicked through
 * helpers shared from AvailableBalanceActivityTest, and all are closed after each test. A new user
 * sees 20.00 with 10.00 frozen, no ad, a withdrawal refused until VIP, and an explanation dialog
 * that closes without leaving the screen. The VIP sees 300.00 and a one-line income log, then
 * withdraws all of it. The server's commission becomes 0.00 and its balance 500.00, and the open
 * screen shows 0.00.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.balance;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.click;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.closeAll;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.open;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.dialog;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.text;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
public class AccountBalanceActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        // Closes screens opened during the test, so none outlive it.
        closeAll();
    }

    @Test
    public void newUserSeesCommissionFrozenMoneyAndItsExplanationButNoAd() {
        TestEnv.login("tk_user");
        AccountBalanceActivity account = open(AccountBalanceActivity.class, null);
        waitText(account.myBalanceMoney, "20.00");
        assertEquals(View.VISIBLE, account.llFrozenMoney.getVisibility());
        assertEquals("10.00元", account.frozenMoney.getText().toString());
        // With no ad from the server, the poster has no drawable and the title stays empty.
        assertNull(((ImageView) account.findViewById(R.id.op_img_poster)).getDrawable());
        assertEquals("", ((TextView) account.findViewById(R.id.op_text_title)).getText().toString());

        click(account, R.id.immediate_withdrawal);
        // For a non-VIP, withdrawal is refused with this toast.
        assertEquals("成为vip之后才可提取", ShadowToast.getTextOfLatestToast());

        click(account, R.id.tv_explain);
        assertFalse(account.isFinishing());
        // The explanation opens a dialog, and its confirm button closes only the dialog.
        click(dialog(account).findViewById(R.id.tv_sure));
        assertNull(dialog(account));
        assertFalse(account.isFinishing());
    }

    @Test
    public void vipReadsTheCommissionLogAndWithdrawsAllOfIt() {
        TestEnv.login("tk_vip");
        AccountBalanceActivity account = open(AccountBalanceActivity.class, null);
        waitText(account.myBalanceMoney, "300.00");
        // The frozen-money row is hidden for the VIP.
        assertEquals(View.GONE, account.llFrozenMoney.getVisibility());

        click(account, R.id.rl_income_detail);
        // The income log is built from the intent the tap started. Its list fills after the server
        // replies, with one row of +300.00.
        IncomeDetailActivity income = open(IncomeDetailActivity.class, started(account));
        assertEquals("收益明细", ((TextView) income.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = income.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> list.getChildCount() == 1);
        assertEquals("+300.00", text(list.getChildAt(0), R.id.tv_jinyuan_income));

        click(account, R.id.immediate_withdrawal);
        Intent intent = started(account);
        // The withdrawal screen receives the commission as a formatted string extra.
        assertEquals("300.00", intent.getStringExtra("commission"));
        AccountBalanceCashWithdrawalActivity cash = open(AccountBalanceCashWithdrawalActivity.class, intent);
        assertEquals("可提现余额共：300.00", ((TextView) cash.findViewById(R.id.tv_balance_money)).getText().toString());
        // Taking all fills the amount field with the full 300.00.
        click(cash, R.id.tv_all_cash_withdrawal);
        assertEquals("300.00", ((EditText) cash.findViewById(R.id.ed_money)).getText().toString());
        click(cash, R.id.tv_withdrawal);
        TestEnv.waitFor(cash::isFinishing);
        // Both server values are checked: commission drops to 0.00 and the balance reads 500.00.
        assertEquals("0.00", balance("tk_vip", "commission"));
        assertEquals("500.00", balance("tk_vip", "balance"));
        // The account screen, still open underneath, shows 0.00 without being reopened.
        waitText(account.myBalanceMoney, "0.00");
    }
}
