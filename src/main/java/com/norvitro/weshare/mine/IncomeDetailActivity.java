package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.norvitro.weshare.R;

/**
 * 收益明细: the commission log.
 */
public class IncomeDetailActivity extends AccountDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = "commission";
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("收益明细");
    }
}
