// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): splash ad; there is no ad service here, so
// loadAndPresentAd reports "no ad" through failed() on the main thread.
package com.iflytek.voiceads.poly.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.voiceads.poly.listener.IFLYPolySplashListener;

public class IFLYPolySplash {

    private final IFLYPolySplashListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IFLYPolySplash(Activity activity, String appId, String adUnitId, IFLYPolySplashListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAndPresentAd(ViewGroup container, TextView skipView) {
        handler.post(() -> listener.failed(0, "no ad"));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
