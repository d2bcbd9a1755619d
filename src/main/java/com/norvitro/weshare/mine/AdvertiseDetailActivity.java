/*
 * Shows the ad-balance spending log by overriding the load hook of AccountDetailActivity. It
 * retitles the screen, puts an AdDetailAdapter on the inherited recyclerView, tags the given map
 * with "adbalance.log" and sends it through the inherited dataRepository. The loading dialog is
 * dismissed on success and on failure alike.
 */
package com.norvitro.weshare.mine;

import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.AdDetailAdapter;
import com.norvitro.weshare.bean.AdBalanceLogBean;
import com.norvitro.weshare.nets.RemotDataSource;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;

import java.util.Map;

/**
 * 消耗明细: the ad-balance log.
 */
public class AdvertiseDetailActivity extends AccountDetailActivity {

    @Override
    protected void load(Map<String, String> map) {
        ((TextView) findViewById(R.id.tv_title)).setText("消耗明细");
        AdDetailAdapter adapter = new AdDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        map.put("method", "adbalance.log");
        dataRepository.adBalanceLog(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(AdvertiseDetailActivity.this);
                AdBalanceLogBean adBalanceLogBean = (AdBalanceLogBean) o;
                // A false status leaves the list untouched and shows no message.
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
