// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): splash ad callbacks.
package com.iflytek.voiceads.poly.listener;

public interface IFLYPolySplashListener {
    void skip();

    void clicked(boolean forceGoMain);

    void timeOver();

    void adDismiss();

    void failed(int errorCode, String errorMessage);

    void onAdLoaded();

    void exposure();
}
