// Stand-in for Umeng share (com.umeng.socialize): there is no share service here, so share() is accepted and
// shows nothing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    private UMMin media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
    }
}
