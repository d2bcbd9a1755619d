package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.AdDetailAdapter;
import com.norvitro.weshare.bean.AdBalanceLogBean;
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
 * 消耗明细: the ad-balance log.
 */
public class AdvertiseDetailActivity extends BaseActivity {

    private AdDetailAdapter adapter;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("消耗明细");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        dataRepository = Injection.dataRepository(this);
        adBalanceLog();
    }

    private void adBalanceLog() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "adbalance.log");
        map.put("site_token", "123456");
        dataRepository.adBalanceLog(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(AdvertiseDetailActivity.this);
                AdBalanceLogBean adBalanceLogBean = (AdBalanceLogBean) o;
                if (adBalanceLogBean.isStatus()) {
                    adapter.setData(adBalanceLogBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String error) {
                ViewLoading.dismiss(AdvertiseDetailActivity.this);
            }
        });
    }
}
