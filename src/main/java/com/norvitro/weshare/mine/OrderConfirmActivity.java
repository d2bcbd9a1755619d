/*
 * Confirms an order built from chosen cart rows. initView reads the PlaceOrderBean and cart ids
 * from the intent, draws one row per item and sets up the coupon list; onCreate then requests the
 * saved addresses and the coupons usable for those cart ids. The fields uship_id, coupon_code and
 * reduce collect the user's choices, and showTotal recomputes the shown price from reduce.
 * createOrder sends all of these; on success it asks the cart to reload and moves to
 * OrderPayActivity with the new order's id and amount.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.SelectCouponsAdapter;
import com.norvitro.weshare.bean.CanUseCouponBean;
import com.norvitro.weshare.bean.CreateOrderBean;
import com.norvitro.weshare.bean.PlaceOrderBean;
import com.norvitro.weshare.bean.UserShipBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.SelectAddressEvent;
import com.norvitro.weshare.event.ShopCartRefreshEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Confirms the chosen cart entries: the goods, the shipping address, a coupon and a remark, then
 * creates the order and goes on to pay it.
 */
public class OrderConfirmActivity extends BaseActivity {

    private TextView tvAddressName;
    private TextView tvAddress;
    private EditText edMemo;
    private TextView tvTotalPrice;
    private SelectCouponsAdapter couponsAdapter;
    private DataRepository dataRepository;
    private PlaceOrderBean placeOrderBean;
    /**
     * Comma-joined cart row ids passed from the cart. They are sent both to find usable coupons
     * and to create the order.
     */
    private String cart_id;
    /**
     * Stays empty until an address is shown, and submit refuses to create an order while it is
     * empty.
     */
    private String uship_id = "";
    /**
     * Empty means no coupon. It is set together with reduce whenever a coupon row is chosen or
     * cleared.
     */
    private String coupon_code = "";
    private double reduce = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // initView runs before the requests because their callbacks write into the views and the
        // coupon adapter that it creates.
        initView();
        dataRepository = Injection.dataRepository(this);
        userShip();
        canUseCoupon();
    }

    private void initView() {
        tvAddressName = findViewById(R.id.tv_address_name);
        tvAddress = findViewById(R.id.tv_address);
        edMemo = findViewById(R.id.ed_memo);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        placeOrderBean = (PlaceOrderBean) getIntent().getSerializableExtra("placeOrderBean");
        cart_id = getIntent().getStringExtra("cart_id");
        LinearLayout llGoods = findViewById(R.id.ll_goods);
        // The goods come from the intent extra, not from a request, so the list is drawn once and
        // never refreshed.
        for (PlaceOrderBean.DataBean.ListBean item : placeOrderBean.getData().getList()) {
            addGoodsRow(llGoods, item.getImage_url(), item.getName(), "￥" + item.getPrice(), item.getNums());
        }
        RecyclerView rvCoupons = findViewById(R.id.rv_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        couponsAdapter = new SelectCouponsAdapter(this);
        rvCoupons.setAdapter(couponsAdapter);
        couponsAdapter.setmOnItemDataClickListener((v, position, data) -> {
            // A null data means the coupon choice was cleared, which resets both the code and the
            // reduction to none.
            coupon_code = data == null ? "" : data.getCoupon_code();
            reduce = data == null ? 0 : Double.parseDouble(data.getReduce());
            showTotal();
        });
        // This first call shows the goods amount with no reduction, before any coupon is chosen.
        showTotal();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The address screen is only started here; a chosen address comes back as a
        // SelectAddressEvent handled by onEvent.
        findViewById(R.id.rl_address).setOnClickListener(v -> startActivity(new Intent(this, AddressActivity.class)));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (uship_id.isEmpty()) {
                ToastUtils.showToast("请选择收货地址");
            } else {
                createOrder();
            }
        });
    }

    /**
     * Static so OrderDetailsActivity can draw its goods the same way. Each call inflates one row,
     * loads the image with Glide center-cropped and appends the row to parent, so two calls add
     * two rows.
     */
    static void addGoodsRow(LinearLayout parent, String image, String name, String price, int nums) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false);
        Glide.with(parent.getContext()).load(image).centerCrop().into((ImageView) row.findViewById(R.id.iv_goods));
        ((TextView) row.findViewById(R.id.tv_goods_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_price)).setText(price);
        ((TextView) row.findViewById(R.id.tv_goods_num)).setText("x" + nums);
        parent.addView(row);
    }

    private void showTotal() {
        // The total is the goods amount minus the coupon reduction, floored at zero. A goods
        // amount of "80.00" with a reduction of 15 shows "￥65.00"; with a reduction of 100 it
        // shows "￥0.00".
        double total = Math.max(0, Double.parseDouble(placeOrderBean.getData().getGoods_amount()) - reduce);
        tvTotalPrice.setText("￥" + new DecimalFormat("0.00").format(total));
    }

    private void showAddress(UserShipBean.DataBean address) {
        // Setting uship_id here is what allows submit. It also stops a late address-list response
        // from replacing this choice.
        uship_id = address.getId() + "";
        tvAddressName.setText(address.getName() + "  " + address.getMobile());
        tvAddress.setText(address.getArea() + " " + address.getAddress());
    }

    /**
     * Runs on the main thread, so it may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectAddressEvent event) {
        showAddress(event.getDataBean());
    }

    private void userShip() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.usership");
        map.put("site_token", "123456");
        dataRepository.userShip(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                UserShipBean bean = (UserShipBean) data;
                // The first saved address becomes the default only when none has been chosen yet,
                // so a selection made before this response arrives is kept.
                if (bean.isStatus() && bean.getData().size() > 0 && uship_id.isEmpty()) {
                    showAddress(bean.getData().get(0));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    private void canUseCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.canusecoupon");
        map.put("site_token", "123456");
        // Only coupons valid for these cart rows are returned.
        map.put("ids", cart_id);
        dataRepository.canUseCoupon(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                CanUseCouponBean bean = (CanUseCouponBean) data;
                if (bean.isStatus()) {
                    couponsAdapter.setData(bean.getData().getList());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    private void createOrder() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("site_token", "123456");
        map.put("token", FastData.getToken());
        map.put("cart_ids", cart_id);
        map.put("uship_id", uship_id);
        map.put("coupon_code", coupon_code);
        map.put("memo", edMemo.getText().toString());
        map.put("method", "order.create");
        dataRepository.createOrder(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(OrderConfirmActivity.this);
                CreateOrderBean createOrderBean = (CreateOrderBean) data;
                if (createOrderBean.isStatus()) {
                    // Posted before leaving so the cart screen, whose onEvent reloads on this
                    // event, drops the rows just ordered.
                    EventBus.getDefault().post(new ShopCartRefreshEvent());
                    Intent intent = new Intent(OrderConfirmActivity.this, OrderPayActivity.class);
                    intent.putExtra("order_id", createOrderBean.getData().getOrder_id());
                    intent.putExtra("order_money", createOrderBean.getData().getOrder_amount());
                    startActivity(intent);
                    finish();
                }
                // The server message is shown whether creation succeeded or not; on failure the
                // screen stays open for another try.
                ToastUtils.showToast(createOrderBean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(OrderConfirmActivity.this);
            }
        });
    }
}
