package com.norvitro.weshare.mine;

import android.widget.TextView;

import com.norvitro.weshare.R;

/**
 * All normal (non-团抢) orders, tabbed by status like GroupOrderActivity.
 */
public class OrderActivity extends GroupOrderActivity {

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        showPages(new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "售后"},
                new String[]{"0", "2", "3", "4", "6", "5"}, "1");
    }
}
