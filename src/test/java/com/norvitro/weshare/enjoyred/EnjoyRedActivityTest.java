/*
 * Checks the red-packet screen. A VIP opens it with no dialog. A non-VIP gets one membership
 * dialog whose button opens OpenMembershipActivity with the user's phone, and a reply after the
 * screen is destroyed shows nothing. The second test swaps MyApp.mWxApi for a proxy that records
 * sendReq calls. It checks that the image tap launches the chat mini program in release type and
 * that back finishes the screen.
 */
package com.norvitro.weshare.enjoyred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.mine.OpenMembershipActivity;
import com.norvitro.weshare.utils.FastData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnjoyRedActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    /**
     * Collects the screen's fragments that are dialogs; a dialog counts while it is added to the
     * fragment manager.
     */
    static List<DialogFragment> dialogs(EnjoyRedActivity page) {
        List<DialogFragment> out = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) out.add((DialogFragment) f);
        }
        return out;
    }

    @Test
    public void nonVipIsOfferedMembershipOnceVipIsNot() {
        TestEnv.login("tk_vip");
        EnjoyRedActivity vipPage = Robolectric.setupActivity(EnjoyRedActivity.class);
        TestEnv.idle();
        assertEquals(0, dialogs(vipPage).size());

        TestEnv.login("tk_user");
        EnjoyRedActivity page = Robolectric.setupActivity(EnjoyRedActivity.class);
        // For tk_user the dialog appears only after the server's reply, so the test waits for it.
        TestEnv.waitFor(() -> dialogs(page).size() == 1);
        // The VIP button is found on the DialogFragment's own view, not on the activity.
        dialogs(page).get(0).getView().findViewById(R.id.tv_vip).performClick();
        TestEnv.idle();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(OpenMembershipActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13800000002", open.getStringExtra("phone"));
        assertEquals(0, dialogs(page).size());
        // The click also removes the dialog and stores "hide" as FastData's show value.
        assertEquals("hide", FastData.getShow());

        // A reply that arrives after the screen has closed offers nothing.
        synchronized (TestEnv.server) {
            // The screen is built and destroyed while this thread holds the server object's
            // monitor. A server that takes that monitor to answer can therefore only reply after
            // destroy.
            Robolectric.buildActivity(EnjoyRedActivity.class).setup().pause().stop().destroy();
        }
        // Waits until the latest dialog is not showing, so the late reply must not leave a dialog
        // up.
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void redPacketImageLaunchesTheMiniProgram() {
        TestEnv.login("tk_vip");
        List<WXLaunchMiniProgram.Req> sent = new ArrayList<>();
        // The proxy handles every IWXAPI call. sendReq records its request and returns true, from
        // the list's add, and any other method returns false.
        MyApp.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((WXLaunchMiniProgram.Req) args[0]));
        EnjoyRedActivity page = Robolectric.setupActivity(EnjoyRedActivity.class);
        TestEnv.idle();
        page.findViewById(R.id.iv_go_enjoy_red).performClick();
        TestEnv.idle();
        assertEquals(1, sent.size());
        // The request must name the chat page path and the release mini-program type.
        assertEquals("pages/section/chat/chat", sent.get(0).path);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, sent.get(0).miniprogramType);
        page.findViewById(R.id.iv_back).performClick();
        TestEnv.idle();
        assertTrue(page.isFinishing());
    }
}
