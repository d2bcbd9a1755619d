package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.EditText;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.OrderRefreshEvent;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies for after-sales service on an order, with a reason.
 */
public class AfterSalesActivity extends BaseActivity {

    private EditText edReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales);
        edReason = findViewById(R.id.ed_reason);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (edReason.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请填写售后原因");
            } else {
                afterSales();
            }
        });
    }

    private void afterSales() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "order.aftersales");
        map.put("site_token", "123456");
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("reason", edReason.getText().toString().trim());
        Injection.dataRepository(this).afterSales(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(AfterSalesActivity.this);
                StatusBean bean = (StatusBean) data;
                if (bean.isStatus()) {
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    finish();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(AfterSalesActivity.this);
            }
        });
    }
}
