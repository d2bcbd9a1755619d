/*
 * Checks the group seckill screen opened with empty keywords. Its two tabs list goods, and the
 * category filter and the search text narrow both lists. Tapping a goods row starts the detail
 * with that row's id, and the back icon finishes the screen. page and shows read each tab's list
 * through the pager adapter's fragments, so they are only called once setup has built those
 * fragments' views.
 */
package com.norvitro.weshare.weshop;

import static com.norvitro.weshare.weshop.WeShopFragmentTest.click;
import static com.norvitro.weshare.weshop.WeShopFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupSeckillActivityTest {

    /**
     * Tab 0 and tab 1 are read separately, and shows below compares the first against the ongoing
     * count and the second against the upcoming count.
     */
    static RecyclerView page(GroupSeckillActivity activity, int tab) {
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycleView);
    }

    /**
     * Both counts must match at the same time; e.g. shows(activity, 2, 1) holds only with two
     * items on tab 0 and one on tab 1.
     */
    static boolean shows(GroupSeckillActivity activity, int ongoing, int upcoming) {
        return page(activity, 0).getAdapter().getItemCount() == ongoing && page(activity, 1).getAdapter().getItemCount() == upcoming;
    }

    @Test
    public void tabsCategoriesAndSearchFilterTheGoods() {
        TestEnv.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSeckillActivity.class).putExtra("keywords", "");
        GroupSeckillActivity activity = Robolectric.buildActivity(GroupSeckillActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> shows(activity, 2, 1));

        // Child 0 of the tab layout is the strip that holds one view per tab, so this taps the
        // second tab and the pager must follow.
        click(((ViewGroup) activity.xTablayout.getChildAt(0)).getChildAt(1));
        assertEquals(1, activity.viewPager.getCurrentItem());

        // One tap on the category gives one item on tab 0 and none on tab 1. It is tapped a second
        // time before the search, so the search counts are taken after that second tap.
        click(activity.tvTqmcat1);
        TestEnv.waitFor(() -> shows(activity, 1, 0));
        click(activity.tvTqmcat1);
        activity.edSearch.setText("抽纸");
        click(activity.tvSearch);
        TestEnv.waitFor(() -> shows(activity, 1, 0));

        TestEnv.waitFor(() -> page(activity, 0).getChildCount() == 1);
        click(page(activity, 0).getChildAt(0));
        // Goods 4 is expected to be the only tab 0 row left by the search.
        assertEquals("4", started(activity).getStringExtra("goods_id"));

        click(activity.ivBack);
        assertTrue(activity.isFinishing());
    }
}
