/*
 * One Robolectric test of the coupon list as tk_vip. The three coupon rows show their state
 * through which marks are visible, and a valid coupon's use button sends the user back to the main
 * shop screen.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.started;
import static com.norvitro.weshare.mine.AvailableBalanceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

    @Test
    public void listsCouponsWithTheirMarksAndGoesBackToTheShop() {
        TestEnv.start();
        TestEnv.login("tk_vip");
        MyCouponsActivity coupons = Robolectric.setupActivity(MyCouponsActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> list.getChildCount() == 3);

        // A valid coupon shows its text, its expiry and a use button.
        View valid = list.getChildAt(0);
        assertEquals("新人券 减10元", text(valid, R.id.tv_content));
        assertEquals("2099-12-31前使用", text(valid, R.id.tv_time));
        assertEquals(View.VISIBLE, valid.findViewById(R.id.tv_goods_pattern).getVisibility());
        // The second row is marked invalid and has no use button; the third carries the used mark.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_coupons_invalid).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_goods_pattern).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_coupons_use).getVisibility());

        // Using a coupon starts MainActivity with exactly CLEAR_TOP and finishes the coupon
        // screen.
        valid.findViewById(R.id.tv_goods_pattern).performClick();
        Intent shop = started(coupons);
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shop.getFlags());
        assertTrue(coupons.isFinishing());
    }
}
