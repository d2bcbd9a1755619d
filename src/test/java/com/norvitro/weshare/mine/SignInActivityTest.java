/*
 * A Robolectric test of SignInActivity for "tk_user": the first tap signs in and raises the streak
 * from 0 to 1 day, a second tap is refused without counting again, the centre row is not yet open,
 * and back closes the screen.
 */
package com.norvitro.weshare.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static String toastAfterTap(SignInActivity signIn, int id) {
        // Clearing old toasts means the wait below can only be satisfied by a toast caused by this
        // tap.
        ShadowToast.reset();
        signIn.findViewById(id).performClick();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signingInCountsTodayOnceAndListsTheRecord() {
        TestEnv.start();
        TestEnv.login("tk_user");
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        TestEnv.idle();
        // TestEnv.idle lets the streak load, and it starts at zero for this user.
        assertEquals("已连续签到0天", signIn.tvSignInDays.getText().toString());

        assertEquals("签到成功", toastAfterTap(signIn, R.id.tv_right_sign_in));
        assertEquals("已连续签到1天", signIn.tvSignInDays.getText().toString());
        assertEquals("今日已签到", signIn.tvRightSignIn.getText().toString());
        RecyclerView records = signIn.recyclerView;
        // The new sign-in record appears asynchronously as the list's single row.
        TestEnv.waitFor(() -> records.getChildCount() == 1);

        assertEquals("今日已签到", toastAfterTap(signIn, R.id.tv_right_sign_in));
        // The repeated tap leaves sign_days on the server at 1.
        assertEquals(1, TestEnv.server.user("tk_user").get("sign_days").getAsInt());

        assertEquals("暂未开放", toastAfterTap(signIn, R.id.rl_jinyuan_center));
        TestEnv.idle();
        signIn.findViewById(R.id.iv_back).performClick();
        TestEnv.idle();
        assertTrue(signIn.isFinishing());
    }
}
