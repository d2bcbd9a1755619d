/*
 * Lists coupon packages that can be bought with commission and buys one when an item is tapped.
 * The commission figure arrives as a string extra and is shown in tv_commission. After each
 * successful purchase it is reduced locally by the package price rather than fetched again.
 * couponBag fills the adapter once at start, and buyCouponBag uses the same dataRepository and the
 * same token and site_token fields.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.CouponPackageAdapter;
import com.norvitro.weshare.bean.CouponBagBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.UserInfoRefresh;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 卡券兑换: coupon packages bought with commission.
 */
public class CouponPackageActivity extends BaseActivity {
    private CouponPackageAdapter adapter;
    private DataRepository dataRepository;
    private TextView tvCommission;
    /**
     * Decimal text of the remaining commission; both the label and each later subtraction read it.
     */
    private String commission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_package);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        commission = getIntent().getStringExtra("commission");
        tvCommission = findViewById(R.id.tv_commission);
        tvCommission.setText("可用佣金：￥" + commission);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponPackageAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap buys at once, with no confirmation step.
        adapter.setmOnItemDataClickListener((v, position, data) -> buyCouponBag(data));
        dataRepository = Injection.dataRepository(this);
        // Runs after dataRepository is set, since couponBag sends its request through it.
        couponBag();
    }

    private void couponBag() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.couponbag");
        map.put("site_token", "123456");
        dataRepository.couponBag(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(CouponPackageActivity.this);
                CouponBagBean couponBagBean = (CouponBagBean) o;
                // A false status leaves the adapter unchanged and shows nothing; a failure only
                // hides the dialog.
                if (couponBagBean.isStatus()) {
                    adapter.setData(couponBagBean.getData());
                }
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(CouponPackageActivity.this);
            }
        });
    }

    private void buyCouponBag(CouponBagBean.DataBean data) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.buycouponbag");
        map.put("site_token", "123456");
        map.put("id", data.getId() + "");
        dataRepository.buyCouponBag(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(CouponPackageActivity.this);
                StatusBean statusBean = (StatusBean) o;
                if (statusBean.isStatus()) {
                    // BigDecimal keeps the decimal digits exact, so commission "100" and price 30
                    // give "70", and toPlainString keeps the result out of exponent form. The
                    // server is not asked for the new figure.
                    commission = new BigDecimal(commission).subtract(new BigDecimal(data.getPrice())).toPlainString();
                    tvCommission.setText("可用佣金：￥" + commission);
                    // UserInfoRefresh tells subscribed screens to reload the user info.
                    EventBus.getDefault().post(new UserInfoRefresh());
                }
                // The server message is toasted whether the purchase succeeded or not.
                ToastUtils.showToast(statusBean.getMsg());
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(CouponPackageActivity.this);
            }
        });
    }
}
