/*
 * Withdraws from the ad balance by reusing BalanceCashWithdrawalActivity, changing only the
 * starting balance and the request it sends.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;

import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;

import java.util.Map;

/**
 * Withdraws the ad balance (extra "ad_balance", a double) as BalanceCashWithdrawalActivity withdraws the balance.
 */
public class AdvertiseWithdrawalActivity extends BalanceCashWithdrawalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and stores the double as text, so 12.5 becomes "12.5" and a
        // missing extra becomes "0.0".
        getIntent().putExtra("balance", getIntent().getDoubleExtra("ad_balance", 0) + "");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void cash(Map<String, String> map, RemotDataSource.getCallback callback) {
        map.put("method", "adbalance.cash");
        Injection.dataRepository(this).adBalanceCash(map, callback);
    }
}
