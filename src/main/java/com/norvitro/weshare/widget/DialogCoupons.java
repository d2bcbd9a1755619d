/*
 * Shows a bottom popup listing the coupons for one goods id and lets the user claim one by tapping
 * it. onCreate binds the views, wires the close button and item clicks, then calls initData, which
 * obtains the repository and requests the list. A tap calls getCoupon, and a successful claim
 * requests the list again for the same goods id. Both requests use the shared dataRepository and
 * update the same empty-text and list views.
 */
package com.norvitro.weshare.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.CouponsAdapter;
import com.norvitro.weshare.bean.CouponListBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogCoupons extends BottomPopupView {

    private Context mContext;
    private RecyclerView recyclerView;
    private CouponsAdapter adapter;
    /**
     * Stays null until initData runs from onCreate, so both requests depend on onCreate having
     * completed first.
     */
    private DataRepository dataRepository;
    /**
     * Kept after construction so the list can be fetched again with the same id after a claim.
     */
    private String goods_id;
    private TextView tv_empty;

    public DialogCoupons(Context context, String goods_id) {
        super(context);
        this.mContext = context;
        this.goods_id = goods_id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupons;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        tv_empty = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        adapter = new CouponsAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setmOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<CouponListBean.DataBean>() {
            @Override
            public void onItemViewClick(View v, int pos, CouponListBean.DataBean data) {
                // The id is turned into a string by concatenation, so a numeric id of 42 is sent
                // as "42".
                getCoupon(data.getId() + "");
            }
        });
        // Called last, so the adapter and views already exist when the response callbacks touch
        // them.
        initData();
    }

    private void initData() {
        dataRepository = Injection.dataRepository(getContext());
        couponList(goods_id);
    }

    /**
     * Shows the loading view before the request, and both callbacks dismiss it, so it never stays
     * up after a response.
     */
    private void couponList(String goods_id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.couponlist");
        map.put("site_token", "123456");
        map.put("goods_id", goods_id);
        // At most 100 coupons are requested, and nothing here fetches a further page.
        map.put("limit", "100");
        dataRepository.couponList(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object object) {
                ViewLoading.dismiss(getContext());
                CouponListBean couponListBean = (CouponListBean) object;
                List<CouponListBean.DataBean> data = couponListBean.getData();
                // Visibility depends only on the list contents, checked before the status flag, so
                // a null or empty list shows the empty text.
                if (data == null || data.size() == 0) {
                    tv_empty.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                } else {
                    tv_empty.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                }
                // The adapter gets new data only when the status flag is true.
                if (couponListBean.isStatus()) {
                    adapter.setData(couponListBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the loading view is closed; the list, the empty text and the
                // message are left as they were.
                ViewLoading.dismiss(getContext());
            }
        });
    }

    private void getCoupon(String promotion_id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "coupon.getcoupon");
        map.put("site_token", "123456");
        map.put("promotion_id", promotion_id);
        dataRepository.getCoupon(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object object) {
                ViewLoading.dismiss(getContext());
                StatusBean statusBean = (StatusBean) object;
                if (statusBean.isStatus()) {
                    // reload the list so the claimed coupon shows its new state
                    couponList(goods_id);
                }
                // The server message is shown whether or not the claim succeeded.
                ToastUtils.showToast(statusBean.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                ViewLoading.dismiss(getContext());
            }
        });

    }

}
