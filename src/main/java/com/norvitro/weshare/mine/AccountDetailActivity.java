/*
 * Lists log entries. onCreate builds a map holding the token and site token, shows the loading
 * overlay and calls load. load attaches a new adapter, adds the user.balancelog method and the
 * current type, and sends the request. On a true status it fills the adapter; both callbacks
 * dismiss the overlay. Subclasses change type or override load to reuse this flow.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.AccountDetailAdapter;
import com.norvitro.weshare.bean.BalanceLogBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;

import java.util.HashMap;
import java.util.Map;

/**
 * 收益详情: the balance log. IncomeDetailActivity and AdvertiseDetailActivity list their logs here through load.
 */
public class AccountDetailActivity extends BaseActivity {

    /**
     * Subclasses can set a different type before load runs; the default asks for the balance log.
     */
    protected String type = "balance";
    protected RecyclerView recyclerView;
    protected DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataRepository = Injection.dataRepository(this);
        // The overlay is dismissed only inside load's callbacks. An override of load must dismiss
        // it too, or it stays on screen.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("site_token", "123456");
        // The map already holds token and site_token; load adds the method and type to the same
        // map.
        load(map);
    }

    protected void load(Map<String, String> map) {
        // A new adapter is attached on each call, so an earlier list is dropped rather than
        // merged.
        AccountDetailAdapter adapter = new AccountDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        map.put("method", "user.balancelog");
        map.put("type", type);
        dataRepository.balanceLog(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(AccountDetailActivity.this);
                BalanceLogBean balanceLogBean = (BalanceLogBean) o;
                if (balanceLogBean.isStatus()) {
                    // The adapter keeps whatever list the reply gives, including null when data is
                    // absent.
                    adapter.setData(balanceLogBean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the list stays empty and no message is shown.
                ViewLoading.dismiss(AccountDetailActivity.this);
            }
        });
    }
}
