/*
 * Success screen after a recharge with three exits. Back finishes it. tv_go_home posts the string
 * "1" on the default EventBus and brings up MainActivity with FLAG_ACTIVITY_CLEAR_TOP. tv_go_class
 * opens AdvertiseBalanceActivity, and both forward exits also finish this screen.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class PayRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_go_home)
    TextView tvGoHome;
    @BindView(R.id.tv_go_class)
    TextView tvGoClass;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Schedules a redraw of the content each time the screen resumes.
        ll_content.postInvalidate();
    }
    @OnClick({R.id.iv_back, R.id.tv_go_home, R.id.tv_go_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_home:
                Intent intent = new Intent(PayRechargeActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Posted before startActivity, so it reaches only subscribers already registered
                // at that moment.
                EventBus.getDefault().post("1");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_go_class:
                startActivity(new Intent(this, AdvertiseBalanceActivity.class));
                finish();
                break;
        }
    }
}
