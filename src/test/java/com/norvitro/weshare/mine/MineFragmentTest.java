/*
 * Robolectric tests of the profile tab inside MainActivity and of the invitations screen: a VIP's
 * profile and every entry row, a guest logging in from the tab, and a friend's invitees. openMe
 * builds MainActivity and selects bottom tab 3 on its navigation bar. tap clicks a view, runs the
 * main looper and returns the next recorded start without waiting, so a start that happens later
 * gives null. Each entry is checked only by the class name of the intent it starts, except the
 * last, which is replayed into a real screen.
 */
package com.norvitro.weshare.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.KeFuActivity;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.enjoyred.EnjoyRedActivity;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.login.LoginActivityTest;
import com.norvitro.weshare.weshop.CouponsCenterActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static MainActivity openMe() {
        // Idles after building so the bar and its pages are ready before tab 3 is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.idle();
        ((EasyNavigationBar) main.findViewById(R.id.easy_bars)).selectTab(3, false);
        TestEnv.idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Unlike the polling started helper used in other test classes, this returns null at once
        // when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aVipSeesTheProfileAndEveryEntryOpensItsScreen() {
        TestEnv.login("tk_vip");
        MainActivity main = openMe();
        TestEnv.waitFor(() -> text(main, R.id.tv_name).equals("王小明"));
        assertEquals("VIP会员", text(main, R.id.tv_grade));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());

        // The two arrays are parallel, so row i must open screen i; the loop runs over
        // rows.length, so both need the same 15 entries in the same order.
        int[] rows = {R.id.rl_vip, R.id.rl_account_balance, R.id.rl_available_balance, R.id.rl_advertise_balance,
                R.id.rl_group_order, R.id.rl_order, R.id.rl_address, R.id.rl_shop_car, R.id.rl_my_coupons,
                R.id.rl_coupons_center, R.id.rl_sign_in, R.id.rl_enjoy_red, R.id.rl_help, R.id.rl_about, R.id.rl_ke_fu};
        Class<?>[] screens = {VipActivity.class, AccountBalanceActivity.class, AvailableBalanceActivity.class,
                AdvertiseBalanceActivity.class, GroupOrderActivity.class, OrderActivity.class, AddressActivity.class,
                ShoppingCartActivity.class, MyCouponsActivity.class, CouponsCenterActivity.class, SignInActivity.class,
                EnjoyRedActivity.class, HelpActivity.class, AboutActivity.class, KeFuActivity.class};
        // Keeps the last intent so the customer-service screen can be built from it, which relies
        // on rl_ke_fu being the last row.
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            started = tap(main, main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        KeFuActivity keFu = Robolectric.buildActivity(KeFuActivity.class, started).setup().get();
        assertTrue(shadowOf(keFu.getWindow().getDecorView()).innerText().contains("在线客服"));

        // For a VIP, the first two extension cells open VipActivity, the third opens
        // FriendsActivity, and the fourth only shows a not-open toast.
        RecyclerView grid = main.findViewById(R.id.rv_extension);
        assertEquals("会员中心", ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals(VipActivity.class.getName(), tap(main, grid.getChildAt(0)).getComponent().getClassName());
        assertEquals(VipActivity.class.getName(), tap(main, grid.getChildAt(1)).getComponent().getClassName());
        assertEquals(FriendsActivity.class.getName(), tap(main, grid.getChildAt(2)).getComponent().getClassName());
        tap(main, grid.getChildAt(3));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestLogsInFromTheTabAndIsOfferedMembership() {
        MainActivity main = openMe();
        Intent login = tap(main, main.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logs in through the real login screen; the profile tab that is already open picks up the
        // new name without being reopened.
        LoginActivityTest.logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13800000002", "123456");
        TestEnv.waitFor(() -> text(main, R.id.tv_name).equals("李小红"));
        assertEquals("普通用户", text(main, R.id.tv_grade));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());

        RecyclerView grid = main.findViewById(R.id.rv_extension);
        // For a non-VIP, the first grid cell offers membership and passes the phone number as an
        // extra.
        assertEquals("开通会员", ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
        Intent open = tap(main, grid.getChildAt(0));
        assertEquals(OpenMembershipActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13800000002", open.getStringExtra("phone"));
    }

    @Test
    public void myInvitationsListFriendsAndViewAllShowsTheirInvitees() {
        TestEnv.login("tk_vip");
        FriendsActivity friends = Robolectric.setupActivity(FriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        // Three invited friends are listed; the second is 张伟, a VIP.
        TestEnv.waitFor(() -> list.getChildCount() == 3);
        View zhangWei = list.getChildAt(1);
        assertEquals("张伟", ((TextView) zhangWei.findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("VIP会员", ((TextView) zhangWei.findViewById(R.id.tv_identification)).getText().toString());

        // View-all reopens FriendsActivity with an intent for that friend, which lists one invitee
        // with a dated first visit and names the friend in the title.
        Intent all = tap(friends, zhangWei.findViewById(R.id.tv_look_all));
        FriendsActivity invitees = Robolectric.buildActivity(FriendsActivity.class, all).setup().get();
        RecyclerView inner = invitees.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> inner.getChildCount() == 1);
        assertEquals("陈晨", ((TextView) inner.getChildAt(0).findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("首次进入时间：2024-09-09", ((TextView) inner.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("张伟的邀请", text(invitees, R.id.tv_title));
    }
}
