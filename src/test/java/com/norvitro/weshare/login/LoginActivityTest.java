/*
 * Checks LoginActivity's empty-field and wrong-password toasts, and the round trip from an
 * alliance tile. While logged out, a tap on the meituan tile starts login for a result. A good
 * login finishes with result 1001 and stores the user. Once MainActivity gets that result and a
 * new alliance token, the same tile opens the web view with the token in its URL. logIn and
 * startMain are shared with other tests.
 */
package com.norvitro.weshare.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.preferentialalliance.WebViewActivity;
import com.norvitro.weshare.utils.FastData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    /** Types phone and password and taps 登录; returns the toast it gave. */
    public static String logIn(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.ed_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_password)).setText(password);
        // Clearing toasts first lets waitFor tell this attempt's toast from an earlier one.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        // Each case tested here ends in a toast, whether from a field check or from the server's
        // reply.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the app's tabs with its permissions granted, once the alliance tab has signed in to the alliance. */
    public static MainActivity startMain() {
        // Grants the phone-state, storage and location permissions before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The alliance login made at start is done once an access token is stored.
        TestEnv.waitFor(() -> !FastData.getAccessToken().isEmpty());
        return main;
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordToastsAndStays() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("请输入手机号", logIn(login, "", "123456"));
        assertEquals("请输入密码", logIn(login, "13800000001", ""));
        assertEquals("手机号或密码错误", logIn(login, "13800000001", "654321"));
        assertFalse(login.isFinishing());
        // None of the three failed attempts stores a token.
        assertEquals("", FastData.getToken());
    }

    @Test
    public void loggingInFromAnAllianceTileBringsTheUserBackToTheTile() {
        MainActivity main = startMain();
        // While logged out, the tile starts LoginActivity for a result rather than the web view.
        main.findViewById(R.id.meituan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        assertEquals("登录成功", logIn(login, "13800000001", "123456"));
        assertTrue(login.isFinishing());
        // A successful login finishes with result code 1001, which the test hands back to
        // MainActivity below.
        assertEquals(1001, shadowOf(login).getResultCode());
        assertEquals("tk_vip", FastData.getToken());
        assertEquals("1", FastData.getUserId());
        assertEquals("13800000001", FastData.getPhone());

        // The token from the logged-out start is cleared, so the wait below only passes on one
        // stored after the result.
        FastData.setAccessToken("");
        // Delivers the result to MainActivity as if login had returned. The wait that follows
        // shows this reloads the profile and the alliance login for the new user.
        shadowOf(main).receiveResult(request.intent, 1001, null);
        TestEnv.waitFor(() -> SPUtils.getInstance().getInt("getGrade") == 3 && !FastData.getAccessToken().isEmpty());
        main.findViewById(R.id.meituan).performClick();
        TestEnv.idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL ends with the currently stored access token, so the tile uses the token fetched
        // after login.
        assertTrue(web.getStringExtra("url").endsWith("accessToken=" + FastData.getAccessToken()));
    }
}
