/*
 * Collects a reason and files an after-sales request for the order named by the "order_id" extra.
 * The submit click checks the text, shows a loading dialog and builds the common token, site_token
 * and order_id fields. It then passes them to submit, which adds the method and the reason and
 * sends them. initView and submit are protected so a subclass can swap the layout and the request
 * while keeping this click flow.
 */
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
 * Applies for after-sales service on an order, with a reason. OrderCommentActivity sends its review
 * the same way through initView and submit; an empty ed_content toasts its hint.
 */
public class AfterSalesActivity extends BaseActivity {

    protected EditText edContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // initView must run before any findViewById, since it sets the content view that holds
        // ed_content.
        initView();
        edContent = findViewById(R.id.ed_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Whitespace-only input counts as empty, and the field's own hint text is shown as the
            // prompt.
            if (edContent.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(edContent.getHint().toString());
                return;
            }
            ViewLoading.show(this);
            Map<String, String> map = new HashMap<>();
            map.put("token", FastData.getToken());
            map.put("site_token", "123456");
            map.put("order_id", getIntent().getStringExtra("order_id"));
            submit(map, new RemotDataSource.getCallback() {
                @Override
                public void onSuccess(Object data) {
                    ViewLoading.dismiss(AfterSalesActivity.this);
                    StatusBean bean = (StatusBean) data;
                    // On success an OrderRefreshEvent lets order lists reload before the screen
                    // closes; the server message is toasted whether or not status is true.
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
        });
    }

    protected void initView() {
        setContentView(R.layout.activity_after_sales);
    }

    protected void submit(Map<String, String> map, RemotDataSource.getCallback callback) {
        map.put("method", "order.aftersales");
        map.put("reason", edContent.getText().toString().trim());
        Injection.dataRepository(this).afterSales(map, callback);
    }
}
