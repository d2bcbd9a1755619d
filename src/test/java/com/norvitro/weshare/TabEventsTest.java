/*
 * Checks that a go-home tap on the recharge screen and a posted GoRecommendEvent each bring
 * MainActivity's pager back to page 1 from page 3. It also checks that app start logs the
 * DemoHelper return value while leaving MyApp.OAID unset.
 */
package com.norvitro.weshare;

import com.norvitro.weshare.event.GoRecommendEvent;
import com.norvitro.weshare.mine.PayRechargeActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TabEventsTest {

    @Test
    public void goHomeAndGoRecommendBringTheAllianceTab() {
        TestEnv.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.idle();
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        bar.selectTab(3, false);
        // The go-home button sits on a separate PayRechargeActivity, yet it changes the page of
        // the MainActivity that is already open.
        Robolectric.setupActivity(PayRechargeActivity.class).findViewById(R.id.tv_go_home).performClick();
        TestEnv.idle();
        assertEquals(1, bar.getViewPager().getCurrentItem());

        bar.selectTab(3, false);
        // The event's effect is asserted at once, without idling, so the subscriber must run on
        // the posting thread.
        EventBus.getDefault().post(new GoRecommendEvent());
        assertEquals(1, bar.getViewPager().getCurrentItem());
    }

    @Test
    public void appStartAsksDemoHelperForTheDeviceIds() {
        TestEnv.start();
        // Only the first log line under the DemoHelper tag is checked.
        assertEquals("return value: 1008612", ShadowLog.getLogsForTag("DemoHelper").get(0).msg);
        assertNull(MyApp.OAID);
    }
}
