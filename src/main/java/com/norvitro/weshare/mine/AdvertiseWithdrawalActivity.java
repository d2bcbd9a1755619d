package com.norvitro.weshare.mine;

import com.norvitro.weshare.nets.RemotDataSource;

import java.util.Map;

/**
 * Withdraws the ad balance (extra "ad_balance", a double).
 */
public class AdvertiseWithdrawalActivity extends AccountBalanceCashWithdrawalActivity {

    @Override
    protected String getBalance() {
        return getIntent().getDoubleExtra("ad_balance", 0) + "";
    }

    @Override
    protected void cash(Map<String, String> map, RemotDataSource.getCallback callback) {
        map.put("method", "adbalance.cash");
        dataRepository.adBalanceCash(map, callback);
    }
}
