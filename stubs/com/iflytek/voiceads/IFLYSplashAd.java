// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): splash ad type; no ad is ever served.
package com.iflytek.voiceads;

public class IFLYSplashAd {
}
