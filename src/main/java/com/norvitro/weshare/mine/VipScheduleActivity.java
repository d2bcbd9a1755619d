/*
 * Shows the invite count from the inviteNum extra as text, or 0 when the extra is absent, with a
 * back button that finishes the screen.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.StatusBarUtil;

/**
 * 超额补贴进度: the invite count VipActivity passes as "inviteNum".
 */
public class VipScheduleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window styling runs before super.onCreate and setContentView.
        initLightYellow();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_schedule);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_invite_num)).setText(getIntent().getIntExtra("inviteNum", 0) + "");
    }
}
