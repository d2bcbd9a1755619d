/*
 * Lists claimable coupons and lets the user claim one by tapping it. onCreate wires a RecyclerView
 * to CouponsCenterAdapter and loads the list through couponCenter. A tap calls getCoupon with the
 * item's id. After a successful claim the whole list is fetched again, and the server's message is
 * toasted whether or not the claim worked.
 */
package com.norvitro.weshare.weshop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.CouponsCenterAdapter;
import com.norvitro.weshare.bean.CouponCenterBean;
import com.norvitro.weshare.bean.StatusBean;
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
 * 领券中心
 */
public class CouponsCenterActivity extends BaseActivity {
    private CouponsCenterAdapter adapter;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_center);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponsCenterAdapter(this);
        recyclerView.setAdapter(adapter);
        // The id becomes a string by concatenation, for example 15 becomes "15", because the
        // request map holds only strings.
        adapter.setmOnItemDataClickListener((v, position, data) -> getCoupon(data.getId() + ""));
        dataRepository = Injection.dataRepository(this);
        couponCenter();
    }

    /**
     * Also called again after each successful claim; every call hands the adapter the full list
     * from the reply.
     */
    private void couponCenter() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.couponcenter");
        map.put("site_token", "123456");
        dataRepository.couponCenter(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(CouponsCenterActivity.this);
                CouponCenterBean couponCenterBean = (CouponCenterBean) o;
                if (couponCenterBean.isStatus()) {
                    // When status is false, the adapter is not given new data.
                    adapter.setData(couponCenterBean.getData());
                }
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(CouponsCenterActivity.this);
            }
        });
    }

    private void getCoupon(String promotion_id) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.getcoupon");
        map.put("site_token", "123456");
        // The tapped coupon's id is sent as promotion_id.
        map.put("promotion_id", promotion_id);
        dataRepository.getCoupon(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(CouponsCenterActivity.this);
                StatusBean statusBean = (StatusBean) o;
                if (statusBean.isStatus()) {
                    // The reload starts before the toast appears, and its own loading dialog shows
                    // while the list is fetched again.
                    couponCenter();
                }
                // Shown for both outcomes, so the user also sees the server's reason when a claim
                // is refused.
                ToastUtils.showToast(statusBean.getMsg());
            }

            @Override
            public void onFailure(String info) {
                // No toast on failure, and the list is not reloaded.
                ViewLoading.dismiss(CouponsCenterActivity.this);
            }
        });
    }
}
