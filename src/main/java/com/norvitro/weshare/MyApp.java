/*
 * Sets up shared state in onCreate, then watches activity starts and stops to spot a return from
 * the background. The static instance, mWxApi and OAID are filled here and read elsewhere through
 * static access, so they stay null until onCreate runs. OAID also stays null until the device-id
 * callback fires. The lifecycle callback keeps a running count of started activities and flags the
 * moment that count reaches zero.
 */
package com.norvitro.weshare;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvitro.weshare.utils.DemoHelper;
import com.norvitro.weshare.utils.FastData;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Application: holds the shared WeChat api and the device OAID, and prepares the preferences
 * store and toasts before any screen starts. Posts "backstage" when the app returns to the foreground.
 */
public class MyApp extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static MyApp instance;
    public static String OAID;
    public static IWXAPI mWxApi;

    /**
     * Returns the object stored in onCreate, or null if onCreate has not run yet.
     */
    public static MyApp getInstanse() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastData.getInstance();
        ToastUtils.init(this);
        // The api is created and then registered with the same app id; the true argument asks the
        // SDK to check the app signature.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        // Only the second callback's value is kept; the first callback ignores its argument.
        new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
            }

            @Override
            public void OnIdsAvalids(String ids) {
                OAID = ids;
            }
        }).getDeviceIds(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;
            private boolean background;

            @Override
            public void onActivityStarted(Activity activity) {
                // Posts only when the count rises from zero after having dropped there. Open A: 0
                // to 1, no post, because background starts false. A opens B: the count reaches 2,
                // then A stops and it falls to 1. Pressing Home stops B: 0, background becomes
                // true. Returning starts B: 0 to 1, and the event is posted.
                if (started++ == 0 && background) {
                    background = false;
                    EventBus.getDefault().post("backstage");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Becomes true only when the last started activity stops.
                background = --started == 0;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
