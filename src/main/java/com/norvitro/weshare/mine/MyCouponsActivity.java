/*
 * Shows the signed-in user's coupons in a vertical list. onCreate builds the list and its adapter,
 * then userCoupon sends a "coupon.usercoupon" request with the stored token. On success with a
 * true status, the returned list goes to the adapter; otherwise the list stays empty. Tapping any
 * coupon goes back to MainActivity instead of opening a coupon screen.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.MyCouponsAdapter;
import com.norvitro.weshare.bean.UserCouponBean;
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
 * 我的优惠券
 */
public class MyCouponsActivity extends BaseActivity {
    private MyCouponsAdapter adapter;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCouponsAdapter(this);
        recyclerView.setAdapter(adapter);
        // Every row leads to the same place whatever its position. FLAG_ACTIVITY_CLEAR_TOP brings
        // back an existing MainActivity and drops the screens above it, and finish() closes this
        // one as well.
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        // The repository must exist before userCoupon runs, since the request goes through it.
        dataRepository = Injection.dataRepository(this);
        userCoupon();
    }

    private void userCoupon() {
        // Both callbacks dismiss the loading dialog, so a failed request does not leave it on
        // screen.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.usercoupon");
        map.put("site_token", "123456");
        dataRepository.userCoupon(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(MyCouponsActivity.this);
                UserCouponBean userCouponBean = (UserCouponBean) o;
                // A false status is ignored silently: no message is shown and the list keeps
                // whatever it held.
                if (userCouponBean.isStatus()) {
                    adapter.setData(userCouponBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(MyCouponsActivity.this);
            }
        });
    }
}
