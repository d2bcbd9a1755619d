/*
 * Shows a payment success message and offers two ways on: an order list or home. The "type" extra
 * picks both the text and the list. Only "2" counts as a 团抢 order, so any other value, or no extra
 * at all, gives the plain message and OrderActivity.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.StatusBarUtil;

/**
 * Payment result. type "1" is an order paid, "2" a group-seckill (团抢) order; leads on to that
 * order list or home.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        boolean tqm = "2".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_success)).setText(tqm ? "支付成功，团抢进行中" : "支付成功");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The order list opens and this screen closes, so going back does not return here.
        findViewById(R.id.tv_go_order).setOnClickListener(v ->
                ActivityUtils.startActivityAndFinish(this, tqm ? GroupOrderActivity.class : OrderActivity.class));
        findViewById(R.id.tv_go_home).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity and removes the screens stacked above
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
