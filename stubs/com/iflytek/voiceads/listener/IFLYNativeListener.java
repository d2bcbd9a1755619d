// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): native ad callbacks.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.NativeDataRef;

public interface IFLYNativeListener {
    void onAdLoaded(NativeDataRef adItem);

    void onAdFailed(AdError error);

    void onConfirm();

    void onCancel();
}
