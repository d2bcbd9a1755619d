/*
 * Drives the launch sequence under Robolectric. The splash screen starts the native splash ad
 * activity and finishes, the ad then starts MainActivity and finishes, and the main screen shows a
 * four-page tab pager opened on page 1. Each step builds the next activity from the intent the
 * previous one started. shot saves each screen as a PNG under target/screens.
 */
package com.norvitro.weshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvitro.weshare.ad.NativeSplashAdActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start path, as the launcher runs it; also the README's start command (screens under target/screens). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchGoesFromSplashThroughTheAdToTheFourTabs() throws Exception {
        // Clears static state left by earlier tests and resets the local server, so the start path
        // runs against fresh data.
        TestEnv.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "1-splash");
        // The splash screen starts the ad screen itself; the test rebuilds that activity from the
        // recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NativeSplashAdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NativeSplashAdActivity ad = Robolectric.buildActivity(NativeSplashAdActivity.class, next).setup().get();
        shot(ad, "2-splash-ad");
        // The next started activity is read only after idle lets queued main-looper tasks and
        // background replies run.
        TestEnv.idle();
        next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestEnv.idle();
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        assertEquals(4, bar.getViewPager().getAdapter().getCount());
        // The pager opens on index 1 of its four pages, not on the first.
        assertEquals(1, bar.getViewPager().getCurrentItem());
        shot(main, "3-main");
    }

    /**
     * Lays out the window's decor view at a fixed 1080×1920 size with EXACTLY specs, so the
     * picture does not depend on the test display. It draws the view into an ARGB_8888 bitmap and
     * writes it to target/screens/<name>.png, relative to the working directory. The quality value
     * 100 is ignored for PNG, which is lossless.
     */
    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
