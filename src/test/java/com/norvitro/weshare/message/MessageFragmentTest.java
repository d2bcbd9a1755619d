/*
 * Opens the message tab while logged out, where the count reads 0 and the tab badge is gone. It
 * then logs in as the VIP user through a separate LoginActivity. Without restarting MainActivity,
 * the two counts must read 3 and 2 and the badge must show their sum, 5.
 */
package com.norvitro.weshare.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.login.LoginActivityTest;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void afterLogInTheTabShowsBothCountsAndTheBadgeTheirSum() {
        TestEnv.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.idle();
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        bar.selectTab(2, false);
        // The badge is child 1 of the message tab, which is child 2 of the bar's tab row.
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) bar.getChildAt(1)).getChildAt(2)).getChildAt(1);
        TextView num = main.findViewById(R.id.tv_num);
        assertEquals("0", num.getText().toString());
        assertEquals(View.GONE, badge.getVisibility());

        // Login happens on another activity, and the already open MainActivity must pick it up
        // without a new start.
        LoginActivityTest.logIn(Robolectric.setupActivity(LoginActivity.class), "13800000001", "123456");
        TestEnv.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("5", badge.getText().toString());
        assertEquals("3", num.getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_num2)).getText().toString());
    }
}
