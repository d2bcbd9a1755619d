/*
 * Robolectric tests for the available-balance screen and for the typed-withdrawal and
 * account-detail screens it opens, run against the fake server that TestEnv starts. The file also
 * holds static helpers that other test classes in this package import. open drives an activity
 * through setup and records its controller in a shared static list; closeAll, called from
 * tearDown, lets queued work finish, destroys every recorded controller and empties the list.
 * click idles after each click so a toast or screen change is in place before the next assertion,
 * while started and waitText poll because a result can land after more than one idle. Balances are
 * checked both on screen and in the server's user record.
 */
package com.norvitro.weshare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AvailableBalanceActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Static so that helpers imported by other test classes register here too; only closeAll
     * empties it, so screens opened with open stay alive until some teardown calls closeAll.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen as the system would; closeAll destroys it, so it leaves no EventBus subscriber behind. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup moves the activity through create, start and resume, so its views are laid out and
        // its first requests issued before the caller gets it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static void closeAll() {
        // Idles first so work already posted runs against live activities before they are
        // destroyed.
        TestEnv.idle();
        // Destroys the screens in the order they were opened; a test that opens several leaves all
        // of them here until this point.
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    static void click(View view) {
        view.performClick();
        // Runs what the click posted, so a toast it shows can be read on the very next line.
        TestEnv.idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static Intent started(Activity activity) {
        // peek leaves the intent queued while polling; getNextStartedActivity then removes it, so
        // a second call returns the start after this one.
        TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown TDialog's view, or null. */
    static View dialog(AppCompatActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TDialog");
        // A dismissed dialog is no longer added, so this yields null instead of a stale view.
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    static String balance(String token, String key) {
        // Reads one field of the server's own user record, for example "balance", as a string,
        // independent of what the screen shows.
        return TestEnv.server.user(token).get(key).getAsString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void waitText(TextView view, String text) {
        // Matches the whole text exactly, so "49.5" would not satisfy a wait for "49.50".
        TestEnv.waitFor(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void newcomerTiersComeFirstAndAUsedTierIsRefused() {
        TestEnv.login("tk_user");
        AvailableBalanceActivity available = open(AvailableBalanceActivity.class, null);
        // A user who has not yet made the newcomer withdrawal sees two newcomer tiers in the first
        // grid and regular tiers in the second, starting at 50.00 with the first regular tier
        // showing 3 uses left.
        TestEnv.waitFor(() -> available.gridView1.getChildCount() == 2 && available.gridView2.getChildCount() > 0);
        waitText(available.myBalanceMoney, "50.00");
        assertEquals("剩余3次", text(available.gridView2.getChildAt(0), R.id.text2));

        // A regular tier is refused until the newcomer withdrawal is done.
        click(available.gridView2.getChildAt(0));
        assertEquals("请先完成新人首提", ShadowToast.getTextOfLatestToast());

        click(available, R.id.iv_question_1);
        assertTrue(dialog(available).isShown());

        // No tier has been tapped, yet the withdrawal goes through: 0.50 turns 50.00 into 49.50,
        // both on screen and on the server.
        click(available, R.id.tv_withdrawal);
        waitText(available.myBalanceMoney, "49.50");
        assertEquals("49.50", balance("tk_user", "balance"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // Once the newcomer withdrawal is done, tapping a newcomer tier only shows that it is
        // completed.
        click(available.gridView1.getChildAt(0));
        assertEquals("新人试提已完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipWithdrawsATierAndACustomAmount() {
        TestEnv.login("tk_vip");
        AvailableBalanceActivity available = open(AvailableBalanceActivity.class, null);
        // A VIP sees four regular tiers, no newcomer row and the second question icon, and
        // withdrawing before choosing a tier asks for an amount.
        TestEnv.waitFor(() -> available.gridView2.getChildCount() == 4);
        assertEquals(View.GONE, available.llNew.getVisibility());
        assertEquals(View.VISIBLE, available.ivQuestion2.getVisibility());
        click(available, R.id.tv_withdrawal);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        // The first tier takes 500.00 down to 400.00, so it withdraws 100, and its remaining-count
        // label then reads 2.
        click(available.gridView2.getChildAt(0));
        click(available, R.id.tv_withdrawal);
        waitText(available.myBalanceMoney, "400.00");
        TestEnv.waitFor(() -> "剩余2次".equals(text(available.gridView2.getChildAt(0), R.id.text2)));

        // The fourth tier opens an amount dialog: 200 is refused as not greater than 200, and
        // 5000.01 is refused as over the 5000 single-withdrawal cap.
        click(available.gridView2.getChildAt(3));
        View dialog = dialog(available);
        EditText money = dialog.findViewById(R.id.ed_money);
        money.setText("200");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入大于200元的金额", ShadowToast.getTextOfLatestToast());
        money.setText("5000.01");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("单笔提现金额不能超过5000元", ShadowToast.getTextOfLatestToast());
        // Cancelling leaves no tier chosen, so withdrawing again asks for an amount and the server
        // balance stays at 400.00.
        click(dialog.findViewById(R.id.tv_cancel));
        click(available, R.id.tv_withdrawal);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("400.00", balance("tk_vip", "balance"));

        click(available.gridView2.getChildAt(3));
        dialog = dialog(available);
        money = dialog.findViewById(R.id.ed_money);
        // An accepted amount replaces the fourth tier's label with "300元", and withdrawing it
        // takes 400.00 down to 100.00.
        money.setText("300");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("300元", text(available.gridView2.getChildAt(3), R.id.text1));

        click(available, R.id.tv_withdrawal);
        waitText(available.myBalanceMoney, "100.00");
        assertEquals("100.00", balance("tk_vip", "balance"));
    }

    @Test
    public void typedWithdrawalIsForVipsAndRefreshesTheBalanceAndItsLog() {
        TestEnv.login("tk_user");
        AvailableBalanceActivity user = open(AvailableBalanceActivity.class, null);
        waitText(user.myBalanceMoney, "50.00");
        // A non-VIP tapping typed withdrawal gets the VIP-only toast.
        click(user, R.id.immediate_withdrawal);
        assertEquals("成为vip之后才可提现", ShadowToast.getTextOfLatestToast());

        // The first screen stays open; the same login call switches to the VIP before the second
        // screen is built.
        TestEnv.login("tk_vip");
        // Edits the server record directly before the screen opens, setting the VIP's cash_used
        // entry for key "100" to 3.
        TestEnv.server.user("tk_vip").getAsJsonObject("cash_used").addProperty("100", 3);
        AvailableBalanceActivity vip = open(AvailableBalanceActivity.class, null);
        waitText(vip.myBalanceMoney, "500.00");
        click(vip, R.id.immediate_withdrawal);
        // Robolectric only records the start, so the recorded intent is replayed into a screen
        // built by hand.
        BalanceCashWithdrawalActivity cash = open(BalanceCashWithdrawalActivity.class, started(vip));
        assertEquals("可提现余额共：500.00", cash.tvBalanceMoney.getText().toString());
        // The confirm button stays disabled while the amount is empty; the all button fills in the
        // whole 500.00.
        assertFalse(cash.tvWithdrawal.isEnabled());
        click(cash, R.id.tv_all_cash_withdrawal);
        assertEquals("500.00", cash.edMoney.getText().toString());
        cash.edMoney.setText("100");
        assertTrue(cash.tvWithdrawal.isEnabled());
        click(cash, R.id.tv_withdrawal);
        // A successful withdrawal finishes the typed screen, and the balance screen behind it
        // shows 400.00 without being reopened or clicked.
        TestEnv.waitFor(cash::isFinishing);
        assertEquals("400.00", balance("tk_vip", "balance"));
        waitText(vip.myBalanceMoney, "400.00");

        click(vip, R.id.rl_income_detail);
        AccountDetailActivity detail = open(AccountDetailActivity.class, started(vip));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Rows come newest first: the 100.00 withdrawal with a running balance of 400.00, then a
        // 200.00 income.
        TestEnv.waitFor(() -> list.getChildCount() == 3);
        assertEquals("余额提现", text(list.getChildAt(0), R.id.tv_jinyuan_action));
        assertEquals("-100.00", text(list.getChildAt(0), R.id.tv_jinyuan_income));
        assertEquals("+200.00", text(list.getChildAt(1), R.id.tv_jinyuan_income));
        assertEquals("400.00", text(list.getChildAt(0), R.id.tv_jinyuan_balance));
    }
}
