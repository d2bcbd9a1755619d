// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): the failure reported to ad listeners.
package com.iflytek.voiceads.config;

public class AdError {
}
