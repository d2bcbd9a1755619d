/*
 * Tests of VipActivity, the membership centre for "tk_vip" with pid "1" stored in SPUtils.
 * openCentre waits for the three card rows, and topDialog returns the view of the newest fragment
 * so that the gift dialog, the rules dialog and the poster popup can be reached. The tests cover
 * the profile and card states, claiming the gift, the poster popup's copy, save and share actions
 * (including a reopen with fewer posters), and the gate on the subsidy screen. Server data is
 * checked or changed through TestEnv.
 */
package com.norvitro.weshare.mine;

import static com.norvitro.weshare.mine.OpenMembershipActivityTest.click;
import static com.norvitro.weshare.mine.OpenMembershipActivityTest.started;
import static com.norvitro.weshare.mine.OpenMembershipActivityTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_vip");
        // The popup's invite code checked below is "1", the same value stored here as pid.
        SPUtils.getInstance().put("pid", "1");
    }

    static View topDialog(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest dialog is taken to be the last fragment, so this throws if no fragment is
        // attached.
        return fragments.get(fragments.size() - 1).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static VipActivity openCentre() {
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        // The centre is ready once its three cash-card rows are bound.
        TestEnv.waitFor(() -> vip.recyclerView.getChildCount() == 3);
        return vip;
    }

    @Test
    public void centreShowsCardsGiftAndRules() {
        VipActivity vip = openCentre();
        assertEquals("王小明", vip.tvName.getText().toString());
        assertEquals("13800000001", vip.tvPhone.getText().toString());
        assertEquals("￥300.00", vip.tvBalanceMoney.getText().toString());
        // The first card is unlocked and shows its active icon, while the third still offers
        // activation.
        assertEquals("已解封", text(vip.recyclerView.getChildAt(0), R.id.tv_activate_vip));
        assertEquals(View.VISIBLE, vip.recyclerView.getChildAt(0).findViewById(R.id.iv_active).getVisibility());
        assertEquals("去激活", text(vip.recyclerView.getChildAt(2), R.id.tv_activate_vip));
        assertTrue(vip.tv_invite.getText().toString().startsWith("以上3张为您成为VIP会员所获基本福利现金卡"));

        // The gift dialog is already showing when the centre opens.
        View gift = topDialog(vip);
        gift.findViewById(R.id.tv_get_gift).performClick();
        assertEquals(MyCouponsActivity.class.getName(), started(vip).getComponent().getClassName());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Claiming the gift opens the coupon list and leaves 5 coupons on the server for this
        // token.
        assertEquals(5, TestEnv.server.coupons("tk_vip").size());

        click(vip, R.id.tv_activate_detail);
        // The rules dialog's root holds a group whose first child is the title.
        ViewGroup rules = (ViewGroup) ((ViewGroup) topDialog(vip)).getChildAt(0);
        assertEquals("激活说明", ((TextView) rules.getChildAt(0)).getText().toString());
    }

    @Test
    public void posterPopupCopiesSavesAndShares() throws Exception {
        VipActivity vip = openCentre();
        // Tapping the third card opens the poster popup, whose banner loads asynchronously.
        vip.recyclerView.getChildAt(2).performClick();
        TestEnv.waitFor(() -> topDialog(vip).findViewById(R.id.banner) != null);
        View popup = topDialog(vip);
        assertEquals(3, ((Banner) popup.findViewById(R.id.banner)).getRealCount());
        assertEquals("1", text(popup, R.id.tv_my_code));

        popup.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copy puts the same invite code on the clipboard.
        assertEquals("1", ((ClipboardManager) vip.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        popup.findViewById(R.id.ll_save_pic).performClick();
        TestEnv.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved poster is read back through MediaStore as image 1 and must decode to a bitmap.
        try (InputStream saved = vip.getContentResolver().openInputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"))) {
            assertNotNull(BitmapFactory.decodeStream(saved));
        }
        popup.findViewById(R.id.ll_share).performClick();

        // Reopened with fewer posters, the popup acts on its first page, not on the page left before.
        ViewPager2 pager = ((Banner) popup.findViewById(R.id.banner)).getViewPager2();
        // Each half-width drag to the left, followed by one second of idling, moves the banner on
        // a page, so it ends on the third poster.
        for (int swipe = 0; swipe < 2; swipe++) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() / 2f);
            pager.endFakeDrag();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        List<Fragment> fragments = vip.getSupportFragmentManager().getFragments();
        ((DialogFragment) fragments.get(fragments.size() - 1)).dismiss();
        JsonArray posters = TestEnv.db().getAsJsonArray("posters");
        // Index 2 is removed before index 1 so that the lower index still points at its original
        // element, leaving only the first poster.
        posters.remove(2);
        posters.remove(1);
        vip.recyclerView.getChildAt(2).performClick();
        // The wait needs a new popup instance, not the dismissed one, with its banner loaded.
        TestEnv.waitFor(() -> topDialog(vip) != popup && topDialog(vip).findViewById(R.id.banner) != null);
        // The test passes as long as sharing from the single-poster popup does not throw.
        topDialog(vip).findViewById(R.id.ll_share).performClick();
    }

    @Test
    public void subsidyNeedsAllCardsThenShowsTheInviteCount() {
        TestEnv.login("tk_none");
        VipActivity refused = Robolectric.setupActivity(VipActivity.class);
        TestEnv.idle();
        click(refused, R.id.iv_300);
        // For "tk_none", tapping the subsidy image starts nothing.
        assertNull(shadowOf(refused).getNextStartedActivity());

        TestEnv.login("tk_vip");
        VipActivity vip = openCentre();
        // "tk_vip" has fewer than three activated cards, so only a toast appears.
        assertEquals("您激活的现金福利卡尚不足3张，暂不能享受超额补贴奖励", toastAfter(vip, R.id.iv_300));

        // After two other server users are given grade 3, a freshly opened centre reloads the data
        // and lets the subsidy open.
        TestEnv.server.user("tk_user").addProperty("grade", 3);
        TestEnv.server.user("tk_u4").addProperty("grade", 3);
        VipActivity again = openCentre();
        click(again, R.id.iv_300);
        Intent intent = started(again);
        // The invite count reaches VipScheduleActivity as the inviteNum extra, and that screen
        // shows it.
        assertEquals(1, intent.getIntExtra("inviteNum", 0));
        VipScheduleActivity schedule = Robolectric.buildActivity(VipScheduleActivity.class, intent).setup().get();
        assertEquals("1", text(schedule.getWindow().getDecorView(), R.id.tv_invite_num));
    }
}
