/*
 * Checks that the rows on the help and about screens and the user agreement link on the membership
 * screen each open ArticleActivity with the expected article. opensArticle clicks a row, builds
 * ArticleActivity from the intent it started, waits for the title, and requires a body longer than
 * ten characters. The test ends by checking that back closes the help screen.
 */
package com.norvitro.weshare.weshop;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.mine.AboutActivity;
import com.norvitro.weshare.mine.HelpActivity;
import com.norvitro.weshare.mine.OpenMembershipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    private static void opensArticle(Activity from, int row, String title) {
        from.findViewById(row).performClick();
        // Idling the main looper runs the click's posted work, so the started intent is there to
        // read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView tvTitle = article.findViewById(R.id.tv_title);
        // The title is filled asynchronously, and matching it confirms that the right article
        // loaded.
        TestEnv.waitFor(() -> tvTitle.getText().toString().equals(title));
        // A body over ten characters shows that real content arrived, not an empty or very short
        // text.
        assertTrue(((TextView) article.findViewById(R.id.tv_content)).getText().length() > 10);
    }

    @Test
    public void helpAboutAndTheUserAgreementOpenTheirArticles() {
        TestEnv.start();
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        opensArticle(help, R.id.rl_about_red_bag, "红包说明");
        opensArticle(help, R.id.rl_about_extension, "推广说明");
        opensArticle(help, R.id.rl_about_vip, "VIP会员说明");
        opensArticle(help, R.id.rl_about_shop, "商城说明");
        opensArticle(help, R.id.rl_about_withdrawal, "提现说明");
        opensArticle(help, R.id.rl_about_other, "其他问题");

        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        opensArticle(about, R.id.rl_check_update, "版本说明");
        opensArticle(about, R.id.rl_privacy_policy, "隐私政策");

        // The user agreement comes from the membership screen through the same helper.
        opensArticle(Robolectric.setupActivity(OpenMembershipActivity.class), R.id.tv_user_agreement, "用户协议");
        help.findViewById(R.id.iv_back).performClick();
        TestEnv.idle();
        // The help screen, reused by six article checks, still closes on back.
        assertTrue(help.isFinishing());
    }
}
