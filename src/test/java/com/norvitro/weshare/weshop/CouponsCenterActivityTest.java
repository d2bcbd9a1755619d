/*
 * Checks the coupons center for a logged-in user. The list loads four coupons. Tapping the first
 * row's tv_goods_pattern records one coupon for that user on the test server and swaps that text
 * for the iv_coupons_use mark. Binding another row to the fourth coupon shows its content and
 * invalid mark with no claim text.
 */
package com.norvitro.weshare.weshop;

import static com.norvitro.weshare.weshop.WeShopFragmentTest.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponsCenterActivityTest {

    @Test
    public void listsCouponsAndClaimsOne() {
        TestEnv.start();
        TestEnv.login("tk_user");
        CouponsCenterActivity activity = Robolectric.setupActivity(CouponsCenterActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildAt(0) below gives null until a row is laid out, so the condition needs a child
        // as well as four adapter items.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_goods_pattern).getVisibility());

        click(first.findViewById(R.id.tv_goods_pattern));
        TestEnv.waitFor(() -> TestEnv.server.coupons("tk_user").size() == 1);
        TestEnv.waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_coupons_use).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_goods_pattern).getVisibility());

        // A row that showed a claimable coupon, rebound with the expired one, shows only its texts and invalid mark.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(1));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 3);
        // Position 3 is the last of the four coupons loaded above. The raw Adapter cast on the
        // line before lets row 1's holder be passed without matching the adapter's generic holder
        // type.
        assertEquals("年货券 减3元", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_coupons_invalid).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_goods_pattern).getVisibility());
    }
}
