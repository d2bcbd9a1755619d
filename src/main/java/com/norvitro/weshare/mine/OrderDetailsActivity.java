/*
 * Shows one order, fetched by the order_id extra. onCreate sets up the back button and calls
 * orderDetail, which sends an "order.getdetail" request. On a true status it fills the status,
 * receiver, address, order number, time and paid amount, then draws each item with
 * OrderConfirmActivity.addGoodsRow. A false status only shows the server message and leaves the
 * views as laid out.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.OrderBean;
import com.norvitro.weshare.bean.OrderDetailBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One order: its status, shipping address, goods and amount.
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Loading starts at once, and nothing from the order is shown until the response arrives.
        orderDetail(getIntent().getStringExtra("order_id"));
    }

    private void orderDetail(String order_id) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "order.getdetail");
        map.put("site_token", "123456");
        map.put("order_id", order_id);
        DataRepository dataRepository = Injection.dataRepository(this);
        dataRepository.orderDetail(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(OrderDetailsActivity.this);
                OrderDetailBean bean = (OrderDetailBean) data;
                // Returning early leaves every field unfilled and adds no goods rows.
                if (!bean.isStatus()) {
                    ToastUtils.showToast(bean.getMsg());
                    return;
                }
                OrderDetailBean.DataBean detail = bean.getData();
                ((TextView) findViewById(R.id.tv_status)).setText(detail.getStatus_text());
                ((TextView) findViewById(R.id.tv_ship_name)).setText(detail.getShip_name() + "  " + detail.getShip_mobile());
                ((TextView) findViewById(R.id.tv_ship_address)).setText(detail.getShip_address());
                ((TextView) findViewById(R.id.tv_order_id)).setText("订单号：" + detail.getOrder_id());
                ((TextView) findViewById(R.id.tv_ctime)).setText("下单时间：" + detail.getCtime());
                ((TextView) findViewById(R.id.tv_amount)).setText("实付：￥" + detail.getOrder_amount());
                LinearLayout llGoods = findViewById(R.id.ll_goods);
                // The items have the same list-item type the order lists use, and each becomes one
                // row appended after whatever ll_goods already holds.
                for (OrderBean.DataBean.ListBean.ItemsBean item : detail.getItems()) {
                    OrderConfirmActivity.addGoodsRow(llGoods, item.getImage_url(), item.getName(), "￥" + item.getPrice(), item.getNums());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure only closes the dialog; the screen stays unfilled, with only the back
                // button working.
                ViewLoading.dismiss(OrderDetailsActivity.this);
            }
        });
    }
}
