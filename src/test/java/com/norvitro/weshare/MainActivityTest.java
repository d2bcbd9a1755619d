/*
 * Checks MainActivity and the splash ad screen against the local server that TestEnv starts before
 * each test. It covers the countdown skip, the tab bar, the double-back exit, the message badge,
 * the profile and alliance login made at start, the alliance's sign check, and the version prompt.
 * Screens are built with Robolectric. Asynchronous replies are awaited with TestEnv.idle or
 * waitFor, which pump the main looper.
 */
package com.norvitro.weshare;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.ad.NativeSplashAdActivity;
import com.norvitro.weshare.bean.LoginBean;
import com.norvitro.weshare.bean.PFBean;
import com.norvitro.weshare.mine.MineFragment;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Gives each test empty SPUtils preferences, a new default EventBus and freshly reset
        // server data.
        TestEnv.start();
    }

    @Test
    public void tappingTheCountdownOpensMainAtOnce() {
        NativeSplashAdActivity ad = Robolectric.buildActivity(NativeSplashAdActivity.class).setup().get();
        // Tapping the countdown skips the wait: the next activity has already been started without
        // any idling.
        ad.findViewById(R.id.count_down_text).performClick();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tappingMeShowsItsPageWithTheJuiceStatusBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.idle();
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        // Child 1 of the navigation bar holds the tab buttons, and its child 3 is the fourth tab,
        // whose page is MineFragment.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(1);
        tabs.getChildAt(3).performClick();
        TestEnv.idle();
        assertEquals(3, bar.getViewPager().getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.getView() != null && f.getView().isShown()));
        // Showing the Me page also switches the window's status bar to the juice colour.
        assertEquals(ContextCompat.getColor(main, R.color.juice), main.getWindow().getStatusBarColor());
    }

    @Test
    public void backTwiceWithin800msExitsAndOnceToasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast. A second press inside the 800 ms window
        // finishes the activity; here it comes at once, with no time passing.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void messageBadgeShowsBothCountsAndZeroClearsIt() {
        // The server has unread messages for tk_vip, so once its reply arrives the badge turns
        // visible with their total, 5.
        TestEnv.login("tk_vip");
        TextView point = badge(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestEnv.waitFor(() -> point.getVisibility() == View.VISIBLE);
        assertEquals("5", point.getText().toString());

        // tk_user's counts add up to zero, so the badge stays gone.
        TestEnv.login("tk_user");
        TextView cleared = badge(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestEnv.idle();
        assertEquals(View.GONE, cleared.getVisibility());
    }

    @Test
    public void startStoresTheProfileAndLogsInToTheAlliance() {
        TestEnv.login("tk_vip");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Start fetches the profile, which stores grade 3 and pid "1" in SPUtils. It also logs in
        // to the alliance, which stores a non-empty access token in FastData.
        TestEnv.waitFor(() -> SPUtils.getInstance().getInt("getGrade") == 3 && !FastData.getAccessToken().isEmpty());
        assertEquals("1", SPUtils.getInstance().getString("pid"));
    }

    @Test
    public void allianceRefusesAWrongSign() {
        // An alliance login request whose sign does not match the other fields.
        LoginBean bean = new LoginBean();
        bean.appId = "YOUR_APP_ID";
        bean.userId = "1";
        bean.mobile = "13800000001";
        bean.timestamp = "1";
        bean.sign = "wrong";
        // A one-element array, so the anonymous callback can assign the reply.
        PFBean[] reply = new PFBean[1];
        Injection.dataRepository(RuntimeEnvironment.getApplication()).pfLogin(bean, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                reply[0] = (PFBean) o;
            }

            @Override
            public void onFailure(String info) {
            }
        });
        TestEnv.waitFor(() -> reply[0] != null);
        // The refusal arrives through onSuccess, as a reply whose code is not 200. If it came
        // through onFailure, reply[0] would stay null and waitFor would fail after 10 s.
        assertNotEquals(200, reply[0].getCode());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        // Grants the phone-state, storage and location permissions before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.idle();
        // The server's default version is not newer, so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising versionCode in the server's version data to 2 makes it newer, so a second start
        // shows the update dialog.
        TestEnv.server.version().addProperty("versionCode", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /**
     * Child 2 of the tab row is the message tab, and its child 1 is the badge TextView. The lookup
     * depends only on indexes, so it follows the bar's layout.
     */
    private static TextView badge(MainActivity main) {
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        return (TextView) ((ViewGroup) ((ViewGroup) bar.getChildAt(1)).getChildAt(2)).getChildAt(1);
    }
}
