/*
 * Reuses AccountDetailActivity's loading with the title 收益明细, setting type to "commission" before
 * delegating to super.load.
 */
package com.norvitro.weshare.mine;

import android.widget.TextView;

import com.norvitro.weshare.R;

import java.util.Map;

/**
 * 收益明细: the commission log.
 */
public class IncomeDetailActivity extends AccountDetailActivity {

    @Override
    protected void load(Map<String, String> map) {
        ((TextView) findViewById(R.id.tv_title)).setText("收益明细");
        type = "commission";
        super.load(map);
    }
}
