// Stand-in for the iFlytek ad SDK (com.iflytek.voiceads): a loaded native ad; the stand-in never loads one.
package com.iflytek.voiceads.conn;

import android.view.View;

import java.util.List;

public interface NativeDataRef {
    String getImgUrl();

    String getIconUrl();

    String getTitle();

    String getDesc();

    String getContent();

    String getAdSourceMark();

    String getAppName();

    String getRating();

    String getAppVer();

    String getPhone();

    String getSponsored();

    String getAddress();

    String getBrand();

    String getCtatext();

    List<String> getImgList();

    List<String> getDisplayLabels();

    long getDownloads();

    long getAppSize();

    long getLikes();

    double getOriginalPrice();

    double getCurrentPrice();

    void showIntroduce();

    void onClick(View view);

    boolean onExposure(View view);
}
