/*
 * Shows the splash layout, with initTransparent called before super.onCreate, and then at once
 * calls ActivityUtils.startActivityAndFinish to open NativeSplashAdActivity.
 */
package com.norvitro.weshare;

import android.os.Bundle;

import com.norvitro.weshare.ad.NativeSplashAdActivity;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.ActivityUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ActivityUtils.startActivityAndFinish(SplashActivity.this, NativeSplashAdActivity.class);
    }
}
