/*
 * Tests of the alliance tiles on MainActivity. openAlliance logs in, starts the main screen, and
 * waits until the stored grade and the alliance access token have both loaded. A grade 1 user is
 * sent through a VIP dialog to OpenMembershipActivity. For grade 3, every tile must open
 * WebViewActivity on its page with the access token at the end of the URL. A tile that asks for
 * location and storage permissions opens only after they are granted.
 */
package com.norvitro.weshare.preferentialalliance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.login.LoginActivityTest;
import com.norvitro.weshare.mine.OpenMembershipActivity;
import com.norvitro.weshare.utils.FastData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferentialAllianceFragmentTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static MainActivity openAlliance(String token, int grade) {
        TestEnv.login(token);
        MainActivity main = LoginActivityTest.startMain();
        // What the tiles do depends on the stored grade and on the access token, so the test waits
        // until both are present.
        TestEnv.waitFor(() -> SPUtils.getInstance().getInt("getGrade") == grade && !FastData.getAccessToken().isEmpty());
        return main;
    }

    @Test
    public void aNonVipGetsTheVipDialogThatLeadsToMembership() {
        MainActivity main = openAlliance("tk_user", 1);
        main.findViewById(R.id.iv_youku).performClick();
        TestEnv.idle();
        // The VIP dialog is found by its fragment tag, and its "sure" button leads to membership.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TDialog");
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        TestEnv.idle();
        assertEquals(OpenMembershipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipOpensEachTilePageWithTheAccessToken() {
        MainActivity main = openAlliance("tk_vip", 3);
        // tiles and pages are parallel arrays, so pages[i] must be part of the URL opened by
        // tiles[i], and both must keep the same length and order.
        int[] tiles = {R.id.meituan, R.id.qingju, R.id.iv_oil_card_recharge, R.id.iv_prepaid_refill, R.id.iv_cinema_ticket,
                R.id.iv_meituan, R.id.iv_youku, R.id.iv_xbk, R.id.iv_iqy, R.id.iv_haluo, R.id.iv_bilibili, R.id.iv_kfc,
                R.id.iv_didi, R.id.iv_tx, R.id.iv_elm, R.id.iv_more_profit};
        String[] pages = {"platform=meituan_bike", "platform=didi_bike", "recharge/gas", "recharge/tel", "cinema/main/movie",
                "platform=meituan_food", "platform=youku", "platform=starbucks", "platform=iqiyi", "platform=hello_global",
                "platform=bilibili", "kfc.qianzhu8.com/eat-type", "platform=didi_global", "platform=tencent",
                "platform=eleme", "saas.3ren.net.cn?"};
        Intent page = null;
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // Idling the main looper runs the work posted by the click before the started intent
            // is read.
            ShadowLooper.idleMainLooper();
            page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("url");
            // The URL is used as the failure message so that a wrong tile shows what it actually
            // opened.
            assertTrue(url, url.contains(pages[i]) && url.endsWith("accessToken=" + FastData.getAccessToken()));
        }
        // The last tile's intent is opened for real, and the web view must load exactly that URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(page.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aTileThatAsksForPermissionsOpensOnceTheyAreGranted() {
        MainActivity main = openAlliance("tk_vip", 3);
        String[] asked = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // With these permissions denied, the cinema tile asks for them instead of opening its
        // page.
        shadowOf(main.getApplication()).denyPermissions(asked);
        main.findViewById(R.id.iv_cinema_ticket).performClick();
        TestEnv.idle();
        // The request code is kept so the result below can answer this request, and the action
        // check confirms that a permission request was started.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        // Robolectric does not answer permission requests itself, so the test grants them and
        // delivers the result to the activity.
        shadowOf(main.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestEnv.idle();
        // Once granted, the same tile opens the cinema page.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("cinema/main/movie"));
    }
}
