/*
 * Shows one goods item, whose id arrives as the string extra "goods_id", and opens the coupon,
 * service and buy popups for it. onCreate wires the views and clicks, then starts two independent
 * requests. goodsDetail fills the banner, prices, name, services and intro and stores the response
 * in dataBean, while getComments fills the review list. dataBean is the state the click handlers
 * depend on: the services popup and the cart/buy popups stay closed until a detail load has
 * succeeded. A "refresh_mark" string event re-runs goodsDetail, which replaces dataBean.
 */
package com.norvitro.weshare.weshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.EvaluationAdapter;
import com.norvitro.weshare.adapter.GoodsBannerAdapter;
import com.norvitro.weshare.bean.EvaluationBean;
import com.norvitro.weshare.bean.GoodsDetailBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.widget.DialogCoupons;
import com.norvitro.weshare.widget.DialogGroupShopCar;
import com.norvitro.weshare.widget.DialogPledge;
import com.norvitro.weshare.widget.GroupSeckillDialogShopCar;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods detail: images, prices, coupons, services, reviews, and the buy popups. Extra "goods_id".
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    private Banner banner;
    private TextView tv_goods_price;
    private TextView tv_goods_costprice;
    private TextView tv_goods_name;
    private TextView tv_service;
    private TextView tv_intro;
    private EvaluationAdapter evaluationAdapter;
    private DataRepository dataRepository;
    /**
     * Null until the first successful detail response. It is replaced on every later success and
     * kept as it is on a failure or a false status.
     */
    private GoodsDetailBean.DataBean dataBean;
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // May be null when the extra is missing; it is then put into both request maps as it is.
        goods_id = getIntent().getStringExtra("goods_id");
        banner = findViewById(R.id.banner);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_costprice = findViewById(R.id.tv_goods_costprice);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_service = findViewById(R.id.tv_service);
        tv_intro = findViewById(R.id.tv_intro);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_get_coupons).setOnClickListener(this);
        findViewById(R.id.rl_service).setOnClickListener(this);
        findViewById(R.id.tv_add_cart).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        evaluationAdapter = new EvaluationAdapter(this);
        recyclerView.setAdapter(evaluationAdapter);
        dataRepository = Injection.dataRepository(this);
        // Both requests start together and finish independently; neither waits for the other.
        goodsDetail();
        getComments();
    }

    /**
     * The popups' favourite toggle posts "refresh_mark"; reloading keeps isfav current for the
     * next popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Any other string event is ignored.
        if (msg.equals("refresh_mark")) {
            goodsDetail();
        }
    }

    private void goodsDetail() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        // The token is sent only when one is stored, so a user with no token still gets the
        // detail. getComments, by contrast, always puts the token in.
        if (!TextUtils.isEmpty(FastData.getToken())) {
            map.put("token", FastData.getToken());
        }
        map.put("method", "goods.getdetial");
        map.put("site_token", "123456");
        map.put("id", goods_id);
        dataRepository.goodsDetail(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                // The loading indicator is dismissed before the status check, so it closes whether
                // the status is true or false.
                ViewLoading.dismiss(GoodsDetailActivity.this);
                GoodsDetailBean goodsDetailBean = (GoodsDetailBean) o;
                if (goodsDetailBean.isStatus()) {
                    dataBean = goodsDetailBean.getData();
                    banner.setAdapter(new GoodsBannerAdapter<>(dataBean.getImages()));
                    tv_goods_price.setText("￥" + dataBean.getPrice());
                    tv_goods_costprice.setText("会员价：" + dataBean.getCostprice());
                    tv_goods_name.setText(dataBean.getName());
                    // Service names are joined with two spaces and the trailing pair is trimmed:
                    // names "A" and "B" give "A  B  ", which becomes "A  B".
                    StringBuilder services = new StringBuilder();
                    for (GoodsDetailBean.DataBean.ServiceBean service : dataBean.getService()) {
                        services.append(service.getName()).append("  ");
                    }
                    tv_service.setText(services.toString().trim());
                    tv_intro.setText(dataBean.getIntro());
                } else {
                    // On a false status the server's message is shown and dataBean keeps its
                    // previous value, so the popups open with the older data or stay closed.
                    ToastUtils.showToast(goodsDetailBean.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                // A failure only closes the loading indicator; no message is shown.
                ViewLoading.dismiss(GoodsDetailActivity.this);
            }
        });
    }

    private void getComments() {
        Map<String, String> map = new HashMap<>();
        // Unlike goodsDetail, the token goes in even when none is stored.
        map.put("token", FastData.getToken());
        map.put("method", "goods.getcomments");
        map.put("site_token", "123456");
        map.put("goods_id", goods_id);
        dataRepository.getComments(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                EvaluationBean evaluationBean = (EvaluationBean) o;
                if (evaluationBean.isStatus()) {
                    // The review list is replaced, not appended to. A false status or a failure
                    // leaves it unchanged.
                    evaluationAdapter.setData(evaluationBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    /**
     * Group-seckill goods (is_tqm 2) get GroupSeckillDialogShopCar, all others DialogGroupShopCar.
     */
    private void showShopCar() {
        // onClick calls this only after checking that dataBean is non-null, since both branches
        // read it.
        if (dataBean.getIs_tqm() == 2) {
            new GroupSeckillDialogShopCar(this, getSupportFragmentManager(), dataBean, dataBean.getIs_notice()).show();
        } else {
            new DialogGroupShopCar(this, getSupportFragmentManager(), dataBean, goods_id).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_get_coupons:
                // Coupons need only goods_id, so this popup opens even before the detail has
                // loaded.
                new DialogCoupons(this, goods_id).show();
                break;
            case R.id.rl_service:
                if (dataBean != null) {
                    new DialogPledge(this, dataBean.getService()).show();
                }
                break;
            // Add to cart and buy now open the same popup.
            case R.id.tv_add_cart:
            case R.id.tv_buy_now:
                if (dataBean != null) {
                    showShopCar();
                }
                break;
        }
    }
}
