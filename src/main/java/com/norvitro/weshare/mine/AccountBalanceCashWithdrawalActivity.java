/*
 * Reuses the balance withdrawal screen for the commission, changing only its input extra and the
 * request type.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;

import com.norvitro.weshare.nets.RemotDataSource;

import java.util.Map;

/**
 * Withdraws the commission (extra "commission") as BalanceCashWithdrawalActivity withdraws the balance.
 */
public class AccountBalanceCashWithdrawalActivity extends BalanceCashWithdrawalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the parent's onCreate sees the commission under
        // "balance". A missing commission extra puts null there.
        getIntent().putExtra("balance", getIntent().getStringExtra("commission"));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void cash(Map<String, String> map, RemotDataSource.getCallback callback) {
        // Added before the parent sends the request.
        map.put("type", "commission");
        super.cash(map, callback);
    }
}
