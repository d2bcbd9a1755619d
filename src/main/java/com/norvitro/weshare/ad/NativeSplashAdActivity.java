/*
 * Shows a full-screen splash ad and then moves on to MainActivity. onCreate binds the views and
 * starts loading the ad, and the SDK callbacks send the user onward when the ad is skipped, times
 * out, is dismissed or fails. Leaving early through the countdown view skips the ad logic
 * entirely. The two flags, which the callbacks and the lifecycle methods share, make navigation
 * wait while the user is away after a click. They only let it happen once the activity resumes or
 * a second navigation request arrives.
 */
package com.norvitro.weshare.ad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iflytek.voiceads.IFLYSplashAd;
import com.iflytek.voiceads.poly.listener.IFLYPolySplashListener;
import com.iflytek.voiceads.poly.splash.IFLYPolySplash;
import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;

/**
 * 闪屏广告
 */
public class NativeSplashAdActivity extends BaseActivity {

    @BindView(R.id.fullscreen_tip)
    TextView fullscreenTip;
    @BindView(R.id.splash_container_view)
    LinearLayout mSplashContainer;
    @BindView(R.id.count_down_text)
    TextView countDownText;

    private IFLYSplashAd mSplashAd;
    private IFLYPolySplash mPolySplash;
    private ViewGroup mAdContainer;
    /**
     * When false, the next goToMainActivity call only arms it instead of navigating; clicked() can
     * clear it and onResume() always sets it back to true.
     */
    private boolean mForceGoMain;
    /**
     * Set once the activity has been paused, for example after an ad click opens another screen,
     * so timeOver() no longer navigates and adDismiss() no longer forces navigation.
     */
    private boolean mHasJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTransparent();
        setContentView(R.layout.activity_splash_native_ad);
        ButterKnife.bind(this);

        findViewById(R.id.count_down_text).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        loadFullscreenAd("YOUR_AD_UNIT_ID");

    }

    public void loadFullscreenAd(String adUnitId) {
        // An empty id returns without creating mPolySplash, leaving the user on this screen with
        // only the countdown view to tap.
        if (TextUtils.isEmpty(adUnitId)) {
            Toast.makeText(this, "请输入广告位id", Toast.LENGTH_SHORT).show();
            return;
        }
        mPolySplash = new IFLYPolySplash(NativeSplashAdActivity.this, "YOUR_APP_ID", adUnitId, new IFLYPolySplashListener() {
            @Override
            public void skip() {
                goToMainActivity();
            }

            @Override
            public void clicked(boolean forceGoMain) {
                mForceGoMain = forceGoMain;
            }

            @Override
            public void timeOver() {
                if (!mHasJump) {
                    goToMainActivity();
                }
            }

            @Override
            public void adDismiss() {
                if (!mHasJump) {
                    mForceGoMain = true;
                }
                goToMainActivity();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                goToMainActivity();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void exposure() {

            }


        });
        // Parameters are applied before loadAndPresentAd, which draws the ad into mSplashContainer
        // and uses countDownText for the countdown.
        mPolySplash.setParameter("OAID", MyApp.OAID);
        mPolySplash.setParameter("count_down", 5);
        mPolySplash.setParameter("DEBUG_MODE", true);

        mPolySplash.loadAndPresentAd(mSplashContainer, countDownText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the flag is still false, so nothing happens and the
        // flag is armed. A later resume, such as returning from a clicked ad, navigates.
        if (mForceGoMain) {
            goToMainActivity();
        }
        mForceGoMain = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHasJump = true;
    }

    private void goToMainActivity() {
        // A false flag makes this call a no-op apart from arming it, so two requests are needed.
        // Example: clicked(false) sets false, the first request sets true, and the next request or
        // resume opens MainActivity.
        if (mForceGoMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            mForceGoMain = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when loadFullscreenAd returned early on an empty id.
        if (mPolySplash != null) {
            mPolySplash.destroy();
        }
    }
}
